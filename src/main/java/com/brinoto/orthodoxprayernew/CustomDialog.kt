/*
 * Wraps a Material alert dialog so that button colours, title colour and alignment, layout
 * direction and a positive button that does not close the dialog can be set in one place. The
 * nested Builder collects these settings, and build() copies them into a new CustomDialog. Each
 * show() builds and shows a fresh AlertDialog, then styles its buttons, title and window. The
 * shown dialog is kept in a field so that dismiss() can close it later.
 */
package com.brinoto.orthodoxprayernew

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CustomDialog(
    private val context: Context,
    private val title: String,
    private val message: String,
    private val positiveButtonText: String,
    private val negativeButtonText: String?
) {

    /**
     * These defaults apply only when the constructor is called directly, because Builder.build()
     * overwrites every one of them.
     */
    private var positiveColor = Color.BLUE
    private var negativeColor = Color.BLUE
    private var rightToLeft = false
    private var titleAlignment = View.TEXT_ALIGNMENT_TEXT_START
    private var isDismissable = true
    private var titleColor = Color.BLACK
    private var customView: View? = null


    /**
     * The positive callback defaults to a no-op. A null negative callback means the negative
     * button only closes the dialog.
     */
    private var onPositivePressed: () -> Unit = {}
    private var onNegativePressed: (() -> Unit)? = null

    interface ClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    /**
     * Replaces both callbacks, including any set through the Builder. The click handlers read
     * these fields when a click happens, so a call made after show() still takes effect.
     */
    fun setClickListener(listener: ClickListener) {
        onPositivePressed = { listener.onConfirmClick() }
        onNegativePressed = { listener.onCancelClick() }
    }


    /**
     * Only affects dialogs created by a later show(), since the view is read there.
     */
    fun setCustomView(view: View): CustomDialog {
        customView = view
        return this
    }


    fun show() {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(title)
        builder.setMessage(message)

        // No handler is given here. The real handler is put on the button after show(), because
        // getButton returns the view only once the dialog has been shown.
        builder.setPositiveButton(positiveButtonText, null)

        // With null text no negative button is added, and the colouring step further down finds no
        // button and does nothing.
        negativeButtonText?.let {
            builder.setNegativeButton(it) { _, _ ->
                onNegativePressed?.invoke()
            }
        }

        // When false, a back press or a tap outside does not close the dialog, so only the buttons
        // or dismiss() can.
        builder.setCancelable(isDismissable)


        customView?.let {
            builder.setView(it)
        }

        // Every show() creates a new dialog and overwrites this reference, so dismiss() reaches
        // only the most recent one.
        dialog = builder.create()
        dialog?.show()
        // the dialog stays open until the caller dismisses it, e.g. once what was typed is right
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { onPositivePressed() }
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setTextColor(positiveColor)
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?.setTextColor(negativeColor)
        // Looks up the AppCompat title view by id. If it is absent, the safe call leaves the title
        // unstyled.
        dialog?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.apply {
            setTextColor(titleColor)
            textAlignment = titleAlignment
        }
        // Setting the direction on the window's decor view mirrors the whole dialog, buttons
        // included, not just the text.
        dialog?.window?.decorView?.layoutDirection = if (rightToLeft) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Does nothing if show() has never been called.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    private var dialog: AlertDialog? = null

    /**
     * Message and positive text are required. The title defaults to an empty string, and every
     * other setting starts at the same default as the dialog's.
     */
    class Builder(
        private val context: Context,
        private var message: String,
        private var positiveButtonText: String
    ) {
        private var title = ""
        private var negativeButtonText: String? = null
        private var positiveColor = Color.BLUE
        private var negativeColor = Color.BLUE
        private var rightToLeft = false
        private var titleAlignment = View.TEXT_ALIGNMENT_TEXT_START
        private var isDismissable = true
        private var titleColor = Color.BLACK
        private var customView: View? = null

        private var onPositivePressed: () -> Unit = {}
        private var onNegativePressed: (() -> Unit)? = null


        fun setTitle(title: String): Builder = apply { this.title = title }
        fun setMessage(message: String): Builder = apply { this.message = message }

        fun setPositiveButton(text: String, onClickListener:  () -> Unit): Builder =
            apply {
                this.positiveButtonText = text
                this.onPositivePressed = onClickListener
            }

        /**
         * Sets the text and the callback together. negativeText below changes only the text and
         * keeps any earlier callback.
         */
        fun setNegativeButton(text: String, onClickListener:  () -> Unit): Builder =
            apply {
                this.negativeButtonText = text

                this.onNegativePressed = onClickListener
            }

        fun negativeText(text: String): Builder = apply { this.negativeButtonText = text }
        fun negativeColor(color: Int): Builder = apply { this.negativeColor = color }
        fun positiveColor(color: Int): Builder = apply { this.positiveColor = color }
        fun setRightToLeft(rightToLeft: Boolean): Builder = apply { this.rightToLeft = rightToLeft }
        fun titleAlignment(titleAlignment: Int): Builder = apply { this.titleAlignment = titleAlignment }
        fun setDismissable(isDismissable: Boolean): Builder = apply { this.isDismissable = isDismissable }
        fun titleColor(titleColor: Int): Builder = apply { this.titleColor = titleColor }
        fun setCustomView(customView: View): Builder = apply { this.customView = customView }
        fun darkTheme(darkTheme: Boolean): Builder = apply { }
        fun rightToLeft(rightToLeft: Boolean): Builder = apply { this.rightToLeft = rightToLeft }

        /**
         * Copies every collected setting into the private fields of a new dialog. A Builder can
         * therefore build several dialogs, each holding the same callbacks and the same custom
         * view object.
         */
        fun build(): CustomDialog {
            return CustomDialog(context, title, message, positiveButtonText, negativeButtonText).apply {
                this.positiveColor = this@Builder.positiveColor
                this.negativeColor = this@Builder.negativeColor
                this.rightToLeft = this@Builder.rightToLeft
                this.titleAlignment = this@Builder.titleAlignment
                this.isDismissable = this@Builder.isDismissable
                this.titleColor = this@Builder.titleColor
                this.customView = this@Builder.customView
                this.onPositivePressed = this@Builder.onPositivePressed
                this.onNegativePressed = this@Builder.onNegativePressed
            }
        }
    }
}
