/*
 * Error callback that takes any throwable and returns without acting on it, so no message is
 * shown.
 */
package com.brinoto.orthodoxprayernew

class RetrievePurchaseErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // errors are ignored
    }
}
