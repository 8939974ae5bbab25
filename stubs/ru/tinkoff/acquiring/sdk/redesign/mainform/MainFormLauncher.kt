// Stand-in for the Tinkoff acquiring SDK's main payment form (ru.tinkoff.acquiring.sdk), which no
// registry serves: the form is not shown; it answers unpaid (cancelled) unless a test's own call
// sets the payment id that it answers as paid.
package ru.tinkoff.acquiring.sdk.redesign.mainform

import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

object MainFormLauncher {
    sealed class Result
    class Success(val paymentId: Long) : Result()
    object Canceled : Result()

    @JvmStatic
    var paidPaymentId: Long? = null

    fun launch(paymentOptions: PaymentOptions, onResult: (Result) -> Unit) {
        onResult(paidPaymentId?.let { Success(it) } ?: Canceled)
    }
}
