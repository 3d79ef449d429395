// Stand-in for the ad library's constants: the adv_name of each interstitial network, the pending
// ad (none at start) and the flag that closes a screen once it has moved on.
package com.example.app_advertise.AddUtils_1;

public class advertise_constants {
    public static final String Fb_Inter = "fb_inter";
    public static final String Admb_Inter = "admob_inter";
    public static final String Startup_Inter = "startapp_inter";
    public static String adname = "";
    public static boolean is_activity_changed = false;
}
