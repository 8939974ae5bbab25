package com.brinoto.orthodoxprayernew.fragments

import com.brinoto.orthodoxprayernew.models.MessagesResponse

internal class MessageBoardFragmentAddMessageClosure1x1x1x3x1(private val fragment: MessageBoardFragment) : (MessagesResponse) -> Unit {
    override fun invoke(response: MessagesResponse) {
        fragment.updateMessages()
    }
}
