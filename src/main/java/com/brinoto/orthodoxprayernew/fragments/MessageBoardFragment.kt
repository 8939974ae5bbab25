/*
 * Shows a board of prayer requests fetched from a remote API in a RecyclerView, and lets the user
 * compose, edit, delete and vote on them. onCreate inflates the binding, onCreateView returns its
 * root, and onViewCreated loads stored preferences, wires swipe refresh, the compose button and
 * the adapter, whose callbacks start API calls. updateMessages refills arrMessage, the list handed
 * to the adapter, and notifies it. Every network call runs on the io scheduler and delivers on the
 * main thread; vote, delete and edit results go to separate success and failure handler classes
 * that receive this fragment.
 */
package com.brinoto.orthodoxprayernew.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinoto.orthodoxprayernew.FloatingButtonsController
import com.brinoto.orthodoxprayernew.R
import com.brinoto.orthodoxprayernew.adapters.MessageAdapter
import com.brinoto.orthodoxprayernew.databinding.MessageFragmentBinding
import com.brinoto.orthodoxprayernew.models.Message
import com.brinoto.orthodoxprayernew.models.MessagesResponse
import com.brinoto.orthodoxprayernew.retrofit.ApiImpl
import com.brinoto.orthodoxprayernew.utils.A
import com.brinoto.orthodoxprayernew.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageBoardFragment : BaseFragment() {
    /**
     * Mutated in place by updateMessages (clear, then addAll) and never reassigned, so the adapter
     * keeps working with the same list object.
     */
    internal var arrMessage: MutableList<Message> = ArrayList()
    var alreadyvoted: ArrayList<Boolean> = ArrayList()
    var indexid: ArrayList<Int> = ArrayList()
    /**
     * Stored display name; when it equals the braces_name string, the compose dialog asks the user
     * to type a name.
     */
    var name_imenit: String? = null
    /**
     * Account value from preferences; empty means no compose button, and it decides which messages
     * the user may delete.
     */
    var gmail = ""

    // ViewBinding
    internal lateinit var binding: MessageFragmentBinding
    lateinit var adapter: MessageAdapter
    lateinit var floatingButtonsController: FloatingButtonsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated once per fragment instance; onCreateView returns this same root instead of
        // inflating again.
        binding = MessageFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // fragmentContentView is also the anchor for the post-failure toast in addMessage.
        fragmentContentView = binding.root
        return fragmentContentView
    }

    // Дополнительные инструкции при создании View
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadpref()

        // The spinner is cleared at once because updateMessages shows its own progressBar1 while
        // loading.
        binding.swipeContainer.setOnRefreshListener {
            updateMessages()
            binding.swipeContainer.isRefreshing = false
        }
        gmail = sPref.getString(A.GMAIL_KEY, "") ?: ""
        if (gmail.isNotEmpty()) {
            // Only created when an account value is stored; otherwise this lateinit stays
            // uninitialized and must not be read.
            floatingButtonsController = FloatingButtonsController(
                activity as Context,
                binding.listMainRl,
                binding.lvMain
            )
            // Passing null opens the dialog in create mode.
            floatingButtonsController.registerComposeButton {
                addMessage(null)
            }
        }
        binding.lvMain.layoutManager = LinearLayoutManager(context)

        adapter = MessageAdapter(prayerPref, gmail, arrMessage, object : MessageAdapter.MessageActionsListener {
            override fun onVote(message: Message) {
                binding.progressBar1.visibility = View.VISIBLE
                ApiImpl.vote(message.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        MessageVoteSuccess(this@MessageBoardFragment),
                        MessageVoteFailure(this@MessageBoardFragment, view)
                    )
            }

            override fun onEdit(message: Message) {
                // addMessage needs the activity, so nothing opens while the fragment is detached.
                if (context != null) {
                    addMessage(message)
                }
            }

            override fun onDelete(message: Message) {
                // Deletion is allowed only for the user's own message, matched by the gmail value.
                if (message.gmail != gmail) return
                activity?.let {
                    AlertDialog.Builder(it)
                        .setMessage("Вы действительно хотите удалить свою просьбу?")
                        .setPositiveButton(android.R.string.yes) { dialog, _ ->
                            ApiImpl.delete(message.id, gmail)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    MessageDeleteSuccess(this@MessageBoardFragment),
                                    MessageDeleteFailure(this@MessageBoardFragment)
                                )
                            // The dialog closes right after subscribing; the delete result arrives
                            // later in the handler classes.
                            dialog.dismiss()
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                }
            }
        })
        binding.lvMain.adapter = adapter
        updateMessages()
    }

    /**
     * Shows the spinner, loads all messages, and on success replaces the list contents; on failure
     * it only hides the spinner and shows a toast, leaving the old list shown.
     */
    internal fun updateMessages() {
        binding.progressBar1.visibility = View.VISIBLE
        ApiImpl.getMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                binding.progressBar1.visibility = View.GONE
                arrMessage.clear()
                arrMessage.addAll(response.messages)
                adapter.notifyDataSetChanged()
            }, {
                binding.progressBar1.visibility = View.GONE
                Utils.showToast(view, "Не могу получить данные")
            })
    }

    /**
     * A null message means a new post; a non-null one edits the message with that id.
     */
    private fun addMessage(message: Message?) {
        activity?.let {
            val id: Int? = message?.id
            val alertDialogView: View = getEnterNameView(message?.message)
            val et_ifnamenotavl = alertDialogView.findViewById<EditText>(R.id.etIfNameNotAvailable)
            val et_message = alertDialogView.findViewById<EditText>(R.id.etMessage)
            // the send button checks the text and keeps the dialog open until it is right
            val dialog = AlertDialog.Builder(it)
                .setView(alertDialogView)
                .setMessage(it.resources.getString(R.string.write_request))
                .setPositiveButton(it.resources.getString(R.string.send), null)
                .setNegativeButton(it.resources.getString(R.string.cancel)) { d, _ -> d.dismiss() }
                .create()
            // The dialog must be shown before getButton, since its buttons do not exist until
            // then.
            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Example: a 7-character text shows the toast and keeps the dialog open; 8
                // characters passes this check.
                if (et_message.text.toString().length < 8) {
                    Utils.showToast(binding.listMainRl, "Введите текст просьбы о молитве")
                } else if (isNameEtNeeded() && et_ifnamenotavl.text.toString().length < 2) {
                    Utils.showToast(binding.listMainRl, "Введите имя")
                } else {
                    val name = if (isNameEtNeeded()) {
                        et_ifnamenotavl.text.toString()
                    } else {
                        name_imenit
                    }
                    // The name is null only when no name is stored and the field is not needed;
                    // the click then does nothing and the dialog stays open.
                    if (name == null) return@setOnClickListener

                    if (id == null) {
                        ApiImpl.post(
                            et_message.text.toString(), gmail, name, "1"
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response: MessagesResponse ->
                                updateMessages()
                            }) { Utils.showToast(fragmentContentView, "Не получилось отправить сообщение") }
                    } else {
                        ApiImpl.edit(
                            et_message.text.toString(), gmail, name, id.toString()
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                MessageEditSuccess(this@MessageBoardFragment),
                                MessageEditFailure(this@MessageBoardFragment)
                            )
                    }
                    // Reached only after validation passes; the request keeps running after the
                    // dialog closes.
                    dialog.dismiss()
                }
            }

            // Text colour follows the isNight preference so it stays readable on the dialog in
            // either mode.
            val isNight = prayerPref.getBoolean("isNight", false)
            et_message.setTextColor(
                ContextCompat.getColor(
                    it, if (isNight) R.color.background_light else R.color.background_night
                )
            )
            et_ifnamenotavl.setTextColor(
                ContextCompat.getColor(
                    it, if (isNight) R.color.background_light else R.color.background_night
                )
            )

            // getEnterNameView fills this field with name_imenit, which is the braces_name
            // placeholder whenever the field is shown; clearing it leaves an empty field for a new
            // post.
            et_ifnamenotavl.setText("")

            // In edit mode the stored text and author name overwrite the fields.
            message?.let {
                et_message.setText(message.message)
                et_ifnamenotavl.setText(message.name)
            }
        }
    }

    /**
     * True when no real name is stored, because loadpref falls back to this same braces_name
     * string.
     */
    private fun isNameEtNeeded(): Boolean {
        return name_imenit == resources.getString(R.string.braces_name)
    }

    private fun getEnterNameView(message: String?): View {
        // Inflated with no parent because the AlertDialog supplies the container.
        val view = layoutInflater.inflate(R.layout.enter_message_dialog, null)
        val et_ifnamenotavl = view.findViewById<EditText>(R.id.etIfNameNotAvailable)
        val et_message = view.findViewById<EditText>(R.id.etMessage)

        // A stored real name hides the field; otherwise it is pre-filled with name_imenit, which
        // addMessage then clears.
        if (!isNameEtNeeded()) {
            et_ifnamenotavl.visibility = View.GONE
        } else if (name_imenit != null) {
            et_ifnamenotavl.setText(name_imenit)
        }
        if (message != null) {
            et_message.setText(message)
        }
        return view
    }

    /**
     * Applies night or day colours to the list container and list, then redraws every row so the
     * adapter can restyle them.
     */
    override fun checkForNight(view: View) {
        super.checkForNight(view)

        val listViews = mutableListOf<View>()
        listViews.add(binding.lvMain)
        val backgroundColor =
            if (prayerPref.getBoolean(
                    "isNight",
                    false
                )
            ) R.color.background_night_lighter else R.color.background_light_darker
        // Looked up through the passed view rather than the binding.
        view.findViewById<RelativeLayout>(R.id.list_main_rl)
            .setBackgroundColor(resources.getColor(backgroundColor))
        A.nightCheck(activity as Context, listViews, prayerPref.getBoolean("isNight", false))
        adapter.notifyDataSetChanged()
    }

    private fun loadpref() {
        // Defaulting to braces_name makes isNameEtNeeded true for a user with no saved name.
        name_imenit = sPref.getString("name_imenit", resources.getString(R.string.braces_name))
        val alreadysize = sPref.getInt("alreadysize", 0)
        // Example: alreadysize 3 reads alreadyvoted0 to alreadyvoted2; a missing key yields false.
        for (i in 0 until alreadysize) {
            alreadyvoted.add(i, sPref.getBoolean("alreadyvoted$i", false))
        }
        val indexsize = sPref.getInt("indexsize", 0)
        // Same indexed scheme: indexsize gives the count, and a missing indexid key yields 0.
        for (i in 0 until indexsize) {
            indexid.add(i, sPref.getInt("indexid$i", 0))
        }
    }
}
