/*
 * Shows one reading in a scrollable text view and lets the user change its size with floating zoom
 * buttons. Text passed to the static setText is wrapped with a personalised prayer line before and
 * after it. The Context, font, text view and name are static fields, so setText works only while a
 * view exists and after onCreate has loaded the saved name. The text size is read from and saved
 * to preferences under "rtextsize", and night colours come from the "isNight" preference when the
 * view is built.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.FloatingButtonsController;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.ReadingEngine;
import com.brinoto.orthodoxprayernew.padeg.Padeg;
import com.brinoto.orthodoxprayernew.utils.A;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReadingsFragment extends BaseFragment {

	static String name_imenit;
	static Typeface roboto;
	static TextView tvReading;
	static Context mContext;
	XmlPullParser xpp;
	String[] menu;

	ScrollView scrollView;
	FloatingButtonsController floatingButtonsController;
	private float rtextsize;


	SharedPreferences Spref;
	SharedPreferences prayerPref;

	public static ReadingsFragment newInstance(Context context) {
		ReadingsFragment pane = new ReadingsFragment();
		mContext = context.getApplicationContext();

		roboto = Typeface.createFromAsset(context.getAssets(),
				"fonts/roboto.ttf");

		return pane;
	}

	/**
	 * Builds the prayer line from resource strings, the chosen raba string and the name passed
	 * through Padeg.getFIOPadeg. It then joins that line onto both sides of the text, so the
	 * result reads prayer, reading, prayer. Any exception is swallowed and nothing is shown,
	 * including when tvReading is null after onDestroyView.
	 */
	public static void setText(Spanned text) {
		try {
			// Any stored gender other than "0" counts as isObet; a missing key defaults to "0".
			boolean isObet = !sPref.getString("myGender", "0").equals("0");
			String raba;
			if (isObet) {
				raba = mContext.getResources().getString(R.string.readings_prayer_raba);
			} else {
				// With gender "0", the rabu string is used only for paid users; unpaid users get
				// the same raba string as the other branch.
				if (MainActivity.isPaid()) {
					raba = mContext.getResources().getString(R.string.readings_prayer_rabu);
				} else {
					raba = mContext.getResources().getString(R.string.readings_prayer_raba);
				}
			}

			Spanned raba_text = Html.fromHtml(mContext.getResources().getString(R.string.readings_prayer_beginning) + " " + raba + " " + Padeg.getFIOPadeg("", name_imenit, "", isObet, 4) + " " + mContext.getResources().getString(R.string.readings_prayer_end));
			text = (Spanned) TextUtils.concat(raba_text, text);
			text = (Spanned) TextUtils.concat(text, raba_text);
			tvReading.setText(text);
		} catch (Exception e) {
		}
	}

	@Override
	public void checkForNight(View view) {
		super.checkForNight(view);

		ArrayList<View> listViews = new ArrayList<View>();

		RelativeLayout rlmain = view.findViewById(R.id.list_main_rl);
		listViews.add(rlmain);
		listViews.add(tvReading);
		ScrollView scrollView1 = view.findViewById(R.id.scrollView1);
		listViews.add(scrollView1);
		A.nightCheck(getActivity(), listViews,
				prayerPref.getBoolean("isNight", false));

	}

	/**
	 * Must run after tvReading is set in onCreateView, because it sizes the text at once and the
	 * button handlers keep changing it.
	 */
	public void initMainListMenu(View view) throws XmlPullParserException,
			IOException {
		MyApplication.getInstance().trackScreenView("ReadingsFragment");
		new ReadingEngine(getActivity(),
				getActivity().getApplicationContext());

		// The stored size defaults to 20 when none has been saved.
		rtextsize = sPref.getFloat("rtextsize", 20);
		tvReading.setTextSize(rtextsize);


		floatingButtonsController = new FloatingButtonsController(
				getActivity(), (RelativeLayout) view.findViewById(R.id.list_main_rl),
				(ScrollView) view.findViewById(R.id.scrollView1));

		floatingButtonsController.registerDefaultsButton(new Runnable() {
			@Override
			public void run() {
				// Reset goes back to the same 20 used as the default above and saves it.
				rtextsize = 20;
				tvReading.setTextSize(rtextsize);
				saveAll();
			}
		});

		floatingButtonsController.registerZoomInButton(new Runnable() {
			@Override
			public void run() {
				// Upper bound: from 49 a tap gives 50, and at 50 further taps change nothing.
				if (rtextsize < 50) {
					rtextsize++;
					tvReading.setTextSize(rtextsize);
					saveAll();
				}
			}
		});

		floatingButtonsController.registerZoomOutButton(new Runnable() {
			@Override
			public void run() {
				// Lower bound: from 8 a tap gives 7, and at 7 further taps change nothing, so the
				// size stays between 7 and 50.
				if (rtextsize > 7) {
					rtextsize--;
					tvReading.setTextSize(rtextsize);
					saveAll();
				}
			}
		});
	}

	Intent intentBible = new Intent();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
		sPref = getActivity().getSharedPreferences(A.SPREF, Context.MODE_PRIVATE);
		// The name falls back to a resource string until the user saves one.
		name_imenit = sPref.getString("name_imenit", getResources().getString(R.string.braces_name));
	}


	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.reading_fragment, null);
		// Assigned before checkForNight and initMainListMenu, which both use this static field.
		tvReading = view.findViewById(R.id.tvReading);
		scrollView = view.findViewById(R.id.scrollView1);

		checkForNight(view);

		try {
			initMainListMenu(view);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		fragmentContentView = view;
		return view;
	}

	@Override
	public void onDestroyView() {
		// Clearing the static reference stops it from holding the destroyed view; later setText
		// calls then fail inside their catch.
		tvReading = null;
		super.onDestroyView();
	}

	private void goUpdate() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse(A.GET_APP));
		startActivity(intent);
		getActivity().finish();
	}

	private void saveAll() {
		SharedPreferences.Editor editor = sPref.edit();
		editor.putFloat("rtextsize", rtextsize);
		// commit writes synchronously, so each zoom tap waits until the value is stored.
		editor.commit();
	}
}
