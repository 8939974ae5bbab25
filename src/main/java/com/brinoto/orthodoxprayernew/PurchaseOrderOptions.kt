/*
 * Order setup for the full-version purchase: a fresh random order id, a price from shared
 * preferences, and a fixed title and description.
 */
package com.brinoto.orthodoxprayernew

import java.util.UUID
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.utils.Money

class PurchaseOrderOptions(private val setOptions: PaymentOptions)
    : Function1<OrderOptions, Unit> {
    override fun invoke(orderOptions: OrderOptions) {
        val orderId = UUID.randomUUID().toString()
        orderOptions.orderId = orderId

        // The price comes from MainActivity's preferences under PREF_PRICE_KEY; if nothing is
        // stored, it falls back to 349, so the order costs 349 rubles.
        val price = MainActivity.sPref!!.getInt("PREF_PRICE_KEY", 349).toBigDecimal()
        orderOptions.amount = Money.ofRubles(price)
        // ByMainFormPaymentSuccess and ByMainFormPaymentFailure compare against this exact title,
        // so changing it changes which dialogs they show.
        orderOptions.title = "Полный функционал приложения Ваш Молитвослов"
        orderOptions.description = "Полный функционал приложения Ваш Молитвослов"
        orderOptions.recurrentPayment = false

        setOptions.setTerminalParams("TERMINAL_KEY_PLACEHOLDER", "PUBLIC_KEY_PLACEHOLDER")
    }
}
