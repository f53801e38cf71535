package com.mkyong.android;

import static com.mkyong.android.MainActivityTest.adLog;
import static com.mkyong.android.MainActivityTest.idle;
import static com.mkyong.android.MainActivityTest.latestDialog;
import static com.mkyong.android.MainActivityTest.messageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorritix.solarbatterychargingprank.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's own threads sleep in real time (300 ms a frame, 30 s a charge step), so these tests
 * wait about a minute and a half. Surefire runs each test class in its own JVM, so no other test's threads
 * show an interstitial here.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    private static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static long interstitials() {
        return adLog().stream().filter("StartAppAd.show()"::equals).count();
    }

    private static AlertDialog click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
        return latestDialog();
    }

    @Test
    public void simulatedChargeReachesFullAfterOneStepAndTicksShowAnInterstitial()
            throws InterruptedException {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 99));
        MainActivity activity = MainActivityTest.launchAccepted();
        TextView text = activity.findViewById(R.id.percntage21);

        // About 30 s: the 100th frame shows an interstitial; the first step only seeds 99.
        waitFor(() -> interstitials() == 1, 45);
        assertTrue(adLog().contains("StartAppAd.load()"));
        assertNull(latestDialog());

        // About 60 s: the next step adds 1 and opens the full dialog.
        waitFor(() -> latestDialog() != null, 40);
        assertEquals("BATTERY LEVEL:100%", text.getText().toString());
        AlertDialog full = latestDialog();
        assertEquals("Charging level", shadowOf(full).getTitle().toString());
        assertEquals("Full", messageOf(full));
        // The full frame stays up.
        ImageView battery = activity.findViewById(R.id.battry);
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            idle();
            if (i >= 5) {
                assertEquals(R.drawable.bettery5, MainActivityTest.imageOf(battery));
            }
        }
        // The frame loop has ended: nothing more is posted.
        Thread.sleep(700);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        AlertDialog rate = click(full, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Do you want exit?", messageOf(rate));

        // The dialog closes on each button; it is shown again to try the next one.
        ConnectivityManager manager =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(manager);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        click(rate, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        rate.show();
        click(rate, AlertDialog.BUTTON_NEUTRAL);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), market.getData());

        rate.show();
        long shown = interstitials();
        click(rate, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(rate.isShowing());
        assertTrue(interstitials() > shown);
        assertFalse(activity.isFinishing());

        rate.show();
        click(rate, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSimulatedChargeStopsOnceTheScreenIsLeft() throws InterruptedException {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 99));
        ActivityController<MainActivity> controller = MainActivityTest.startAccepted();
        MainActivityTest.leave(controller);
        // The first charge step, 30 s after the start, would seed 99; the next would open the
        // full dialog on the closed screen.
        Thread.sleep(31_000);
        idle();
        assertEquals(0, controller.get().facklavel);
    }
}
