/*
 * Shows a two-column grid of GIF entries, first from a JSON list cached in shared preferences and
 * then, when online, from a network call that refills and re-caches that list. Tapping an entry
 * writes its image URL and name into the static Constants fields, which GifShare_Activity reads
 * when it starts. The same tap then opens that screen, through Intertial_44.AdShowQue when
 * connected or directly otherwise. arrayGIF and the click callback are shared by both adapters,
 * and the callback indexes arrayGIF by the position it receives.
 */
package com.beldevik.birthdaygif.offline.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_banner_1;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.rate_lib.AppRater;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevik.birthdaygif.offline.Adaptera.GifImage_Adapter;
import com.beldevik.birthdaygif.offline.ModelClasses.GifModel_Class;
import com.beldevik.birthdaygif.offline.R;
import com.beldevik.birthdaygif.offline.Rest.ApiClient;
import com.beldevik.birthdaygif.offline.Rest.ApiInterface;
import com.beldevik.birthdaygif.offline.Shared_Pref;
import com.beldevik.birthdaygif.offline.Utils.Constants;
import com.beldevik.birthdaygif.offline.Utils.Loaded;
import com.beldevik.birthdaygif.offline.Utils.MyProgressDialog;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GifList_Activity extends Base_Activity {

    ConnectionDetector cd;
    RecyclerView recyclerview;
    /**
     * Holds this instance so the anonymous callback can pass it where an activity or context is
     * needed.
     */
    GifList_Activity activity;
    /**
     * The backing list is replaced by the cached list in onCreate, then cleared and refilled in
     * place by getFrame.
     */
    public ArrayList<GifModel_Class> arrayGIF = new ArrayList<>();
    GifImage_Adapter recyclerAdapter;
    GifImage_Adapter.CakeImageCallback1 callback;

    private RelativeLayout rl_ad;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content goes into frame_nav, a container from Base_Activity, rather than being set with
        // setContentView.
        getLayoutInflater().inflate(R.layout.activity_gif_list, frame_nav);

        cd = new ConnectionDetector(GifList_Activity.this);
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {

            Intertial_44.FbInterstitialAd.show();

            advertise_constants.adname = "b";

        }

        rl_ad =  findViewById(R.id.rl_ad);
        All_Banner_Data.ads_count_native_banner = Click_advertise.default_native;
        new Native_banner_1(0,GifList_Activity.this, rl_ad,All_Banner_Data.ads_count_native_banner);

        activity = this;

        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(mLayoutManager);

        // Reads the JSON cached under ARRAY_GIF. When nothing usable is stored, Gson can yield
        // null, and the next check turns that into an empty list.
        arrayGIF = new Gson().fromJson(Shared_Pref.getString(this, "ARRAY_GIF", ""), new TypeToken<ArrayList<GifModel_Class>>() {
        }.getType());
        if (arrayGIF == null) {
            arrayGIF = new ArrayList<>();
        }
        callback = new GifImage_Adapter.CakeImageCallback1() {
            @Override
            public void onItemClicked(int pos) {
                // pos indexes arrayGIF, so the list order must match the order of the adapter's
                // items.
                Constants.img = arrayGIF.get(pos).getImage();
                // Only entries with a non-empty image URL go on to the share screen; a tap on any
                // other entry does nothing.
                if (!Constants.img.equals("") && Constants.img != null) {
                    Constants.name = arrayGIF.get(pos).getName();
                    AppRater.goes();

                    // The inter count is copied into the shared field just before the call that
                    // passes it along.
                    All_Banner_Data.ads_count_Inter = Click_advertise.giflist_inter;

                    // When connected, opening GifShare_Activity is handed to AdShowQue together
                    // with this activity. Offline, the screen is started directly, and only if
                    // resolveActivity finds a handler.
                    if(cd.isConnectingToInternet()) {
                        Intertial_44.AdShowQue(0, GifList_Activity.this, activity, GifShare_Activity.class, "", All_Banner_Data.ads_count_Inter);

                    }else{

                        Intent intent = new Intent(activity, GifShare_Activity.class);
                        if (intent.resolveActivity(activity.getPackageManager()) != null)
                            startActivity(intent);

                    }





                }
            }
        };

        // Clears the shared image URL so that a value from an earlier visit is not left for
        // GifShare_Activity.
        Constants.img = "";
        // The cached list appears in a new random order each time the screen is created.
        Collections.shuffle(arrayGIF);
        recyclerAdapter = new GifImage_Adapter(arrayGIF, this, callback);
        recyclerview.setAdapter(recyclerAdapter);

        // Only an online start fetches fresh data. Offline, the cached grid stays and
        // Loaded.internetAlert is shown.
        if (Loaded.isInternet(this)) {
            getFrame();
        } else {
            Loaded.internetAlert(this);
        }

    }


    /**
     * Fetches the list asynchronously with Retrofit, whose callbacks run on the main thread, so
     * they can update views and show toasts directly. The progress dialog is dismissed on any
     * response, successful or not.
     */
    public void getFrame() {
        Call<Object> getGif = ApiClient.getClient().create(ApiInterface.class).getGIF("YOUR_API_KEY");
        getGif.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                MyProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // The body is typed Object, so Gson turns it back into JSON text and
                        // org.json parses that to reach the data array. Each element must carry
                        // image_url and image_name, or getString throws and the catch shows the
                        // message.
                        String jso = new Gson().toJson(response.body());
                        JSONObject json = new JSONObject(jso);
                        JSONArray array = json.getJSONArray("data");
                        // The cached items stay until a successful response refills the list.
                        arrayGIF.clear();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json1 = array.getJSONObject(i);
                            GifModel_Class gifModel = new GifModel_Class();
                            gifModel.setImage(json1.getString("image_url"));
                            gifModel.setName(json1.getString("image_name"));
                            arrayGIF.add(gifModel);
                        }
                        // The list is cached before it is shuffled, so the stored JSON keeps the
                        // order the server sent.
                        Shared_Pref.setString(GifList_Activity.this, "ARRAY_GIF", new Gson().toJson(arrayGIF));
                        recyclerAdapter = new GifImage_Adapter(arrayGIF, GifList_Activity.this, callback);
                        Collections.shuffle(arrayGIF);
                        recyclerview.setAdapter(recyclerAdapter);
                    } catch (Exception e) {
                        Toast.makeText(GifList_Activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure the message is shown and the grid keeps its cached items.
                Toast.makeText(GifList_Activity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
