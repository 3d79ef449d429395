// Stand-in for the ad library's shared ad data: the counts handed to the ad views and the lists
// that Splash_Activity fills from the ad configuration.
package com.example.app_advertise.AddUtils_1;

import com.example.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adver_p;

import java.util.ArrayList;
import java.util.List;

public class All_Banner_Data {
    public static int ads_count_native;
    public static int ads_count_native_banner;
    public static int ads_count_Inter;
    public static List<adver_p> list_Banner_ads = new ArrayList<>();
    public static List<adver_p> list_intertial_ads = new ArrayList<>();
    public static List<adver_p> list_native_ads = new ArrayList<>();
    public static List<Exit_ads> exit_add_list = new ArrayList<>();
}
