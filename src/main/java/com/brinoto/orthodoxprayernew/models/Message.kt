/*
 * Gson model of one board message; the JSON keys date and sender_type fill time and platform.
 */
package com.brinoto.orthodoxprayernew.models

import com.google.gson.annotations.SerializedName

data class Message(
    val name: String,
    val message: String,
    @SerializedName("date")
    val time: String,
    val votes: Int,
    val id: Int,
    @SerializedName("sender_type")
    val platform: Int,
    val gmail: String
)
