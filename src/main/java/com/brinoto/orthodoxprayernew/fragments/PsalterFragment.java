/*
 * Lets the user choose how the Psalter is read and where to start. Departed persons and the
 * Psalter mode are loaded from preferences. The screen then offers three actions: continue reading
 * by page, pick a psalm from twenty groups titled with the kaphism string, or toggle between usual
 * reading and reading for the departed. Turning the departed mode on shows a checkbox list of
 * names, with the ticks kept in boolList at the same positions as tempchoose. savepref writes the
 * chosen persons and the mode flag back under the keys initMainListMenu reads.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.AllPrayer;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.PrayerDescriptionEngine;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.adapters.MyExpandableListAdapter;
import com.brinoto.orthodoxprayernew.models.Group;
import com.brinoto.orthodoxprayernew.models.Person;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class PsalterFragment extends BaseFragment implements OnClickListener {

	/**
	 * Static, so newInstance can fill it before the fragment is attached, and onCreate replaces it
	 * with the activity's preferences of the same name. Only the isNight flag is read from it;
	 * persons and mode are kept in sPref.
	 */
	static SharedPreferences prayerPref;
	PrayerDescriptionEngine pde;

	/**
	 * True while the departed-selection list is showing after the mode was toggled on. It decides
	 * whether the next toggle opens or closes that list.
	 */
	boolean deadselecting = false;

	TextView choosepsalom;
	Button chooseDead;
	ListView listDeadToChoose;
	TextView psalterChooser;
	TextView psalterMode;
	TextView continueReadingPsaltyr;

	/**
	 * Sets the static context, font and preferences shared by every instance before returning the
	 * fragment. The context is the caller's, not the hosting activity's.
	 */
	public static PsalterFragment newInstance(Context context) {
		PsalterFragment myFragment = new PsalterFragment();

		mContext = context;
		roboto = Typeface.createFromAsset(mContext.getAssets(),"fonts/roboto.ttf");
		prayerPref = mContext.getSharedPreferences(A.PREF,
				Context.MODE_PRIVATE);

		return myFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
		pde = new PrayerDescriptionEngine(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View savedFragmentView = inflater.inflate(R.layout.psaltyrselector_fragment, null);

		MyApplication.getInstance().trackScreenView("PsalterFragment");

		initMainListMenu(savedFragmentView);

        checkForNight(savedFragmentView);

		fragmentContentView = savedFragmentView;

		return savedFragmentView;
	}

	boolean isPsalterReadForDead;
	int currentPage;
	ArrayList<Person> dead = new ArrayList<Person>();
	ArrayList<Person> tempchoose = new ArrayList<Person>();
	ArrayList<Person> psaltyrdead = new ArrayList<Person>();
	/**
	 * Twenty rows, one per group in the psalm chooser. initMainListMenu replaces each row with a
	 * resource int array, so the initial width of 15 does not limit row length. Being static, the
	 * array is shared and overwritten by every instance.
	 */
	public static final int[][] psaloms = new int[20][15];
	ListDeadAdapter adapter;
	/**
	 * One flag per entry of tempchoose at the same index. The checkboxes set these flags, and they
	 * are read when chooseDead is pressed.
	 */
	ArrayList<Boolean> boolList = new ArrayList<>();
	MyExpandableListAdapter expadapter;
	ExpandableListView elvMain;
	/**
	 * Keyed 0 to 19 by group index, matching the row of psaloms used when a child is clicked.
	 */
	SparseArray<Group> groups = new SparseArray<Group>();

	private void initMainListMenu(View savedFragmentView) {
		// Persons are stored one key per index, as dead0, dead1 and so on, with the count under
		// deadsize. A missing count gives 0 and leaves the list empty.
		int deadSize = sPref.getInt("deadsize", 0);
		dead.clear();
		for (int i = 0; i < deadSize; i++) {
			dead.add(MainActivity.getPerson("dead" + i));
		}

		// Same scheme under the psaltyrdead prefix; only the first psaltyrdeadsize entries are
		// read back.
		int psaltyrDeadSize = sPref.getInt("psaltyrdeadsize", 0);
		psaltyrdead.clear();
		for (int i = 0; i < psaltyrDeadSize; i++) {
			psaltyrdead.add(MainActivity.getPerson("psaltyrdead" + i));
		}

		psaloms[0] = getResources().getIntArray(R.array.psalom_numbers1);
		psaloms[1] = getResources().getIntArray(R.array.psalom_numbers2);
		psaloms[2] = getResources().getIntArray(R.array.psalom_numbers3);
		psaloms[3] = getResources().getIntArray(R.array.psalom_numbers4);
		psaloms[4] = getResources().getIntArray(R.array.psalom_numbers5);
		psaloms[5] = getResources().getIntArray(R.array.psalom_numbers6);
		psaloms[6] = getResources().getIntArray(R.array.psalom_numbers7);
		psaloms[7] = getResources().getIntArray(R.array.psalom_numbers8);
		psaloms[8] = getResources().getIntArray(R.array.psalom_numbers9);
		psaloms[9] = getResources().getIntArray(R.array.psalom_numbers10);
		psaloms[10] = getResources().getIntArray(R.array.psalom_numbers11);
		psaloms[11] = getResources().getIntArray(R.array.psalom_numbers12);
		psaloms[12] = getResources().getIntArray(R.array.psalom_numbers13);
		psaloms[13] = getResources().getIntArray(R.array.psalom_numbers14);
		psaloms[14] = getResources().getIntArray(R.array.psalom_numbers15);
		psaloms[15] = getResources().getIntArray(R.array.psalom_numbers16);
		psaloms[16] = getResources().getIntArray(R.array.psalom_numbers17);
		psaloms[17] = getResources().getIntArray(R.array.psalom_numbers18);
		psaloms[18] = getResources().getIntArray(R.array.psalom_numbers19);
		psaloms[19] = getResources().getIntArray(R.array.psalom_numbers20);

		deadselecting = false;

		choosepsalom = savedFragmentView.findViewById(R.id.choosePsalom);
		chooseDead = savedFragmentView.findViewById(R.id.chooseDead);
		listDeadToChoose = savedFragmentView.findViewById(R.id.listDeadtoChoose);
		psalterChooser = savedFragmentView.findViewById(R.id.psalterChooser);
		psalterMode = savedFragmentView.findViewById(R.id.psalterMode);
		continueReadingPsaltyr = savedFragmentView.findViewById(R.id.continueReadingPsaltyr);
		elvMain = savedFragmentView.findViewById(R.id.expandableListPsalter);

		psalterChooser.setTypeface(roboto);
		psalterMode.setTypeface(roboto);
		choosepsalom.setTypeface(roboto);
		continueReadingPsaltyr.setTypeface(roboto);

		currentPage = sPref.getInt(A.PREF_PSALTER_CURRENT_PAGE, 1);
		// Restores the mode saved by savepref, defaulting to usual reading.
		isPsalterReadForDead = sPref.getBoolean("isPsalterReadForDead", false);
		psalterMode.setText(isPsalterReadForDead ? getResources().getString(R.string.psalter_mode_over_dead) : getResources().getString(R.string.psalter_mode_usual));
		// The mode label and the chooser both go to this fragment's onClick, so either one toggles
		// the mode.
		psalterMode.setOnClickListener(this);
		psalterChooser.setOnClickListener(this);
		continueReadingPsaltyr.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves first so the persons and the mode flag are in preferences when the reading
				// screen starts. Request code 7 is also used for psalm selection.
				savepref();
				Intent intent = new Intent(getActivity(), AllPrayer.class);
				intent.putExtra("resid", "nachaloPsaltyri");
				intent.putExtra("byPage", true);
				intent.putExtra("isPsalterReadForDead", isPsalterReadForDead);
				getActivity().startActivityForResult(intent, 7);
			}
		});
		choosepsalom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				elvMain.setVisibility(View.VISIBLE);
				String[] indexs = new String[20];
				for (int i = 0; i < 19; i++) {
					indexs[i] = getResources().getString(R.string.kaphism) + " " + (i);
				}

				groups.clear();

				// Group j is titled with j + 1, so group 0 shows as 1, and its children come from
				// row j of psaloms.
				for (int j = 0; j < 20; j++) {
					Group group = new Group(getResources().getString(R.string.kaphism) + " " + (j + 1));
					for (int i = 0; i < psaloms[j].length; i++) {
						group.children.add(getResources().getString(R.string.psalom) + " " + psaloms[j][i]);
					}
					groups.append(j, group);
				}

				expadapter = new MyExpandableListAdapter(getActivity(), groups, prayerPref.getBoolean("isNight", false));
				elvMain.setAdapter(expadapter);

				elvMain.setOnChildClickListener(new OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
												int childPosition, long id) {
						Intent intent = new Intent(getActivity(), AllPrayer.class);
						intent.putExtra("resid", "nachaloPsaltyri");
						// Group and child positions index psaloms directly. For example, group 2,
						// child 0 sends the first number of psalom_numbers3.
						intent.putExtra("psalomNumber", psaloms[groupPosition][childPosition]);
						intent.putExtra(A.EXTRA_KEY_BOOK_TO_READ_TYPE, A.BOOK_TYPE_PSALTER);
						intent.putExtra("byPage", false);
						intent.putExtra("isPsalterReadForDead", isPsalterReadForDead);
						getActivity().startActivityForResult(intent, 7);
						return false;
					}
				});
			}
		});
		checkForNight(savedFragmentView);
	}

	@Override
	public void checkForNight(View view){
		super.checkForNight(view);
		// The night state is read from prayerPref on each call, so calling this again after the
		// flag changes repaints every card, label and list background.
		if (prayerPref.getBoolean("isNight", false)) {
			((RelativeLayout) view.findViewById(R.id.list_main_rl)).setBackgroundColor(getResources().getColor(R.color.background_night_lighter));
			((LinearLayout) view.findViewById(R.id.continueReadingPsaltyrll)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dark_card));
			((LinearLayout) view.findViewById(R.id.choosePsalomll)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dark_card));
			((LinearLayout) view.findViewById(R.id.psalterChooserll)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dark_card));
			continueReadingPsaltyr.setTextColor(getResources().getColor(R.color.background_light));
			psalterChooser.setTextColor(getResources().getColor(R.color.background_light));
			choosepsalom.setTextColor(getResources().getColor(R.color.background_light));
			elvMain.setBackgroundColor(getResources().getColor(R.color.background_night_lighter));
			listDeadToChoose.setBackgroundColor(getResources().getColor(R.color.background_night_lighter));
		} else {
			((RelativeLayout) view.findViewById(R.id.list_main_rl)).setBackgroundColor(getResources().getColor(R.color.background_light_darker));
			((LinearLayout) view.findViewById(R.id.continueReadingPsaltyrll)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
			((LinearLayout) view.findViewById(R.id.choosePsalomll)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
			((LinearLayout) view.findViewById(R.id.psalterChooserll)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
			continueReadingPsaltyr.setTextColor(getResources().getColor(R.color.background_night));
			psalterChooser.setTextColor(getResources().getColor(R.color.background_night));
			choosepsalom.setTextColor(getResources().getColor(R.color.background_night));
			elvMain.setBackgroundColor(getResources().getColor(R.color.background_light_darker));
			listDeadToChoose.setBackgroundColor(getResources().getColor(R.color.background_light_darker));
		}
		// The checkbox adapter reads the night flag in getView, so a refresh is enough for it.
		if (adapter != null)
			adapter.notifyDataSetChanged();
		// The expandable adapter takes the night flag only in its constructor, so it is rebuilt
		// instead of notified. This step is skipped until the psalm list has been opened once.
		if (expadapter != null) {
			expadapter = new MyExpandableListAdapter(getActivity(), groups, prayerPref.getBoolean("isNight", false));
			elvMain.setAdapter(expadapter);
		}
	}

	/**
	 * Writes each person under the psaltyrdead prefix with its index, then the count. No older
	 * entries past the new count are removed here, but loading stops at psaltyrdeadsize. commit
	 * writes synchronously, so the values are stored before the caller starts another activity.
	 */
	private void savepref() {
		for (int i = 0; i < psaltyrdead.size(); i++) {
			MainActivity.savePerson(psaltyrdead.get(i), "psaltyrdead", i);
		}
		Editor ed = sPref.edit();
		ed.putInt("psaltyrdeadsize", psaltyrdead.size());
		ed.putBoolean("isPsalterReadForDead", isPsalterReadForDead);
		ed.commit();
	}

	@Override
	public void onClick(View v) {
		// Toggles first, so every branch below sees the new mode.
		isPsalterReadForDead = !isPsalterReadForDead;
		psalterMode.setText(isPsalterReadForDead ? getResources().getString(R.string.psalter_mode_over_dead) : getResources().getString(R.string.psalter_mode_usual));
		if (isPsalterReadForDead){
			// A dead list holding only the plural placeholder name means no real names were
			// entered. In that case the singular placeholder is used and the selection list is not
			// shown.
			if (dead.size() == 1 && dead.get(0).name.equals(getResources().getString(R.string.braces_thier_names))) {
				psaltyrdead.clear();
				psaltyrdead.add(new Person(getResources().getString(R.string.braces_his_name),0));
				savepref();
			} else {
				tempchoose.clear();
				// Saves the toggled flag; psaltyrdead is still unchanged at this point.
				savepref();

				if (!deadselecting) {
					deadselecting = true;
					choosepsalom.setVisibility(View.GONE);
					elvMain.setVisibility(View.GONE);
					listDeadToChoose.setVisibility(View.VISIBLE);
					chooseDead.setVisibility(View.VISIBLE);
					// placeholder names in braces are not offered for selection
					for (int i = 0; i < dead.size(); i++) {
						if (!dead.get(i).name.equals(getResources().getString(R.string.braces_thier_names)) &&
								!dead.get(i).name.equals(getResources().getString(R.string.braces_his_name))) {
							tempchoose.add(dead.get(i));
						}
					}// for i

					// The continue-without-name entry is always appended last, and the check on
					// the last chosen person below relies on that.
					tempchoose.add(new Person(getResources().getString(R.string.continue_without_choosing_name),0));
					// Size 1 means no real names were added, only the extra entry. psaltyrdead is
					// set to that entry here but is not saved until a choice is confirmed.
					if (tempchoose.size() == 1) {
						psaltyrdead.clear();
						psaltyrdead.add(new Person(getResources().getString(R.string.continue_without_choosing_name),0));
					}

					// Rebuilt to the length of tempchoose, all unchecked, since the adapter
					// indexes both lists by position.
					boolList.clear();
					for (int i = 0; i < tempchoose.size(); i++) {
						boolList.add(i, false);
					}

					adapter = new ListDeadAdapter(tempchoose);
					listDeadToChoose.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
					listDeadToChoose.setAdapter(adapter);

					chooseDead.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							psaltyrdead.clear();
							int chosenCount = 0;
							// Collects ticked entries in list order, so a ticked continue entry is
							// always the last one collected.
							for (int i = 0; i < boolList.size(); i++) {
								if (boolList.get(i)) {
									psaltyrdead.add(tempchoose.get(i));
									chosenCount++;
								}
							}
							// если не выбран
							if (chosenCount == 0) {
								MainActivity.showToast(getResources().getString(R.string.need_to_choose_at_least_one_option) );
							} else if (chosenCount > 1) {
								// With two or more ticks, a ticked continue entry conflicts with
								// real names, so the choice is discarded and the list stays open.
								// For example, ticking two names plus the continue entry gives
								// three chosen, and the last one is the continue entry.
								if (psaltyrdead.get(psaltyrdead.size() - 1).name.equals(getResources().getString(
										R.string.continue_without_choosing_name))) {
									psaltyrdead.clear();
									MainActivity.showToast(getResources().getString(R.string.both_names_and_cont_w_choosing_is_chosen) );
								} else {
									isPsalterReadForDead = true;

									if (psaltyrdead.size() == 1
											&& psaltyrdead.get(0).name.equals(getResources().getString(
											R.string.continue_without_choosing_name))) {
										psaltyrdead.clear();
										psaltyrdead.add(new Person("(Имя его)",0));
									}

									savepref();
									MainActivity.showToast(getResources().getString(R.string.deadlist_pslt_is_chosen) );
									choosepsalom.setVisibility(View.VISIBLE);
									listDeadToChoose.setVisibility(View.GONE);
									chooseDead.setVisibility(View.INVISIBLE);
								}
							} else {
								// With exactly one tick, a lone continue entry is replaced by a
								// fixed placeholder person before saving. A single real name is
								// saved as it is.
								isPsalterReadForDead = true;
								if (psaltyrdead.size() == 1
										&& psaltyrdead.get(0).name.equals(getResources().getString(
										R.string.continue_without_choosing_name))) {
									psaltyrdead.clear();
									psaltyrdead.add(new Person("(Имя его)",0));
								}
								savepref();
								MainActivity.showToast(getResources().getString(R.string.deadlist_pslt_is_chosen));
								choosepsalom.setVisibility(View.VISIBLE);
								listDeadToChoose.setVisibility(View.GONE);
								chooseDead.setVisibility(View.INVISIBLE);
							}
						}
					});
				} else {
					deadselecting = false;
					choosepsalom.setVisibility(View.VISIBLE);
					listDeadToChoose.setVisibility(View.GONE);
					chooseDead.setVisibility(View.INVISIBLE);
				}
			}// else
		}else {
			// Turning the mode off hides the selection list but does not call savepref. The off
			// state reaches preferences the next time savepref runs, such as on continuing
			// reading.
			deadselecting = false;
			choosepsalom.setVisibility(View.VISIBLE);
			listDeadToChoose.setVisibility(View.GONE);
			chooseDead.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Checkbox list over tempchoose. Checked states are kept in the fragment's boolList rather
	 * than in the views, so recycled rows get their state back from it.
	 */
	private class ListDeadAdapter extends BaseAdapter {

		ArrayList<Person> persons = new ArrayList<>();
		LayoutInflater lInflater;

		public ListDeadAdapter(ArrayList<Person> personList) {
			this.persons = personList;
			lInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return persons.size();
		}

		@Override
		public Object getItem(int position) {
			return persons.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; selection in this fragment goes by position through
			// boolList.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = lInflater.inflate(R.layout.listrow_checkboxed, parent, false);
			}
			CheckBox cb = view.findViewById(R.id.textView1);
			// The listener is replaced before setChecked is called. That way the call below writes
			// the row's own value back to this position, not to the position a recycled view last
			// showed.
			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Removing and then adding at the same index replaces the flag without
					// shifting later entries.
					boolList.remove(position);
					boolList.add(position, isChecked);
				}
			});
			cb.setChecked(boolList.get(position));
			cb.setText(persons.get(position).name);
			// Text color follows the night flag when the row is bound, so notifyDataSetChanged
			// from checkForNight recolors the rows.
			cb.setTextColor(getResources().getColor(prayerPref.getBoolean("isNight", false) ? R.color.background_light : R.color.background_night));
			return view;
		}

	}
}
