// Stand-in for the ad library's data class of a Facebook ad's details.
package com.example.app_advertise.AddUtils_1.Parcebles_ads;

public class Fb_details {
    final String[] details;

    public Fb_details(String a, String b, String c, String d, String e) {
        details = new String[]{a, b, c, d, e};
    }
}
