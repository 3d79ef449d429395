// Stand-in for the ad library's data class of the view_detail of an ad configuration item.
package com.example.app_advertise.AddUtils_1.Parcebles_ads;

public class View_t {
    final String view_id, view, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id;

    public View_t(String view_id, String view, String app_id, String is_banner, String is_intertial,
                  String is_native_banner, String is_native_intertial, String shown_app_id) {
        this.view_id = view_id;
        this.view = view;
        this.app_id = app_id;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_native_banner = is_native_banner;
        this.is_native_intertial = is_native_intertial;
        this.shown_app_id = shown_app_id;
    }
}
