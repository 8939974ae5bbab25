package com.brinoto.orthodoxprayernew.fragments

internal object MessageBoardFragmentAddMessageClosure1x1x1x3x2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
