/*
 * Handles a successful deletion by ignoring the returned messages and having the fragment reload
 * them through updateMessages.
 */
package com.brinoto.orthodoxprayernew.fragments

import com.brinoto.orthodoxprayernew.models.MessagesResponse

internal class MessageDeleteSuccess(private val fragment: MessageBoardFragment) : (MessagesResponse) -> Unit {
    override fun invoke(response: MessagesResponse) {
        fragment.updateMessages()
    }
}
