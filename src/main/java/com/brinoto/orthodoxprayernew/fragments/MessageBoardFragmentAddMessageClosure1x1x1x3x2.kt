package com.brinoto.orthodoxprayernew.fragments

import com.brinoto.orthodoxprayernew.utils.Utils

internal class MessageBoardFragmentAddMessageClosure1x1x1x3x2(private val fragment: MessageBoardFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Utils.showToast(fragment.fragmentContentView, "Не получилось изменить сообщение")
    }
}
