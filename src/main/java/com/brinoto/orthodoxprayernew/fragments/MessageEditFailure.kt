/*
 * Handles a failed message edit by ignoring the error and toasting a fixed notice on the
 * fragment's content view.
 */
package com.brinoto.orthodoxprayernew.fragments

import com.brinoto.orthodoxprayernew.utils.Utils

internal class MessageEditFailure(private val fragment: MessageBoardFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Utils.showToast(fragment.fragmentContentView, "Не получилось изменить сообщение")
    }
}
