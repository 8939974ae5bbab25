// Stand-in for the Tinkoff acquiring SDK (ru.tinkoff.acquiring.sdk), which no registry serves:
// only the members that the app calls.
package ru.tinkoff.acquiring.sdk.models.options

import ru.tinkoff.acquiring.sdk.utils.Money

class OrderOptions {
    lateinit var orderId: String
    lateinit var amount: Money
    var title: String? = null
    var description: String? = null
    var recurrentPayment: Boolean = false
}
