/*
 * Static helpers that tell whether permissions are held and whether the device is online, and show
 * an alert when it is not.
 */
package com.beldevik.birthdaygif.offline.Utils;

import android.app.AlertDialog;
import android.content.Context;

import com.beldevik.birthdaygif.offline.Activities.Splash_Activity;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;

/**
 * Permission and connectivity checks.
 */
public class Loaded {

    public static boolean hasPermissions(Context context, String... permissions) {
        // Delegates to the splash screen's check, so both places use the same rule.
        return Splash_Activity.hasPermissions(context, permissions);
    }

    public static boolean isInternet(Context context) {
        // Builds a fresh ConnectionDetector on each call, so the answer reflects the network at
        // that moment.
        return new ConnectionDetector(context).isConnectingToInternet();
    }

    public static void internetAlert(Context context) {
        // The OK button has no listener; tapping it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("No internet")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
