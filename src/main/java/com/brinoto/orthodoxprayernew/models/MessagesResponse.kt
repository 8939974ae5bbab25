/*
 * Response body holding a list of messages, received by the vote, edit and delete callbacks.
 */
package com.brinoto.orthodoxprayernew.models

data class MessagesResponse(
    val messages: List<Message>
)
