package com.brinoto.orthodoxprayernew;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brinoto.orthodoxprayernew.utils.A;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

// Starts the app as its users do (TitleActivity, then MainActivity) against the stand-in server
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // fragmentIndex is static, so it is set here to stop a value carrying over from an earlier
        // test.
        MainActivity.fragmentIndex = 60;
    }

    protected MainActivity launch() {
        Activity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        // MainActivity is built from the intent TitleActivity started, so it receives the same
        // extras as at a real start.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(title).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    /**
     * Switches content directly through the static index, skipping the on-screen navigation.
     */
    protected void open(int fragmentIndex) {
        MainActivity.fragmentIndex = fragmentIndex;
        MainActivity.initActionsContent();
        idle();
    }

    protected static SharedPreferences sPref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(A.SPREF, Context.MODE_PRIVATE);
    }

    protected static SharedPreferences prayerPref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
    }

    protected static void setPaid() {
        sPref().edit().putBoolean(A.TINKOFF_PAID, true).commit();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // idles the main looper until the condition holds (network answers come on other threads)
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s plus idling, before the assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    // lets the message on screen time out on the main looper's clock (Snackbar.LENGTH_LONG is 2.75 s, then it slides out),
    // so the next one, in this test or the next, is shown at once: Material keeps one waiting only by a weak reference
    @After
    public void letMessageTimeOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    protected static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String dialogMessage() {
        // Assumes the latest dialog is an AlertDialog that has a message view.
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // the text of the Snackbar that MainActivity.showToast and Utils.showToast show
    protected static String snackbar(Activity activity) {
        // Idles first so a posted Snackbar is on screen. Returns "" when there is none.
        idle();
        TextView tv = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return tv == null ? "" : tv.getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call consumes one started intent, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
