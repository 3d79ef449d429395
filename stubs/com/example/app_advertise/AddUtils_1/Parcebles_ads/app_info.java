// Stand-in for the ad library's data class of the app_info flags of the ad configuration, in the
// order Splash_Activity passes them.
package com.example.app_advertise.AddUtils_1.Parcebles_ads;

public class app_info {
    final String[] flags;

    public app_info(String fb_banner, String fb_inter, String fb_full_native, String fb_half_native,
                    String fb_native_banner, String admb_banner, String admb_inter, String admb_native,
                    String startup_banner, String startup_native, String startup_inter, String cust_banner,
                    String cust_inter, String cust_native, String cust_native_banner) {
        flags = new String[]{fb_banner, fb_inter, fb_full_native, fb_half_native, fb_native_banner,
                admb_banner, admb_inter, admb_native, startup_banner, startup_native, startup_inter,
                cust_banner, cust_inter, cust_native, cust_native_banner};
    }
}
