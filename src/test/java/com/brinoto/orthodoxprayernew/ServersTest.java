/*
 * Robolectric tests that run the app's network features against a backend at a fixed test host:
 * the prayer request board, the day's readings, the today page, cloud save and restore, and
 * sign-in. onServer() reads the board over HTTP directly, apart from the app, so tests can post as
 * a second user and check what the server stored after the app acted. Emails and message texts
 * carry a nanoTime suffix so runs on the shared server do not see each other's data. Network
 * answers arrive off the main thread, so checks wait with waitFor() until the view changes.
 */
package com.brinoto.orthodoxprayernew;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinoto.orthodoxprayernew.fragments.CalendarFragment;
import com.brinoto.orthodoxprayernew.fragments.ContentsFragment;
import com.brinoto.orthodoxprayernew.fragments.MessageBoardFragment;
import com.brinoto.orthodoxprayernew.utils.A;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.*;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import java.util.regex.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

// Jobs 8, 12, 14, 18, 21 against the stand-in server: readings, prayer requests board, today, cloud, sign-in
public class ServersTest extends AppTest {

    // the board's messages whose field has this value, as the server holds them (asked directly, as another user would)
    private List<JsonObject> onServer(String call, String field, String value) throws Exception {
        // The call carries its own query string; the host and path are fixed.
        URL url = new URL("https://api-host.example:4568/prayerbackend/api/" + call);
        List<JsonObject> found = new ArrayList<>();
        try (InputStream in = url.openConnection().getInputStream()) {
            // The body must be a JSON object with a "messages" array; each message's field is
            // compared as a string and matches are kept in server order.
            for (JsonElement m : JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject().getAsJsonArray("messages"))
                if (m.getAsJsonObject().get(field).getAsString().equals(value)) found.add(m.getAsJsonObject());
        }
        return found;
    }

    private void postAsAnotherUser(String text) throws Exception {
        // The request is made only for posting; the returned list is ignored. The text is
        // URL-encoded as UTF-8 so Cyrillic and spaces survive in the query.
        onServer("postData?sender_type=1&name=Maria&gmail=maria@mail.ru&data=" + URLEncoder.encode(text, UTF_8), "id", "");
    }

    // the board's row showing this message, or null
    private View row(String message) {
        RecyclerView rv = (RecyclerView) view(main, R.id.lvMain);
        // Off screen, the RecyclerView has no children until it is measured and laid out; the
        // exact height of 50000 lets it bind many rows at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 50000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns the first row whose message text matches.
            if (text(rv.getChildAt(i), R.id.tvRowMessageMessage).equals(message)) return rv.getChildAt(i);
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static EditText field(int id) {
        return latestDialog().findViewById(id);
    }

    // Robolectric's framework clock (android.text.format.Time picks the day's readings) starts in 1970; a phone's shows today
    private static void clockToToday() {
        // Sets the framework clock to the host's time, so the day the app uses matches the
        // Calendar read later in the test.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    private static String unique(String who) {
        // For example, "voter" gives voter followed by the current nanoTime, then the domain.
        return who + System.nanoTime() + "@mail.ru";
    }

    private void tapContents(int position) {
        ((ListView) view(main, R.id.lvMain)).performItemClick(null, position, position);
        idle();
    }

    @Test
    public void boardNeedsEmailAndDisclaimerOnceListsVotesOnceAndRefreshes() throws Exception {
        String other = "Помолитесь о здравии болящей Марии " + System.nanoTime();
        postAsAnotherUser(other);
        launch();
        // Without a stored email the board is refused with a dialog and the contents screen stays.
        tapContents(7);
        assertEquals(main.getString(R.string.grants_not_received_title), dialogMessage());
        assertTrue(MainActivity.fragment instanceof ContentsFragment);

        sPref().edit().putString(A.GMAIL_KEY, unique("voter")).commit();
        tapContents(7);
        // With an email, a privacy dialog comes first, and confirming it opens the board.
        assertEquals(main.getString(R.string.board_privacy_policy), dialogMessage());
        confirmDialog();
        assertTrue(MainActivity.fragment instanceof MessageBoardFragment);
        open(60);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        tapContents(7);
        // After the disclaimer is accepted, reopening creates no new dialog.
        assertSame(disclaimer, ShadowDialog.getLatestDialog()); // read once: not shown again
        assertTrue(MainActivity.fragment instanceof MessageBoardFragment);

        waitFor(() -> row(other) != null);
        // Another user's message shows no edit or delete controls.
        assertEquals(View.GONE, row(other).findViewById(R.id.ivEditMessage).getVisibility());
        assertEquals(View.GONE, row(other).findViewById(R.id.ivDeleteMessage).getVisibility());
        row(other).findViewById(R.id.getVotedButton).performClick();
        waitFor(() -> "1".equals(text(row(other), R.id.tvVotes)));
        // A second vote is sent; the pause lets any request finish before checking that the server
        // still counts one.
        row(other).findViewById(R.id.getVotedButton).performClick();
        Thread.sleep(300);
        idle();
        assertEquals(1, onServer("showData", "message", other).get(0).get("votes").getAsInt());

        String later = "Помолитесь о путешествующих " + System.nanoTime();
        postAsAnotherUser(later);
        // Reads the layout's private listener field by reflection to start a refresh as a pull
        // would, so this depends on that internal field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(main, R.id.swipeContainer))).onRefresh();
        waitFor(() -> row(later) != null);
    }

    @Test
    public void ownRequestIsCheckedPostedEditedAndDeleted() throws Exception {
        String gmail = unique("author");
        sPref().edit().putString(A.GMAIL_KEY, gmail).commit();
        // Marks the disclaimer as read so the board opens without its dialog.
        prayerPref().edit().putBoolean("isDisclaimerRead", true).commit();
        launch();
        open(7);
        // View id 100 is the compose button.
        View compose = view(main, 100); // the floating buttons get ids from 100 on

        compose.performClick();
        idle();
        // With no own name set, the dialog asks for one.
        field(R.id.etIfNameNotAvailable).setText("Пётр"); // no own name set: asked here
        // The 7-character text is refused; the dialog stays open with the typed name kept.
        field(R.id.etMessage).setText("Молитва"); // 7 characters
        confirmDialog();
        assertEquals("Введите текст просьбы о молитве", snackbar(main));
        assertTrue(latestDialog().isShowing()); // still open with what was typed
        assertEquals("Пётр", field(R.id.etIfNameNotAvailable).getText().toString());

        String text = "Помолитесь о рабе Божием Петре";
        field(R.id.etMessage).setText(text);
        confirmDialog();
        waitFor(() -> row(text) != null);
        List<JsonObject> mine = onServer("showData", "gmail", gmail);
        // Only the longer text reached the server under this email.
        assertEquals(1, mine.size()); // the short one was never posted
        assertEquals(text, mine.get(0).get("message").getAsString());
        assertEquals("Пётр", text(row(text), R.id.tvRowMessageName));

        // On the user's own message the edit control is shown, and its dialog opens prefilled.
        row(text).findViewById(R.id.ivEditMessage).performClick();
        idle();
        assertEquals(text, field(R.id.etMessage).getText().toString());
        String edited = text + " и о его семье";
        field(R.id.etMessage).setText(edited);
        confirmDialog();
        waitFor(() -> row(edited) != null);
        // The edit replaces the text of the same server message rather than adding one.
        assertEquals(edited, onServer("showData", "gmail", gmail).get(0).get("message").getAsString());

        row(edited).findViewById(R.id.ivDeleteMessage).performClick();
        idle();
        // Deleting asks for confirmation, then removes the row and the server copy.
        confirmDialog();
        waitFor(() -> row(edited) == null);
        assertTrue(onServer("showData", "gmail", gmail).isEmpty());
    }

    @Test
    public void cloudRestoresWhatWasSavedAndSaysWhenNothingIsSaved() throws Exception {
        setPaid();
        String account = unique("cloud");
        // The text size 27 is the value saved to the cloud and later restored.
        sPref().edit().putString(A.GMAIL_KEY, account).putFloat("textsize", 27).commit();
        List<String> logged = new ArrayList<>(); // what the network layer writes to the log
        // Collects the messages the HTTP client logs, to check afterwards what they contain.
        Handler log = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(log);
        launch();
        open(34);
        view(main, R.id.tvSaveToCloud).performClick();
        waitFor(() -> snackbar(main).equals(main.getString(R.string.data_saved_to_server)));
        sPref().edit().putFloat("textsize", 12).commit();
        // Lets the save message expire so the wait below matches the restore message, not the
        // earlier one.
        letMessageTimeOut();
        view(main, R.id.tvRetrieveFromCloud).performClick();
        waitFor(() -> snackbar(main).equals(main.getString(R.string.server_data_restored))); // its answer comes off the main thread
        // The restore brings back 27 over the 12 set after saving.
        assertEquals(27, sPref().getFloat("textsize", 0), 0);
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(log);
        // Only the account's local part, before '@', is searched for in the logged lines.
        assertFalse(logged.toString().contains(account.substring(0, account.indexOf('@')))); // nor the cloud data

        // A fresh account has nothing saved, so restore reports an error.
        sPref().edit().putString(A.GMAIL_KEY, unique("nobody")).commit();
        letMessageTimeOut();
        view(main, R.id.tvRetrieveFromCloud).performClick();
        waitFor(() -> snackbar(main).equals(main.getString(R.string.error_retrieving_from_cloud)));
    }

    @Test
    public void readingsShowTodaysVersesBetweenPrayersWithTheNameAndZoomIsKept() throws Exception {
        // Name and gender are stored so the prayer around the readings uses the name.
        sPref().edit().putString("name_imenit", "Иван").putString("myGender", "1").commit();
        clockToToday();
        launch();
        open(3);
        waitFor(() -> text(main, R.id.tvReading).contains("В начале было Слово")); // John 1:1
        String shown = text(main, R.id.tvReading).trim();
        String prayer = "Спаси, Господи, и помилуй раба Твоего Ивана словесы";
        // The text both opens with the named prayer and ends with "Аминь.".
        assertTrue(shown, shown.startsWith(prayer) && shown.endsWith("Аминь."));
        // The last prayer in the text also begins with the named prayer, so one comes before and
        // one after the readings.
        assertTrue(shown.substring(shown.lastIndexOf("Спаси")).startsWith(prayer));
        assertTrue(shown.contains("Увидев народ, Он взошел на гору")); // Matthew 5:1
        assertFalse(shown.contains("Был человек, посланный от Бога")); // John 1:6 is not read

        // Id 101 is zoom in; from the default it stores 21.
        view(main, 101).performClick(); // the floating buttons get ids from 100 on: defaults, zoom in, zoom out
        assertEquals(21f, sPref().getFloat("rtextsize", 0), 0);
        open(3);
        float scaled = main.getResources().getDisplayMetrics().scaledDensity;
        // The stored size is in scaled pixels: 21 times scaledDensity gives the pixel size the
        // view reports.
        assertEquals(21f * scaled, ((TextView) view(main, R.id.tvReading)).getTextSize(), 0.01);
    }

    @Test
    public void todayShowsTheDayPageNameDaysPromptReadingAndFullVersionCard() throws Exception {
        clockToToday();
        launch();
        ((BottomNavigationView) view(main, R.id.bottom_navigation)).setSelectedItemId(R.id.action_today);
        idle();
        waitFor(() -> text(main, R.id.tvCelebrating).length() > 0);
        assertEquals("Святителя Николая, архиепископа Мир Ликийских, чудотворца.", text(main, R.id.tvCelebrating).trim());
        LinearLayout cards = (LinearLayout) view(main, R.id.llInflateDailyDataHere);
        // Two cards are shown, the first titled with the saint's troparion.
        assertEquals(2, cards.getChildCount());
        assertEquals("Тропарь святителю Николаю", text(cards.getChildAt(0), R.id.tvTitle));
        assertTrue(text(cards.getChildAt(0), R.id.tvText).startsWith("Правило веры и образ кротости"));
        assertEquals(View.VISIBLE, view(main, R.id.tvFast).getVisibility());
        assertEquals("Пост: Рождественский пост", text(main, R.id.tvFast));

        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, so the month gets +1; on the 19th of December this
        // builds `<day date="19\.12">` and reads that day's names from the app's XML.
        Matcher names = Pattern.compile("<day date=\"" + now.get(Calendar.DAY_OF_MONTH) + "\\." + (now.get(Calendar.MONTH) + 1) + "\">(.*)</day>")
                .matcher(Files.readString(Paths.get("src/main/res/xml/imenini.xml")));
        assertTrue(names.find());
        assertEquals(names.group(1), text(main, R.id.tvImenini));
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Hours 4 to 14 prompt the morning rule and any other hour the evening one: 3 and 15 give
        // evening, 4 gives morning.
        String rule = PrayerDescriptionEngine.getObjectByResId(hour > 3 && hour < 15 ? "morningdummy" : "eveningdummy").name;
        assertEquals(main.getString(R.string.prompt_to_open) + " " + rule, text(main, R.id.tvOpenMorningEvening));

        waitFor(() -> text(main, R.id.tvEvangCht).contains("Увидев народ, Он взошел на гору"));
        // The full-version card is shown on this unpaid run.
        assertEquals(View.VISIBLE, view(main, R.id.llGetFull).getVisibility());

        open(80); // shown again: each screen keeps only its own view's dividers for the night colours
        Field dividers = CalendarFragment.class.getDeclaredField("dividers");
        dividers.setAccessible(true);
        // After the page is shown again the field holds 5 dividers, so the list did not grow by
        // another view's dividers.
        assertEquals(5, ((List<?>) dividers.get(MainActivity.fragment)).size());
    }

    @Test
    public void cloudWithoutEmailSignsInAndStoresTheAccountsEmail() {
        setPaid();
        launch();
        open(90);
        view(main, R.id.llCloud).performClick();
        // Tapping the cloud entry with no email starts sign-in with request code 200.
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(200, signIn.requestCode);
        // A cancelled status yields a failure message and stores no email.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.CANCELED)));
        assertEquals("Авторизация не прошла", snackbar(main));
        assertEquals("", sPref().getString(A.GMAIL_KEY, ""));

        view(main, R.id.llCloud).performClick();
        signIn = shadowOf(main).getNextStartedActivityForResult();
        // A successful result with an account stores that account's email.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("ivan@gmail.com", "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        assertEquals("ivan@gmail.com", sPref().getString(A.GMAIL_KEY, ""));
    }
}
