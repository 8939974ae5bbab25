package com.brinoto.orthodoxprayernew;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The README's start: TitleActivity as the launcher opens it, then the MainActivity it starts
// (run alone with mvn test -Dtest=StartApp); prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandIn.start();
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        Intent next = shadowOf(title).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs what is queued on the main looper, so work posted back there is done before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Action bar: " + ((TextView) main.findViewById(R.id.actionBarTitle)).getText());
        ListView contents = main.findViewById(R.id.lvMain);
        for (int i = 0; i < contents.getAdapter().getCount(); i++) {
            System.out.println("  " + contents.getAdapter().getItem(i));
        }
    }
}
