// Stand-in for the Tinkoff acquiring SDK (ru.tinkoff.acquiring.sdk), which no registry serves:
// only the members that the app calls.
package ru.tinkoff.acquiring.sdk.models.options.screen

import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions

class PaymentOptions {
    val order = OrderOptions()
    val customer = CustomerOptions()
    var terminalKey: String? = null
    var publicKey: String? = null

    fun orderOptions(options: (OrderOptions) -> Unit) = options(order)

    fun customerOptions(options: (CustomerOptions) -> Unit) = options(customer)

    fun setTerminalParams(terminalKey: String, publicKey: String) {
        this.terminalKey = terminalKey
        this.publicKey = publicKey
    }
}
