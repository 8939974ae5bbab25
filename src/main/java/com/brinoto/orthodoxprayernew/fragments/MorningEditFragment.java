/*
 * Lets the user choose which morning prayers make up their rule and preview each prayer's text.
 * onCreateView loads the saved names and check flags from sPref. It then builds a multiple-choice
 * list: the built-in titles first, followed by added prayers read as JSON from prayerPref. Night
 * colours are applied last. Each tap shows the prayer text in tv and calls saveall. For paid
 * users, saveall stores the built-in flags and drops any added prayer whose row was unchecked,
 * rebuilding the list afterwards.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brinoto.orthodoxprayernew.AdditionalPrayers;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.PrayerDescriptionEngine;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;
import java.util.List;

public class MorningEditFragment extends BaseFragment {

	/** Количество всех молитв для утренних */
	public static final int LNGT = 22;

	TextView tv;
	ListView lvmain;
	String[] morningprayers;
	// отмеченные утренние молитвы
	boolean[] morningboolean = new boolean[LNGT];
	/**
	 * List rows: the entries of R.array.morninglist, then one row per added prayer, so an added
	 * prayer at addedMorning index k sits at row LNGT + k.
	 */
	ArrayList<String> morninglist = new ArrayList<String>();
	EditAdapter adapter;
	String name;
	TextView textsoderME;
	String duhovnik, name_imenit;
	AdditionalPrayers additionalPrayers;
	String[] morningheaders;
	Typeface type;

	public static MorningEditFragment newInstance(Context mContext) {
		MorningEditFragment pageFragment = new MorningEditFragment();
		// mContext is static, so each call replaces the context seen by every instance, not just
		// the one returned.
		MorningEditFragment.mContext = mContext;
		return pageFragment;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_morning_edit, null);
		// Must run before initMainListMenu, because setCheckedItems reads morningboolean and the
		// click handler reads name_imenit and duhovnik.
		loadpref();

		initMainListMenu(view);
		// Must follow initMainListMenu: checkForNight uses lvmain and calls
		// adapter.notifyDataSetChanged, and both are still null until then.
		checkForNight(view);
		fragmentContentView = view;
		return view;
	}

	protected void initMainListMenu(View view) {

		morningprayers = getResources().getStringArray(R.array.morning);

		MyApplication.getInstance().trackScreenView("MorningEditFragment");

		
		tv = view.findViewById(R.id.textCurrent);
		tv.setTypeface(roboto);

		textsoderME = view.findViewById(R.id.textsoderME);
		textsoderME.setTypeface(roboto);

		// тут выводим список молитв и заполняем его

		tv.setText(Html.fromHtml(morningprayers[0]));
		lvmain = view.findViewById(R.id.morningList);

		// если не куплено, предлагаем купить
		if (!MainActivity.isPaid()) {
			MyApplication
				.getInstance()
				.trackEvent(
						"Intention to buy",
						"click to open",
						"want to buy from morning/evening edit");

			// Unpaid users still see the list, but getView disables its rows and saveall stores
			// nothing.
			MainActivity.getPayedApp();

		}

		// сам список, задаем режим выделения пунктов и присоединяем массив
		lvmain.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		morninglist = getAdapterData();
		adapter = new EditAdapter(morninglist);
		lvmain.setAdapter(adapter);
		// Checks must be applied after setAdapter, because they refer to positions of the new
		// adapter.
		setCheckedItems();

		lvmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View clickedItemView,
					int position, long id) {

				String varforstring;
				// Positions below LNGT are built-in prayers with full text in R.array.morning;
				// higher positions are added prayers, for which only the title and a note are
				// shown.
				if (position < LNGT) {

					varforstring = morningprayers[position];

					// Rows 0 and 21 are re-checked on every tap, so they cannot be removed from
					// the rule.
					if (position == 0)
						lvmain.setItemChecked(position, true);

					if (position == 21)
						lvmain.setItemChecked(position, true);

					if (!MainActivity.isPaid()) {
						// For unpaid users the tapped row is forced back to checked, which undoes
						// the toggle.
						lvmain.setItemChecked(position, true);
					}

					// Here the living-parents argument is the literal "..", and the departed
					// argument is the braces_thier_names resource.
					varforstring = addNames(varforstring, position, name_imenit, duhovnik, "..",
							getResources().getString(R.string.braces_thier_names));

				} else
					varforstring = morninglist.get(position)
							+ " "
							+ getActivity().getResources().getString(
									R.string.full_prayer_text_view_in_prayerbook);

				tv.setText(Html.fromHtml(varforstring));

				// Runs after every tap, so each toggle is persisted at once, with no separate save
				// step.
				saveall();
			}
		});

	}

	// текст, добавляемый к утренним молитвам 14, 17-20: имя, духовник и имена из списков о живых и об усопших;
	// один и для просмотра, и для чтения правила (AllPrayer "morningdummy")
	public static String addNames(String varforstring, int position, String name_imenit, String duhovnik,
			String living, String dead) {
		// Each branch tests a distinct position, so at most one applies; positions other than 14
		// and 17–20 return the text unchanged.
		if (position == 14) {
			varforstring = varforstring
					+ " "
					+ name_imenit
					+ ", яко аз усердно к  тебе прибегаю, скорому помощнику и молитвеннику о душе моей.<br /><br/>";

		}
		if (position == 17)
			varforstring = varforstring + " " + duhovnik
					+ ",  родителей моих " + living + " ";
		// Positions 18 and 20 substitute the dead argument for the "(имена их)" placeholder inside
		// the prayer text and then append further text. If the placeholder is absent, only the
		// appending happens.
		if (position == 18)
			varforstring = varforstring.replace("(имена их)", dead)
					+ " "
					+ "и всех православных христиан, и прости им вся  согрешения вольная и невольная, и даруй им Царствие Небесное.<br /><br/>";
		if (position == 19)
			varforstring = varforstring
					+ " "
					+ duhovnik
					+ " , и  святыми его молитвами прости моя согрешения. <br /> <i>(Поклон)</i><br />"
					+ "<br />Спаси, Господи, и помилуй родители моя " + living + " "
					+ " братию и  сестры, и сродники моя по плоти, и вся ближния рода моего, и други, и  даруй им мирная Твоя и премирная благая. "
					+ "<br /><i>(Поклон)</i><br /><br /> Спаси, Господи, и помилуй старцы и юныя, нищия и сироты и вдовицы, и  сущия в болезни и в печалех, бедах же и скорбех, обстояниих и пленениих,  темницах же и заточениих, изряднее же в гонениих, Тебе ради и веры  православныя, от язык безбожных, от отступник и от еретиков, сущия рабы  Твоя, и помяни я, посети, укрепи, утеши, и вскоре силою Твоею ослабу,  свободу и избаву им подаждь. <br /><i>(Поклон)</i></br />"
					+ "<br /><br />Спаси, Господи, и помилуй благотворящия нам, милующия и питающия нас,  давшия нам милостыни, и заповедавшия нам недостойным молитися о них, и  упокоевающия нас, и сотвори милость Твою с ними, даруя им вся, яже ко  спасению прошения, и вечных благ восприятие. <br /><i>(Поклон)</i>"
					+ "<br /><br />Спаси, Господи, и помилуй посланныя в службу, путешествующия, отцы и  братию нашу, и вся православныя христианы. <br /><i>(Поклон)</i></br />"
					+ "<br /><br />Спаси, Господи, и помилуй ихже аз безумием моим соблазних, и от пути  спасительнаго отвратих, к делом злым и неподобным приведох; Божественным  Твоим Промыслом к пути спасения паки возврати.<br /><i>(Поклон)</i></br />"
					+ "<br /><br />Спаси, Господи, и помилуй ненавидящия и обидящия мя, и творящия ми  напасти, и не остави их погибнути мене ради, грешнаго. <br /><i>(Поклон)</i></br />"
					+ "<br /><br />Отступившия от православныя веры и погибельными ересьми ослепленныя,  светом Твоего познания просвети и Святей Твоей Апостольстей Соборней  Церкви причти. <br /><i>(Поклон)</i>"
					+ "<br /> <br /> ";
		if (position == 20)
			varforstring = varforstring.replace("(имена их)", dead)
					+ " "
					+ " и всех сродников по плоти; и прости их вся согрешения вольная и  невольная, даруя им Царствие и причастие вечных Твоих благих и Твоея  безконечныя и блаженныя жизни наслаждение. <br /><i>(Поклон) </i><br />"
					+ "<br />Помяни, Господи, и вся в надежди воскресения и жизни вечныя усопшия,  отцы и братию нашу, и сестры, и зде лежащия и повсюду, православныя  христианы, и со святыми Твоими, идеже присещает свет лица Твоего, всели,  и нас помилуй, яко Благ и Человеколюбец. Аминь. <br /><i>(Поклон) </i><br />"
					+ "<br />Подаждь, Господи, оставление грехов всем прежде отшедшим в вере и  надежди воскресения, отцем, братиям и сестрам нашим и сотвори им вечную  память. <i>(Трижды)</i><br /><br />";
		return varforstring;
	}

	protected void setCheckedItems() {

		// Only sets checks to true; rows whose flag is false are left as the list already holds
		// them.
		for (int i = 0; i < morningboolean.length; i++) {
			if (morningboolean[i])
				lvmain.setItemChecked(i, true);
		}
		// Every added prayer is shown checked, because an unchecked one is removed in saveall
		// rather than stored as false.
		if (morninglist.size() > morningboolean.length) {
			for (int i = 0; i < additionalPrayers.addedMorning.size(); i++)
				lvmain.setItemChecked(i + LNGT, true);

		}
	}

	protected ArrayList<String> getAdapterData() {

		// Replaces the field with a fresh list, so repeated calls never append the titles twice.
		morninglist = new ArrayList<String>();

		String[] morn = getResources().getStringArray(R.array.morninglist);
		for (int i = 0; i < morn.length; i++) {
			morninglist.add(morn[i]);
		}

		additionalPrayers = getObject();
		for (int j = 0; j < additionalPrayers.addedMorning.size(); j++) {
			try {
				// An added prayer is stored by resource id; its row title is the name that
				// PrayerDescriptionEngine resolves, plus the added_prayers note.
				morninglist.add(PrayerDescriptionEngine.getObjectByResId(
						additionalPrayers.addedMorning.get(j)).name
						+ " "
						+ getActivity().getResources().getString(
								R.string.added_prayers));
			} catch (Exception e) {
				// An id whose lookup throws is dropped from the stored list and saved right away,
				// so it is not tried again.
				additionalPrayers.addedMorning.remove(j);
				saveObject(additionalPrayers);
				// после удаления следующий элемент сдвинулся на место j
				j--;
			}
		}

		return morninglist;

	}

	public AdditionalPrayers getObject() {
		Gson gson = new Gson();

		// prayerPref holds the added-prayer JSON under "additionalPrayers", while sPref holds the
		// check flags and names.
		String json = prayerPref.getString("additionalPrayers", "");

		return gson.fromJson(json, AdditionalPrayers.class);
	}

	// сохранение через GSON
	public void saveObject(AdditionalPrayers obj) {

		Gson gson = new Gson();

		String json = gson.toJson(obj);

		SharedPreferences.Editor ed = prayerPref.edit();
		ed.putString("additionalPrayers", json);
		ed.commit();
	}

	protected void saveall() {
		if (!MainActivity.isPaid())
			return;

		SparseBooleanArray checked = lvmain.getCheckedItemPositions();
		SharedPreferences.Editor ed = sPref.edit();

		// Only the built-in flags are written here; added prayers are kept in the JSON object.
		for (int i = 0; i < LNGT; i++) {
			if (checked.get(i))
				morningboolean[i] = true;
			else if (!checked.get(i))
				morningboolean[i] = false;
			// Each of the LNGT flags is rewritten on every save, not just the one that changed.
			ed.putBoolean("morningboolean" + i, morningboolean[i]);
		}
		ed.commit();

		if (morninglist.size() > LNGT) {
			for (int i = LNGT; i < morninglist.size(); i++) {
				if (!checked.get(i)) {
					// The row is mapped back to its addedMorning index. For example, with 24 rows,
					// unchecking row 23 removes addedMorning index 1.
					additionalPrayers.addedMorning.remove(i - LNGT);
					saveObject(additionalPrayers);

					// The list is rebuilt from the saved object and re-checked, so remaining added
					// prayers shift up one row and show as checked.
					morninglist = getAdapterData();
					adapter = new EditAdapter(morninglist);
					lvmain.setAdapter(adapter);
					setCheckedItems();
				}
			}
		}
	}

	protected void loadpref() {
		// Placeholders from resources stand in for the user's name and the confessor's name until
		// the user sets them.
		name_imenit = sPref.getString("name_imenit", getResources().getString(R.string.braces_name));
		duhovnik = sPref.getString("duhovnik", getResources().getString(R.string.braces_his_name));

		for (int i = 0; i < LNGT; i++) {
			// A flag that has never been saved defaults to true, so on first use every built-in
			// prayer starts checked.
			morningboolean[i] = sPref.getBoolean("morningboolean" + i, true);
		}
	}

	protected class EditAdapter extends BaseAdapter {

		LayoutInflater lInflater;
		ArrayList<String> array;

		public EditAdapter(ArrayList<String> array) {
			super();
			this.array = array;
			lInflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return array.size();
		}

		public Object getItem(int position) {
			return array.get(position);
		}

		public long getItemId(int i) {
			return i;
		}

		/**
		 * Rows come from the platform's checked list item; convertView is reused when given, so
		 * colour, font and text are set on every call.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null)
				view = lInflater.inflate(
						android.R.layout.simple_list_item_checked, parent,
						false);
			CheckedTextView t = view
					.findViewById(android.R.id.text1);
			
			// The text colour depends on the stored isNight flag, which is why checkForNight calls
			// notifyDataSetChanged to redraw rows after a theme change.
			t.setTextColor(getResources().getColor(
					prayerPref.getBoolean("isNight", false) ? R.color.background_light
							: R.color.background_night));
			t.setTypeface(roboto);
			t.setText(array.get(position));
			if (!MainActivity.isPaid()) {
				// Only disables rows here, so a reused view from a paid session would not be
				// enabled again.
				t.setEnabled(false);
			}
			return view;
		}
	}

	public void checkForNight(View rootView) {
		super.checkForNight(rootView);
		List<View> textViews = new ArrayList<View>();
		textViews.add(rootView.findViewById(R.id.rl_main));
		textViews.add(rootView.findViewById(R.id.textsoderME));
		textViews.add(rootView.findViewById(R.id.textCurrent));
		textViews.add(lvmain);

		// Hands the main container, both text views and the list to A.nightCheck along with the
		// stored isNight flag.
		A.nightCheck(getActivity(), textViews,
				prayerPref.getBoolean("isNight", false));
		adapter.notifyDataSetChanged();
	}
}
