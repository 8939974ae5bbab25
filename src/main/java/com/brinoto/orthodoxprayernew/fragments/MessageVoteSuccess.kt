/*
 * Handles a successful vote by hiding the progress bar and showing the messages from the response
 * directly, with no reload through updateMessages.
 */
package com.brinoto.orthodoxprayernew.fragments

import android.view.View
import com.brinoto.orthodoxprayernew.models.MessagesResponse

internal class MessageVoteSuccess(private val fragment: MessageBoardFragment) : (MessagesResponse) -> Unit {
    override fun invoke(messages: MessagesResponse) {
        fragment.binding.progressBar1.visibility = View.GONE
        // Clearing first makes the list match the response exactly instead of adding copies of
        // messages already shown.
        fragment.arrMessage.clear()
        fragment.arrMessage.addAll(messages.messages)
        fragment.adapter.notifyDataSetChanged()
    }
}
