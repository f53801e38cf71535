/*
 * Checks both faces of the main activity on a fresh install: the terms screen shown until the
 * agree button stores the accepted flag, and the main screen it restarts into, with its ad calls,
 * banner, level text, battery frames, options menu and Back. The static helpers are also used by
 * the more-apps and charge tests. startAccepted and launchAccepted go through the terms screen the
 * way a user does, leave drives a finished screen to destruction, and the rest read drawables,
 * logged ad calls, the main looper and dialogs.
 */
package com.mkyong.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorritix.backadd.AddActivity;
import com.lorritix.solarbatterychargingprank.R;
import com.startapp.android.publish.banner.Banner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The page that both privacy controls and the menu's first item must open.
     */
    static final String POLICY = "http://www.sample-apps.example/privacypolicy.php";

    @Before
    public void freshInstall() {
        // A static that the more-apps page's cancel control clears; set again so each test starts
        // with the splash on, as on a first start.
        MainActivity.splshAdd = true;
    }

    static MainActivity launch() {
        // Built with no intent and no stored preferences, so it shows the terms screen; setup runs
        // it through to resumed and visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Through the terms screen, as on a fresh install. That first start also loads what would hold
     * up the main thread for over a second, long enough to stop the main screen's frame thread.
     */
    public static MainActivity launchAccepted() {
        return startAccepted().get();
    }

    static ActivityController<MainActivity> startAccepted() {
        MainActivity terms = launch();
        terms.findViewById(R.id.eccessbutton).performClick();
        // The agree click restarts MainActivity and finishes this instance. Building from that
        // intent gives the post-terms screen, and the controller is returned so a caller can end
        // its lifecycle.
        Intent restart = shadowOf(terms).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, restart).setup();
    }

    /** Back on the main screen, then the system destroys the finished activity. */
    static void leave(ActivityController<MainActivity> controller) {
        // Back finishes the screen, but finishing runs no lifecycle callbacks here, so the
        // controller drives pause, stop and destroy itself.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
    }

    public static int imageOf(ImageView view) {
        // Callers compare frames and icons by R.drawable ids, not by bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static List<String> adLog() {
        // Messages logged under the ad tag, in call order.
        return ShadowLog.getLogsForTag("StartApp").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static void idle() {
        // Runs each task already due on the main looper, including those the app's own threads
        // posted since the last call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String messageOf(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static void assertEulaOpensOnClick(MainActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        AlertDialog eula = latestDialog();
        assertTrue(eula.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(eula).getTitle().toString());
        assertEquals(activity.getString(R.string.eula), messageOf(eula));
        // The positive button should dismiss the dialog; idle first runs anything the click
        // posted.
        eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(eula.isShowing());
    }

    private static void assertViewsPolicy(MainActivity activity) {
        // Pops one started intent, so calling this after each of two clicks proves that both
        // clicks started their own view intent.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(POLICY), view.getData());
    }

    @Test
    public void firstLaunchShowsTheTermsScreen() {
        MainActivity activity = launch();
        assertFalse(MainActivity.isTermsAccepted(activity));
        assertNotNull(activity.findViewById(R.id.eccessbutton));
        // The battery view belongs to the main layout, so its absence shows the terms layout is in
        // place.
        assertNull(activity.findViewById(R.id.battry));
        // No ad call is made before the terms are accepted.
        assertTrue(adLog().isEmpty());
    }

    @Test
    public void agreeStoresTheFlagAndRestartsMainActivity() {
        MainActivity activity = launch();
        activity.findViewById(R.id.eccessbutton).performClick();
        assertTrue(activity.getSharedPreferences("PROJECT_NAME", 0).getBoolean("ISTC", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsTextAndButtonOpenTheEula() {
        MainActivity activity = launch();
        assertEulaOpensOnClick(activity, R.id.tc);
        assertEulaOpensOnClick(activity, R.id.btc);
    }

    @Test
    public void privacyTextAndButtonOpenThePolicy() {
        MainActivity activity = launch();
        activity.findViewById(R.id.pp).performClick();
        assertViewsPolicy(activity);
        activity.findViewById(R.id.bpp).performClick();
        assertViewsPolicy(activity);
    }

    @Test
    public void exitAndBackFinishTheTermsScreen() {
        MainActivity activity = launch();
        activity.findViewById(R.id.exittext).performClick();
        assertTrue(activity.isFinishing());

        MainActivity other = launch();
        // Back on the terms screen finishes it without opening the more-apps page, unlike Back on
        // the main screen.
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void mainScreenStartsAdsSplashAndBanner() {
        MainActivity activity = launchAccepted();
        List<String> log = adLog();
        // SDK init must be the first ad call logged; the whole log is the failure message.
        assertTrue(log.toString(), log.get(0).startsWith("StartAppSDK.init("));
        assertTrue(log.toString(), log.contains("StartAppAd.showSplash(Activity, Bundle, SplashConfig)"));

        RelativeLayout root = activity.findViewById(R.id.mainactivity);
        Banner banner = (Banner) root.getChildAt(root.getChildCount() - 1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
    }

    @Test
    public void levelTextAndBatteryFrames() throws InterruptedException {
        // A sticky broadcast is handed to any receiver registered for it later, so the activity
        // sees level 42 as soon as it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
        ActivityController<MainActivity> controller = startAccepted();
        MainActivity activity = controller.get();
        idle();
        assertEquals("BATTERY LEVEL:42%",
                ((TextView) activity.findViewById(R.id.percntage21)).getText().toString());

        ImageView battery = activity.findViewById(R.id.battry);
        Set<Integer> seen = new HashSet<>();
        // Samples for up to 3 s in 50 ms steps, stopping once all five frames have appeared.
        for (int i = 0; i < 60 && seen.size() < 5; i++) {
            Thread.sleep(50);
            idle();
            seen.add(imageOf(battery));
        }
        assertEquals(Set.of(R.drawable.bettery1, R.drawable.bettery2, R.drawable.bettery3,
                R.drawable.bettery4, R.drawable.bettery5), seen);

        // Once the screen is left, the frame loop ends and posts nothing more.
        leave(controller);
        // The first wait and idle drain what the frame thread posted before it stopped; after the
        // second wait, any new task on the looper would mean the loop still runs.
        Thread.sleep(400);
        idle();
        Thread.sleep(700);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void optionsMenuOpensPolicyOrEula() {
        MainActivity activity = launchAccepted();
        activity.findViewById(R.id.optionbutton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // Item one opens the privacy page; item two shows the licence as a dialog and starts no
        // activity.
        assertEquals(2, menu.size());
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        listener.onMenuItemClick(menu.findItem(R.id.one));
        assertViewsPolicy(activity);

        listener.onMenuItemClick(menu.findItem(R.id.two));
        assertEquals(activity.getString(R.string.eula), messageOf(latestDialog()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnTheMainScreenOpensTheMoreAppsPage() {
        MainActivity activity = launchAccepted();
        activity.onBackPressed();
        // Back here opens the more-apps page and finishes the main screen.
        assertEquals(AddActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
