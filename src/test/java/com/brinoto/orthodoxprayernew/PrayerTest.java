/*
 * Tests the reader AllPrayer, started with a "resid" extra, together with MainActivity's lists and
 * rule editor. The resids morningdummy and eveningdummy open the assembled morning and evening
 * rules, so tests compare that text with the plain text of single prayers after adding, unticking
 * or naming. Favourites, added prayers and text size are read back through MainActivity and
 * SharedPreferences. Floating buttons are tapped by their index in the controller's list, which
 * follows registration order.
 */
package com.brinoto.orthodoxprayernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.models.Person;
import com.brinoto.orthodoxprayernew.utils.A;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Jobs 5 to 7 and 17: the prayer lists, reading a prayer in AllPrayer, favourites, the morning rule with the names kept
public class PrayerTest extends AppTest {

    private AllPrayer openPrayer(String resid) {
        // Each call builds and fully sets up a new reader.
        return Robolectric.buildActivity(AllPrayer.class, new Intent().putExtra("resid", resid)).setup().get();
    }

    private static String prayerText(AllPrayer prayer) {
        return text(prayer, R.id.alltextView);
    }

    private static int resId(String resid) {
        return A.getResIdByString(resid);
    }

    private static String plain(int stringId) {
        // Strips the markup and surrounding whitespace so text can be compared with what the
        // reader shows. It reads through MainActivity.mActivity, so launch must have run first.
        return Html.fromHtml(MainActivity.mActivity.getString(stringId)).toString().trim();
    }

    private static void tapButton(AllPrayer prayer, int index) {
        // Index 0 is the first registered button, the right-most one on screen.
        prayer.buttonsController.floatingButtons.get(index).performClick();
    }

    private static PrayerDescription addable() {
        // Returns the first addable prayer in allPurpose and fails the test if there is none.
        for (PrayerDescription p : PrayerDescriptionEngine.allPurpose) {
            if (p.addable) return p;
        }
        throw new AssertionError("no addable prayer");
    }

    @Test
    public void aPrayerFromTheListShowsItsTextAndName() {
        launch();
        open(0);
        PrayerDescription prayer = addable();
        // The row position is assumed to equal the prayer's index in allPurpose.
        int position = PrayerDescriptionEngine.allPurpose.indexOf(prayer);
        ((ListView) view(main, R.id.lvMain)).performItemClick(null, position, position);
        Intent started = nextStarted(main);
        assertEquals(prayer.resId, started.getStringExtra("resid"));

        AllPrayer reader = Robolectric.buildActivity(AllPrayer.class, started).setup().get();
        assertEquals(prayer.name, text(reader, R.id.actionBarTitle));
        assertEquals(plain(resId(prayer.resId)), prayerText(reader).trim());
    }

    @Test
    public void theStarAddsToFavouritesAndTheCrossRemovesAfterConfirming() {
        launch();
        PrayerDescription prayer = PrayerDescriptionEngine.saints.get(0);
        AllPrayer reader = openPrayer(prayer.resId);
        // The star stores the prayer and back closes the reader, so the favourites list then holds
        // exactly that one.
        view(reader, R.id.favAll).performClick();
        reader.onBackPressed();

        main.findViewById(R.id.favorities).performClick();
        idle();
        ListView list = (ListView) view(main, R.id.lvMain);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter to reach its remove icon.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(prayer.name, ((TextView) row.findViewById(R.id.favorites_name_textview)).getText().toString());
        assertEquals(View.GONE, view(main, R.id.favListEmpty).getVisibility());

        // Removal waits for confirmation. Afterwards the list, the empty-state view and the stored
        // ids all agree.
        row.findViewById(R.id.remove_icon).performClick();
        confirmDialog();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, view(main, R.id.favListEmpty).getVisibility());
        assertTrue(A.getFavorities(sPref()).ids.isEmpty());
    }

    @Test
    public void aPrayerAddedToTheMorningRuleIsReadWithItAndListedInItsEditor() {
        launch();
        PrayerDescription prayer = addable();
        AllPrayer reader = openPrayer(prayer.resId);
        // Index 2 is the morning button, because an addable prayer registers defaults, evening and
        // morning in that order.
        tapButton(reader, 2); // defaults, evening, morning, ...
        assertTrue(MainActivity.getObject().addedMorning.contains(prayer.resId));
        assertFalse(MainActivity.getObject().addedEvening.contains(prayer.resId));

        String morning = prayerText(openPrayer("morningdummy"));
        assertTrue(morning.contains(plain(resId(prayer.resId))));
        assertFalse(prayerText(openPrayer("eveningdummy")).contains(plain(resId(prayer.resId))));

        open(30);
        ListView rule = (ListView) view(main, R.id.morningList);
        // The editor now lists 23 rows, the added prayer last at position 22.
        assertEquals(23, rule.getAdapter().getCount());
        assertTrue(((String) rule.getAdapter().getItem(22)).startsWith(prayer.name));

        // A second tap on a new reader takes the prayer back out of the morning list.
        tapButton(openPrayer(prayer.resId), 2); // tapped again: taken out
        assertFalse(MainActivity.getObject().addedMorning.contains(prayer.resId));
    }

    @Test
    public void anUntickedRuleEntryIsLeftOutOfTheMorningPrayersWhenPaid() {
        // Only when paid does unticking a rule entry drop it. Here row 1 stores morningboolean1 as
        // false and morning[1] disappears from the rule text.
        setPaid();
        launch();
        String[] morning = main.getResources().getStringArray(R.array.morning);
        String second = Html.fromHtml(morning[1]).toString().trim();
        assertTrue(prayerText(openPrayer("morningdummy")).contains(second));

        open(30);
        ((ListView) view(main, R.id.morningList)).performItemClick(null, 1, 1);
        assertFalse(sPref().getBoolean("morningboolean1", true));
        assertFalse(prayerText(openPrayer("morningdummy")).contains(second));
    }

    @Test
    public void theMorningRuleReadInFullNamesThePersonalDataDeclined() {
        launch();
        String unnamed = prayerText(openPrayer("morningdummy"));
        // Without stored names the placeholders in parentheses stay in the text.
        assertTrue(unnamed.contains("святый угодниче Божий (имя), яко аз"));
        assertTrue(unnamed.contains("духовнаго (имя его), родителей моих (имена их)"));
        assertTrue(unnamed.contains("благодетелей (имена их) и всех"));

        sPref().edit().putString("name_imenit", "Николай").putString("duhovnik", "Петр").commit();
        // The parent Иван (gender 1) reads as Ивана and the departed Анна (gender 0) as Анну. The
        // placeholder stays after the one saved name, while Николай and Петр appear unchanged.
        MainActivity.savePerson(new Person("Иван", 1), "roditeli", 0);
        MainActivity.savePerson(new Person("Анна", 0), "dead", 0);
        String named = prayerText(openPrayer("morningdummy"));
        assertTrue(named.contains("святый угодниче Божий Николай, яко аз усердно к тебе прибегаю, скорому помощнику и молитвеннику о душе моей."));
        assertTrue(named.contains("духовнаго Петр, родителей моих Ивана, (имена их) "));
        assertTrue(named.contains("родители моя Ивана, (имена их) братию"));
        assertTrue(named.contains("благодетелей Анну и всех"));
        assertTrue(named.contains("родителей моих Анну и всех сродников"));
    }

    @Test
    public void zoomChangesTheSizeAndTheNextOpeningKeepsIt() {
        launch();
        // A prayer that is not addable has only defaults, zoom in, zoom out and font, so index 1
        // is zoom in.
        String resid = PrayerDescriptionEngine.acathistsAndCannons.get(0).resId; // not addable
        AllPrayer reader = openPrayer(resid);
        float before = ((TextView) view(reader, R.id.alltextView)).getTextSize();
        tapButton(reader, 1); // defaults, zoom in, zoom out, font
        tapButton(reader, 1);
        // Two zoom-ins leave 22 stored as textsize. A new reader applies it as 22 sp converted to
        // pixels.
        assertEquals(22f, sPref().getFloat("textsize", 0), 0);
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, reader.getResources().getDisplayMetrics());
        assertEquals(expected, ((TextView) view(openPrayer(resid), R.id.alltextView)).getTextSize(), 0.01);
        assertTrue(expected > before);
    }

    @Test
    public void autoScrollRunsUntilTheReaderIsClosed() {
        launch();
        ActivityController<AllPrayer> controller = Robolectric.buildActivity(AllPrayer.class, new Intent().putExtra("resid", "morningdummy")).setup();
        AllPrayer reader = controller.get();
        view(reader, R.id.checkBoxAutoScroll).performClick();
        // The checkbox posts autoScroll on the reader's handler. Destroying without back must
        // remove it so nothing runs after the reader is gone.
        assertTrue(reader.handler.hasCallbacks(reader.autoScroll));
        controller.pause().stop().destroy(); // closed without back, e.g. turned
        assertFalse(reader.handler.hasCallbacks(reader.autoScroll));
    }

    @Test
    public void leavingToRememberRestoresThePositionNextTime() {
        launch();
        AllPrayer reader = openPrayer("morningdummy");
        view(reader, R.id.overflow).performClick();
        assertEquals(View.VISIBLE, view(reader, R.id.llOverflowMenu).getVisibility());
        view(reader, R.id.checkBoxHideAb).performClick();
        assertEquals(View.GONE, view(reader, R.id.actionBar).getVisibility());
        // The position is read back after scrolling because the view may clamp it to its content
        // height.
        reader.binding.scrollView1.scrollTo(0, 300);
        int position = reader.binding.scrollView1.getScrollY();
        assertTrue(position > 0);
        view(reader, R.id.llExitToRemember).performClick();
        assertTrue(reader.isFinishing());

        AllPrayer again = openPrayer("morningdummy");
        // Restoring the position happens on the main looper, so it is run before the comparison.
        idle();
        assertEquals(position, again.binding.scrollView1.getScrollY());
    }
}
