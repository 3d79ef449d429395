// Stand-in for the ad library's data class of one exit_ads entry of the ad configuration.
package com.example.app_advertise.AddUtils_1.Parcebles_ads;

public class Exit_ads {
    final String exit_id, view_id, enabled;

    public Exit_ads(String exit_id, String view_id, String enabled) {
        this.exit_id = exit_id;
        this.view_id = view_id;
        this.enabled = enabled;
    }
}
