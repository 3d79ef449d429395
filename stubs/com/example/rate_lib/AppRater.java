// Stand-in for the rate-prompt library: rate() opens the app's store page; once the app has been
// used (goes()), app_launched() asks to rate it, until the user has rated or declined.
package com.example.rate_lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AppRater {
    private static int uses;
    private static AlertDialog prompt;

    public static void goes() {
        uses++;
    }

    public static void rate(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    public static void app_launched(Context context, Drawable icon, String name) {
        SharedPreferences pref = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (uses == 0 || pref.getBoolean("dontshowagain", false) || (prompt != null && prompt.isShowing())) {
            return;
        }
        uses = 0;
        prompt = new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle("Rate " + name)
                .setMessage("If you enjoy " + name + ", please take a moment to rate it.")
                .setPositiveButton("Rate now", (d, w) -> {
                    pref.edit().putBoolean("dontshowagain", true).apply();
                    rate((Activity) context);
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", (d, w) -> pref.edit().putBoolean("dontshowagain", true).apply())
                .show();
    }

    public static void dismiss() {
        if (prompt != null && prompt.isShowing()) {
            prompt.dismiss();
        }
        prompt = null;
    }
}
