/*
 * Order setup for a donation, run as a block over OrderOptions: each call makes a fresh random
 * order id, charges the donation in rubles and writes terminal parameters onto the enclosing
 * PaymentOptions.
 */
package com.brinoto.orthodoxprayernew

import java.util.UUID
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.utils.Money

class PerformDonateOrderOptions (private val  donation : Int
                                 , private val  setOptions: PaymentOptions)
    : Function1<OrderOptions, Unit> {
    override fun invoke(orderOptions : OrderOptions) {
        // A new UUID on every call gives two donations of equal amount distinct order ids.
        val orderId = UUID.randomUUID().toString()
        orderOptions.orderId = orderId
        orderOptions.amount = Money.ofRubles(donation)
        orderOptions.title = "Пожертвование"
        // For a donation of 100, the amount is Money.ofRubles(100), and the description repeats
        // that amount in readable form after the donation title.
        orderOptions.description = "Пожертвование ${orderOptions.amount.toHumanReadableString()}"
        orderOptions.recurrentPayment = false
        setOptions.setTerminalParams("TERMINAL_KEY_PLACEHOLDER",
            "PUBLIC_KEY_PLACEHOLDER")
    }
}
