/*
 * Price returned by the API, a single integer amount that BillingManager saves to preferences.
 */
package com.brinoto.orthodoxprayernew.models

data class Price(
    val price: Int
)
