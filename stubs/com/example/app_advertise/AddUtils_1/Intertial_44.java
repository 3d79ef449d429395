// Stand-in for the ad library's interstitials: it shows no ad. AdShowQue opens the next screen at
// once; the load calls and FbInterstitialAd.show do nothing.
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Intertial_44 {

    public static class FbInterstitialAd {
        public static void show() {
        }
    }

    public static void loadFbInterstitialAd(Context context, String adKey) {
    }

    public static void displayAdmobInter(Context context, String adKey) {
    }

    public static void StartAppLoadAds(Context context, String adKey) {
    }

    public static void AdShowQue(int position, Context context, Activity activity, Class<?> next, String extra, int count) {
        activity.startActivity(new Intent(context, next));
    }
}
