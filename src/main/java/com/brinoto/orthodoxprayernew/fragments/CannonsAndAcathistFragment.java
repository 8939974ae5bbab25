/*
 * Shows the acathists and canons list from PrayerDescriptionEngine, and tapping a row opens
 * AllPrayer for that item's resId with request code 2. onCreate must create pde before
 * onCreateView, because initMainListMenu builds the adapter from pde.acathistsAndCannons and
 * checkForNight reads that adapter. Night styling gathers the root, the list and the menuText of
 * each laid-out row, then passes them to A.nightCheck with the stored isNight flag.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoto.orthodoxprayernew.AllPrayer;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.PrayerDescriptionEngine;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.adapters.MenuAdapter;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;
import java.util.List;

public class CannonsAndAcathistFragment extends BaseFragment{

	static Typeface roboto;
	static Context mContext;
	ListView lvmain;
	SharedPreferences prayerPref;
	MenuAdapter adapter;

	/**
	 * Stores the context and a typeface in static fields shared by all instances; this class does
	 * not apply the typeface itself.
	 */
	public static CannonsAndAcathistFragment newInstance(Context context) {
		CannonsAndAcathistFragment f = new CannonsAndAcathistFragment();
		mContext = context;
		roboto = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto.ttf");
		return f;
	}
	PrayerDescriptionEngine pde;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
		pde = new PrayerDescriptionEngine(getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		MyApplication.getInstance().trackScreenView("CannonsAndAcathistFragment");

		View view = inflater.inflate(R.layout.cannons_and_acathist_fragment, null);
		initMainListMenu(view);

		checkForNight(view);

		fragmentContentView = view;

		return view;
	}

	public void initMainListMenu(View view){
		lvmain = view.findViewById(R.id.lvMain);
		adapter = new MenuAdapter(getActivity(), pde.acathistsAndCannons);
		lvmain.setAdapter(adapter);
		lvmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), AllPrayer.class);
				// Position indexes the same list that backs the adapter, so the row and the opened
				// prayer match.
				intent.putExtra("resid", pde.acathistsAndCannons.get(position).resId);
				startActivityForResult(intent, 2);
			}
		});
	}

	@Override
	public void checkForNight(View view) {
		super.checkForNight(view);

		//checking for night
		List<View> viewsList = new ArrayList<View>();
		viewsList.add(view.findViewById(R.id.list_main_rl));
		viewsList.add(view.findViewById(R.id.lvMain));

		// getChildAt covers only rows that are laid out and returns null for the rest, so those
		// are skipped. notifyDataSetChanged then asks the list to redraw its rows.
		for (int i = 0; i < adapter.getCount(); ++i){
			View v = lvmain.getChildAt(i);
			if (v != null){
				viewsList.add(v.findViewById(R.id.menuText));
			}
		}

		A.nightCheck(getActivity(), viewsList, prayerPref.getBoolean("isNight", false));
		adapter.notifyDataSetChanged();
	}



}
