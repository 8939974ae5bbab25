/*
 * Lets the user back up settings to a server and restore them, using the stored Gmail address as
 * the key. Saving builds a CloudData from sPref, turns it into JSON with Gson and sends it through
 * ApiImpl.saveToCloud. Restoring gets a CloudData from ApiImpl.retrieveFromCloud and writes it
 * into sPref. Both buttons share the isBusyWithAsync flag, and every exit path clears it. Colors
 * follow the "isNight" flag in prayerPref.
 */
package com.brinoto.orthodoxprayernew.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.brinoto.orthodoxprayernew.MainActivity
import com.brinoto.orthodoxprayernew.MyApplication
import com.brinoto.orthodoxprayernew.R
import com.brinoto.orthodoxprayernew.databinding.CloudFragmentBinding
import com.brinoto.orthodoxprayernew.models.CloudData
import com.brinoto.orthodoxprayernew.retrofit.ApiImpl
import com.brinoto.orthodoxprayernew.utils.A
import com.brinoto.orthodoxprayernew.utils.Utils

class CloudFragment : BaseFragment() {

    private lateinit var binding: CloudFragmentBinding
    // Guards against starting a second cloud request while one is still running
    internal var isBusyWithAsync = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prayerPref = requireActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE)
        // The binding is inflated here with no parent, so onCreateView only hands back this root
        // and ignores its container.
        binding = CloudFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tracking runs each time the view is created, not once per instance.
        MyApplication.getInstance().trackScreenView("CloudFragment")
        fragmentContentView = binding.root
        return fragmentContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initMainListMenu also calls checkForNight, so the night colors are applied twice on each
        // view creation.
        initMainListMenu(view)
        checkForNight(view)
    }

    private fun initMainListMenu(view: View) {
        // roboto is assigned in newInstance, so that factory must run before this view is built.
        binding.tvSaveToCloud.typeface = roboto
        binding.tvRetrieveFromCloud.typeface = roboto

        binding.tvSaveToCloud.setOnClickListener {
            if (isBusyWithAsync)
                return@setOnClickListener

            // The flag is set before the email check, so the empty-email branch has to reset it.
            isBusyWithAsync = true

            // A null from getString becomes "", so the check below treats a missing key and an
            // empty value the same way.
            val gmail = sPref.getString(A.GMAIL_KEY, "") ?: ""
            if (TextUtils.isEmpty(gmail)) {
                Utils.showToast(view, "Ваш mail не определён")
                isBusyWithAsync = false
                return@setOnClickListener
            } else {
                // The JSON is a snapshot of sPref taken at tap time.
                val data = CloudData(sPref)
                val json = Gson().toJson(data)
                // Both callbacks clear the flag, so another tap works only after this request
                // succeeds or fails. On success, activity?. gives null if the fragment has
                // detached.
                ApiImpl.saveToCloud(gmail, json).subscribe({ s ->
                    isBusyWithAsync = false
                    MainActivity.showToast(activity?.resources?.getString(R.string.data_saved_to_server))
                }) { e ->
                    isBusyWithAsync = false
                    MainActivity.showToast(MainActivity.mActivity.resources.getString(R.string.error_saving_check_internet))
                }
            }
        }

        binding.tvRetrieveFromCloud.setOnClickListener {
            if (isBusyWithAsync)
                return@setOnClickListener

            isBusyWithAsync = true
            val gmail = sPref.getString(A.GMAIL_KEY, "") ?: ""
            if (TextUtils.isEmpty(gmail)) {
                Utils.showToast(view, "Ваш mail не определён")
                isBusyWithAsync = false
                return@setOnClickListener
            } else {
                ApiImpl.retrieveFromCloud(gmail).subscribe({ data ->
                    isBusyWithAsync = false
                    // The received values are written into sPref before the toast is shown.
                    data.savepref(sPref)
                    MainActivity.showToast(activity?.resources?.getString(R.string.server_data_restored))
                }) { e ->
                    isBusyWithAsync = false
                    MainActivity.showToast(MainActivity.mActivity.resources.getString(R.string.error_retrieving_from_cloud))
                }
            }
        }

        checkForNight(view)

    }


    /**
     * The flag is read on each call and defaults to false, which means day. Night uses the lighter
     * night background, dark cards and light text. Day uses the darker light background, light
     * cards and night-colored text.
     */
    override fun checkForNight(view: View) {
        super.checkForNight(view)

        binding.listMainRl.setBackgroundColor(resources.getColor(if (prayerPref.getBoolean("isNight", false)) R.color.background_night_lighter else R.color.background_light_darker))
        binding.saveToCloudll.setBackgroundDrawable(resources.getDrawable(if (prayerPref.getBoolean("isNight", false)) R.drawable.bg_dark_card else R.drawable.bg_card))
        binding.retrieveFromCloudll.setBackgroundDrawable(resources.getDrawable(if (prayerPref.getBoolean("isNight", false)) R.drawable.bg_dark_card else R.drawable.bg_card))
        binding.tvRetrieveFromCloud.setTextColor(resources.getColor(if (prayerPref.getBoolean("isNight", false)) R.color.background_light else R.color.background_night))
        binding.tvSaveToCloud.setTextColor(resources.getColor(if (prayerPref.getBoolean("isNight", false)) R.color.background_light else R.color.background_night))

    }


    companion object {

        @JvmStatic
        fun newInstance(context: Context): CloudFragment {
            val fm = CloudFragment()
            mContext = context
            roboto = Typeface.createFromAsset(mContext.assets, "fonts/roboto.ttf")
            prayerPref = mContext.getSharedPreferences(A.PREF, Context.MODE_PRIVATE)
            return fm
        }
    }

}
