// Stand-in for the ad library's native banner: it shows no ad, so the container stays empty.
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

public class Native_banner_1 {
    public Native_banner_1(int position, Activity activity, RelativeLayout container, int count) {
    }
}
