/*
 * Lets the user choose which evening prayers to keep, as a multiple-choice list. The first LNGT
 * rows come from the eveninglist array, and their checked states are saved as eveningboolean0 to
 * eveningboolean20 in sPref. Rows after them are user-added prayers from
 * additionalPrayers.addedEvening. Unchecking one of those rows deletes it and rebuilds the list.
 * Each tap shows the prayer text, then calls saveall. In the unpaid app, saveall returns at once
 * and taps re-check the row.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.PrayerDescriptionEngine;
import com.brinoto.orthodoxprayernew.R;

import java.util.ArrayList;

public class EveningEditFragment extends MorningEditFragment{
	
	public static final int LNGT = 21;
	boolean eveningboolean[] = new boolean [LNGT];
		
	String[] eveningheaders ;
	String[] eveningprayers ;
	
	ArrayList<String> eveninglist = new ArrayList<String>();

	
	public static EveningEditFragment newInstance(Context context) {
		
		EveningEditFragment myFragment = new EveningEditFragment();
		mContext = context;
		return myFragment;
	}	

	protected void initMainListMenu (View layout) {
		eveningprayers = getResources().getStringArray(R.array.evening);
		MyApplication.getInstance().trackScreenView("EveningEditFragment");
		tv = layout.findViewById(R.id.textCurrent);
		tv.setTypeface(roboto);	
		textsoderME = layout.findViewById(R.id.textsoderME);
		textsoderME.setTypeface(roboto);
		// Index 0 of the evening array is shown until a row is tapped. The array must hold at
		// least LNGT entries, because taps index it by position.
		tv.setText(Html.fromHtml(eveningprayers[0]));
		lvmain = layout.findViewById(R.id.morningList);
		if (!MainActivity.isPaid()) MainActivity.getPayedApp();
		lvmain.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE); 
		morninglist = getAdapterData();
		adapter = new EditAdapter(morninglist);
		lvmain.setAdapter(adapter);
		setCheckedItems();
	lvmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
            String prayer; 
			if ( position < LNGT ) {
            prayer = eveningprayers[position];
            // Positions 0, 13 and 20 are checked again straight after a tap, so these three rows
            // can never be left unchecked.
            if (position == 0 || position == LNGT-1 || position == 13) lvmain.setItemChecked(position, true);
            if ( !MainActivity.isPaid() ) lvmain.setItemChecked(position, true);
			} else {
				// Added rows have no text in the evening array, so the row label plus a note
				// string is shown instead.
				String addedPrayer = eveninglist.get(position);
				prayer = addedPrayer + " " + getActivity().getResources().getString(R.string.full_prayer_text_view_in_prayerbook);
			}
			tv.setText(Html.fromHtml(prayer));
			saveall();
            }
		});
	}

	@Override
	protected void loadpref() {
		// Each missing key defaults to true, so on first use all 21 base rows start checked.
		for (int q = 0; q < LNGT; q++) {
			eveningboolean[q] = sPref.getBoolean("eveningboolean" + q,
					true);
		}
	}

	@Override
	protected void setCheckedItems() {
		for (int p = 0; p < eveningboolean.length; p++) {
			if (eveningboolean[p]) {
				lvmain.setItemChecked(p, true);
			}	
		}
		// When added prayers exist, every row from LNGT to LNGT + addedEvening.size() - 1 is
		// checked. An added row is only unchecked on its way to being deleted.
		if (eveninglist.size() > eveningboolean.length) { 
			for (int i = eveningboolean.length ; i < additionalPrayers.addedEvening.size() + LNGT ; i++) {
				lvmain.setItemChecked(i, true);
			}
		}
	}

	@Override
	protected void saveall() {
		if (!MainActivity.isPaid()) return;
		SparseBooleanArray chosen = lvmain.getCheckedItemPositions();
		SharedPreferences.Editor ed = sPref.edit();
		for (int i = 0; i < LNGT; i++) {
			// SparseBooleanArray returns false for positions it never recorded, so an untouched
			// row is stored as unchecked.
			if (chosen.get(i)) {
				eveningboolean[i] = true;
			} else  if (!chosen.get(i)) {
				eveningboolean[i] = false;
			}
			ed.putBoolean("eveningboolean" + i, eveningboolean[i]);	
		}
		ed.commit();
        
		if (eveninglist.size() > LNGT) {
			for (int i = LNGT; i < eveninglist.size() ; i++) {
				// An unchecked added row at list position i is the entry at index i - LNGT of
				// addedEvening. It is removed and saved with saveObject, then the list is rebuilt
				// and all rows checked again.
				if (!chosen.get(i)) {
				additionalPrayers.addedEvening.remove(i - LNGT);
				saveObject(additionalPrayers);
				eveninglist = getAdapterData();
				adapter = new EditAdapter(eveninglist);
				lvmain.setAdapter(adapter);
				setCheckedItems();
				}
			}
				}		
	}

	@Override
	protected ArrayList<String> getAdapterData() {
		eveninglist = new ArrayList<String>();
		String[] eveninglistArray = getResources().getStringArray(R.array.eveninglist);
		for (int i = 0; i < eveninglistArray.length; i++) {
			eveninglist.add(eveninglistArray[i]);
		}
		// Reloads additionalPrayers on every rebuild, replacing the copy held in memory.
		additionalPrayers = getObject();
		for (int i = 0; i < additionalPrayers.addedEvening.size() ; i++) {
			try { 
				String name = PrayerDescriptionEngine.getObjectByResId(additionalPrayers.addedEvening.get(i)).name;
				eveninglist.add(name + " " + getActivity().getResources().getString(R.string.added_prayers));
			} catch (Exception ex) {
				// Ids that fail to resolve are dropped only in memory here. They stay stored until
				// something calls saveObject.
				additionalPrayers.addedEvening.remove(i);
				// the next entry has shifted into this index
				i--;
			}
		}	
		return eveninglist;
	}
}
