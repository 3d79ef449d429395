/*
 * Lists each entry in the external-storage folder named by R.string.folder, the folder
 * GifShare_Activity saves into, as a two-column grid of Creation_Class items. When the folder is
 * empty it shows txt_no_data instead. initView must run before LoadData, because LoadData writes
 * to the recycler and text views that initView looks up.
 */
package com.beldevik.birthdaygif.offline.Activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_banner_1;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.beldevik.birthdaygif.offline.Adaptera.Creation_Adapter;
import com.beldevik.birthdaygif.offline.ModelClasses.Creation_Class;
import com.beldevik.birthdaygif.offline.R;

import java.io.File;
import java.util.ArrayList;

public class MyCreation_Activity extends Base_Activity {

    ConnectionDetector cd;
    RecyclerView recycler;
    TextView txt_no_data;
    Creation_Adapter creationAdapter;
    ArrayList<Creation_Class> arrayCreation = new ArrayList<>();

    private RelativeLayout rl_ad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is inflated into frame_nav from Base_Activity rather than set with
        // setContentView.
        getLayoutInflater().inflate(R.layout.activity_my_creation, frame_nav);

        cd = new ConnectionDetector(MyCreation_Activity.this);
        // The same shared adname test as the other screens; adname is overwritten with "b" after
        // the call.
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();

            advertise_constants.adname = "b";

        }

        rl_ad =  findViewById(R.id.rl_ad);
        All_Banner_Data.ads_count_native_banner = Click_advertise.default_native;
        new Native_banner_1(0,MyCreation_Activity.this, rl_ad,All_Banner_Data.ads_count_native_banner);
        initView();
        LoadData();
    }

    public void LoadData() {
        try {
            // Clearing first lets LoadData run again without duplicating entries.
            arrayCreation.clear();
            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.folder) + File.separator);
            // listFiles yields null when the folder does not exist or cannot be read. files.length
            // then throws, and the empty catch ends the method before any adapter or no-data text
            // is set.
            File[] files = folder.listFiles();

            // Entries keep the order listFiles returns, which carries no guaranteed sort.
            for (int f = 0; f < files.length; f++) {
                Creation_Class gf = new Creation_Class();
                gf.setFile(files[f]);
                arrayCreation.add(gf);
            }
            // An empty folder shows txt_no_data and still attaches an empty adapter.
            if (arrayCreation.size() == 0) {
                txt_no_data.setVisibility(View.VISIBLE);
            } else {
                txt_no_data.setVisibility(View.GONE);
            }
            creationAdapter = new Creation_Adapter(arrayCreation, this);
            recycler.setAdapter(creationAdapter);

        } catch (Exception e) {
        }
    }

    private void initView() {
        recycler = findViewById(R.id.recycler);
        txt_no_data = findViewById(R.id.txt_no_data);
        recycler.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
