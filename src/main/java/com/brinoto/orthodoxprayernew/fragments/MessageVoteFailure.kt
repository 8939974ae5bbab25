/*
 * Handles a failed vote by hiding the fragment's progress bar, then toasting a fixed notice on the
 * view passed in, not the fragment's content view.
 */
package com.brinoto.orthodoxprayernew.fragments

import android.view.View
import com.brinoto.orthodoxprayernew.utils.Utils

internal class MessageVoteFailure(private val fragment: MessageBoardFragment, private val view: View) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.binding.progressBar1.visibility = View.GONE
        Utils.showToast(view, "Не могу получить данные")
    }
}
