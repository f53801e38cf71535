/*
 * Reaches the more-apps page the way the app does, then checks its full-screen window, the rows
 * its adapter builds, the fallback icon, row taps that open store pages, and its exit, cancel and
 * Back controls. Every test works on the page and list view set up here. Rows are read through the
 * adapter, so they can be checked without laying out the list.
 */
package com.lorritix.backadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lorritix.solarbatterychargingprank.R;
import com.mkyong.android.MainActivity;
import com.mkyong.android.MainActivityTest;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    private AddActivity page;
    private ListView list;

    /** Reached as the app reaches it: Back on the main screen, once the terms are accepted. */
    @Before
    public void openFromTheMainScreen() {
        // A static flag that the cancel control clears; set again so each test starts from the
        // same main-screen state.
        MainActivity.splshAdd = true;
        MainActivity main = MainActivityTest.launchAccepted();
        main.onBackPressed();
        Intent next = shadowOf(main).getNextStartedActivity();
        page = Robolectric.buildActivity(AddActivity.class, next).setup().get();
        list = page.findViewById(R.id.listview);
    }

    private void assertRow(int position, String name, String description, int icon) {
        // Passing no view to recycle asks the adapter for a freshly built row.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.txt)).getText().toString());
        assertEquals(description, ((TextView) row.findViewById(R.id.cur)).getText().toString());
        // Compares the resource id the drawable came from, so the row must have set its icon from
        // that exact resource.
        assertEquals(icon, MainActivityTest.imageOf(row.findViewById(R.id.flag)));
    }

    @Test
    public void listsEveryAppOfTheAssetFullScreen() {
        // Passes whether the window has no action bar at all or has one that is hidden.
        assertFalse(page.getActionBar() != null && page.getActionBar().isShowing());
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(3, list.getCount());
        assertRow(0, "Attitude Status", "Status lines for every mood", R.drawable.attitude_icon);
        assertRow(1, "Chat Lock", "Lock your chat apps with a PIN", R.drawable.chatlock_icon);
        assertRow(2, "Crack Screen Prank", "Make your screen look broken", R.drawable.crackscreen_icon);
    }

    @Test
    public void iconNameWithNoDrawableShowsTheFallbackIcon() {
        // No description is set, and the row is expected to show empty text for it.
        NewsData unknown = new NewsData();
        unknown.setAppname("Unknown");
        unknown.setIconURL("no_such_icon");
        // Appended to the static list the adapter reads, so it becomes row 3, after the three
        // listed apps, without reloading the page.
        AddActivity.news_details_arraylist.add(unknown);
        assertRow(3, "Unknown", "", R.drawable.icon);
    }

    @Test
    public void tappingARowOpensItsStorePage() {
        // Position 1 with id 1 is the Chat Lock row, so its package id goes into the store link.
        list.performItemClick(null, 1, 1);
        Intent market = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.chatlock"), market.getData());

        // With no app for market: links, the tap does nothing.
        shadowOf(page.getApplication()).checkActivities(true);
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves; the page must absorb it, staying open with nothing recorded.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void exitGoesHomeAndEndsTheProcess() {
        // Makes System.exit observable: every permission check is allowed so installing and
        // removing this manager works, while exit throws with its status instead of ending the
        // test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            page.findViewById(R.id.exit).performClick();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed even when an assertion fails, so later code in the same JVM can exit
            // normally.
            System.setSecurityManager(null);
        }
        // The home intent was started before exit, so it is still recorded after the exception.
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void cancelReturnsToTheMainScreenWithoutSplash() {
        page.findViewById(R.id.cancle).performClick();
        assertFalse(MainActivity.splshAdd);
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // Drops the first launch's log lines, so the checks below see only the relaunch from the
        // cancel intent.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class, back).setup();
        assertTrue(MainActivityTest.adLog().contains("Banner(Activity)"));
        assertFalse(MainActivityTest.adLog().contains("StartAppAd.showSplash(Activity, Bundle, SplashConfig)"));
    }

    @Test
    public void backDoesNothing() {
        // Back neither finishes the page nor starts anything, so the page is left only through its
        // own buttons.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
