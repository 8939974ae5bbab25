/*
 * Builds a menu of tappable rows (full version, personal data, morning and evening editing, cloud,
 * support, restore purchase) and sends each tap to MainActivity. onCreateView inflates the layout,
 * then initMainListMenu binds the rows and labels, sets fonts, hides the purchase rows for paid
 * users and collects the dividers, and then checkForNight colours them. That order matters because
 * checkForNight reads the fields and divider list that initMainListMenu fills. Most taps set
 * MainActivity.fragmentIndex and call initActionsContent to swap the content, while cloud, support
 * and restore first check paid state or a stored gmail value.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class PersonalListFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvGetFull;
    private TextView tvPersonalData;
    private TextView tvEditMorning;
    private TextView tvEditEvening;
    private TextView tvCloud;
    private TextView tvSupport;

    private View llGetFull;
    private View llRestorePurchase;
    private View llPersonalData;
    private View llEditMorning;
    private View llEditEvening;
    private View llCloud;
    private View llSupport;

    private View llMain;
    private View scrollView;

    private ArrayList<View> dividers = new ArrayList<>();

    /**
     * mContext and roboto are assigned from a static method without an instance, so they are
     * static and shared by all instances. This must run before onCreateView, because
     * initMainListMenu loads its font through mContext.
     */
    public static PersonalListFragment newInstance(Context context) {
    	PersonalListFragment fragment = new PersonalListFragment();
        mContext = context;
        roboto = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto.ttf");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // The screen view is tracked every time the view is recreated, not once per fragment
        // instance.
        MyApplication.getInstance().trackScreenView("PersonalListFragment");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_personal_list, root, false);
        initMainListMenu(view);
        checkForNight(view);
        fragmentContentView = view;
        return view;
    }

    /**
     * All views are looked up and the divider list is rebuilt here, so this must run on each new
     * view before checkForNight.
     */
    public void initMainListMenu(View parentView) {
        llGetFull = parentView.findViewById(R.id.llGetFull);
        llRestorePurchase = parentView.findViewById(R.id.llRestorePurchase);
        llPersonalData = parentView.findViewById(R.id.llPersonalData);
        llEditMorning = parentView.findViewById(R.id.llEditMorning);
        llEditEvening = parentView.findViewById(R.id.llEditEvening);
        llCloud = parentView.findViewById(R.id.llCloud);
        llSupport = parentView.findViewById(R.id.llSupport);
        llMain = parentView.findViewById(R.id.llMain);
        scrollView = parentView.findViewById(R.id.scrollView);

        // A second font is loaded from assets on every call and applied only to the six row
        // labels.
        Typeface robotoRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto-regular.ttf");

        tvGetFull = parentView.findViewById(R.id.tvGetFull);
        tvPersonalData = parentView.findViewById(R.id.tvPersonalData);
        tvEditMorning = parentView.findViewById(R.id.tvEditMorning);
        tvEditEvening = parentView.findViewById(R.id.tvEditEvening);
        tvCloud = parentView.findViewById(R.id.tvCloud);
        tvSupport = parentView.findViewById(R.id.tvSupport);

        tvGetFull.setTypeface(robotoRegular);
        tvPersonalData.setTypeface(robotoRegular);
        tvEditMorning.setTypeface(robotoRegular);
        tvEditEvening.setTypeface(robotoRegular);
        tvCloud.setTypeface(robotoRegular);
        tvSupport.setTypeface(robotoRegular);

        // Paid users lose both the buy and restore rows, and a GONE row receives no clicks even
        // though a listener is attached below. Unpaid users get the purchase text set on the buy
        // label.
        if (MainActivity.isPaid()){
            llGetFull.setVisibility(View.GONE);
            llRestorePurchase.setVisibility(View.GONE);
        }  else tvGetFull.setText(getResources().getString(R.string.purchase_full_functioning));

        // keep only the dividers of the current view
        dividers.clear();
        dividers.add(parentView.findViewById(R.id.divider1));
        dividers.add(parentView.findViewById(R.id.divider2));
        dividers.add(parentView.findViewById(R.id.divider3));
        dividers.add(parentView.findViewById(R.id.divider4));
        dividers.add(parentView.findViewById(R.id.divider5));
        dividers.add(parentView.findViewById(R.id.divider6));

        llGetFull.setOnClickListener(this);
        llPersonalData.setOnClickListener(this);
        llEditMorning.setOnClickListener(this);
        llEditEvening.setOnClickListener(this);
        llCloud.setOnClickListener(this);
        llSupport.setOnClickListener(this);
        llRestorePurchase.setOnClickListener(this);

    }

    /**
     * The base implementation runs first, then the "isNight" preference (default false, so day
     * mode) picks every colour below.
     */
    @Override
	public void checkForNight(View inflatedView){
		super.checkForNight(inflatedView);

        boolean isNight = prayerPref.getBoolean("isNight", false);
        // The label colour is inverted against the background: the light colour at night and the
        // night colour by day.
        int nightTextColor = getResources().getColor(isNight ? R.color.background_light : R.color.background_night);

        llMain.setBackgroundColor(getResources().getColor(isNight ? R.color.background_night : R.color.background_calendar_card_light));
        scrollView.setBackgroundColor(getResources().getColor(isNight ? R.color.background_night : R.color.background_calendar_card_light));
        // Only the six dividers collected in initMainListMenu are recoloured, so a divider missing
        // from that list keeps its layout colour.
        for (View divider : dividers){
            divider.setBackgroundColor(getResources().getColor(isNight ? R.color.background_night_lighter : R.color.divider_actions));
        }

        tvGetFull.setTextColor(nightTextColor);
        tvPersonalData.setTextColor(nightTextColor);
        tvEditMorning.setTextColor(nightTextColor);
        tvEditEvening.setTextColor(nightTextColor);
        tvCloud.setTextColor(nightTextColor);
        tvSupport.setTextColor(nightTextColor);

	}

    @Override
    public void onClick(View v) {
        // Rows that change content set the static fragmentIndex before calling initActionsContent,
        // which then shows the matching screen.
        switch (v.getId()){
            case R.id.llGetFull:
                MyApplication.getInstance().trackEvent("Intention to buy", "click to open", "want to buy personal menu");
                MainActivity.getPayedApp();
                break;

            case R.id.llPersonalData:
                MainActivity.fragmentIndex = A.PERSONAL;
                MainActivity.initActionsContent();
                break;

            case R.id.llEditMorning:
                MainActivity.fragmentIndex = A.MORNING_EDIT;
                MainActivity.initActionsContent();
                break;

            case R.id.llEditEvening:
                MainActivity.fragmentIndex = A.EVENING_EDIT;
                MainActivity.initActionsContent();
                break;

            // Cloud has three outcomes. Unpaid users go to the purchase flow. Paid users without a
            // stored gmail (the default empty string) are asked for one via the hosting activity.
            // Only paid users with a gmail reach the CLOUD screen.
            case R.id.llCloud:
                if (!MainActivity.isPaid())
                    MainActivity.getPayedApp();
                else{
                    String gmail = sPref.getString(A.GMAIL_KEY, "");
                    if (gmail.equals("")) {
                        ((MainActivity)getActivity()).getGmail();
                    } else {
                        MainActivity.fragmentIndex = A.CLOUD;
                        MainActivity.initActionsContent();
                    }
                }
                break;

            case R.id.llSupport:
                // TextUtils.isEmpty treats both null and "" as missing, so support opens only when
                // a gmail value is stored. Otherwise the warning is shown through the static
                // MainActivity.mActivity rather than getActivity().
                if (!TextUtils.isEmpty(sPref.getString(A.GMAIL_KEY, ""))){
                    MainActivity.fragmentIndex = A.SUPPORT;
                    MainActivity.initActionsContent();
                } else ((MainActivity) MainActivity.mActivity).noPermissionsWarning();
                break;

            case R.id.llRestorePurchase:
                // Restoring a purchase uses the same gate as support: a stored gmail is required,
                // and otherwise the warning is shown.
                if (!TextUtils.isEmpty(sPref.getString(A.GMAIL_KEY, ""))){
                    MainActivity.restorePurchase();
                } else ((MainActivity) MainActivity.mActivity).noPermissionsWarning();
                break;
        }

    }
}
