/*
 * Home hub whose three buttons each open one screen: btn_gifs the GIF grid, btn_creation the saved
 * GIFs, and any other clicked view the about screen. When online, the chosen class goes through
 * Intertial_44.AdShowQue together with the reset interstitial counter. When offline, the screen is
 * started directly.
 */
package com.beldevik.birthdaygif.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.beldevik.birthdaygif.offline.Activities.About_Activity;
import com.beldevik.birthdaygif.offline.Activities.GifList_Activity;
import com.beldevik.birthdaygif.offline.Activities.MyCreation_Activity;

/**
 * Hub opened by StartActivity's start button: opens the GIF grid, the saved GIFs and the about
 * screen.
 */
public class Main_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Made once in onCreate and asked on every click, so the route depends on connectivity at the
     * moment of the click.
     */
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cd = new ConnectionDetector(this);
        findViewById(R.id.btn_gifs).setOnClickListener(this);
        findViewById(R.id.btn_creation).setOnClickListener(this);
        findViewById(R.id.btn_about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Two nested choices on the view id; a view that is neither btn_gifs nor btn_creation
        // falls through to About_Activity.
        Class<?> next = v.getId() == R.id.btn_gifs ? GifList_Activity.class
                : v.getId() == R.id.btn_creation ? MyCreation_Activity.class : About_Activity.class;
        // Reset to Click_advertise.inter_default on every click, before it is passed on below.
        All_Banner_Data.ads_count_Inter = Click_advertise.inter_default;
        if (cd.isConnectingToInternet()) {
            Intertial_44.AdShowQue(0, this, this, next, "", All_Banner_Data.ads_count_Inter);
        } else {
            startActivity(new Intent(this, next));
        }
    }
}
