// Stand-in for the Tinkoff acquiring SDK (ru.tinkoff.acquiring.sdk), which no registry serves:
// only the members that the app calls.
package ru.tinkoff.acquiring.sdk.utils

import java.math.BigDecimal

class Money private constructor(val coins: Long) {

    fun toHumanReadableString(): String {
        val kopecks = coins % 100
        return (coins / 100).toString() + (if (kopecks == 0L) "" else ",%02d".format(kopecks)) + " ₽"
    }

    companion object {
        @JvmStatic
        fun ofRubles(rubles: Number) = Money(BigDecimal(rubles.toString()).movePointRight(2).toLong())
    }
}
