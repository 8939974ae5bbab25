/*
 * Pairs a date string with the list of readings given for that date.
 */
package com.brinoto.orthodoxprayernew.models

data class ReadingEntry(
    val date: String,
    val reading: List<Reading>
)
