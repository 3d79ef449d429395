/*
 * Robolectric tests of the screens around the menus. The ad splash's skip and back both reach
 * StartActivity. StartActivity starts Main_Activity, opens the store page and a share chooser,
 * routes back through DialogActivity, and shows a rating prompt after use. Main_Activity opens its
 * three screens. The about screen opens an email draft, or a toast when nothing can handle it.
 */
package com.beldevik.birthdaygif.offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.beldevik.birthdaygif.offline.Activities.About_Activity;
import com.beldevik.birthdaygif.offline.Activities.GifList_Activity;
import com.beldevik.birthdaygif.offline.Activities.MyCreation_Activity;
import com.beldevik.birthdaygif.offline.Activities.Splash_sc_ad_Activity;
import com.beldevik.birthdaygif.offline.Activities.StartActivity;
import com.example.app_advertise.AddUtils_1.Datas;
import com.example.app_advertise.AddUtils_1.DialogActivity;
import com.example.rate_lib.AppRater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Waits up to 2 s for the next started activity; if none starts, getComponent throws on the
     * null result.
     */
    private static String next(android.app.Activity activity) throws Exception {
        return Launcher.next(activity, 2000).getComponent().getClassName();
    }

    @Test
    public void skipAndBackLeaveTheAdSplashForTheHomeMenu() throws Exception {
        Splash_sc_ad_Activity ad = Robolectric.buildActivity(Splash_sc_ad_Activity.class).setup().get();
        // Skip and back should take the same path, so each is checked on a fresh activity.
        ad.findViewById(R.id.btn_skip).performClick();
        assertEquals(StartActivity.class.getName(), next(ad));
        ad = Robolectric.buildActivity(Splash_sc_ad_Activity.class).setup().get();
        ad.onBackPressed();
        assertEquals(StartActivity.class.getName(), next(ad));
    }

    @Test
    public void homeMenuStartsRatesSharesAndAsksBeforeExit() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.imgstart).performClick();
        assertEquals(Main_Activity.class.getName(), next(home));

        home.findViewById(R.id.imgrateus).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());

        home.findViewById(R.id.imgshareapps).performClick();
        // Share is wrapped in a chooser; the recommendation text sits in the inner intent.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));

        home.onBackPressed();
        // Back does not close the menu; it opens DialogActivity, which asks before exit.
        assertEquals(DialogActivity.class.getName(), next(home));
    }

    @Test
    public void usedAppAsksForARatingOnResume() {
        // AppRater.dismiss() runs first. The prompt is then expected after one tap on start
        // followed by a pause and a resume.
        AppRater.dismiss();
        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
        home.get().findViewById(R.id.imgstart).performClick();
        home.pause().resume();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Rate " + home.get().getString(R.string.app_name), shadowOf(prompt).getTitle().toString());
    }

    @Test
    public void exitDialogClosesTheHomeMenuOnlyOnExit() {
        // Negative first, then positive, each on a new home screen that is paused while the dialog
        // covers it.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
            home.pause();
            DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            // Runs the click's queued work on the main looper before checking that the dialog has
            // finished.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isFinishing());
            home.resume();
            // Home finishes on resume only when the positive button was chosen.
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, home.get().isFinishing());
        }
        // With is_from_back set, a newly created StartActivity finishes at once and clears the
        // flag.
        Datas.is_from_back = true;
        assertTrue(Robolectric.buildActivity(StartActivity.class).setup().get().isFinishing());
        assertFalse(Datas.is_from_back);
    }

    @Test
    public void mainHubOpensGifsCreationsAndAbout() throws Exception {
        Main_Activity hub = Robolectric.buildActivity(Main_Activity.class).setup().get();
        int[] buttons = {R.id.btn_gifs, R.id.btn_creation, R.id.btn_about};
        Class<?>[] screens = {GifList_Activity.class, MyCreation_Activity.class, About_Activity.class};
        // Each click's target is read before the next click, so the buttons map in order to the
        // three screens.
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(hub));
        }
    }

    @Test
    public void aboutOpensAnEmailDraftToTheContactAddress() {
        About_Activity about = Robolectric.buildActivity(About_Activity.class).setup().get();
        about.findViewById(R.id.gmailabuot).performClick();
        Intent email = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The draft is an ACTION_SEND addressed only to R.string.contact.
        assertArrayEquals(new String[]{about.getString(R.string.contact)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // No activity can now handle the draft, so the second tap must show a toast.
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(R.id.gmailabuot).performClick();
        assertNotNull(ShadowToast.getLatestToast());
    }
}
