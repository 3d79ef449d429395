// Stand-in for the ad library's click counts of each screen's ad slot.
package com.example.app_advertise.AddUtils_1;

public class Click_advertise {
    public static int inter_default = 0;
    public static int default_native = 0;
    public static int splash_sc_ad_inter = 0;
    public static int splash_sc_ad_native = 0;
    public static int splashsc_sd_native = 0;
    public static int giflist_inter = 0;
    public static int creation_inter = 0;
}
