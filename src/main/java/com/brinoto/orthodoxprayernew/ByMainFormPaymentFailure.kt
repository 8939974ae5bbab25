/*
 * Failure callback used only for the full-version order: it shows an alert with the customer
 * e-mail and payment id, both taken from the billing manager's payment options and the launcher
 * result given at construction.
 */
package com.brinoto.orthodoxprayernew

import androidx.appcompat.app.AlertDialog
import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher

// Shows the customer e-mail and payment id when a full-version purchase could not be registered
internal class ByMainFormPaymentFailure (private val billingManager: BillingManager
, private val result: MainFormLauncher.Result)
    : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        // Only an order whose title equals the one PurchaseOrderOptions assigns gets the dialog;
        // for any other order, such as a donation, the throwable is dropped with no message.
        if (billingManager.paymentOptions?.order?.title
            == "Полный функционал приложения Ваш Молитвослов") {
            val builder = AlertDialog.Builder(billingManager.activity)
                .setMessage(billingManager.activity.getString(R.string.purchase_not_registered_message)
                    + " gmail = " + billingManager.paymentOptions?.customer?.email + " paymentId = "
                    + (result as MainFormLauncher.Success).paymentId)
                .setTitle(R.string.purchase_not_registered_title)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
}
