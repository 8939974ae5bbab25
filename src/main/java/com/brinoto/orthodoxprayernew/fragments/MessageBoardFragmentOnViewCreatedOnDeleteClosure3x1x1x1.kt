package com.brinoto.orthodoxprayernew.fragments

import com.brinoto.orthodoxprayernew.models.MessagesResponse

internal class MessageBoardFragmentOnViewCreatedOnDeleteClosure3x1x1x1(private val fragment: MessageBoardFragment) : (MessagesResponse) -> Unit {
    override fun invoke(response: MessagesResponse) {
        fragment.updateMessages()
    }
}
