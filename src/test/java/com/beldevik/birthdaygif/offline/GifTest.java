/*
 * Robolectric tests of the GIF flow against StandInServer serving the stubs folder. The grid
 * fetches and caches the API list, and falls back to that cache when offline or when the fetch
 * fails. The share screen downloads a GIF into the app folder and sends it through the
 * FileProvider, either to a chooser or to one chosen app. The creations screen lists that folder.
 * The share screen reads its GIF from the static Constants fields, so share() sets them before
 * building the activity. Waits go through Launcher.until and Launcher.next, which run the main
 * looper until a condition holds.
 */
package com.beldevik.birthdaygif.offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevik.birthdaygif.offline.Activities.GifList_Activity;
import com.beldevik.birthdaygif.offline.Activities.GifShare_Activity;
import com.beldevik.birthdaygif.offline.Activities.MyCreation_Activity;
import com.beldevik.birthdaygif.offline.Utils.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GifTest {
    /**
     * Both storage permissions; they are granted where a test must save, and passed back as the
     * request's permissions when an answer is simulated.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * A GIF the server serves from stubs/gifs; its bytes are later compared with the saved copy.
     */
    private static final String URL = "http://127.0.0.1:" + StandInServer.PORT + "/gifs/cake_pink.gif";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The app folder on external storage, named by R.string.folder; saved and listed GIFs live
     * here.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.folder));
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, stopped in tearDown so the next test can bind the same
        // port.
        server = StandInServer.start(new File("stubs"));
        // FileProvider keeps the external storage root of the first test; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Clears the active network, so the app's connectivity checks see no connection.
     */
    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static View item(RecyclerView grid, int position) throws Exception {
        // The holder exists only once the grid has laid out that row; if 2 s pass without it, the
        // next line throws a NullPointerException.
        Launcher.until(() -> grid.findViewHolderForAdapterPosition(position) != null, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private GifShare_Activity share(String img, String name) {
        Constants.img = img;
        Constants.name = name;
        return Robolectric.buildActivity(GifShare_Activity.class).setup().get();
    }

    @Test
    public void gridListsTheApiGifsCachesThemAndOpensTheTappedOne() throws Exception {
        GifList_Activity list = Robolectric.buildActivity(GifList_Activity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerview);
        // The API served from stubs lists three GIFs. The list arrives asynchronously, so the
        // count is polled for up to 5 s.
        assertTrue(Launcher.until(() -> grid.getAdapter().getItemCount() == 3, 5000));
        // The fetched list is also cached as JSON under ARRAY_GIF, the same key the offline tests
        // pre-fill.
        assertTrue(Shared_Pref.getString(list, "ARRAY_GIF", "").contains("cake_green"));
        item(grid, 0).performClick();
        assertEquals(GifShare_Activity.class.getName(), Launcher.next(list, 2000).getComponent().getClassName());
        // Tapping sets Constants.name to the item's name and Constants.img to a server URL built
        // from it; for example, cake_green gives /gifs/cake_green.gif.
        String tapped = list.arrayGIF.get(0).getName();
        assertEquals(tapped, Constants.name);
        assertEquals("http://127.0.0.1:" + StandInServer.PORT + "/gifs/" + tapped + ".gif", Constants.img);
    }

    @Test
    public void offlineGridShowsTheCachedListAndAnAlert() throws Exception {
        // The cache holds JSON of GifModel_Class fields, image and name. With one entry here, the
        // grid must show exactly one item.
        Shared_Pref.setString(app, "ARRAY_GIF", "[{\"image\":\"" + URL + "\",\"name\":\"cake_pink\"}]");
        offline();
        GifList_Activity list = Robolectric.buildActivity(GifList_Activity.class).setup().get();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aFailedRefreshKeepsTheCachedGrid() throws Exception {
        // With the server down, the refresh fails. The toast marks that the failure has been
        // handled, after which the cached entry must still be shown.
        server.stop(0);
        Shared_Pref.setString(app, "ARRAY_GIF", "[{\"image\":\"" + URL + "\",\"name\":\"cake_pink\"}]");
        GifList_Activity list = Robolectric.buildActivity(GifList_Activity.class).setup().get();
        Launcher.until(() -> ShadowToast.getLatestToast() != null, 5000);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void shareSavesTheGifOnceAndSendsItThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        GifShare_Activity share = share(URL, "cake_pink");
        share.findViewById(R.id.ivShare).performClick();
        // The share button yields a chooser whose EXTRA_INTENT holds the send intent.
        Intent chooser = Launcher.next(share, 5000);
        File saved = new File(folder, "cake_pink.gif");
        assertArrayEquals(Files.readAllBytes(new File("stubs/gifs/cake_pink.gif").toPath()), Files.readAllBytes(saved.toPath()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        // The plain share names no package, so the chooser offers every app. The three app buttons
        // below each target one package but send the same file uri, because the GIF is saved only
        // once.
        assertEquals(null, send.getPackage());

        int[] buttons = {R.id.ivWhatsapp, R.id.ivInsta, R.id.ivFb};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            send = Launcher.next(share, 5000).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i], send.getPackage());
            assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // From here on, startActivity fails for intents that no installed activity can handle, so
        // WhatsApp's button must fall back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.ivWhatsapp).performClick();
        Launcher.until(() -> ShadowToast.getLatestToast() != null, 5000);
        assertEquals("WhatsApp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadCutOffMidwayIsNeitherKeptNorShared() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A raw socket server on a free loopback port, with a backlog of 5, whose reply breaks off
        // partway.
        try (ServerSocket cut = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = cut.accept();
                        socket.getInputStream().read(new byte[8192]);
                        // Promises 9999 bytes but sends only a six-byte GIF header. After 300 ms a
                        // linger of 0 makes close reset the connection instead of ending it
                        // normally.
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 9999\r\n\r\nGIF89a".getBytes());
                        Thread.sleep(300);
                        socket.setSoLinger(true, 0);
                        socket.close();
                    }
                } catch (Exception closed) {
                    // the test is over
                }
            }).start();
            GifShare_Activity share = share("http://127.0.0.1:" + cut.getLocalPort() + "/cut.gif", "cut");
            share.findViewById(R.id.ivShare).performClick();
            Launcher.until(() -> ShadowToast.getLatestToast() != null, 5000);
            // The partial file must be removed, and no share intent may start.
            assertFalse(new File(folder, "cut.gif").exists());
            assertNull(shadowOf(share).getNextStartedActivity());
        }
    }

    @Test
    public void storagePermissionIsAskedOnOpenAndBeforeSaving() throws Exception {
        GifShare_Activity share = share(URL, "cake_blue");
        // Opening the share screen without storage permission asks with code 101; a share button
        // asks again with 102 before saving.
        assertEquals(101, shadowOf(share).getLastRequestedPermission().requestCode);
        share.findViewById(R.id.ivFb).performClick();
        assertEquals(102, shadowOf(share).getLastRequestedPermission().requestCode);
        int toasts = ShadowToast.shownToastCount();
        // Denying the request made on open adds exactly one toast.
        share.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Permission requests are recorded as started intents; draining them lets the next call
        // see only the share.
        while (shadowOf(share).getNextStartedActivity() != null) {
            // drops the permission requests
        }
        // Granting 102 resumes the pending Facebook share, which first saves cake_blue.gif.
        share.onRequestPermissionsResult(102, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent send = Launcher.next(share, 5000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", send.getPackage());
        assertTrue(new File(folder, "cake_blue.gif").isFile());
    }

    @Test
    public void creationsListTheAppFolderAndOpenTheTappedFile() throws Exception {
        folder.mkdirs();
        MyCreation_Activity empty = Robolectric.buildActivity(MyCreation_Activity.class).setup().get();
        // An empty folder shows the txt_no_data label.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_no_data).getVisibility());

        File gif = new File(folder, "party.gif");
        Files.copy(new File("stubs/gifs/cake_green.gif").toPath(), gif.toPath());
        // The second screen is opened offline, so listing the folder must not depend on the
        // network.
        offline();
        MyCreation_Activity creations = Robolectric.buildActivity(MyCreation_Activity.class).setup().get();
        assertEquals(View.GONE, creations.findViewById(R.id.txt_no_data).getVisibility());
        item(creations.findViewById(R.id.recycler), 0).performClick();
        assertNotNull(Launcher.next(creations, 2000));
        // The tapped creation hands over its file path and its name without the .gif suffix.
        assertEquals(gif.getPath(), Constants.img);
        assertEquals("party", Constants.name);
    }
}
