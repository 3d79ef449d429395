/*
 * A full-screen, portrait-locked splash screen that shows an ad in rl_ad when created and moves on
 * to StartActivity when the skip button or back is pressed. callHome goes through
 * Intertial_44.AdShowQue when a connection is detected and otherwise starts StartActivity
 * directly. In both cases it raises the shared advertise_constants.is_activity_changed flag.
 * onResume reads that flag, so when the user comes back to this screen after navigating away, it
 * finishes itself and clears the flag.
 */
package com.beldevik.birthdaygif.offline.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.beldevik.birthdaygif.offline.R;

public class Splash_sc_ad_Activity extends AppCompatActivity {
    Button btn_skip;
    ConnectionDetector cd;
    RelativeLayout rl_ad;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_sc_ad);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        cd = new ConnectionDetector(this);
        btn_skip = findViewById(R.id.btn_skip);


        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHome();

            }
        });

        rl_ad = findViewById(R.id.rl_ad);
        // The shared static native count is assigned before Native_11 is constructed, and
        // Native_11 also receives the same value as an argument.
        All_Banner_Data.ads_count_native = Click_advertise.splash_sc_ad_native;
        new Native_11(0, Splash_sc_ad_Activity.this, rl_ad, rl_ad, All_Banner_Data.ads_count_native, true);

    }


    public void callHome() {
        All_Banner_Data.ads_count_Inter = Click_advertise.splash_sc_ad_inter;
        // Without a connection the ad path is skipped, and the direct start only happens if some
        // activity resolves the intent, so otherwise nothing launches.
        if (cd.isConnectingToInternet()) {
            Intertial_44.AdShowQue(0, this, Splash_sc_ad_Activity.this, StartActivity.class, "", All_Banner_Data.ads_count_Inter);

        } else {
            Intent intent = new Intent(this, StartActivity.class);
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        // This is set after either branch so that the next onResume of this screen finishes it.
        advertise_constants.is_activity_changed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (advertise_constants.is_activity_changed) {
            finish();
            advertise_constants.is_activity_changed = false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and callHome then still starts the next screen.
        super.onBackPressed();
        callHome();

    }
}
