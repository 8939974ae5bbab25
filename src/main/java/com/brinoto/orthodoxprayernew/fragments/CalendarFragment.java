/*
 * Builds the calendar screen: a Gospel-reading card, today's name-days, a rotating tip, an upgrade
 * prompt for unpaid users, a morning/evening prayer shortcut, and daily cards for tropari, fasting
 * and the day's celebration that are filled in later. newInstance must run first, because it
 * stores the typefaces that initMainListMenu applies. onCreateView binds every view into fields,
 * starts TodayTask, then checkForNight colours the screen and calls refreshDailyData. The static
 * onDailyDataReceived keeps the data in a static field and rebuilds the daily cards through the
 * static views bound by the most recent initMainListMenu, so the most recently created view is the
 * one that shows them.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.AllPrayer;
import com.brinoto.orthodoxprayernew.ImeniniEngine;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.PrayerDescriptionEngine;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.ReadingEngine;
import com.brinoto.orthodoxprayernew.asynctasks.TodayTask;
import com.brinoto.orthodoxprayernew.models.DailyData;
import com.brinoto.orthodoxprayernew.models.DailyPrayer;
import com.brinoto.orthodoxprayernew.utils.A;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CalendarFragment extends BaseFragment {

    /**
     * Set only by newInstance and used there to reach the font assets.
     */
    private static Context mContext;
    private TextView txtTitle;
    /**
     * Loaded by newInstance; they stay null until newInstance has run once.
     */
    private static Typeface roboto, robotoMedium, robotoRegular;
    /**
     * Static so that the static refreshDailyData can reach these cards; each call to
     * initMainListMenu rebinds them to the newest view.
     */
    private static View cardEvLL, cardEvTopLL, cardImeniniLL, cardImeniniTopLL, cardCelebratingTopLL, cardCelebratingLL;
    private TextView tvEvangCht, tvTips, tvGetFull, tvImenini, tvImeniniTitle, tvOpenMorningEvening, tvTipsHeader;
    private LinearLayout llGetFull, llTips, llAllCards;
    private static View llFast;
    private static TextView tvTropariLabel, tvFast, tvNeedInetForCalendar, tvCelebrating, tvCelebratingTitle;
    /**
     * Container that refreshDailyData empties and then refills with one inflated card per
     * DailyPrayer.
     */
    private static LinearLayout llInflateDailyDataHere;
    /**
     * Set in onCreateView; refreshDailyData inflates every prayer card with it.
     */
    private static LayoutInflater layoutInflater = null;
    /**
     * Set in onCreate; holds the "isNight" flag and the "countTips" counter.
     */
    private static SharedPreferences prayerPref;
    /**
     * The five dividers of the current view, which checkForNight tints.
     */
    private ArrayList<View> dividers = new ArrayList<>();
    /**
     * Last DailyData given to onDailyDataReceived; it is kept so that a later checkForNight can
     * draw it again in the new theme.
     */
    private static DailyData dailyData;

    /**
     * Stores the context and loads three typefaces into static fields, so they are shared by every
     * instance and replaced on each call.
     */
    public static CalendarFragment newInstance(Context context) {
        CalendarFragment calendarFragment = new CalendarFragment();
        mContext = context;
        roboto = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto.ttf");
        robotoMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto-medium.ttf");
        robotoRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto-regular.ttf");
        return calendarFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApplication.getInstance().trackScreenView("CalendarFragment");

        // Inflated without a parent, so the root's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_calendar, null);
        layoutInflater = LayoutInflater.from(getActivity());
        fragmentContentView = view;
        // Must come before checkForNight, which reads the fields bound here.
        initMainListMenu(view);
        checkForNight(view);
        fragmentContentView = view;
        return view;
    }



    /**
     * Looks up the Gospel text view in the current content view and sets the text. If that throws,
     * the Gospel, celebrating and name-day cards are hidden instead, and a second failure while
     * hiding them is ignored.
     */
    public void setEvangText(Spanned text){
        try{
            TextView tvEvangCht = fragmentContentView.findViewById(R.id.tvEvangCht);
            tvEvangCht.setText(text);
        } catch (Exception e){
            try {
                cardEvLL.setVisibility(View.GONE);
                cardEvTopLL.setVisibility(View.GONE);
                cardCelebratingLL.setVisibility(View.GONE);
                cardCelebratingTopLL.setVisibility(View.GONE);
                cardImeniniLL.setVisibility(View.GONE);
                cardImeniniTopLL.setVisibility(View.GONE);
            } catch (Exception exc){}
        }
    }

    /**
     * Binds every view into its field, applies fonts, fills the name-days and the tip, wires the
     * click handlers and builds the prayer prompt. Calling it again rebinds all fields, including
     * the static ones, to the new view.
     */
    public void initMainListMenu(final View view) {
        new TodayTask().execute();
        tvTips = view.findViewById(R.id.tvTips);
        llTips = view.findViewById(R.id.llTips);
        tvTipsHeader = view.findViewById(R.id.tvTipsHeader);
        tvGetFull = view.findViewById(R.id.tvGetFull);
        llGetFull = view.findViewById(R.id.llGetFull);
        llAllCards = view.findViewById(R.id.llAllCards);
        tvOpenMorningEvening = view.findViewById(R.id.tvOpenMorningEvening);
        txtTitle = view.findViewById(R.id.txtTitle);
        tvEvangCht = view.findViewById(R.id.tvEvangCht);
        tvImenini = view.findViewById(R.id.tvImenini);
        tvImeniniTitle = view.findViewById(R.id.tvImeniniTitle);
        tvCelebrating = view.findViewById(R.id.tvCelebrating);
        tvCelebratingTitle= view.findViewById(R.id.tvCelebratingTitle);
        tvFast = view.findViewById(R.id.tvFast);
        tvTropariLabel = view.findViewById(R.id.tvTropariLabel);
        cardEvLL = view.findViewById(R.id.cardEvLL);
        cardEvTopLL = view.findViewById(R.id.cardEvTopLL);
        cardCelebratingLL = view.findViewById(R.id.cardCelebratingLL);
        cardCelebratingTopLL = view.findViewById(R.id.cardCelebratingTopLL);
        cardImeniniLL = view.findViewById(R.id.cardImeniniLL);
        cardImeniniTopLL = view.findViewById(R.id.cardImeniniTopLL);
        llFast = view.findViewById(R.id.llFast);
        llInflateDailyDataHere = view.findViewById(R.id.llInflateDailyDataHere);
        tvNeedInetForCalendar = view.findViewById(R.id.tvNeedInetForCalendar);

        // The typefaces come from the static fields set in newInstance.
        tvEvangCht.setTypeface(roboto);
        tvTips.setTypeface(robotoRegular);
        tvTipsHeader.setTypeface(robotoMedium);
        tvGetFull.setTypeface(robotoRegular);
        tvOpenMorningEvening.setTypeface(roboto);
        tvImenini.setTypeface(robotoRegular);
        tvImeniniTitle.setTypeface(robotoMedium);
        tvCelebrating.setTypeface(robotoRegular);
        tvCelebratingTitle.setTypeface(robotoMedium);
        tvTropariLabel.setTypeface(roboto);
        tvFast.setTypeface(roboto);
        tvNeedInetForCalendar.setTypeface(roboto);

        // The celebrating card and the fast row start hidden; refreshDailyData shows them when
        // there is data to display.
        cardCelebratingLL.setVisibility(View.GONE);
        llFast.setVisibility(View.GONE);

        // keep only the dividers of the current view
        dividers.clear();
        // Exactly five dividers are tinted; a divider added to the layout must also be listed
        // here.
        dividers.add(view.findViewById(R.id.divider1));
        dividers.add(view.findViewById(R.id.divider2));
        dividers.add(view.findViewById(R.id.divider3));
        dividers.add(view.findViewById(R.id.divider4));
        dividers.add(view.findViewById(R.id.divider5));

        // Joins the name-days with ", ". A parse error leaves whatever names were joined before
        // the failure.
        String imeniniStr = "";
        try {
            for (String str: ImeniniEngine.getImenini(getActivity())){
                imeniniStr += str + ", ";
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // drop the trailing ", " separator
        if (imeniniStr.length() >= 2) {
            // Example: ["A","B"] gives "A, B, ", which is trimmed to "A, B". An empty list leaves
            // "", and the length check skips the trim.
            imeniniStr = imeniniStr.substring(0, imeniniStr.length() - 2);
        }

        tvImeniniTitle.setText(Html.fromHtml(getActivity().getResources().getString(R.string.today_imenini)));
        tvImenini.setText(Html.fromHtml(imeniniStr));
        // Stay hidden until refreshDailyData finds tropari or a fast.
        tvTropariLabel.setVisibility(View.GONE);
        tvFast.setVisibility(View.GONE);


        // A single listener opens the readings from both Gospel card views.
        final View.OnClickListener onClickListenerCard = new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.openReadings();
            }
        };
        cardEvLL.setOnClickListener(onClickListenerCard);
        cardEvTopLL.setOnClickListener(onClickListenerCard);

        String [] tips = getActivity().getResources().getStringArray(R.array.tips);
        // The first three openings (count 0, 1, 2) show tips[0]. From the fourth opening, a random
        // index in 0..tips.length-1 is used.
        int countTips = prayerPref.getInt("countTips", 0);
        String tipText;
        if (countTips < 3){
            tipText = tips[0];
        } else {
            int randomTip =  (new Random()).nextInt(tips.length);
            tipText = tips[randomTip];
        }
        tvTips.setText(Html.fromHtml(tipText));
        tvTipsHeader.setText(Html.fromHtml(getResources().getString(R.string.tip_header)));
        // Increments the counter on every call; commit writes it synchronously.
        prayerPref.edit().putInt("countTips", countTips + 1).commit();

        // Paid users see no upgrade row; unpaid users get a click that logs the intent and starts
        // the purchase flow.
        if (MainActivity.isPaid()) {
            tvGetFull.setVisibility(View.GONE);
            llGetFull.setVisibility(View.GONE);
        } else {
            llGetFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().trackEvent("Intention to buy", "click to open", "want to buy from calendar");
                    MainActivity.getPayedApp();
                }
            });
        }

        // The instance is not kept; it is only constructed before the static getObjectByResId
        // lookup below.
        new PrayerDescriptionEngine(getActivity());

        // Uses the device's local hour of day.
        final String mornEvening = getMornEveningPrompt(new Date().getHours());
        tvOpenMorningEvening.setText(
                Html.fromHtml(getActivity().getResources().getString(R.string.prompt_to_open) + " "
                        + PrayerDescriptionEngine.getObjectByResId(mornEvening).name)
        );

        // Opens AllPrayer with the same resId that the prompt text was built from, with request
        // code 2.
        final View.OnClickListener onClickListenerAllPrayer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), AllPrayer.class);
                intent.putExtra("resid", mornEvening);
                startActivityForResult(intent, 2);

            }
        };
        view.findViewById(R.id.llOpenMorningEvening).setOnClickListener(onClickListenerAllPrayer);

        txtTitle.setTypeface(roboto);
        txtTitle.setText(Html.fromHtml(getActivity().getResources().getString(R.string.open_evang_chten)));

        // Only its constructor is used; it creates a ReadingEngine.
        new PreviewReadings();
    }

    /**
     * Hours 4 through 14 give the morning key, and any other hour gives the evening key. For
     * example, 3 gives evening, 4 gives morning, 14 gives morning and 15 gives evening. When
     * yearperiod is 2, "Pasha" replaces either key.
     */
    private String getMornEveningPrompt(int hour){
        String morningOrEvening = (hour > 3 && hour < 15) ? "morningdummy" : "eveningdummy";
        morningOrEvening =  (MainActivity.yearperiod == 2) ? "Pasha" : morningOrEvening; //easter hour
        return morningOrEvening;
    }

    /**
     * Text uses the opposite palette to the theme: in day mode it takes the night background
     * colour, and in night mode the light background colour. Backgrounds, cards and dividers
     * follow the theme, and the daily cards are then rebuilt in the same colours.
     */
    @Override
    public void checkForNight(final View view) {
        super.checkForNight(view);
        // This list stays empty, so nightCheck receives no views from here.
        ArrayList<View> viewsList = new ArrayList<>();
        final boolean isNight = prayerPref.getBoolean("isNight", false);
        final int textColor = getResources().getColor((!isNight) ? R.color.background_night : R.color.background_light);

        tvEvangCht.setTextColor(textColor);
        txtTitle.setTextColor(textColor);

        final RelativeLayout rl = view.findViewById(R.id.list_main_rl);
        rl.setBackgroundColor(getActivity().getResources().getColor((isNight) ? R.color.background_night_lighter : R.color.background_calendar_light));

        final int padding = (int) getActivity().getResources().getDimension(R.dimen.card_padding);

        llTips.setBackgroundDrawable(getActivity().getResources().getDrawable((!isNight)? R.drawable.bg_card : R.drawable.bg_dark_card));
        tvTips.setTextColor(getActivity().getResources().getColor((!isNight)? R.color.background_night : R.color.background_light));
        tvTipsHeader.setTextColor(getActivity().getResources().getColor((!isNight)? R.color.background_night : R.color.background_light));
        // Padding is set again because replacing the background drawable can replace the view's
        // padding with the drawable's own.
        llTips.setPadding(padding, padding, padding, padding);

        tvFast.setTextColor(textColor);
        tvCelebrating.setTextColor(textColor);
        tvCelebratingTitle.setTextColor(textColor);
        tvNeedInetForCalendar.setTextColor(textColor);
        tvNeedInetForCalendar.setPadding(padding, padding, padding, padding);
        tvImeniniTitle.setTextColor(textColor);
        tvImenini.setTextColor(textColor);
        tvGetFull.setTextColor(textColor);

        llAllCards.setBackgroundColor(getResources().getColor((isNight)? R.color.background_night : R.color.background_calendar_card_light));
        for (View divider: dividers){
            divider.setBackgroundColor(getResources().getColor((isNight)? R.color.background_night_lighter : R.color.divider_actions));
        }

        tvOpenMorningEvening.setTextColor(getActivity().getResources().getColor((!isNight)? R.color.background_night : R.color.background_light));

        // Rebuilds the daily cards so they take the colours just chosen.
        refreshDailyData();

        A.nightCheck(getActivity(), viewsList, isNight);
    }

    /**
     * goUpdate opens the A.GET_APP link in a viewer and finishes the host activity.
     */
    private class PreviewReadings {

        private XmlPullParser xpp;

        PreviewReadings() {
            new ReadingEngine(getActivity(), getActivity().getApplicationContext());
        }

        private void goUpdate() {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(A.GET_APP));
            startActivity(browserIntent);
            getActivity().finish();
        }

    }

    /**
     * Because && binds tighter than ||, it returns early when there is no data, or when prayers,
     * fast and celebration are all empty. For example, 0 prayers, fast "" and celebrating "X"
     * still continue.
     */
    private static void refreshDailyData(){
        if (dailyData == null || dailyData.getDailyPrayers().size() == 0 && dailyData.getFast().equals("") && dailyData.getTodayCelebrating().equals("")) return;
        // Removes the previous cards so repeated calls do not stack duplicates.
        llInflateDailyDataHere.removeAllViews();
        // Once any daily data exists, the notice asking for a connection is hidden.
        tvNeedInetForCalendar.setVisibility(View.GONE);

        ArrayList<View> viewsList = new ArrayList<>();
        final boolean isNight = prayerPref.getBoolean("isNight", false);
        // A static method has no fragment resources, so it reads them through
        // MainActivity.mActivity.
        final int textColor = MainActivity.mActivity.getResources().getColor((!isNight) ? R.color.background_night : R.color.background_light);

        if (dailyData.getDailyPrayers() != null && dailyData.getDailyPrayers().size() > 0) {
            for (DailyPrayer prayer: dailyData.getDailyPrayers()){
                cardCelebratingLL.setVisibility(View.VISIBLE);
                llFast.setVisibility(View.VISIBLE);
                // Each DailyPrayer gets its own card, coloured by hand for the current theme
                // before it is added.
                View cardView = layoutInflater.inflate(R.layout.card, null, false);

                final TextView tvTitle = cardView.findViewById(R.id.tvTitle);
                final TextView tvText  = cardView.findViewById(R.id.tvText);
                final TextView tvGlas  = cardView.findViewById(R.id.tvGlas);
                cardView.findViewById(R.id.divider).setBackgroundColor(MainActivity.mActivity.getResources().getColor(
                        (isNight) ? R.color.background_night_lighter : R.color.divider_actions));
                cardView.findViewById(R.id.cardLL).setBackgroundColor(MainActivity.mActivity.getResources().getColor(
                        (isNight)? R.color.background_night : R.color.background_calendar_card_light));

                tvTitle.setText(prayer.getTitle());
                tvText.setText(Html.fromHtml(prayer.getText()));
                tvGlas.setText(prayer.getGlas());

                tvTitle.setTextColor(textColor);
                tvText.setTextColor(textColor);

                llInflateDailyDataHere.addView(cardView);
            }
            // The tropari label is shown once, above all the cards, and only when at least one
            // prayer exists.
            tvTropariLabel.setVisibility(View.VISIBLE);
            tvTropariLabel.setText(Html.fromHtml(MainActivity.mActivity.getResources().getString(R.string.tropari_label)));
        }

        if (dailyData.getTodayCelebrating() != null && !dailyData.getTodayCelebrating().equals("")) {
            // findViewById on a view returns that view when the id matches, so this shows the two
            // celebrating card views themselves.
            cardCelebratingLL.findViewById(R.id.cardCelebratingLL).setVisibility(View.VISIBLE);
            cardCelebratingTopLL.findViewById(R.id.cardCelebratingTopLL).setVisibility(View.VISIBLE);
            tvCelebratingTitle.setText(Html.fromHtml(MainActivity.mActivity.getResources().getString(R.string.today_celebrating)));
            tvCelebrating.setText(Html.fromHtml(dailyData.getTodayCelebrating()));
        }

        // The fast line is shown only for a non-empty value and is prefixed with the localized
        // label.
        if (dailyData.getFast() != null && !dailyData.getFast().equals("")) {
            tvFast.setVisibility(View.VISIBLE);
            tvFast.setText(Html.fromHtml(MainActivity.mActivity.getResources().getString(R.string.today_fast) + " " + dailyData.getFast()));
        }

        A.nightCheck(MainActivity.mActivity, viewsList, isNight);
    }

    /**
     * Entry point for fresh daily data; it stores the data and redraws it at once in the currently
     * bound view.
     */
    public static void onDailyDataReceived(DailyData data){
        dailyData = data;
        refreshDailyData();
    }

}
