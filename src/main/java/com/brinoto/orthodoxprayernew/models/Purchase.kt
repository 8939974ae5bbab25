/*
 * Pairs a gmail with a payment id; used both to register and to restore purchases.
 */
package com.brinoto.orthodoxprayernew.models

data class Purchase(
    val gmail: String,
    val paymentId: String
)
