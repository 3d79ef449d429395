/*
 * Robolectric tests of Splash_Activity's routing. It reads ads.json from StandInServer and opens
 * Splash_sc_ad_Activity only when the served configuration enables ads; otherwise it opens
 * StartActivity. Offline, it makes the app folder and moves on after about three seconds. Denied
 * permissions give a toast. The adver_p entries are sorted into All_Banner_Data's lists. Each test
 * writes its own configuration, derived from stubs/ads.json, into a served folder.
 */
package com.beldevik.birthdaygif.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import com.beldevik.birthdaygif.offline.Activities.Splash_Activity;
import com.beldevik.birthdaygif.offline.Activities.Splash_sc_ad_Activity;
import com.beldevik.birthdaygif.offline.Activities.StartActivity;
import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The served folder sits under target, so tests can write ads.json without touching stubs.
     */
    private final File root = new File("target/splash-server");
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        root.mkdirs();
        // Removes any earlier test's configuration; the case that serves nothing relies on its
        // absence.
        new File(root, "ads.json").delete();
        server = StandInServer.start(root);
        // A static count that outlives each launch; it is reset so the last test's count comes
        // from its own configuration alone.
        Splash_Activity.advertise_size = 0;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private JSONObject config() throws Exception {
        // Parsed fresh on each call, so every variant starts from the unmodified stub.
        return new JSONObject(new String(Files.readAllBytes(new File("stubs/ads.json").toPath())));
    }

    private void serve(String config) throws Exception {
        Files.write(new File(root, "ads.json").toPath(), config.getBytes());
    }

    private String launch() throws Exception {
        // Grants every permission so the splash does not wait on a request; returns null when
        // nothing starts within 10 s.
        Launcher.grantAll();
        Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent next = Launcher.next(splash, 10000);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void servedConfigurationWithAdsOpensAdSplash() throws Exception {
        serve(config().toString());
        assertEquals(Splash_sc_ad_Activity.class.getName(), launch());
    }

    @Test
    public void noAdsParseOrNetworkErrorOpensStartActivity() throws Exception {
        JSONObject off = config();
        JSONObject info = off.getJSONArray("priority").getJSONObject(0).getJSONObject("app_info");
        for (String flag : new String[]{"app_Fb_Inter_ads", "app_Admb_Inter_ads", "app_Cust_Inter_ads", "app_Startup_Inter_ads"}) {
            info.put(flag, "FALSE");
        }
        // Five ways to have no ads: an empty priority list, status 0, text that is not JSON, all
        // four interstitial flags set to FALSE, and no file at all.
        String[] configs = {config().put("priority", new JSONArray()).toString(), config().put("status", "0").toString(), "not json", off.toString(), null};
        for (String config : configs) {
            if (config != null) {
                serve(config);
            } else {
                new File(root, "ads.json").delete();
            }
            // The config is the assertion message, so a failure names its variant; null means the
            // file was deleted.
            assertEquals(config, StartActivity.class.getName(), launch());
        }
    }

    @Test
    public void offlineMakesTheAppFolderAndOpensStartActivityAfterThreeSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Launcher.grantAll();
        Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The app folder is created during setup even without a network.
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.folder)).isDirectory());
        // Nothing may start within the first 2.9 s; within the next second, StartActivity must.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(StartActivity.class.getName(), Launcher.next(splash, 1000).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsShowAToastAndOpenStartActivity() throws Exception {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Without granted permissions, the splash asks with code 200.
        assertEquals(200, request.requestCode);
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Drops anything started before the answer, so next() sees only what the denial leads to.
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(200, request.requestedPermissions, denied);
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
        assertEquals(StartActivity.class.getName(), Launcher.next(splash, 500).getComponent().getClassName());
    }

    @Test
    public void adverPEntriesAreSortedIntoListsByType() throws Exception {
        JSONObject config = config();
        JSONArray adverP = config.getJSONArray("priority").getJSONObject(0).getJSONArray("adver_p");
        JSONObject banner = adverP.getJSONObject(1);
        for (String type : new String[]{"N", "X"}) {
            // Two copies of the banner entry with their B_ keys renamed to N_, one typed N and one
            // typed X.
            JSONObject entry = new JSONObject(banner.toString().replace("B_", "N_")).put("Type", type);
            adverP.put(entry);
        }
        JSONArray items = adverP.getJSONObject(0).getJSONArray("type_p");
        // An extra item with I_priority 0 appended to the first entry's list; it must come out
        // first after sorting.
        items.put(new JSONObject(items.getJSONObject(0).toString()).put("I_priority", "0")
                .put("advertise", new JSONObject().put("adv_name", "first").put("adv_type", "I").put("ad_key", "k").put("adv_id", "9")));
        serve(config.toString());
        assertEquals(Splash_sc_ad_Activity.class.getName(), launch());
        assertEquals(1, All_Banner_Data.list_intertial_ads.size());
        // As the assertions show, the original banner and the N copy both land in the banner list,
        // and the X copy alone lands in the native list.
        assertEquals(2, All_Banner_Data.list_Banner_ads.size());
        assertEquals(1, All_Banner_Data.list_native_ads.size());
        assertEquals("X", All_Banner_Data.list_native_ads.get(0).getType());
        adver_p inter = All_Banner_Data.list_intertial_ads.get(0);
        assertEquals("first", inter.getType_pList().get(0).getAdvertise_ob().getAdv_name());
        // Counts all adver_p entries, the two added ones included.
        assertEquals(4, Splash_Activity.advertise_size);
        // The exit list must be filled as well.
        assertFalse(All_Banner_Data.exit_add_list.isEmpty());
    }
}
