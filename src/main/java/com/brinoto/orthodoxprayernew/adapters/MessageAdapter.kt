/*
 * Shows Message items as RecyclerView rows and sends vote, edit and delete taps to a
 * MessageActionsListener. Each bind reads the "isNight" preference to choose icons, text colours
 * and card backgrounds. Edit and delete controls appear only on messages whose gmail equals the
 * gmail passed to the adapter. Votes are limited to one per message id by a list in the holder's
 * companion object, which all holders share. The message list is set in the constructor and is not
 * replaced anywhere here.
 */
package com.brinoto.orthodoxprayernew.adapters

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinoto.orthodoxprayernew.R
import com.brinoto.orthodoxprayernew.databinding.RowMessageFirstBinding
import com.brinoto.orthodoxprayernew.models.Message

class MessageAdapter(
    private val prefs: SharedPreferences,
    private var gmail: String,
    private var messages: List<Message>,
    private var listener: MessageActionsListener
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    /**
     * Gets the adapter's prefs and gmail when created, so every row compares against the same
     * current account.
     */
    class MessageViewHolder(
        private val prefs: SharedPreferences,
        private val gmail: String,
        itemView: View,
        private val binding: RowMessageFirstBinding
    ) : RecyclerView.ViewHolder(itemView) {


        /**
         * Sets every view property and listener on each call. Holders are recycled, so a property
         * left unset would keep the previous row's value.
         */
        fun bind(message: Message, listener: MessageActionsListener) {

            binding.tvRowMessageName.text = message.name
            binding.tvRowMessageMessage.text = message.message
            binding.tvVotes.text = message.votes.toString()
            binding.tvMessageTime.text = message.time

            // Read on every bind, so a theme change shows on rows bound after it, while rows
            // already on screen keep their old look.
            val isDark = prefs.getBoolean("isNight", false)


            binding.ivDeleteMessage.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, if (isDark) R.drawable.ic_delete_white_18dp else R.drawable.ic_delete_black_18dp)
            )
            binding.ivEditMessage.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, if (isDark) R.drawable.ic_mode_edit_white_18dp else R.drawable.ic_mode_edit_black_18dp)
            )

            // Exact string equality: a message whose gmail is "a@x" shows its controls only when
            // the adapter's gmail is also "a@x". Otherwise they are GONE and take no space.
            binding.ivDeleteMessage.visibility = if (message.gmail == gmail) View.VISIBLE else View.GONE
            binding.ivEditMessage.visibility = if (message.gmail == gmail) View.VISIBLE else View.GONE
            // The text labels are found by id and copy their icon's visibility, so a label never
            // shows without its icon.
            itemView.findViewById<View>(R.id.tvDeleteMessage).visibility = binding.ivDeleteMessage.visibility
            itemView.findViewById<View>(R.id.tvEditMessage).visibility = binding.ivEditMessage.visibility

            binding.tvRowMessageName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isDark) R.color.background_light else R.color.background_night
                )
            )
            binding.tvRowMessageMessage.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isDark) R.color.background_light else R.color.background_night
                )
            )
            binding.tvVotes.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isDark) R.color.background_light else R.color.background_night
                )
            )

            binding.listMainRl2.background = ContextCompat.getDrawable(
                itemView.context,
                if (isDark) R.drawable.bg_dark_card else R.drawable.bg_card
            )

            binding.listMainRl3.background = ContextCompat.getDrawable(
                itemView.context,
                if (isDark) R.drawable.bg_dark_card else R.drawable.bg_card
            )

            // Listeners are reassigned on each bind so that they capture this row's current
            // message, not a recycled one.
            binding.ivDeleteMessage.setOnClickListener {
                listener.onDelete(message)
            }

            binding.ivEditMessage.setOnClickListener {
                listener.onEdit(message)
            }

            // The first tap on message id 5 records 5 and calls onVote. Any later tap on id 5, in
            // any row or after a rebind, is ignored.
            binding.getVotedButton.setOnClickListener {
                val canVote = !voted.any { id -> message.id == id }
                if (canVote) {
                    voted.add(message.id)
                    listener.onVote(message)
                }
            }
        }

        companion object {
           /**
            * A single list for the whole process, shared by all holders and adapters. It is not
            * saved to prefs, so it starts empty again after the process restarts.
            */
           private var voted = arrayListOf<Int>()
        }

    }

    interface MessageActionsListener {

        fun onVote(message: Message)
        fun onDelete(message: Message)
        fun onEdit(message: Message)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = RowMessageFirstBinding.inflate( LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(prefs, gmail, binding.root, binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Passes the shared listener, and the message at this position in the list given to the
        // constructor.
        holder.bind(messages[position], listener)
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
