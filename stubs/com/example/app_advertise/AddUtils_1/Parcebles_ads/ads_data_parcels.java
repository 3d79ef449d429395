// Stand-in for the ad library's data class of one priority entry of the ad configuration.
package com.example.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.List;

public class ads_data_parcels {
    final String priority_id, app_id, adver_priority;
    final List<adver_p> adver_pList;
    final List<Exit_ads> exit_adsList;
    final app_info app_info;

    public ads_data_parcels(String priority_id, String app_id, String adver_priority, List<adver_p> adver_pList,
                            List<Exit_ads> exit_adsList, app_info app_info) {
        this.priority_id = priority_id;
        this.app_id = app_id;
        this.adver_priority = adver_priority;
        this.adver_pList = adver_pList;
        this.exit_adsList = exit_adsList;
        this.app_info = app_info;
    }

    public List<adver_p> getAdver_pList() {
        return adver_pList;
    }
}
