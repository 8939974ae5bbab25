/*
 * Success callback that picks one of two dialogs by the order title held in the billing manager's
 * payment options.
 */
package com.brinoto.orthodoxprayernew

import androidx.appcompat.app.AlertDialog

internal class ByMainFormPaymentSuccess (private val billingManager: BillingManager)
    : Function1<String, Unit> {

    override fun invoke(paymentId: String) {
        // A match with the title PurchaseOrderOptions sets means the full version was bought, and
        // pressing OK then finishes the activity.
        if (billingManager.paymentOptions?.order?.title
            == "Полный функционал приложения Ваш Молитвослов") {
             val builder = AlertDialog.Builder(billingManager.activity)
                 .setMessage(R.string.purchased_inapp)
                 .setPositiveButton(android.R.string.ok) { _, _ ->
                     billingManager.activity.finish()
                 }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
        else
        {
            // Every other order, including donations from PerformDonateOrderOptions, gets a
            // thank-you dialog whose OK only dismisses it, leaving the activity open.
            val builder = AlertDialog.Builder(billingManager.activity)
                .setMessage(R.string.donations_thank_message)
                .setTitle(R.string.donations_thank_you)
                .setPositiveButton(android.R.string.ok) { _, _ ->

                }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
}
