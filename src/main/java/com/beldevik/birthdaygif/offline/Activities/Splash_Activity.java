/*
 * Runs the launch screen: it asks for a set of permissions, fetches advertising configuration when
 * a network is available, and then opens either StartActivity or Splash_sc_ad_Activity. Both
 * destinations are wrapped in the two Runnables built in onCreate. startRunnable always opens
 * StartActivity. adRunnable picks Splash_sc_ad_Activity only when the device is connected and
 * advertise_size is non-zero. The fetched JSON fills PrefManager_data, the static lists on
 * All_Banner_Data and the static ads_data and advertise_size, which other screens can read.
 * check_for_ad runs only after that parsing, because it reads those lists and preferences.
 */
package com.beldevik.birthdaygif.offline.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.example.app_advertise.AddUtils_1.PrefManager_data;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.app_advertise.Intertial.constant.Utils;
import com.beldevik.birthdaygif.offline.R;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every path through the class ends by posting one of the two Runnables, except check_for_ad when
 * the stored startup flag is null, so each route normally leaves this screen with finish().
 */
public class Splash_Activity extends AppCompatActivity {

    /**
     * Delay in milliseconds for which the splash stays before it moves on.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    /**
     * Created in onCreate and asked for connectivity at each branch point; it is queried again
     * when adRunnable fires, not just once at launch.
     */
    ConnectionDetector cd;
    /**
     * Holds the raw response and the per-network flags written by get_ad_data; check_for_ad reads
     * four of those flags back to pick the next screen.
     */
    PrefManager_data pre_data;
    /**
     * Static and set from the last parsed priority entry's adver_p length; adRunnable opens
     * StartActivity when it is 0 and Splash_sc_ad_Activity otherwise, so its value survives
     * between activities.
     */
    public static int advertise_size;

    /**
     * Rebuilt for each priority entry in get_ad_data, so it holds the last entry's data; it stays
     * null until a successful parse.
     */
    public static ads_data_parcels ads_data;
    /**
     * hasPermissions returns true only when every entry here is granted, so a single denied entry
     * triggers the request with code 200. The order matters because onRequestPermissionsResult
     * reads only the first result.
     */
    String[] PERMISSIONS = {


            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,

            "android.permission.WRITE_INTERNAL_STORAGE",
            "android.permission.READ_INTERNAL_STORAGE",
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,

            Manifest.permission.READ_CONTACTS
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Both helpers take this activity as their Context, so they must be created before any
        // Runnable below can run.
        pre_data = new PrefManager_data(Splash_Activity.this);
        cd = new ConnectionDetector(this);
        // Navigation is wrapped in a Runnable so each branch can post it immediately or after
        // SPLASH_DISPLAY_LENGTH. finish() removes the splash from the back stack, so Back from the
        // next screen does not return here.
        startRunnable = new Runnable() {
            @Override
            public void run() {

                // Posting a second time defers the startActivity call to a later pass of the main
                // looper instead of running it inside the caller's message.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Splash_Activity.this, StartActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        };
        // Runs after the 3000 ms delay. The connectivity check is repeated at that point, so a
        // connection lost during the delay sends the user to StartActivity.
        adRunnable = new Runnable() {
            @Override
            public void run() {
                if (cd.isConnectingToInternet()) {
                    // A value of 0 here means either no adver_p entries were parsed or no fetch
                    // ran in this process, because the static field keeps its default.
                    if (advertise_size == 0) {
                        new Handler().post(startRunnable);

                    } else {
                        // Opened only when connected and advertise_size is positive, for example 2
                        // parsed adver_p entries.
                        Intent intent = new Intent(Splash_Activity.this, Splash_sc_ad_Activity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    new Handler().post(startRunnable);
                }
            }
        };
        // When permissions are missing, all further work waits for onRequestPermissionsResult;
        // nothing is posted from this branch.
        if (!hasPermissions(this, PERMISSIONS)) {

            // The request code 200 must match the check in onRequestPermissionsResult, or the
            // result is ignored.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 200);


        } else {
            // With a connection, a background reachability probe runs first, and get_ad_data is
            // called only if it succeeds.
            if (cd.isConnectingToInternet()) {
                new RetrieveFeedTask().execute();
            } else {
                // The folder sits directly under external storage and is named after the app_name
                // string. mkdir creates only the last path level, and its return value is not
                // checked.
                File appFolder = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator);
                if (!appFolder.exists()) {
                    appFolder.mkdir();
                }
                // Offline start: the splash stays for 3000 ms, and adRunnable then re-checks
                // connectivity and advertise_size.
                new Handler().postDelayed(adRunnable, SPLASH_DISPLAY_LENGTH);
            }
        }


    }

    Runnable startRunnable;
    Runnable adRunnable;

    /**
     * Stops at the first permission that is not granted and returns false. A null context or null
     * array skips the loop and returns true, and so does an empty array.
     */
    public static boolean hasPermissions(Context context, String... permissions) {

        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {

                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Reached only after the request in onCreate. Each branch here ends in a network fetch or in
     * startRunnable.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // Only grantResults[0], the result for WRITE_EXTERNAL_STORAGE, decides the branch; the
            // other entries are not looked at. An empty array, as when the dialog is cancelled,
            // takes the denied branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (cd.isConnectingToInternet()) {
                    new RetrieveFeedTask().execute();
                } else {
                    // Unlike the offline path in onCreate, this posts startRunnable without the
                    // 3000 ms delay and does not create the app folder.
                    new Handler().post(startRunnable);

                }


            } else {


                // A denial still moves on to StartActivity straight away.
                Toast.makeText(Splash_Activity.this, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                new Handler().post(startRunnable);


            }
        }
    }

    /**
     * Sends one GET to Utils.main_api_adver. The listener stores the raw body, and when status is
     * "1" it parses every priority entry into preferences, model objects and the static lists on
     * All_Banner_Data, then calls check_for_ad. A bad status, an empty priority array, any parse
     * exception or a network error each post startRunnable instead.
     */
    public void get_ad_data() {


        String url = Utils.main_api_adver;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stored before parsing, so even a body with status other than "1", or one that
                // fails to parse, is saved.
                pre_data.setJsonData(response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Status is compared as a string, so a body where status is "1" continues, and
                    // any other value goes straight to StartActivity.
                    if (!status.equals("1")) {

                        new Handler().post(startRunnable);
                    } else {
                        JSONArray priority = jsonObject.getJSONArray("priority");
                        // The loop runs once per entry. The preferences, the static lists,
                        // ads_data and advertise_size are overwritten each time, so the last entry
                        // wins.
                        for (int i = 0; i < priority.length(); i++) {
                            JSONObject jsonObject1 = priority.getJSONObject(i);
                            String priority_id = jsonObject1.getString("priority_id");
                            String app_id = jsonObject1.getString("app_id");
                            // Overwritten on each pass, so the preference keeps the last entry's
                            // app_id.
                            pre_data.setApp_id(app_id);
                            String adver_priority = jsonObject1.getString("adver_priority");
                            // Every key in app_info is read with getString, so one missing key
                            // throws, and the outer catch opens StartActivity.
                            JSONObject app_info = jsonObject1.getJSONObject("app_info");
                            String app_Fb_Banner_ads = app_info.getString("app_Fb_Banner_ads");
                            String app_Fb_Inter_ads = app_info.getString("app_Fb_Inter_ads");
                            String app_Fb_Full_Native_ads = app_info.getString("app_Fb_Full_Native_ads");
                            String app_Fb_Half_Native_ads = app_info.getString("app_Fb_Half_Native_ads");
                            String app_Fb_Native_Banner_ads = app_info.getString("app_Fb_Native_Banner_ads");
                            String app_Admb_Banner_ads = app_info.getString("app_Admb_Banner_ads");
                            String app_Admb_Inter_ads = app_info.getString("app_Admb_Inter_ads");
                            String app_Admb_Native_ads = app_info.getString("app_Admb_Native_ads");
                            String app_Startup_Banner_ads = app_info.getString("app_Startup_Banner_ads");
                            String app_Startup_Native_ads = app_info.getString("app_Startup_Native_ads");
                            String app_Startup_Inter_ads = app_info.getString("app_Startup_Inter_ads");
                            String app_Cust_Banner_ads = app_info.getString("app_Cust_Banner_ads");
                            String app_Cust_Inter_ads = app_info.getString("app_Cust_Inter_ads");
                            String app_Cust_Native_ads = app_info.getString("app_Cust_Native_ads");
                            String app_Cust_Native_Banner_ads = app_info.getString("app_Cust_Native_Banner_ads");
                            String app_web_inter = app_info.getString("app_web_inter");
                            String app_web_native = app_info.getString("app_web_native");

                            String app_web_banner = app_info.getString("app_web_banner");

                            // The three web values are saved to preferences but are not passed to
                            // the app_info constructor below.
                            pre_data.setApp_web_banner(app_web_banner);
                            pre_data.setApp_web_inter(app_web_inter);
                            pre_data.setApp_web_native(app_web_native);

                            pre_data.setApp_fb_banner_ads(app_Fb_Banner_ads);
                            pre_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                            pre_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                            pre_data.setApp_Fb_Half_Native_ads(app_Fb_Half_Native_ads);
                            pre_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                            pre_data.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                            pre_data.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                            pre_data.setApp_Admb_Native_ads(app_Admb_Native_ads);
                            pre_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                            pre_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                            pre_data.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                            pre_data.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                            pre_data.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                            pre_data.setApp_Cust_Native_ads(app_Cust_Native_ads);
                            pre_data.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);
                            app_info app_infoob = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads,
                                    app_Fb_Full_Native_ads, app_Fb_Half_Native_ads,
                                    app_Fb_Native_Banner_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads,
                                    app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Cust_Banner_ads,
                                    app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);
                            List<adver_p> adver_pList = new ArrayList<>();
                            JSONArray adver_p = jsonObject1.getJSONArray("adver_p");
                            // Reset for each priority entry, so with entries having 3 and then 0
                            // adver_p items the final value is 0 and adRunnable opens
                            // StartActivity.
                            advertise_size = adver_p.length();
                            for (int i1 = 0; i1 < adver_p.length(); i1++) {
                                JSONObject jsonObject2 = adver_p.getJSONObject(i1);
                                String ad_p_id = jsonObject2.getString("Ad_p_id");
                                String adver_priority_ = jsonObject2.getString("adver_priority");
                                String priority_ = jsonObject2.getString("priority");
                                String type = jsonObject2.getString("Type");
                                String type_priority = jsonObject2.getString("Type_priority");
                                List<type_p> type_p_list = new ArrayList<>();
                                type_p type_p_ = null;
                                View_t view_t_ = null;
                                // The three branches read the same shape of type_p objects and
                                // differ only in the keys for id and priority: I_id/I_priority,
                                // B_id/B_priority and N_id/N_priority. The last branch handles
                                // every Type that is neither "I" nor "B".
                                if (type.equals("I")) {

                                    JSONArray array = jsonObject2.getJSONArray("type_p");
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject jsonObject3 = array.getJSONObject(j);
                                        String i_id = jsonObject3.getString("I_id");
                                        String i_type_priority = jsonObject3.getString("Type_priority");
                                        String adver_id = jsonObject3.getString("adver_id");

                                        String view_id = jsonObject3.getString("view_id");
                                        String apps = "";
                                        // A view_id of "0" or the text "null" skips view_detail
                                        // and apps entirely and uses a View_t filled with "0". Any
                                        // other value requires both keys, or getJSONObject throws.
                                        if (view_id.equals("0") || view_id.equals("null")) {
                                            view_t_ = new View_t("0", "0",
                                                    "0", "0",
                                                    "0", "0",
                                                    "0", "0");
                                            apps = "0";
                                        } else {
                                            apps = jsonObject3.getString("apps");
                                            JSONObject view_detail = jsonObject3.getJSONObject("view_detail");
                                            String view_id_ = view_detail.getString("view_id");
                                            String shown_app_id = view_detail.getString("shown_app_id");
                                            String view = view_detail.getString("view");
                                            String app_id_ = view_detail.getString("app_id");
                                            String is_banner = view_detail.getString("is_banner");
                                            String is_intertial = view_detail.getString("is_intertial");
                                            String is_native_banner = view_detail.getString("is_native_banner");
                                            String is_native_intertial = view_detail.getString("is_native_intertial");

                                            view_t_ = new View_t(view_id_, view, app_id_, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);

                                        }


                                        // The priority string is kept as text; it is the key for
                                        // the sort applied to type_p_list after the loop.
                                        String i_priority = jsonObject3.getString("I_priority");
                                        JSONObject advertise = jsonObject3.getJSONObject("advertise");
                                        String adv_name = advertise.getString("adv_name");
                                        String adv_type = advertise.getString("adv_type");
                                        String ad_key = advertise.getString("ad_key");
                                        String adv_id = advertise.getString("adv_id");
                                        // Constructor order is id, name, type, key, which differs
                                        // from the order the fields are read in just above.
                                        adv_data advertise_ob = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                        type_p_ = new type_p(i_id, i_type_priority, adver_id, view_id,
                                                apps, i_priority, advertise_ob, view_t_);
                                        type_p_list.add(type_p_);
                                    }
                                } else if (type.equals("B")) {

                                    JSONArray array = jsonObject2.getJSONArray("type_p");
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject jsonObject3 = array.getJSONObject(j);
                                        String b_id = jsonObject3.getString("B_id");
                                        String b_type_priority = jsonObject3.getString("Type_priority");
                                        String adver_id = jsonObject3.getString("adver_id");

                                        String view_id = jsonObject3.getString("view_id");
                                        String apps = "";
                                        // Same placeholder rule as in the "I" branch: view_id "0"
                                        // or "null" gives a View_t of "0" values and apps "0".
                                        if (view_id.equals("0") || view_id.equals("null")) {
                                            view_t_ = new View_t("0", "0",
                                                    "0", "0",
                                                    "0", "0",
                                                    "0", "0");
                                            apps = "0";
                                        } else {
                                            apps = jsonObject3.getString("apps");
                                            JSONObject view_detail = jsonObject3.getJSONObject("view_detail");
                                            String view_id_ = view_detail.getString("view_id");
                                            String shown_app_id = view_detail.getString("shown_app_id");
                                            String view = view_detail.getString("view");
                                            String app_id_ = view_detail.getString("app_id");
                                            String is_banner = view_detail.getString("is_banner");
                                            String is_intertial = view_detail.getString("is_intertial");
                                            String is_native_banner = view_detail.getString("is_native_banner");
                                            String is_native_intertial = view_detail.getString("is_native_intertial");
                                            view_t_ = new View_t(view_id_, view, app_id_, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);

                                        }

                                        String b_priority = jsonObject3.getString("B_priority");
                                        JSONObject advertise = jsonObject3.getJSONObject("advertise");
                                        String adv_name = advertise.getString("adv_name");
                                        String adv_type = advertise.getString("adv_type");
                                        String ad_key = advertise.getString("ad_key");
                                        String adv_id = advertise.getString("adv_id");


                                        // Built exactly as in the "I" branch, with B_priority
                                        // placed in the priority slot.
                                        adv_data advertise_ob = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                        type_p_ = new type_p(b_id, b_type_priority, adver_id, view_id,
                                                apps, b_priority, advertise_ob, view_t_);
                                        type_p_list.add(type_p_);
                                    }
                                } else {

                                    JSONArray array = jsonObject2.getJSONArray("type_p");
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject jsonObject3 = array.getJSONObject(j);
                                        String n_id = jsonObject3.getString("N_id");
                                        String n_type_priority = jsonObject3.getString("Type_priority");
                                        String adver_id = jsonObject3.getString("adver_id");

                                        String view_id = jsonObject3.getString("view_id");
                                        String apps = "";
                                        // Same placeholder rule for every other Type.
                                        if (view_id.equals("0") || view_id.equals("null")) {
                                            view_t_ = new View_t("0", "0",
                                                    "0", "0",
                                                    "0", "0",
                                                    "0", "0");
                                            apps = "0";
                                        } else {
                                            apps = jsonObject3.getString("apps");
                                            JSONObject view_detail = jsonObject3.getJSONObject("view_detail");
                                            String view_id_ = view_detail.getString("view_id");
                                            String shown_app_id = view_detail.getString("shown_app_id");
                                            String view = view_detail.getString("view");
                                            String app_id_ = view_detail.getString("app_id");
                                            String is_banner = view_detail.getString("is_banner");
                                            String is_intertial = view_detail.getString("is_intertial");
                                            String is_native_banner = view_detail.getString("is_native_banner");
                                            String is_native_intertial = view_detail.getString("is_native_intertial");
                                            view_t_ = new View_t(view_id_, view, app_id_, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);

                                        }

                                        String n_priority = jsonObject3.getString("N_priority");
                                        JSONObject advertise = jsonObject3.getJSONObject("advertise");
                                        String adv_name = advertise.getString("adv_name");
                                        String adv_type = advertise.getString("adv_type");
                                        String ad_key = advertise.getString("ad_key");
                                        String adv_id = advertise.getString("adv_id");

                                        // Built exactly as in the other branches, with N_priority
                                        // placed in the priority slot.
                                        adv_data advertise_ob = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                        type_p_ = new type_p(n_id, n_type_priority, adver_id, view_id,
                                                apps, n_priority, advertise_ob, view_t_);
                                        type_p_list.add(type_p_);
                                    }
                                }
                                // Each type_p holds its own branch's priority in the field read by
                                // getB_priority, so the same comparator serves all three Types.
                                // The compare is on Strings, which is lexicographic: "10" sorts
                                // before "2", while "02" sorts before "10".
                                Collections.sort(type_p_list, new Comparator<type_p>() {
                                    @Override
                                    public int compare(type_p type_p, type_p t1) {
                                        return type_p.getB_priority().compareTo(t1.getB_priority());
                                    }
                                });
                                // Each adver_p keeps its type_p entries already sorted, so code
                                // reading the lists later gets them in ascending priority-string
                                // order.
                                adver_pList.add(new adver_p(ad_p_id, adver_priority_, priority_, type, type_priority, type_p_list));
                            }
                            // Read from the top-level response, not from the priority entry, so
                            // the same exit_ads array is parsed again on every pass of the outer
                            // loop.
                            JSONArray exit_ads = jsonObject.getJSONArray("exit_ads");
                            List<Exit_ads> exit_adsList = new ArrayList<>();
                            for (int n = 0; n < exit_ads.length(); n++) {
                                JSONObject exit_ad = exit_ads.getJSONObject(n);
                                String exit_id = exit_ad.getString("exit_id");
                                String exit_view_id = exit_ad.getString("view_id");
                                String exit_enable = exit_ad.getString("enabled");
                                exit_adsList.add(new Exit_ads(exit_id, exit_view_id, exit_enable));
                            }

                            // Assigned the list object directly; All_Banner_Data.exit_add_list and
                            // ads_data refer to the same list instance.
                            All_Banner_Data.exit_add_list = exit_adsList;


                            // Replaced on every pass, so after the loop it reflects only the final
                            // priority entry.
                            ads_data = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, exit_adsList, app_infoob);
                            // New lists are made each pass, so entries from an earlier priority
                            // entry do not build up.
                            All_Banner_Data.list_Banner_ads = new ArrayList<>();
                            All_Banner_Data.list_intertial_ads = new ArrayList<>();
                            All_Banner_Data.list_native_ads = new ArrayList<>();
                            // Routes by Type: "I" goes to list_intertial_ads, "B" and "N" both go
                            // to list_Banner_ads, and any other value goes to list_native_ads. For
                            // example, Types I, B, N and X give sizes 1, 2 and 1.
                            for (int l = 0; l < ads_data.getAdver_pList().size(); l++) {


                                if (ads_data.getAdver_pList().get(l).getType().equals("I")) {
                                    All_Banner_Data.list_intertial_ads.add(ads_data.getAdver_pList().get(l));

                                } else if (ads_data.getAdver_pList().get(l).getType().equals("B") ||
                                        ads_data.getAdver_pList().get(l).getType().equals("N")) {
                                    All_Banner_Data.list_Banner_ads.add(ads_data.getAdver_pList().get(l));

                                } else {
                                    All_Banner_Data.list_native_ads.add(ads_data.getAdver_pList().get(l));
                                }


                            }
                            // Stores the count of "I" entries, for example 1 in the case above.
                            pre_data.setInter_size(All_Banner_Data.list_intertial_ads.size());
                        }
                        // Called once, after the loop and inside the try, so an exception thrown
                        // in check_for_ad also ends in the catch and opens StartActivity. With no
                        // entry there is no ad to show, and StartActivity opens.
                        if (priority.length() == 0) {
                            new Handler().post(startRunnable);
                        } else {
                            check_for_ad();
                        }

                    }
                } catch (Exception e) {
                    new Handler().post(startRunnable);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                new Handler().post(startRunnable);
            }
        });
        // 60000 ms is the initial socket timeout. Retries and backoff use Volley's default values.
        int socketTimeout = 60000;// 60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // A fresh RequestQueue is created on each call to get_ad_data rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(Splash_Activity.this);
        requestQueue.add(stringRequest);
    }
    /**
     * Goes through every type_p of every "I" adver_p and starts a load through Intertial_44 for
     * each entry whose adv_name matches one of three advertise_constants values. It then posts
     * startRunnable or adRunnable after 3000 ms, based on stored preferences. It must run after
     * get_ad_data has filled All_Banner_Data.list_intertial_ads and the preferences.
     */
    public void check_for_ad() {
        // With no "I" entries, no loads start, and only the preference check below decides the
        // next screen.
        if (All_Banner_Data.list_intertial_ads.size()!=0) {
            List<Boolean> fb_intertial_list=new ArrayList<>();
            List<Boolean> admb_intertial_list=new ArrayList<>();
            List<Boolean> start_intertial_list=new ArrayList<>();
            for (int i=0; i<All_Banner_Data.list_intertial_ads.size(); i++) {

                for (int j=0; j<All_Banner_Data.list_intertial_ads.get(i).getType_pList().size(); j++) {

                    // Names are compared case-insensitively. An entry matching none of the three
                    // constants is skipped without a load.
                    if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                        fb_intertial_list.add(true);

                        adv_data  advertise_ob=All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();

                        if (fb_intertial_list.contains(true)){

                            // Called once per matching type_p, so two entries with the Fb_Inter
                            // name start two loads, each with its own ad_key.
                            Intertial_44.loadFbInterstitialAd(this, advertise_ob.getAd_key());
                        }

                    }
                    else  if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                        admb_intertial_list.add(true);

                        adv_data  advertise_ob=All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();

                        if (admb_intertial_list.contains(true)){

                            // Called once per type_p whose adv_name matches Admb_Inter, passing
                            // that entry's ad_key.
                            Intertial_44.displayAdmobInter(this, advertise_ob.getAd_key());
                        }
                    }
                    else  if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                        start_intertial_list.add(true);

                        adv_data  advertise_ob=All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();

                        if (start_intertial_list.contains(true)){

                            // Called once per type_p whose adv_name matches Startup_Inter.
                            Intertial_44.StartAppLoadAds(this, advertise_ob.getAd_key());
                        }
                    }

                }

            }
        }
        // When the stored startup flag is null, neither Runnable is posted here, so nothing from
        // this method moves on from the splash.
        if (pre_data.getApp_Startup_Inter_ads()!=null) {
            // Only these four flags are checked, and each must be "false" in any letter case. If
            // any one holds another value, such as "true", adRunnable runs instead. The other
            // three getters are called without a null check.
            if (pre_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false") && pre_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false") &&
                    pre_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false") && pre_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) {
                // All four disabled: StartActivity after the 3000 ms splash.
                new Handler().postDelayed(startRunnable, SPLASH_DISPLAY_LENGTH);
            } else {
                // At least one enabled: after 3000 ms, adRunnable chooses between
                // Splash_sc_ad_Activity and StartActivity.
                new Handler().postDelayed(adRunnable,SPLASH_DISPLAY_LENGTH );

            }
        }
    }

    /**
     * A background probe of Utils.host. Its result decides whether get_ad_data runs or the app
     * moves straight to StartActivity.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Boolean> {

        protected Boolean doInBackground(Void... urls) {
            try {
                // The boolean returned by isReachable is discarded. The task reports true whenever
                // name lookup and the probe finish without an exception, even if the host did not
                // answer within 3000 ms.
                InetAddress.getByName(Utils.host).isReachable(3000);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Runs on the main thread, so it can post to Handlers and start the Volley request
         * directly.
         */
        protected void onPostExecute(Boolean isItWorks) {
            if (isItWorks) {
                get_ad_data();
            } else {
                // Same folder creation as the offline branch in onCreate.
                File appFolder = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator);
                if (!appFolder.exists()) {
                    appFolder.mkdir();
                }
                // An unreachable host goes to StartActivity after 3000 ms through startRunnable,
                // bypassing adRunnable and any ad screen.
                new Handler().postDelayed(startRunnable, SPLASH_DISPLAY_LENGTH);
            }
        }
    }
}
