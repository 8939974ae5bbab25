/*
 * Shows the user's favourite prayers as a list of names, built from the ids that A.getFavorities
 * reads out of sPref. Ids that PrayerDescriptionEngine cannot resolve are left out. Tapping a row
 * opens AllPrayer with the id. Each row's remove icon asks for confirmation, then deletes the id
 * from favList, refreshes the list and saves the remaining ids with A.saveFavorities. favList
 * backs the adapter directly, so changing it and calling notifyDataSetChanged is how rows appear
 * and disappear. An empty-list label is shown whenever favList has no entries.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.AllPrayer;
import com.brinoto.orthodoxprayernew.CustomDialog;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.PrayerDescriptionEngine;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.models.Favorities;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class FavoritesFragment extends BaseFragment {
	
	/**
	 * ArrayAdapter keeps this list as its data rather than a copy. Removing from favList and then
	 * notifying the adapter is therefore enough to update the rows.
	 */
	ArrayList <String> favList = new ArrayList <String> ();
	FavAdapter adapter;
	ListView lvMain;
	TextView favListEmpty;
	
	
	public static FavoritesFragment newInstance(Context context) {
		FavoritesFragment myfragment = new FavoritesFragment();
		mContext = context;
		roboto = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/roboto.ttf");
		return myfragment;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.favorites_fragment, null);
		MyApplication.getInstance().trackScreenView("FavoritesFragment");
		favList = A.getFavorities(sPref).ids;
		// The loop runs from the end, so removing index i does not shift any entry still to be
		// checked. The pruned list is not saved here.
		for (int i = favList.size() - 1; i >= 0; i--) // ids that no longer name a prayer are not listed
			if (PrayerDescriptionEngine.getObjectByResId(favList.get(i)) == null)
				favList.remove(i);
		// Must be found before initMainListMenu, since checkForEmpty and checkForNight both use
		// favListEmpty.
		favListEmpty = layout.findViewById(R.id.favListEmpty);
		
		initMainListMenu(layout);
		
		fragmentContentView = layout;
        return layout;
    }
	
	
	public void initMainListMenu (View layout) {
		lvMain = layout.findViewById(R.id.lvMain);
		adapter = new FavAdapter();
		lvMain.setAdapter(adapter);
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(getActivity().getApplicationContext(), AllPrayer.class);
				intent.putExtra("resid", adapter.getItem(position));
				// The prayer is opened with request code 2, and its id is passed as the "resid"
				// extra.
				startActivityForResult(intent, 2);
			}
		}); 
		checkForEmpty();
		checkForNight(layout);
	}
	
	public void checkForNight(View layout) {
		super.checkForNight(layout);
		if (!prayerPref.getBoolean("isNight", false)) {
			layout.findViewById(R.id.list_main_rl).setBackgroundColor(getActivity().getResources().getColor(R.color.background_light_darker));
			lvMain.setBackgroundColor(getActivity().getResources().getColor(R.color.background_light_darker));
			favListEmpty.setTextColor(getActivity().getResources().getColor(R.color.background_night_lighter));
		} else {
			layout.findViewById(R.id.list_main_rl).setBackgroundColor(getActivity().getResources().getColor(R.color.background_night_lighter));
			lvMain.setBackgroundColor(getActivity().getResources().getColor(R.color.background_night_lighter));
			favListEmpty.setTextColor(getActivity().getResources().getColor(R.color.background_light_darker));
		}
		// Dividers take the same colour as the list background, so they show only as gaps between
		// the rows.
		int dividerColor = prayerPref.getBoolean("isNight", false)? R.color.background_night_lighter : R.color.background_light_darker;
		lvMain.setDivider(new ColorDrawable( getActivity().getResources().getColor(dividerColor)));
		// The cast applies before the division. For example, a margin of 16.5 px becomes 16, then
		// 8 px of divider height.
		lvMain.setDividerHeight((int) getActivity().getResources().getDimension(R.dimen.activity_vertical_margin) / 2); 
		// The check guards the refresh when no adapter exists yet.
		if (adapter != null) adapter.notifyDataSetChanged();
	}
	
	/**
	 * Caches each row's name view in the row's tag, so reused rows skip findViewById.
	 */
	private class ViewHolder {
		public TextView tv; 
	}
	
	private class FavAdapter extends ArrayAdapter<String> {
		
		public FavAdapter() {
			super(getActivity(), R.layout.favorites_list_item, R.id.favorites_name_textview, favList);
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View rView = super.getView(position, convertView, parent);
			// A fresh view differs from convertView and gets a new holder. A recycled view already
			// carries one.
			if (rView != convertView && rView != null) {
				ViewHolder vh = new ViewHolder();
				vh.tv = rView.findViewById(R.id.favorites_name_textview);
				rView.setTag(vh);
			}
			ViewHolder vh = (ViewHolder) rView.getTag();
			String objName = "";
			try {
			objName = PrayerDescriptionEngine.getObjectByResId(getItem(position)).name; 
			} catch (Exception e) {
				e.printStackTrace();
				// If this second lookup also fails, the entry is removed, the list refreshed, the
				// empty label updated and the list saved. This row still shows an empty name for
				// this pass.
				try {
				objName = PrayerDescriptionEngine.getObjectByResId(favList.get(position)).name;
				} catch (Exception ex) {
					favList.remove(position);
					adapter.notifyDataSetChanged();
					checkForEmpty();
					A.saveFavorities(sPref, new Favorities(favList));
				}
			}
			if (!prayerPref.getBoolean("isNight", false)) {
				rView.setBackgroundColor(getResources().getColor(R.color.background_light));	
				vh.tv.setTextColor(getResources().getColor(R.color.background_night));
			} else {
				rView.setBackgroundColor(getResources().getColor(R.color.background_night));	
				vh.tv.setTextColor(getResources().getColor(R.color.background_light));
			}
			vh.tv.setText(objName);
			ImageView removeIcon = rView.findViewById(R.id.remove_icon);
			// A new listener is set on every bind, so it captures the current position of a
			// recycled row.
			removeIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final LayoutInflater inflater = LayoutInflater.from(getActivity());
					com.brinoto.orthodoxprayernew.CustomDialog.Builder build = new CustomDialog.Builder(getActivity(), getActivity().getResources().getString(R.string.remove_from_fav), 
							getActivity().getResources().getString(R.string.confirm_remove));
					boolean isNight = prayerPref.getBoolean("isNight", false);
					build.negativeText(getActivity().getResources().getString(R.string.no_remove));
					build.darkTheme(isNight);
					build.positiveColor(getResources().getColor(R.color.red));
					build.negativeColor(getResources().getColor(R.color.red));
					build.rightToLeft(false);
					build.titleAlignment(View.TEXT_ALIGNMENT_CENTER); 
					build.setDismissable(false);
					build.titleColor(getActivity().getResources().getColor(R.color.red));
					final com.brinoto.orthodoxprayernew.CustomDialog cd = build.build();
					// get prompts_vote.xml view
					View promptView = inflater.inflate(R.layout.prompts_vote, null);
					cd.setCustomView(promptView);
					ImageView iv = promptView.findViewById(R.id.imageView1);
					iv.setVisibility(View.GONE);
					TextView tv = promptView.findViewById(R.id.tvvo);
					tv.setText(getActivity().getResources().getString(R.string.do_you_wish_to_remove_from_fav) + " " + PrayerDescriptionEngine.getObjectByResId(getItem(position)).name + " ?");
					if (isNight) {
						tv.setTextColor(getResources().getColor(R.color.background_light)); 
					} else {
						tv.setTextColor(getResources().getColor(R.color.background_night)); }
								cd.show();
								cd.setClickListener(new CustomDialog.ClickListener() {
									@Override
									public void onConfirmClick() {
										// The position captured when the row was bound is used.
										// The whole remaining list is then saved as a new
										// Favorities.
										favList.remove(position);
										adapter.notifyDataSetChanged(); 
										checkForEmpty();
										A.saveFavorities(sPref, new Favorities(favList));
                                        cd.dismiss();
									}
									@Override
									public void onCancelClick() {
                                        cd.dismiss();
									} 
								});
				}
			});
			return rView;
		}
	}

	private void checkForEmpty() {
		// Shows the label only when the list is empty, and hides it otherwise.
		favListEmpty.setVisibility(favList.size() == 0 ? View.VISIBLE : View.GONE);
	}
	
}
