/*
 * Shows and edits the user's own name, a duhovnik field, a gender choice and six lists of Person
 * records, all kept in sPref. onCreateView calls initMainListMenu, which runs loadpref to read
 * each list as Gson JSON stored under a prefix-plus-index key with a separate count key, then
 * fillData builds one row per Person in each section layout. Row taps lead to editEntry, addEntry
 * or removeEntry. Each of these finds the list from the section's view id, changes it through a
 * dialog, clears and refills that section, and then savepref writes all six lists back. The name
 * and duhovnik fields save as they are typed, and when MainActivity.isPaid() is false the inputs
 * are disabled.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brinoto.orthodoxprayernew.CustomDialog;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.models.Person;

import java.util.ArrayList;

public class PersonalFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

	EditText duhInput, nameIpInput;
	LinearLayout rodll, relll, childll, krestll, blagll, deadll;
	/**
	 * Each list is filled by loadpref and mutated in place by the dialogs; the rows on screen
	 * mirror it by index, so a row's tag equals its position in the list.
	 */
	ArrayList<Person> relatives = new ArrayList<Person>();
	/**
	 * The codes 1 to 6 tie a section to its list: the entry methods derive a code from the
	 * section's view id, and getNeededList maps the code back to the list.
	 */
	static int RELATIVES = 2;
	ArrayList<Person> roditeli = new ArrayList<Person>();
	static int RODITELI = 1;
	String duhovnik, name_imenit;

	ArrayList<Person> blag = new ArrayList<Person>();
	static int BLAG = 4;

	ArrayList<Person> children = new ArrayList<Person>();
	static int CHILDREN = 3;

	ArrayList<Person> dead = new ArrayList<Person>();
	static int DEAD = 5;

	private ArrayList<Person> krestniki = new ArrayList<Person>();
	static int KRESTNIKI = 6;


	TextView rbNameMAN, rbNameWoman;

	boolean myGender;

	LayoutInflater lf;

	/**
	 * Keeps the given context in the static mContext, so the last call decides it for every
	 * instance.
	 */
	public static PersonalFragment newInstance(final Context c) {
		final PersonalFragment fragment = new PersonalFragment();
		mContext = c;
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Row views are later inflated with lf from the activity, while the screen itself uses the
		// inflater it is given, with no parent.
		lf = LayoutInflater.from(getActivity());
		final View view = inflater.inflate(R.layout.personal_fragment, null);
		MyApplication.getInstance().trackScreenView("PersonalFragment");
		// checkForNight must run after initMainListMenu, because it touches the six section
		// layouts and the gender labels that initMainListMenu assigns.
		initMainListMenu(view);
		checkForNight(view);
		fragmentContentView = view;
		return view;
	}

	private void initMainListMenu(final View view) {
		duhInput = view.findViewById(R.id.duhInput);
		nameIpInput = view.findViewById(R.id.nameIpInput);
		// Must run before the fields and sections are filled, since it sets duhovnik, name_imenit,
		// myGender and all six lists.
		loadpref();

		// A stored value equal to the placeholder string leaves the field with its layout text.
		// For the name, the placeholder is shown as an empty field, which matches
		// validateNameIPinput storing an empty name as that placeholder.
		if (!duhovnik.equals(getResources().getString(R.string.braces_his_name)))
			duhInput.setText(duhovnik);
		if (!name_imenit.equals(getResources().getString(R.string.braces_name)))
			nameIpInput.setText(name_imenit);
		else
			nameIpInput.setText("");

		rbNameMAN = view.findViewById(R.id.rbNameMAN);
		// Tapping a gender label saves the choice at once, together with the current name, and
		// recolours both labels.
		rbNameMAN.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				myGender = true;
				setGenderText();
				validateNameIPinput();
			}
		});
		rbNameWoman = view.findViewById(R.id.rbNameWoman);
		rbNameWoman.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				myGender = false;
				setGenderText();
				validateNameIPinput();
			}
		});
		setGenderText();
		// In the paid case this fragment watches both fields and routes them through
		// afterTextChanged. Otherwise the inputs and gender labels are disabled and
		// MainActivity.getPayedApp() is called.
		if (MainActivity.isPaid()) {
			nameIpInput.addTextChangedListener(this);
			duhInput.addTextChangedListener(this);
		} else {
			nameIpInput.setEnabled(false);
			duhInput.setEnabled(false);
			rbNameMAN.setEnabled(false);
			rbNameWoman.setEnabled(false);
			MyApplication.getInstance().trackEvent("Intention to buy", "click to open", "want to buy from personal edit");
			MainActivity.getPayedApp();
		}

		// This listener is added whether or not the app is paid, so any change to the name field
		// saves the name and gender.
		nameIpInput.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				validateNameIPinput();
			}
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after){}
			public void onTextChanged(CharSequence s, int start,
									  int before, int count){}
		});

			((TextView) view.findViewById(R.id.txt1)).setTypeface(roboto);
			((TextView) view.findViewById(R.id.txt2)).setTypeface(roboto);
			((TextView) view.findViewById(R.id.txt3)).setTypeface(roboto);
			((TextView) view.findViewById(R.id.txt4)).setTypeface(roboto);
			((TextView) view.findViewById(R.id.txt5)).setTypeface(roboto);
			((TextView) view.findViewById(R.id.txt6)).setTypeface(roboto);
			((TextView) view.findViewById(R.id.txt7)).setTypeface(roboto);
			((TextView) view.findViewById(R.id.txt8)).setTypeface(roboto);

			rodll = view.findViewById(R.id.rodll);
			relll = view.findViewById(R.id.relll);
			childll = view.findViewById(R.id.childll);
			krestll = view.findViewById(R.id.krestll);
			blagll = view.findViewById(R.id.blagll);
			deadll = view.findViewById(R.id.deadll);

			rodll.setTag("rodll");
			relll.setTag("relll");
			childll.setTag("childll");
			deadll.setTag("deadll");
			krestll.setTag("krestll");

			// The lists were filled by loadpref above, and the section layouts come fresh from
			// inflation, so no clearing is needed here.
			fillData(rodll, roditeli);
			fillData(relll, relatives);
			fillData(childll, children);
			fillData(blagll, blag);
			fillData(deadll, dead);
			fillData(krestll, krestniki);

	}

	/**
	 * The selected gender label turns red. The other one takes background_light at night and
	 * background_night by day, read from the isNight flag in prayerPref.
	 */
	private void setGenderText() {
		if (myGender) {
			rbNameMAN.setTextColor(getActivity().getResources().getColor(
					R.color.red));
			rbNameWoman
					.setTextColor(getActivity()
							.getResources()
							.getColor(prayerPref.getBoolean("isNight", false) ? R.color.background_light
									: R.color.background_night));
		} else {
			rbNameWoman.setTextColor(getActivity().getResources().getColor(
					R.color.red));
			rbNameMAN.setTextColor(getActivity()
					.getResources()
					.getColor(prayerPref.getBoolean("isNight", false) ? R.color.background_light
							: R.color.background_night));
		}
	}

	/**
	 * Stores the name and the gender flag together on every call. An empty name is saved as the
	 * braces_name placeholder, and gender is saved as the string "1" or "0", which loadpref reads
	 * back.
	 */
	private void validateNameIPinput() {
		final SharedPreferences.Editor editor = sPref.edit();
		String name = nameIpInput.getText().toString();
			if (name.equals("")) {
				editor.putString("name_imenit",
						getResources().getString(R.string.braces_name));
			} else {
				editor.putString("name_imenit", nameIpInput.getText().toString());
			}
		editor.putString("myGender", myGender ? "1" : "0");
		editor.commit();
	}

	/**
	 * Saves the duhovnik text as typed, even when it is empty.
	 */
	private void validateDuhInput() {
		sPref.edit()
				.putString("duhovnik", duhInput.getText().toString())
				.commit();
	}

	/**
	 * Appends one row per Person to ll without removing existing rows, so callers that rebuild a
	 * section clear it first. For example, refilling without clearing would show every entry
	 * twice.
	 */
	private void fillData(final ViewGroup ll, final ArrayList<Person> array) {
		for (int i = 0; i < array.size(); i++) {
			final View view = lf.inflate(R.layout.personal_listrow, null, false);
			final TextView tvName = view.findViewById(R.id.tvName);
			final TextView tvStatus = view.findViewById(R.id.tvStatus);
			TextView tvGender = view.findViewById(R.id.tvGender);

            ImageView removeIcon = view.findViewById(R.id.remove_icon);
            ImageView addIcon = view.findViewById(R.id.add_icon);
			// In the unpaid case the name, add and remove controls of each row are disabled, so
			// only the display remains.
			if (MainActivity.isPaid()) {
			} else {
				tvName.setEnabled(false);
                removeIcon.setEnabled(false);
                addIcon.setEnabled(false);
			}
			tvName.setTypeface(roboto);
			tvStatus.setTypeface(roboto);
			tvGender.setTypeface(roboto);

			// Row 0 holding one of the two placeholder names shows the input_names hint and no
			// gender letter. Any other row shows short_male for gender 1 and short_female for any
			// other value.
			if (i == 0 && (array.get(i).name.equals(getResources().getString(R.string.braces_thier_names)) || array.get(i).name.equals(getResources().getString(R.string.braces_names)))) {
				tvGender.setText("");
				tvName.setText(getResources().getString(R.string.input_names));
			} else {
				tvGender.setText(array.get(i).gender == 1 ? getResources().getString(R.string.short_male) : getResources().getString(R.string.short_female));
				tvName.setText(array.get(i).name);
			}
			// status indexes the array from getStatusList: the three-entry list for the deadll
			// section and the 28-entry list for every other section. A stored status must
			// therefore lie in 0 to 2 for dead entries and in 0 to 27 elsewhere.
			tvStatus.setText(getStatusList(ll.getId() == R.id.deadll ? true : false)[array.get(i).status]);

			// The index tags let the click handlers find the Person. They stay correct only
			// because every change rebuilds the whole section.
			tvName.setTag(i);
			view.setTag(i);
			tvStatus.setTag(i);

            addIcon.setTag(i);
            removeIcon.setTag(i);


			// Taps on the name or status text go to onClick, which opens editEntry for that row.
			tvName.setOnClickListener(this);
			tvStatus.setOnClickListener(this);


			// The remove and add handlers expect the icon to sit directly inside the row root, so
			// that two getParent() steps reach the section layout.
			removeIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					removeEntry(v);

				}
			});
            addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = (int) v.getTag();
                    // the placeholder row is edited in place instead of getting a new row after it
                    if (position == 0 && (array.get(position).name.equals(getResources().getString(R.string.braces_thier_names)) || array.get(position).name.equals(getResources().getString(R.string.braces_names)))) {
                        editEntry(view.findViewById(R.id.tvName));
                    } else
                        addEntry(v);
                }
            });


			ll.addView(view);

		}

	}




	/**
	 * Reads the JSON under the given key, with "" as the default, and maps it to a Person with
	 * Gson.
	 */
	public static Person getPerson (String object)
	{
		Gson gson = new Gson();
		String str = sPref.getString(object, "");
		return gson.fromJson(str, Person.class);
	}

	/**
	 * The key is prefix plus index, for example "relatives" and 2 give "relatives2". Each call
	 * commits its own editor, separate from the one savepref uses for the counts.
	 */
	public static void savePerson (Person person, String prefix, int i)
	{
		Gson gson = new Gson();
		String json = gson.toJson(person);
		SharedPreferences.Editor e = sPref.edit();
		e.putString(prefix+i, json);
		e.commit();
	}

	@Override
	public void checkForNight(final View view) {
		super.checkForNight(view);
		ArrayList<TextView> holders = new ArrayList<TextView>();
			RelativeLayout mainLayout = view.findViewById(R.id.main_rl);
			if (prayerPref.getBoolean("isNight", false)) {
				mainLayout.setBackgroundColor(getResources().getColor(R.color.background_night_lighter));
			} else {
				mainLayout.setBackgroundColor(getResources().getColor(R.color.background_light_darker));
			}

			// All six section cards share one background drawable, picked by the night flag.
			int dr = prayerPref.getBoolean("isNight", false) ? R.drawable.bg_dark_card : R.drawable.bg_card;

			rodll.setBackgroundDrawable(getResources().getDrawable(dr));
			relll.setBackgroundDrawable(getResources().getDrawable(dr));
			blagll.setBackgroundDrawable(getResources().getDrawable(dr));
			childll.setBackgroundDrawable(getResources().getDrawable(dr));
			krestll.setBackgroundDrawable(getResources().getDrawable(dr));
			deadll.setBackgroundDrawable(getResources().getDrawable(dr));



			for (final TextView holder : holders) {
				holder.setTextColor(getResources()
						.getColor(
								prayerPref.getBoolean("isNight", false) ? R.color.background_light
										: R.color.background_night));
			}
			// Called again because the colour of the unselected gender label depends on the night
			// flag.
			setGenderText();
	}

	@Override
	public void onClick(final View v) {
		editEntry(v);
	}

	private void removeEntry(final View view) {
		Log.e("MyLog", "remove parent = "+ view.getParent().getClass().toString());
		// From the remove icon, two levels up is the section layout, whose id selects the list
		// code. An id outside the six leaves the code at 0, for which getNeededList returns null.
		int LLid = ((LinearLayout) view.getParent().getParent()).getId();
		int PERSONS = 0;
		PERSONS = LLid == R.id.rodll ? RODITELI : PERSONS;
		PERSONS = LLid == R.id.relll ? RELATIVES : PERSONS;
		PERSONS = LLid == R.id.childll ? CHILDREN : PERSONS;
		PERSONS = LLid == R.id.krestll ? KRESTNIKI : PERSONS;
		PERSONS = LLid == R.id.blagll ? BLAG : PERSONS;
		PERSONS = LLid == R.id.deadll ? DEAD : PERSONS;



		final int position = (int) view.getTag();
		final ArrayList<Person> neededList = getNeededList(PERSONS);
		// Row 0 whose name contains the braces_thier_names placeholder has nothing to remove, so
		// no dialog opens.
		if (position == 0 && neededList.get(position).name
				.contains(getResources().getString(R.string.braces_thier_names)))
			return;

		final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity(),
				getResources().getString(R.string.remove_entry),
				getResources().getString(R.string.ok));
		boolean isNight = prayerPref.getBoolean("isNight", false);
		builder.negativeText(getResources().getString(R.string.cancel));
		builder.darkTheme(isNight);
		builder.positiveColor(getActivity().getApplicationContext().getResources()
				.getColor(R.color.red));
		builder.negativeColor(getActivity().getApplicationContext().getResources()
				.getColor(R.color.red));
		builder.rightToLeft(false);
		builder.titleAlignment(View.TEXT_ALIGNMENT_CENTER);
		builder.setDismissable(false);
		builder.titleColor(getActivity().getResources().getColor(R.color.red));

		final CustomDialog customDialog = builder.build();
		View v = getActivity().getLayoutInflater().inflate(
				R.layout.personal_remove_dialog, null);
		customDialog.setCustomView(v);

		final TextView tvRemove = v.findViewById(R.id.tvRemove);
		tvRemove.setTypeface(roboto);
		// The dialog shows the status label and name struck through with an HTML s tag.
		tvRemove.setText(Html.fromHtml("<s>"+
				getStatusList(LLid == R.id.deadll ? true : false)[neededList.get(position).status]
						+" "+neededList.get(position).name+"</s>"));
		customDialog.show();

		// The listener is attached after show(). The list and position are captured when the
		// dialog opens.
		customDialog.setClickListener(new CustomDialog.ClickListener() {

			@Override
			public void onConfirmClick() {
				MainActivity.showToast(getResources().getString(R.string.entry_deleted));
				if (position == 0 && neededList.size() == 1) {
					// the last row is reset to the placeholder instead of being removed
					neededList.get(position).gender = 1;
					neededList.get(position).name = getResources().getString(R.string.braces_thier_names);
					neededList.get(position).status = 0;
				} else
					neededList.remove(position);

				// The section is cleared and rebuilt so that row tags match the shifted list
				// indices again, then all lists are saved.
				LinearLayout parent = (LinearLayout) view.getParent()
						.getParent();
				clearEntriesOnLayout(parent);
				fillData(parent, neededList);
				savepref();
				customDialog.dismiss();

			}

			@Override
			public void onCancelClick() {
				customDialog.dismiss();
			}
		});

	}

	/**
	 * Inserts a new Person right after the tapped row. For example, tapping add on row 2 inserts
	 * at index 3 and moves the old index 3 down to 4.
	 */
	private void addEntry(final View view) {
		int feed = 0;
		int LLid = 0;
		int PERSONS = 0;

		LLid = ((LinearLayout) view.getParent().getParent()).getId();
		PERSONS = LLid == R.id.rodll ? RODITELI : PERSONS;
		PERSONS = LLid == R.id.relll ? RELATIVES : PERSONS;
		PERSONS = LLid == R.id.childll ? CHILDREN : PERSONS;
		PERSONS = LLid == R.id.krestll ? KRESTNIKI : PERSONS;
		PERSONS = LLid == R.id.blagll ? BLAG : PERSONS;
		PERSONS = LLid == R.id.deadll ? DEAD : PERSONS;
		feed = 1;
		final int position = (int) view.getTag() + feed;
		final ArrayList<Person> neededList = getNeededList(PERSONS);

		final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity(),
				getResources().getString(R.string.input_data),
				getResources().getString(R.string.ok));
		boolean isNight = prayerPref.getBoolean("isNight", false);
		builder.negativeText(getResources().getString(R.string.cancel));
		builder.darkTheme(isNight);
		builder.positiveColor(getActivity().getApplicationContext().getResources()
				.getColor(R.color.red));
		builder.negativeColor(getActivity().getApplicationContext().getResources()
				.getColor(R.color.red));
		builder.rightToLeft(false);
		builder.titleAlignment(View.TEXT_ALIGNMENT_CENTER);
		builder.setDismissable(false);
		builder.titleColor(getActivity().getResources().getColor(R.color.red));

		final CustomDialog customDialog = builder.build();
		View v = getActivity().getLayoutInflater().inflate(R.layout.personal_dialog, null);
		customDialog.setCustomView(v);

		final Spinner spStatus = v.findViewById(R.id.spStatus);
		final EditText etName = v.findViewById(R.id.etName);
		final RadioButton rbMAN = v.findViewById(R.id.rbMAN);
		final RadioButton rbWoman = v.findViewById(R.id.rbWoman);
		rbMAN.setTextColor(getActivity()
				.getResources()
				.getColor(
						isNight ? R.color.background_light
								: R.color.background_night));
		rbWoman.setTextColor(getActivity()
				.getResources()
				.getColor(
						isNight ? R.color.background_light
								: R.color.background_night));
		etName.setTextColor(getActivity()
				.getResources()
				.getColor(
						!isNight ? R.color.background_night
								: R.color.background_light));

		// The status spinner offers the dead list for the deadll section and the long list
		// elsewhere, so a chosen position is always a valid index for that section in fillData.
		String[] namesArray = getStatusList(LLid == R.id.deadll);

		ArrayAdapter<String> niceSpinnerAdapter = new ArrayAdapter<String>(getActivity()
				.getApplicationContext(),
				android.R.layout.simple_spinner_item, namesArray);
		niceSpinnerAdapter
				.setDropDownViewResource(isNight ? R.layout.spinneritem_night
						: R.layout.spinneritem_day);
		spStatus.setAdapter(niceSpinnerAdapter);
		// Recolours the text the closed spinner shows after each selection, following the night
		// flag. The drop-down rows use spinneritem_night or spinneritem_day instead.
		spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				((TextView) parent.getChildAt(0))
						.setTextColor(prayerPref.getBoolean("isNight", false) ? getResources()
								.getColor(R.color.background_light)
								: getResources().getColor(
										R.color.background_night));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		customDialog.show();

		customDialog.setClickListener(new CustomDialog.ClickListener() {

			@Override
			public void onConfirmClick() {
				// Names shorter than three characters show a toast and return before dismiss, so
				// the dialog stays open. For example, a two-character entry is refused.
				if (etName.getText().toString().length() < 3) {
					MainActivity.showToast(getResources().getString(
									R.string.input_name));
					return;
				}
				// rbMAN checked gives gender 1 and anything else gives 0, matching the gender test
				// in fillData and editEntry.
				Person person = new Person(etName.getText().toString(), rbMAN
						.isChecked() ? 1 : 0);
				person.status = spStatus.getSelectedItemPosition();
				Log.d("MyLog", "position = "+position+" neededList!=null = "+
						String.valueOf(neededList!=null));

				// position can equal the list size when the last row is tapped, which
				// ArrayList.add accepts as an append.
				neededList.add(position, person);

				LinearLayout parent = (LinearLayout) view.getParent()
						.getParent();
				clearEntriesOnLayout(parent);
				fillData(parent, neededList);
				savepref();
				customDialog.dismiss();

			}

			@Override
			public void onCancelClick() {
				customDialog.dismiss();
			}
		});

	}

	/**
	 * The view is either tvName or tvStatus from onClick, or the row's tvName when add is tapped
	 * on the placeholder row. In every case its tag is the list index and two parents up is the
	 * section.
	 */
	private void editEntry(final View view) {
		int LLid = 0;
		int PERSONS = 0;

		LLid = ((LinearLayout) view.getParent().getParent()).getId();

		PERSONS = LLid == R.id.rodll ? RODITELI : PERSONS;
		PERSONS = LLid == R.id.relll ? RELATIVES : PERSONS;
		PERSONS = LLid == R.id.childll ? CHILDREN : PERSONS;
		PERSONS = LLid == R.id.krestll ? KRESTNIKI : PERSONS;
		PERSONS = LLid == R.id.blagll ? BLAG : PERSONS;
		PERSONS = LLid == R.id.deadll ? DEAD : PERSONS;

		final int position = (int) view.getTag();
		final ArrayList<Person> neededList = getNeededList(PERSONS);

		final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity(),
				getResources().getString(R.string.input_data),
				getResources().getString(R.string.ok));
		boolean isNight = prayerPref.getBoolean("isNight", false);
		builder.negativeText(getResources().getString(R.string.cancel));
		builder.darkTheme(isNight);
		builder.positiveColor(getActivity().getApplicationContext().getResources()
				.getColor(R.color.red));
		builder.negativeColor(getActivity().getApplicationContext().getResources()
				.getColor(R.color.red));
		builder.rightToLeft(false);
		builder.titleAlignment(View.TEXT_ALIGNMENT_CENTER);
		builder.setDismissable(false);
		builder.titleColor(getActivity().getResources().getColor(R.color.red));

		final CustomDialog customDialog = builder.build();
		View v = getActivity().getLayoutInflater().inflate(R.layout.personal_dialog, null);
		customDialog.setCustomView(v);

		final Spinner spStatus = v.findViewById(R.id.spStatus);
		final EditText etName = v.findViewById(R.id.etName);
		final RadioButton rbMAN = v.findViewById(R.id.rbMAN);
		final RadioButton rbWoman = v.findViewById(R.id.rbWoman);
		rbMAN.setTextColor(getActivity()
				.getResources()
				.getColor(
						isNight ? R.color.background_light
								: R.color.background_night));
		rbWoman.setTextColor(getActivity()
				.getResources()
				.getColor(
						isNight ? R.color.background_light
								: R.color.background_night));
		etName.setTextColor(getActivity()
				.getResources()
				.getColor(
						!isNight ? R.color.background_night
								: R.color.background_light));

		// Gender 1 preselects male, and any other value preselects female.
		if (neededList.get(position).gender == 1)
			rbMAN.setChecked(true);
		else
			rbWoman.setChecked(true);

		// Placeholder names are not copied into the input, so the user starts from the field's
		// empty or hint state.
		if (!neededList.get(position).name.equals(getResources().getString(R.string.braces_names))&&
				!neededList.get(position).name.equals(getResources().getString(R.string.braces_thier_names)))
			etName.setText(neededList.get(position).name);



		String[] namesArray = getStatusList(LLid == R.id.deadll ? true : false);
		ArrayAdapter<String> niceSpinnerAdapter = new ArrayAdapter<String>(getActivity()
				.getApplicationContext(),
				android.R.layout.simple_spinner_item, namesArray);
		niceSpinnerAdapter
				.setDropDownViewResource(isNight ? R.layout.spinneritem_night
						: R.layout.spinneritem_day);
		spStatus.setAdapter(niceSpinnerAdapter);
		// Preselects the stored status, which must be a valid index into namesArray.
		spStatus.setSelection(neededList.get(position).status);
		spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				((TextView) parent.getChildAt(0))
						.setTextColor(prayerPref.getBoolean("isNight", false) ? getResources()
								.getColor(R.color.background_light)
								: getResources().getColor(
										R.color.background_night));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		customDialog.show();

		customDialog.setClickListener(new CustomDialog.ClickListener() {

			@Override
			public void onConfirmClick() {
				if (etName.getText().toString().length() < 3) {
					MainActivity.showToast(getResources().getString(
									R.string.input_name));
					return;
				}
				// The existing Person is changed in place, so the list keeps its size and order.
				neededList.get(position).name = etName.getText().toString();
				neededList.get(position).gender = rbMAN.isChecked() ? 1 : 0;
				neededList.get(position).status = spStatus
						.getSelectedItemPosition();

				LinearLayout parent = (LinearLayout) view.getParent()
						.getParent();
				clearEntriesOnLayout(parent);
				fillData(parent, neededList);
				savepref();
				customDialog.dismiss();

			}

			@Override
			public void onCancelClick() {
				customDialog.dismiss();
			}
		});

	}

	/**
	 * Removes every row of the section before fillData rebuilds it.
	 */
	private void clearEntriesOnLayout(final LinearLayout ll) {
		ll.removeAllViewsInLayout();
	}

	/**
	 * Each ternary overwrites the result only when its code matches. A code that matches none of
	 * the six, such as 0, returns null.
	 */
	ArrayList<Person> getNeededList(final int PERSONS) {
		ArrayList<Person> neededList = null;
		neededList = (PERSONS == RODITELI ? roditeli : neededList);
		neededList = (PERSONS == RELATIVES ? relatives : neededList);
		neededList = (PERSONS == CHILDREN ? children : neededList);
		neededList = (PERSONS == KRESTNIKI ? krestniki : neededList);
		neededList = (PERSONS == BLAG ? blag : neededList);
		neededList = (PERSONS == DEAD ? dead : neededList);

		return neededList;
	}


	/**
	 * Builds a new array on each call. A stored status is an index into it, and index 0 is the
	 * blank entry, so status 0 shows no label.
	 */
	public static String[] getStatusList(boolean deadList) {
		String namesArray[];
		if (deadList)
			 namesArray = new String[] {"", "новопрест.", "уб."};
		else
			namesArray = new String[] { "", "мл.", "отр.", "бол.","воин.","болящ.",
			"путеш.", "закл.","непразд.","иер.", "прот." , "мон.","иеромнх.","послуш.","патр.","митр.","архиеп.","еп.",
			"протопресв.","архим.","прот.","игум.","архидиак.","протодиак.","иеродиак.","диак.","иподиак.","схимон."};
		return namesArray;
	}


	/**
	 * Each list is rebuilt from its count key and prefix-plus-index entries, so stored entries
	 * beyond the count are ignored. The keys must match savepref exactly, including the capital S
	 * in krestSize.
	 */
	private void loadpref() {

		name_imenit = sPref.getString("name_imenit", getResources()
				.getString(R.string.braces_name));
		duhovnik = sPref.getString("duhovnik", getResources()
				.getString(R.string.braces_his_name));

		int relSize = sPref.getInt("relsize", 0);
		relatives.clear();
		for (int i = 0; i < relSize; i++) {
			relatives.add(getPerson("relatives" + i));
		}
		int blagSize = sPref.getInt("blagsize", 0);
		blag.clear();
		for (int i = 0; i < blagSize; i++) {
			blag.add(getPerson("blag" + i));
		}
		int rodSize = sPref.getInt("rodsize", 0);
		roditeli.clear();
		for (int i = 0; i < rodSize; i++) {
			roditeli.add(getPerson("roditeli" + i));
		}
		int childSize = sPref.getInt("childsize", 0);
		children.clear();
		for (int i = 0; i < childSize; i++) {
			children.add(getPerson("children" + i));
		}
		int deadSize = sPref.getInt("deadsize", 0);
		dead.clear();
		for (int i = 0; i < deadSize; i++) {
			dead.add(getPerson("dead" + i));
		}
		int krestSize = sPref.getInt("krestSize", 0);
		krestniki.clear();
		for (int i = 0; i < krestSize; i++) {
			krestniki.add(getPerson("krestniki" + i));

		}
		sPref.getInt("psaltyrdeadsize", 0);
		// "0", which is also the default, gives false, and any other stored string gives true.
		myGender = sPref.getString("myGender", "0").equals("0") ? false
				: true;
	}

	/**
	 * Writes every list even when only one section changed. A list that shrank leaves its old tail
	 * entries stored, but loadpref does not read them because the count is lower. Nothing is
	 * written unless MainActivity.isPaid() returns true.
	 */
	private void savepref() {
		if (MainActivity.isPaid()) {
			final SharedPreferences.Editor editor = sPref.edit();
			editor.putInt("relsize", relatives.size());
			for (int i = 0; i < relatives.size(); i++) {
				savePerson(relatives.get(i), "relatives", i);
			}
			editor.putInt("blagsize", blag.size());
			for (int i = 0; i < blag.size(); i++) {
				savePerson(blag.get(i), "blag", i);
			}
			editor.putInt("rodsize", roditeli.size());
			for (int i = 0; i < roditeli.size(); i++) {
				savePerson(roditeli.get(i), "roditeli", i);
			}
			editor.putInt("childsize", children.size());
			for (int i = 0; i < children.size(); i++) {
				savePerson(children.get(i), "children", i);
			}
			editor.putInt("krestSize", krestniki.size());
			for (int i = 0; i < krestniki.size(); i++) {
				savePerson(krestniki.get(i), "krestniki", i);
		}
			editor.putInt("deadsize", dead.size());
			for (int i = 0; i < dead.size(); i++) {
				savePerson(dead.get(i), "dead", i);
			}
			editor.commit();
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The source field is found by comparing identity with each field's Editable, since one
		// watcher serves both fields.
		if (editable == duhInput.getEditableText()) {
			validateDuhInput();
		}
		if (editable == nameIpInput.getEditableText()) {
			validateNameIPinput();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
