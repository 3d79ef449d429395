/*
 * The home menu reached from the splash screen. On creation it may show
 * Intertial_44.FbInterstitialAd, fills rl_ad with a Native_11 ad and wires three cards. The start
 * card calls AppRater.goes and opens Main_Activity, through Intertial_44.AdShowQue when online or
 * a direct intent otherwise. The rate card delegates to AppRater.rate, and the share card sends a
 * plain-text store link through a chooser. Back opens DialogActivity instead of leaving. onResume
 * finishes this screen when either static flag in Datas is set, then calls AppRater.app_launched.
 */
package com.beldevik.birthdaygif.offline.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Datas;
import com.example.app_advertise.AddUtils_1.DialogActivity;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.rate_lib.AppRater;
import com.beldevik.birthdaygif.offline.Main_Activity;
import com.beldevik.birthdaygif.offline.R;

public class StartActivity extends AppCompatActivity {
    ConnectionDetector cd;
    RelativeLayout rl_ad;
    CardView imgstart, imgrateus, imgshareapps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_actvity);
        cd = new ConnectionDetector(this);

            // The interstitial is shown only when adname matches Fb_Inter. adname is then set to
            // "b", so a later onCreate does not show the same interstitial again.
            if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                Intertial_44.FbInterstitialAd.show();
                advertise_constants.adname = "b";
            }
        rl_ad = findViewById(R.id.rl_ad);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // splashsc_sd_native is a different Click_advertise field from the splash screen's
        // splash_sc_ad_native, so each screen gets its own count.
        All_Banner_Data.ads_count_native = Click_advertise.splashsc_sd_native;
        new Native_11(0, StartActivity.this, rl_ad, rl_ad, All_Banner_Data.ads_count_native, true);
        initView();

    }

    private void initView() {
        imgstart = findViewById(R.id.imgstart);
        imgrateus = findViewById(R.id.imgrateus);
        imgshareapps = findViewById(R.id.imgshareapps);

        imgstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRater.goes();
                // inter_default is written to the shared count just before it is passed as the
                // last argument of AdShowQue.
                All_Banner_Data.ads_count_Inter = Click_advertise.inter_default;
                if (cd.isConnectingToInternet()) {
                    Intertial_44.AdShowQue(0, StartActivity.this, StartActivity.this, Main_Activity.class, "", All_Banner_Data.ads_count_Inter);
                } else {

                    Intent intent = new Intent(StartActivity.this, Main_Activity.class);
                    if (intent.resolveActivity(StartActivity.this.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
        imgrateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRater.rate(StartActivity.this);
            }
        });
        imgshareapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building the intent or starting the chooser is caught and
                // ignored, so a failed share does nothing visible.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String strAppLink;
                    // The link is built from a hard-coded package id string rather than from the
                    // running package name.
                    strAppLink = "https://play.google.com/store/apps/details?id=" + "com.example.birthdaygif.offline";
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + strAppLink + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity stays open until onResume sees one of the
        // Datas flags.
        startActivity(new Intent(this, DialogActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are checked independently. Each is cleared before finishing so that it does
        // not trigger again on a later resume.
        if (Datas.is_from_dialog_back) {
            Datas.is_from_dialog_back = false;
            AppRater.dismiss();
            finish();
        }
        if (Datas.is_from_back) {
            Datas.is_from_back = false;
            AppRater.dismiss();
            finish();
        }
        // This runs on every resume, including one where finish() was just called above, because
        // finish does not return early.
        AppRater.app_launched(StartActivity.this, getResources().getDrawable(R.mipmap.ic_launcher), getResources().getString(R.string.app_name));
    }
}
