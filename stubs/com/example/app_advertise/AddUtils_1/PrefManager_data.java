// Stand-in for the ad library's preferences: the ad configuration's values that Splash_Activity
// stores, kept in SharedPreferences.
package com.example.app_advertise.AddUtils_1;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager_data {
    private final SharedPreferences pref;

    public PrefManager_data(Context context) {
        pref = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void setJsonData(String value) {
        put("jsondata", value);
    }

    public void setApp_id(String value) {
        put("app_id", value);
    }

    public void setApp_web_banner(String value) {
        put("app_web_banner", value);
    }

    public void setApp_web_inter(String value) {
        put("app_web_inter", value);
    }

    public void setApp_web_native(String value) {
        put("app_web_native", value);
    }

    public void setApp_fb_banner_ads(String value) {
        put("app_fb_banner_ads", value);
    }

    public void setApp_Fb_Inter_ads(String value) {
        put("app_fb_inter_ads", value);
    }

    public void setApp_Fb_Full_Native_ads(String value) {
        put("app_fb_full_native_ads", value);
    }

    public void setApp_Fb_Half_Native_ads(String value) {
        put("app_fb_half_native_ads", value);
    }

    public void setApp_Fb_Native_Banner_ads(String value) {
        put("app_fb_native_banner_ads", value);
    }

    public void setApp_Admb_Banner_ads(String value) {
        put("app_admb_banner_ads", value);
    }

    public void setApp_Admb_Inter_ads(String value) {
        put("app_admb_inter_ads", value);
    }

    public void setApp_Admb_Native_ads(String value) {
        put("app_admb_native_ads", value);
    }

    public void setApp_Startup_Banner_ads(String value) {
        put("app_startup_banner_ads", value);
    }

    public void setApp_Startup_Native_ads(String value) {
        put("app_startup_native_ads", value);
    }

    public void setApp_Startup_Inter_ads(String value) {
        put("app_startup_inter_ads", value);
    }

    public void setApp_Cust_Banner_ads(String value) {
        put("app_cust_banner_ads", value);
    }

    public void setApp_Cust_Inter_ads(String value) {
        put("app_cust_inter_ads", value);
    }

    public void setApp_Cust_Native_ads(String value) {
        put("app_cust_native_ads", value);
    }

    public void setApp_Cust_Native_Banner_ads(String value) {
        put("app_cust_native_banner_ads", value);
    }

    public void setInter_size(int size) {
        pref.edit().putInt("inter_size", size).apply();
    }

    public String getApp_Fb_Inter_ads() {
        return pref.getString("app_fb_inter_ads", null);
    }

    public String getApp_Admb_Inter_ads() {
        return pref.getString("app_admb_inter_ads", null);
    }

    public String getApp_Startup_Inter_ads() {
        return pref.getString("app_startup_inter_ads", null);
    }

    public String getApp_Cust_Inter_ads() {
        return pref.getString("app_cust_inter_ads", null);
    }
}
