// Stand-in for the ad library's data class of one adver_p entry of the ad configuration.
package com.example.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.List;

public class adver_p {
    final String ad_p_id, adver_priority, priority, type, type_priority;
    final List<type_p> type_pList;

    public adver_p(String ad_p_id, String adver_priority, String priority, String type,
                   String type_priority, List<type_p> type_pList) {
        this.ad_p_id = ad_p_id;
        this.adver_priority = adver_priority;
        this.priority = priority;
        this.type = type;
        this.type_priority = type_priority;
        this.type_pList = type_pList;
    }

    public String getType() {
        return type;
    }

    public List<type_p> getType_pList() {
        return type_pList;
    }
}
