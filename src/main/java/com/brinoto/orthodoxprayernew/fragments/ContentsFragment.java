/*
 * Builds the main menu as a list from the mainmenu string array and routes each tap by position.
 * One entry opens a web page in an external viewer. The message board and cloud entries need a
 * non-empty account value in sPref first, and the message board also needs its disclaimer flag.
 * Every other tap stores the position in MainActivity.fragmentIndex and calls
 * MainActivity.initActionsContent. newInstance fills the shared static context, preferences and
 * font before any view is built.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.adapters.ActionsAdapter;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class ContentsFragment extends BaseFragment{
	
	ActionsAdapter actionsAdapter;
	ListView actions;
	
	/**
	 * The context, prayerPref and roboto are static, so each call overwrites them for every
	 * fragment that reads them. prayerPref must be set before onCreateView, because checkForNight
	 * reads it.
	 */
	public static ContentsFragment newInstance(Context context) {
		ContentsFragment myFragment = new ContentsFragment();
		mContext = context;
		prayerPref = mContext.getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
		roboto = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/roboto.ttf");
		return myFragment;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MyApplication.getInstance().trackScreenView("ContentsFragment");
		View layout = inflater.inflate(R.layout.fragment_content, null);
		// This must run before checkForNight, which reads actions and actionsAdapter; in the other
		// order both would still be null.
		initMainListMenu(layout);
		checkForNight(layout);
		
		fragmentContentView = layout;
        return layout;
    }
	
	private void initMainListMenu (View layout) {
		actions = layout.findViewById(R.id.lvMain);
		String[] allactions = getResources().getStringArray(R.array.mainmenu);
		// Copied element by element, so menuItems holds the same strings in the same order, one
		// row per array entry.
		String[] menuItems = new String[allactions.length ];
		for (int i = 0; i < allactions.length; i++) {
			menuItems[i] = allactions[i];
		}
		actionsAdapter = new ActionsAdapter(MainActivity.mActivity, menuItems);
		actions.setAdapter(actionsAdapter);
		actions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The account check comes before the disclaimer check, so a message board tap with
				// no account shows the warning even when the disclaimer is unread.
				if (position == A.VKONTAKTE) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/prayerbook"));
				startActivity(i);
				} else if ((position == A.MESSAGE_BOARD || position == A.CLOUD) && TextUtils.isEmpty(sPref.getString(A.GMAIL_KEY, "")) ) { 
					((MainActivity) MainActivity.mActivity).noPermissionsWarning();			
				} else if (position == A.MESSAGE_BOARD && !prayerPref.getBoolean("isDisclaimerRead", false)) { 
					MainActivity.messageBoardDisclaimer();	
				} else {
				// Reached by every other position, and by the message board once an account is
				// stored and the disclaimer has been read.
				MainActivity.fragmentIndex = position;
				MainActivity.initActionsContent();
				}
			}
		});
	}
	
	public void checkForNight(View layout) {
		super.checkForNight(layout);
		ArrayList <View> list = new ArrayList<View>();	
		list.add(actions);	
		A.nightCheck(MainActivity.mActivity, list, prayerPref.getBoolean("isNight", false));
		// Redraws the rows so the adapter's views pick up the colours that nightCheck chose.
		actionsAdapter.notifyDataSetChanged();			
	}
	
}
