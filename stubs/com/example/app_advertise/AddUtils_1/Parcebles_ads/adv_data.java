// Stand-in for the ad library's data class of an item's advertise object.
package com.example.app_advertise.AddUtils_1.Parcebles_ads;

public class adv_data {
    final String adv_id, adv_name, adv_type, ad_key;

    public adv_data(String adv_id, String adv_name, String adv_type, String ad_key) {
        this.adv_id = adv_id;
        this.adv_name = adv_name;
        this.adv_type = adv_type;
        this.ad_key = ad_key;
    }

    public String getAdv_name() {
        return adv_name;
    }

    public String getAd_key() {
        return ad_key;
    }
}
