/*
 * Robolectric tests that drive MainActivity through its reading screens (Bible, Psalter, Liturgy,
 * saints and canons lists) and through its personal data and prayer rule editors, checking shown
 * text, launched intents and saved preferences. The helpers follow the app's start-for-result
 * chain. started() takes the next intent MainActivity launched, build() checks that intent's
 * target class and brings that activity up, and leave() backs out of it and hands its result to
 * MainActivity so the next launch can be read. The main activity and the preferences come from the
 * base class, so each test sets preferences or paid state before launch() where the screen reads
 * them at creation.
 */
package com.brinoto.orthodoxprayernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.brinoto.orthodoxprayernew.fragments.BibleFragment;
import com.brinoto.orthodoxprayernew.models.Person;
import com.brinoto.orthodoxprayernew.multipagereader.MultiPageReader;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

// Jobs 5 (saints, canons), 9 to 11 (Bible, Psalter, Liturgy), 16 (personal data), 17 (rules kept when paid)
public class ReadersTest extends AppTest {

    /**
     * Each call consumes the next recorded start-for-result from main's shadow, so calls must
     * follow the launches one for one and in order.
     */
    private IntentForResult started() {
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static <T extends Activity> T build(Class<T> cls, IntentForResult started) {
        // Fails here if the intent targets another class; building with that same intent lets the
        // activity see its extras, and setup() takes it through create, start and resume.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    // back in the started activity, its result handed to MainActivity; returns what MainActivity starts then
    private IntentForResult leave(Activity activity, IntentForResult started) {
        // The back press is what makes the started activity set its result, which the next
        // assertion requires to be RESULT_OK.
        activity.onBackPressed();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Robolectric does not carry a result back by itself, so the activity's result intent is
        // delivered to main against the intent that started it.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        idle();
        // Whatever MainActivity launched in response to that result, which tests then pass to
        // build() or leave().
        return started();
    }

    private static String child(ExpandableListView list, int group, int child) {
        // A fresh child view is built from the adapter rather than found on screen, so the group
        // need not be expanded or visible.
        ExpandableListAdapter a = list.getExpandableListAdapter();
        View row = a.getChildView(group, child, false, null, list);
        return ((TextView) row.findViewById(R.id.textView1)).getText().toString();
    }

    private static void clickChild(ExpandableListView list, int group, int child) {
        // Flat positions count only the rows that are shown, so the group must be expanded first;
        // with group 0 expanded and nothing above it, child 1 sits at flat position 2 (group row
        // 0, child 0 at 1, child 1 at 2).
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        idle();
    }

    private static String page(MultiPageReader reader, int page) {
        // The page is looked up by a tag equal to its index, so only pages the pager currently
        // holds can be read; swipe() to a page before reading one farther away.
        View scroll = reader.findViewById(R.id.psalter_pager).findViewWithTag(page);
        return ((TextView) scroll.findViewById(R.id.psaltyr_main_tv)).getText().toString();
    }

    // the shown screen's view made anew, as when coming back to it
    private void remakeView() {
        FragmentManager fragments = main.getSupportFragmentManager();
        // Detach then attach with commitNow destroys and rebuilds the fragment's view
        // synchronously, so view setup runs again and re-reads preferences saved after the first
        // build.
        fragments.beginTransaction().detach(MainActivity.fragment).commitNow();
        fragments.beginTransaction().attach(MainActivity.fragment).commitNow();
    }

    private static void swipe(MultiPageReader reader, int page) {
        ((ViewPager) reader.findViewById(R.id.psalter_pager)).setCurrentItem(page);
        // Lets the pager's page-change handling run, which updates the title checked afterwards.
        idle();
    }

    @Test
    public void bibleChapterOpensReaderSwipesOnAndContinues() throws Exception {
        launch();
        open(A.BIBLE);
        ExpandableListView books = (ExpandableListView) view(main, R.id.expandableListView);
        // Six top-level groups in the Bible list; the third (index 2) has six children.
        assertEquals(6, books.getExpandableListAdapter().getGroupCount());
        assertEquals(10, (int) BibleFragment.getBibleBookArray().get(0).numberOfLinesInChapter.get(0)); // Бытие 1 in book.xml
        assertEquals(6, books.getExpandableListAdapter().getChildrenCount(2)); // Евангелие от Матфея
        String chapter = main.getString(R.string.chapter_bible);
        // Child index 2 of the first book is labelled chapter 3, so child index = chapter - 1.
        assertEquals(chapter + " 3", child(books, 0, 2));

        // Opens chapter 2 of the first book.
        clickChild(books, 0, 1);
        IntentForResult knig = started();
        // The chapter does not open the reader directly: an AllPrayer screen with request code 9
        // comes first, and only leaving it makes main start the reader.
        assertEquals(9, knig.requestCode);
        assertEquals("knig", knig.intent.getStringExtra("resid"));
        IntentForResult readerStart = leave(build(AllPrayer.class, knig), knig);
        assertEquals("Bible", readerStart.intent.getStringExtra("book_to_read_type"));
        MultiPageReader reader = build(MultiPageReader.class, readerStart);
        assertEquals("Бытие, " + chapter + " 2", text(reader, R.id.actionBarTitle));
        // Page index 1 holds chapter 2, matching the zero-based child index of the list.
        assertTrue(page(reader, 1).contains("Бытие " + chapter + ":2"));

        // The page reached by swiping, not the one first opened, is what the Bible screen later
        // offers to continue from.
        swipe(reader, 2);
        assertTrue(page(reader, 2).contains("Бытие " + chapter + ":3"));
        assertEquals("Бытие, " + chapter + " 3", text(reader, R.id.actionBarTitle));
        reader.onBackPressed();

        open(A.BIBLE);
        assertEquals("(Бытие, " + chapter + " 3)", text(main, R.id.continueReadingBibleDetails));
        // Continuing goes through the same AllPrayer step before the reader reopens at chapter 3.
        view(main, R.id.continueReadingBiblell).performClick();
        IntentForResult again = started();
        reader = build(MultiPageReader.class, leave(build(AllPrayer.class, again), again));
        assertEquals("Бытие, " + chapter + " 3", text(reader, R.id.actionBarTitle));
    }

    @Test
    public void psalmOpensPsalterThenPrayersAfterAndContinueResumes() {
        launch();
        open(A.PSALTER);
        view(main, R.id.choosePsalom).performClick();
        idle();
        ExpandableListView kathismas = (ExpandableListView) view(main, R.id.expandableListPsalter);
        // Twenty groups; group 16 starts with psalm 118 and group 19 ends at child 8 with psalm
        // 151.
        assertEquals(20, kathismas.getExpandableListAdapter().getGroupCount());
        assertEquals("Псалом 118", child(kathismas, 16, 0));
        assertEquals("Псалом 151", child(kathismas, 19, 8));

        // Third child of the first group opens psalm 3, carried as psalomNumber with request code
        // 7 and the opening resource.
        clickChild(kathismas, 0, 2);
        IntentForResult start = started();
        assertEquals(7, start.requestCode);
        assertEquals("nachaloPsaltyri", start.intent.getStringExtra("resid"));
        assertEquals(3, start.intent.getIntExtra("psalomNumber", 0));
        IntentForResult readerStart = leave(build(AllPrayer.class, start), start);
        // The reader is started with request code 6, which leave() later uses to make main start
        // the closing prayers.
        assertEquals(6, readerStart.requestCode);
        MultiPageReader reader = build(MultiPageReader.class, readerStart);
        assertEquals("Псалом 3", text(reader, R.id.actionBarTitle));
        // Psalm 3 is array index 2; its HTML is parsed to plain text and only its first 30
        // characters are compared against page index 3.
        String psalm3 = Html.fromHtml(main.getResources().getStringArray(R.array.psaltyr)[2]).toString();
        assertTrue(page(reader, 3).startsWith(psalm3.substring(0, 30)));

        swipe(reader, 5); // past the Glory after psalm 3
        assertEquals("Псалом 4", text(reader, R.id.actionBarTitle));
        IntentForResult after = leave(reader, readerStart);
        // Leaving the reader after a psalm leads to the prayers after the Psalter.
        assertEquals("psaltyrPoOkonchanii", after.intent.getStringExtra("resid"));

        open(A.PSALTER);
        // Continue resumes at psalm 4, the last psalm shown, not the one first opened.
        view(main, R.id.continueReadingPsaltyr).performClick();
        start = started();
        reader = build(MultiPageReader.class, leave(build(AllPrayer.class, start), start));
        assertEquals("Псалом 4", text(reader, R.id.actionBarTitle));
    }

    @Test
    public void psalterForTheDepartedNamesTheTickedOnesInTheGlory() {
        launch();
        // Two departed people saved at indexes 0 and 1; deadsize is set to 2 so the list knows how
        // many to read.
        MainActivity.savePerson(new Person("Иван", 1), "dead", 0);
        MainActivity.savePerson(new Person("Мария", 0), "dead", 1);
        sPref().edit().putInt("deadsize", 2).commit();
        open(A.PSALTER);
        // The screen was built before the people were saved, so its view is rebuilt to pick them
        // up.
        remakeView();
        view(main, R.id.psalterMode).performClick();
        ListView names = (ListView) view(main, R.id.listDeadtoChoose);
        // Three rows: the two names and a last row for continuing without a name.
        assertEquals(3, names.getAdapter().getCount());
        View ivanRow = names.getAdapter().getView(0, null, names);
        CheckBox ivan = ivanRow.findViewById(R.id.textView1);
        CheckBox none = names.getAdapter().getView(2, null, names).findViewById(R.id.textView1);
        assertEquals(main.getString(R.string.continue_without_choosing_name), none.getText().toString());
        View choose = view(main, R.id.chooseDead);

        // Nothing ticked is refused.
        choose.performClick();
        assertEquals(main.getString(R.string.need_to_choose_at_least_one_option), snackbar(main));
        // Ticking a name together with the no-name row is refused with its own message.
        ivan.performClick();
        none.performClick();
        // Lets the current message expire so the next snackbar read is the new one.
        letMessageTimeOut();
        choose.performClick();
        assertEquals(main.getString(R.string.both_names_and_cont_w_choosing_is_chosen), snackbar(main));
        none.performClick();
        letMessageTimeOut();
        choose.performClick();
        // With only the first person ticked the choice is accepted and one name is stored for the
        // Psalter.
        assertEquals(main.getString(R.string.deadlist_pslt_is_chosen), snackbar(main));
        assertEquals(1, sPref().getInt("psaltyrdeadsize", 0));
        // Passing the ticked row as the recycled view checks that the adapter resets the box for
        // the second person instead of keeping the first person's tick.
        CheckBox maria = names.getAdapter().getView(1, ivanRow, names).findViewById(R.id.textView1); // Ivan's ticked row reused
        assertFalse(maria.isChecked());

        view(main, R.id.choosePsalom).performClick();
        idle();
        clickChild((ExpandableListView) view(main, R.id.expandableListPsalter), 0, 0);
        IntentForResult start = started();
        // Because a name was chosen, the psalm's start carries the flag for reading for the
        // departed.
        assertTrue(start.intent.getBooleanExtra("isPsalterReadForDead", false));
        MultiPageReader reader = build(MultiPageReader.class, leave(build(AllPrayer.class, start), start));
        swipe(reader, 4); // the Glory after psalm 3
        // The Glory page names the ticked person; the unticked one is left out.
        assertTrue(page(reader, 4).contains("брата нашего Ивана"));
    }

    @Test
    public void liturgyIsShownInTheReadersTextSize() throws Exception {
        // Saved before launch so the liturgy screen reads it when created.
        sPref().edit().putFloat("textsize", 27f).commit();
        launch();
        open(A.LITHURGY);
        TextView liturgy = (TextView) view(main, R.id.lithurgytextView);
        // The text is filled after the screen opens, so the test waits for it.
        waitFor(() -> liturgy.getText().length() > 0);
        String expected = Html.fromHtml(main.getString(R.string.lithugyOglashennih) + main.getString(R.string.lithugyVernih)).toString();
        assertEquals(expected, liturgy.getText().toString());
        // Compared directly with getTextSize(), which gives pixels.
        assertEquals(27f, liturgy.getTextSize(), 0.01f);
    }

    // the dialog opened by the row's view; types the name, picks the gender and confirms
    private static void fillPerson(View rowView, String name, boolean man) {
        // Clicking the row's view opens the person dialog.
        rowView.performClick();
        idle();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        // Man is the dialog's default, so only a woman needs a radio change.
        if (!man) ((RadioButton) dialog.findViewById(R.id.rbWoman)).setChecked(true);
        confirmDialog();
    }

    private View row(int listId, int index, int viewId) {
        // The index must be an existing child of that list container.
        return ((ViewGroup) view(main, listId)).getChildAt(index).findViewById(viewId);
    }

    @Test
    public void personalDataIsEditedAndKeptWhenPaid() {
        // Paid before launch so the personal fields are enabled.
        setPaid();
        launch();
        open(A.PERSONAL);
        remakeView();
        ((EditText) view(main, R.id.nameIpInput)).setText("Сергий");
        view(main, R.id.rbNameMAN).performClick();
        ((EditText) view(main, R.id.duhInput)).setText("о. Петр");
        // Each field is written to preferences as it changes, with no save step; man is stored as
        // "1".
        assertEquals("Сергий", sPref().getString("name_imenit", ""));
        assertEquals("1", sPref().getString("myGender", ""));
        assertEquals("о. Петр", sPref().getString("duhovnik", ""));

        int[] lists = {R.id.rodll, R.id.relll, R.id.childll, R.id.krestll, R.id.blagll, R.id.deadll};
        String[] keys = {"roditeli", "relatives", "children", "krestniki", "blag", "dead"};
        String[] sizes = {"rodsize", "relsize", "childsize", "krestSize", "blagsize", "deadsize"};
        // Each of the six lists starts with one empty row; filling it stores the person under the
        // list key plus index 0 and sets that list's size to 1.
        for (int i = 0; i < lists.length; i++) { // the placeholder row is filled in place
            fillPerson(row(lists[i], 0, R.id.add_icon), "Анна" + i, false);
            assertEquals(1, sPref().getInt(sizes[i], 0));
            assertEquals("Анна" + i, MainActivity.getPerson(keys[i] + "0").name);
        }

        // A two-letter name is refused: the count stays at 1 and the dialog stays open so the name
        // can be finished.
        fillPerson(row(R.id.rodll, 0, R.id.add_icon), "Ив", true);
        assertEquals(main.getString(R.string.input_name), snackbar(main));
        assertEquals(1, sPref().getInt("rodsize", 0));
        assertTrue(latestDialog().isShowing()); // kept open to finish the name
        ((EditText) latestDialog().findViewById(R.id.etName)).setText("Иван");
        confirmDialog();
        // The completed name is appended as a second person, index 1, with gender 1 for man.
        assertEquals(2, sPref().getInt("rodsize", 0));
        assertEquals(1, MainActivity.getPerson("roditeli1").gender);

        // Clicking the name opens the same dialog prefilled; changing only the name keeps gender
        // 0.
        row(R.id.rodll, 0, R.id.tvName).performClick();
        idle();
        ((EditText) latestDialog().findViewById(R.id.etName)).setText("Анастасия");
        confirmDialog();
        Person edited = MainActivity.getPerson("roditeli0");
        assertEquals("Анастасия", edited.name);
        assertEquals(0, edited.gender);

        // Removing the second row asks for confirmation; afterwards one person and one row remain.
        row(R.id.rodll, 1, R.id.remove_icon).performClick();
        idle();
        confirmDialog();
        assertEquals(1, sPref().getInt("rodsize", 0));
        assertEquals(1, ((ViewGroup) view(main, R.id.rodll)).getChildCount());
    }

    @Test
    public void personalDataUnpaidIsLockedAndOffersThePurchase() {
        launch();
        // With an account stored the positive button offers the purchase.
        sPref().edit().putString(A.GMAIL_KEY, "user@example.com").commit();
        open(A.PERSONAL);
        assertEquals(main.getString(R.string.purchase), latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Unpaid, the fields and the add row are disabled.
        assertFalse(view(main, R.id.nameIpInput).isEnabled());
        assertFalse(view(main, R.id.duhInput).isEnabled());
        assertFalse(row(R.id.rodll, 0, R.id.add_icon).isEnabled());
    }

    @Test
    public void eveningRuleTicksPreviewsAndIsKept() {
        setPaid();
        launch();
        open(A.EVENING_EDIT);
        ListView rule = (ListView) view(main, R.id.morningList);
        String[] evening = main.getResources().getStringArray(R.array.evening);
        assertEquals(evening.length, rule.getAdapter().getCount());
        // Every item starts ticked; a click unticks item 5, stores false, and shows that item's
        // parsed text as the preview.
        rule.performItemClick(null, 5, 5);
        assertFalse(rule.isItemChecked(5));
        assertFalse(sPref().getBoolean("eveningboolean5", true));
        assertEquals(Html.fromHtml(evening[5]).toString(), text(main, R.id.textCurrent));
        // Reopening reads the stored state, so item 5 is still unticked.
        open(A.EVENING_EDIT); // kept on coming back
        rule = (ListView) view(main, R.id.morningList);
        assertFalse(rule.isItemChecked(5));
        rule.performItemClick(null, 5, 5);
        assertTrue(sPref().getBoolean("eveningboolean5", false));
        // Item 0 cannot be unticked: after a click it stays checked and stored true.
        rule.performItemClick(null, 0, 0); // the opening prayers stay
        assertTrue(rule.isItemChecked(0));
        assertTrue(sPref().getBoolean("eveningboolean0", false));
    }

    @Test
    public void morningRuleIsKeptOnlyWhenPaid() {
        launch();
        sPref().edit().putString(A.GMAIL_KEY, "user@example.com").commit();
        open(A.MORNING_EDIT);
        assertEquals(main.getString(R.string.purchase), latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        ListView rule = (ListView) view(main, R.id.morningList);
        // Unpaid, the tick changes on screen but nothing is written to preferences.
        rule.performItemClick(null, 3, 3);
        assertTrue(rule.isItemChecked(3));
        assertFalse(sPref().contains("morningboolean3"));

        setPaid();
        open(A.MORNING_EDIT);
        rule = (ListView) view(main, R.id.morningList);
        // Once paid, the same click unticks the item from its default and stores false.
        rule.performItemClick(null, 3, 3);
        assertFalse(sPref().getBoolean("morningboolean3", true));
    }

    @Test
    public void saintsAndCanonsListTheirPrayersAndOpenThem() {
        launch();
        int[] screens = {A.PRAYERS_TO_SAINTS, A.CANNONS_AND_ACATHISTS};
        // Both screens are checked the same way against their own list in PrayerDescriptionEngine.
        for (int screen : screens) {
            open(screen);
            List<PrayerDescription> prayers = screen == A.PRAYERS_TO_SAINTS
                    ? PrayerDescriptionEngine.saints : PrayerDescriptionEngine.acathistsAndCannons;
            ListView list = (ListView) view(main, R.id.lvMain);
            assertTrue(prayers.size() > 1);
            assertEquals(prayers.size(), list.getAdapter().getCount());
            int last = prayers.size() - 1;
            View item = list.getAdapter().getView(last, null, list);
            assertEquals(prayers.get(last).name, ((TextView) item.findViewById(R.id.menuText)).getText().toString());
            // The last entry is used; opening it starts AllPrayer with that entry's resource id.
            list.performItemClick(null, last, last);
            IntentForResult prayer = started();
            assertEquals(AllPrayer.class.getName(), prayer.intent.getComponent().getClassName());
            assertEquals(prayers.get(last).resId, prayer.intent.getStringExtra("resid"));
        }
    }
}
