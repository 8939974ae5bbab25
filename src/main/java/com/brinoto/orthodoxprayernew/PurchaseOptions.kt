/*
 * Assembles payment options for the full-version purchase, pairing PurchaseOrderOptions, which
 * gets the same PaymentOptions to set terminal parameters, with PurchaseCustomerOptions built from
 * the e-mail.
 */
package com.brinoto.orthodoxprayernew

import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class PurchaseOptions(private val gmail: String)
    : Function1<PaymentOptions, Unit> {

    override fun invoke(setOptions: PaymentOptions) {
        setOptions.orderOptions(PurchaseOrderOptions(setOptions))
        setOptions.customerOptions(PurchaseCustomerOptions(gmail))
    }

}
