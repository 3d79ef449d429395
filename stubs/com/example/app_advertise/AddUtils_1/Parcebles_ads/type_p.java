// Stand-in for the ad library's data class of one type_p item (I, B or N) of an adver_p entry.
package com.example.app_advertise.AddUtils_1.Parcebles_ads;

public class type_p {
    final String id, type_priority, adver_id, view_id, apps, b_priority;
    final adv_data advertise_ob;
    final View_t view_t;

    public type_p(String id, String type_priority, String adver_id, String view_id, String apps,
                  String b_priority, adv_data advertise_ob, View_t view_t) {
        this.id = id;
        this.type_priority = type_priority;
        this.adver_id = adver_id;
        this.view_id = view_id;
        this.apps = apps;
        this.b_priority = b_priority;
        this.advertise_ob = advertise_ob;
        this.view_t = view_t;
    }

    public String getB_priority() {
        return b_priority;
    }

    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }
}
