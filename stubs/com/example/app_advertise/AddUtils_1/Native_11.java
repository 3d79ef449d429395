// Stand-in for the ad library's native ad: it shows no ad, so the container stays empty.
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

public class Native_11 {
    public Native_11(int position, Activity activity, RelativeLayout container, RelativeLayout frame, int count, boolean full) {
    }
}
