/*
 * Holds one reading reference; its chapter and from–to bounds are strings, not numbers.
 */
package com.brinoto.orthodoxprayernew.models

data class Reading(
    val book: String,
    val chapter: String,
    val from: String,
    val to: String
)
