/*
 * Shows an about screen with one tappable text that holds an email address. Tapping that text
 * builds a send intent addressed to it and hands the intent to a mail app. On creation the
 * activity also runs the shared Fb_Inter check and places a Native_11 view into rl_ad. Back simply
 * finishes the activity.
 */
package com.beldevik.birthdaygif.offline.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.beldevik.birthdaygif.offline.R;

import java.util.List;

public class About_Activity extends AppCompatActivity implements View.OnClickListener {

    private TextView gmailabuot;

    private RelativeLayout rl_ad;
    private ConnectionDetector cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        cd = new ConnectionDetector(About_Activity.this);
        // The Intertial_44 call runs only when the shared adname equals Fb_Inter, ignoring case.
        // adname is then overwritten with "b", so other screens making the same test see the
        // changed value.
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();

            advertise_constants.adname = "b";

        }

        rl_ad = findViewById(R.id.rl_ad);
        // The native count is copied from Click_advertise into the shared All_Banner_Data field
        // before Native_11 is built with it.
        All_Banner_Data.ads_count_native = Click_advertise.splashsc_sd_native;
        new Native_11(0,About_Activity.this,rl_ad,rl_ad,All_Banner_Data.ads_count_native,true);

        gmailabuot = findViewById(R.id.gmailabuot);

        gmailabuot.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v == gmailabuot) {
            // The text on screen is itself the recipient, so changing that text in the layout
            // changes where the mail goes.
            String email = gmailabuot.getText().toString();
            String subject = "";
            String message = "";

            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            String[] recipients = {email};
            send.putExtra(Intent.EXTRA_EMAIL, recipients);
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
            send.putExtra(Intent.EXTRA_TEXT, message);
            send.putExtra(Intent.EXTRA_CC, message);
            // This second setType replaces text/plain, so the intent goes out as text/html.
            send.setType("text/html");

            // With a package set, queryIntentActivities only returns activities from that package,
            // so the loop below chooses among those.
            send.setPackage("com.google.android.gm");

            ResolveInfo best = null;
            final PackageManager pm = getPackageManager();
            final List<ResolveInfo> matches = pm.queryIntentActivities(send, 0);

            // Prefer the Gmail activity when it is available
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;
            // When several activities match, the last match in the list wins because best is
            // overwritten on each hit. With no match the intent keeps only its package and the
            // system resolves it.
            if (best != null)
                send.setClassName(best.activityInfo.packageName, best.activityInfo.name);

            try {
                startActivity(send);
            } catch (ActivityNotFoundException ex) {
                // startActivity throws ActivityNotFoundException when nothing in the set package
                // handles the intent, so this toast covers a missing app.
                Toast.makeText(getApplicationContext(), "Gmail have not been installed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
