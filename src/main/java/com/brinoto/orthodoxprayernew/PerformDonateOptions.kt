/*
 * Builds a donation's payment options by handing order and customer setup blocks to
 * PaymentOptions; the order block also gets the same PaymentOptions so it can set terminal
 * parameters there.
 */
package com.brinoto.orthodoxprayernew

import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class PerformDonateOptions (private val  donation : Int
                            , private val  gmail  : String)
    : Function1<PaymentOptions, Unit> {
        override fun invoke(setOptions: PaymentOptions) {
        setOptions.orderOptions(PerformDonateOrderOptions(donation, setOptions))
        setOptions.customerOptions(PerformDonateCustomerOptions(gmail))
    }


}
