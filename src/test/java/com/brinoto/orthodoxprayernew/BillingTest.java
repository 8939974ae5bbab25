/*
 * Tests buying the full version, donating and restoring a purchase, against the server started in
 * AppTest. The payment form's answer is set through MainFormLauncher.setPaidPaymentId: null means
 * unpaid and a number means paid under that payment id. Each test stores a sign-in address,
 * launches, waits until the server's price has been saved and opens fragment 90, the personal
 * menu.
 */
package com.brinoto.orthodoxprayernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.utils.A;

import org.junit.After;
import org.junit.Test;

import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher;

// Jobs 15, 19 and 20: the personal menu, full version, donations and restoring a purchase
public class BillingTest extends AppTest {

    /**
     * The form's answer is set through a static call, so it is reset here or a paid answer would
     * carry into the next test.
     */
    @After
    public void formAnswersUnpaidAgain() {
        MainFormLauncher.setPaidPaymentId(null);
    }

    private void launchSignedIn(String gmail) throws InterruptedException {
        sPref().edit().putString(A.GMAIL_KEY, gmail).commit();
        launch();
        // The price arrives from the network on another thread. The purchase dialog shows this
        // value, so the test waits for it before going on.
        waitFor(() -> sPref().getInt(A.PREF_PRICE_KEY, 0) == StandIn.PRICE);
        open(90);
    }

    private void buyFromThePersonalMenu() {
        view(main, R.id.llGetFull).performClick();
        idle();
        TextView dialogText = latestDialog().findViewById(R.id.tvRemove);
        // The purchase dialog has to show the price fetched from the server, in RUB.
        assertTrue(dialogText.getText().toString().contains(StandIn.PRICE + " RUB"));
        confirmDialog();
    }

    @Test
    public void theFormAnswersUnpaidByDefaultAndTheAppStaysUnpaid() throws Exception {
        launchSignedIn("unpaid@example.org");
        buyFromThePersonalMenu();
        assertFalse(MainActivity.isPaid());
        assertEquals(View.VISIBLE, view(main, R.id.llGetFull).getVisibility());
    }

    @Test
    public void aPaidPurchaseUnlocksTheAppAndIsRegisteredOnTheServer() throws Exception {
        launchSignedIn("buyer@example.org");
        MainFormLauncher.setPaidPaymentId(4242L);
        buyFromThePersonalMenu();
        assertTrue(MainActivity.isPaid());
        // The purchase reaches the server asynchronously, so the test polls for up to 500 rounds
        // of 20 ms until a record with this address and payment id 4242 is there.
        waitFor(() -> server.purchases.stream().anyMatch(p ->
                p.get("gmail").getAsString().equals("buyer@example.org") && p.get("paymentId").getAsString().equals("4242")));
        waitFor(() -> main.getString(R.string.purchased_inapp).equals(dialogMessage()));
        // Reopening rebuilds the personal menu so that the now hidden buy and restore entries can
        // be checked.
        open(90);
        assertEquals(View.GONE, view(main, R.id.llGetFull).getVisibility());
        assertEquals(View.GONE, view(main, R.id.llRestorePurchase).getVisibility());
    }

    @Test
    public void aPaidDonationIsThanked() throws Exception {
        launchSignedIn("donor@example.org");
        view(main, R.id.llSupport).performClick();
        idle();
        ListView amounts = (ListView) view(main, R.id.lvMain);
        MainFormLauncher.setPaidPaymentId(7L);
        // Picks the first amount in the list, with the form already set to answer paid.
        amounts.performItemClick(null, 0, 0);
        idle();
        assertEquals(main.getString(R.string.donations_thank_message), dialogMessage());
        assertFalse(MainActivity.isPaid());
    }

    @Test
    public void restoreLeavesTheAppUnpaid() throws Exception {
        launchSignedIn("restorer@example.org");
        view(main, R.id.llRestorePurchase).performClick();
        // Gives the restore request time to finish on its own thread before the main looper runs
        // what it posted.
        Thread.sleep(500);
        idle();
        assertFalse(MainActivity.isPaid());
    }
}
