/*
 * Handles buying the full version and making donations through the Tinkoff acquiring main payment
 * form. On construction it fetches the current price from the API and saves it to shared
 * preferences. purchase and performDonate build PaymentOptions using the saved gmail, keep them in
 * paymentOptions, and launch the form. A successful purchase marks the app paid locally and then
 * registers the payment id on the server. howToRestore asks the server for the purchase stored
 * under the same gmail and marks the app paid again when it matches.
 */
package com.brinoto.orthodoxprayernew

import com.brinoto.orthodoxprayernew.models.Purchase
import com.brinoto.orthodoxprayernew.retrofit.ApiImpl
import com.brinoto.orthodoxprayernew.utils.A
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher

// Покупка полной версии и пожертвования через платёжную форму Тинькофф
class BillingManager(val activity: MainActivity) {

    var paymentOptions: PaymentOptions? = null

    init {
        ApiImpl.getPrice()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ price ->
                MainActivity.sPref.edit().putInt(A.PREF_PRICE_KEY, price.price).apply()
            }) {
                // the price stays as it was
            }
    }

    /**
     * Returns an empty string when no gmail is stored, so callers always get a non-null value.
     */
    private fun gmail() = MainActivity.sPref.getString(A.GMAIL_KEY, "") ?: ""

    fun purchase() {
        val gmail = gmail()
        val options = PaymentOptions().also(PurchaseOptions(gmail))
        paymentOptions = options
        MainFormLauncher.launch(options) { result ->
            if (result is MainFormLauncher.Success) {
                // The local paid flag is saved before the registration request starts.
                MainActivity.saveTinkoffPaid()
                ApiImpl.registerPurchase(Purchase(gmail, result.paymentId.toString()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ByMainFormPaymentSuccess(this), ByMainFormPaymentFailure(this, result))
            }
        }
    }

    fun performDonate(sum: Int) {
        val options = PaymentOptions().also(PerformDonateOptions(sum, gmail()))
        paymentOptions = options
        MainFormLauncher.launch(options) { result ->
            if (result is MainFormLauncher.Success) {
                ByMainFormPaymentSuccess(this).invoke(result.paymentId.toString())
            }
        }
    }

    fun howToRestore() {
        val gmail = gmail()
        ApiImpl.retrievePurchase(gmail)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchase ->
                if (purchase.gmail == gmail) {
                    MainActivity.saveTinkoffPaid()
                    MainActivity.showToast(activity.getString(R.string.full_ver_activated))
                }
            }, RetrievePurchaseErrorHandler())
    }
}
