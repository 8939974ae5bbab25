/*
 * Tests the first screen, the conversion of old stored names, tab switching with back, leaving and
 * the rate prompt, night mode, search and the last contents entry, each through a fresh launch
 * from TitleActivity. Tests seed SharedPreferences before launch to set up state and read them
 * afterwards to check what MainActivity stored. Fragment changes are checked through the static
 * MainActivity.fragment.
 */
package com.brinoto.orthodoxprayernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.brinoto.orthodoxprayernew.fragments.CalendarFragment;
import com.brinoto.orthodoxprayernew.fragments.ContentsFragment;
import com.brinoto.orthodoxprayernew.fragments.PersonalListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Jobs 1 to 4 and 13: start, bottom navigation and back, night mode, search, community link
public class MainActivityTest extends AppTest {

    @Test
    public void startShowsContentsChangelogAndDefaultNames() {
        launch();
        assertEquals(main.getString(R.string.welcome), text(main, R.id.actionBarTitle));
        ListView contents = (ListView) view(main, R.id.lvMain);
        String[] menu = main.getResources().getStringArray(R.array.mainmenu);
        // The contents list has nine rows. Comparing row 4 with mainmenu[4] shows the rows follow
        // that array in order.
        assertEquals(9, contents.getAdapter().getCount());
        assertEquals(menu[4], contents.getAdapter().getItem(4));
        // With fresh preferences the latest dialog is the changelog shown on the first run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // "what's new" on the first run
        // The first run stores one relative whose name is the braces placeholder text.
        assertEquals(1, sPref().getInt("relsize", 0));
        assertEquals(main.getString(R.string.braces_thier_names), MainActivity.getPerson("relatives0").name);
    }

    @Test
    public void oldStoredNamesAreConverted() {
        // Stores names in the old form, under the "MainActivity" preferences with genders as
        // separate ints. After launch both people survive: Мария keeps her name, and Иван keeps
        // gender 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putInt("relsize", 2).putString("relatives0", "Иван").putString("relatives1", "Мария")
                .putInt("relgender1", 0).putInt("relgender0", 1).commit();
        launch();
        assertEquals(2, sPref().getInt("relsize", 0));
        assertEquals("Мария", MainActivity.getPerson("relatives1").name);
        assertEquals(1, MainActivity.getPerson("relatives0").gender);
    }

    @Test
    public void bottomNavigationAndBackReturnToTheLastTab() {
        launch();
        BottomNavigationView nav = (BottomNavigationView) view(main, R.id.bottom_navigation);
        // The data tab opens PersonalListFragment and the today tab opens CalendarFragment.
        nav.setSelectedItemId(R.id.action_data);
        idle();
        assertTrue(MainActivity.fragment instanceof PersonalListFragment);
        nav.setSelectedItemId(R.id.action_today);
        idle();
        assertTrue(MainActivity.fragment instanceof CalendarFragment);
        // Readings opened from the calendar return to that tab on home instead of closing the
        // activity.
        MainActivity.openReadings();
        idle();
        view(main, R.id.homeButton).performClick();
        idle();
        assertTrue(MainActivity.fragment instanceof CalendarFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void backOnATabLeavesAndAfterTenLeavingsAsksToRate() {
        // One stored vote entry. The last assertion checks that it is still one after two
        // launches.
        sPref().edit().putInt("indexsize", 1).putInt("indexid0", 5).commit(); // one vote stored
        launch();
        // Back on a tab normally finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // With 9 leavings already counted, this back is the tenth. It shows the rate dialog
        // instead of finishing.
        sPref().edit().putInt("watched", 9).commit();
        launch();
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog stores voted and starts an ACTION_VIEW intent.
        confirmDialog();
        assertTrue(sPref().getBoolean("voted", false));
        assertEquals(Intent.ACTION_VIEW, nextStarted(main).getAction());
        assertEquals(1, sPref().getInt("indexsize", 0)); // saved back once, not once per start
    }

    @Test
    public void moonIconFlipsNightMode() {
        launch();
        // The moon icon stores isNight in the prayer preferences and repaints the main background
        // in the night color.
        view(main, R.id.night).performClick();
        assertTrue(prayerPref().getBoolean("isNight", false));
        assertEquals(main.getResources().getColor(R.color.background_night),
                ((ColorDrawable) view(main, R.id.main).getBackground()).getColor());
    }

    @Test
    public void searchOpensThePickedPrayer() {
        launch();
        view(main, R.id.ivSearch).performClick();
        AutoCompleteTextView search = (AutoCompleteTextView) view(main, R.id.actvSearch);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Finds the first saint's prayer among the suggestions, keeping the last match if a name
        // repeats.
        PrayerDescription prayer = PrayerDescriptionEngine.saints.get(0);
        // A bare ListView carrying the search adapter serves as the parent view passed to the
        // listener.
        ListView list = new ListView(main);
        list.setAdapter(search.getAdapter());
        int position = -1;
        for (int i = 0; i < search.getAdapter().getCount(); i++) {
            if (prayer.name.equals(search.getAdapter().getItem(i))) position = i;
        }
        search.getOnItemClickListener().onItemClick(list, null, position, position);
        Intent started = nextStarted(main);
        assertEquals(AllPrayer.class.getName(), started.getComponent().getClassName());
        assertEquals(prayer.resId, started.getStringExtra("resid"));
    }

    @Test
    public void communityEntryOpensItsPage() {
        launch();
        ListView contents = (ListView) view(main, R.id.lvMain);
        // Position 8 is the last of the nine rows. It starts an external view intent and leaves
        // the contents fragment in place.
        contents.performItemClick(null, 8, 8);
        Intent started = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertNotNull(started.getData());
        assertTrue(MainActivity.fragment instanceof ContentsFragment);
    }
}
