package com.brinoto.orthodoxprayernew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.brinoto.orthodoxprayernew.databinding.AllPrayerBinding;
import com.brinoto.orthodoxprayernew.fragments.MorningEditFragment;
import com.brinoto.orthodoxprayernew.models.Favorities;
import com.brinoto.orthodoxprayernew.models.Person;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;
import java.util.List;

// Чтение молитвы с resid из ресурсов строк
public class AllPrayer extends AppCompatActivity {

	AllPrayerBinding binding;
	SharedPreferences sPref;
	SharedPreferences prayerPref;
	String resid;
	float textsize;
	int fontnumber;
	Typeface[] type = new Typeface[4];
	PrayerButtonsController buttonsController;
	Handler handler = new Handler(Looper.getMainLooper());

	// автопрокрутка: сдвиг текста со скоростью ползунка
	Runnable autoScroll = new Runnable() {
		@Override
		public void run() {
			// Each tick scrolls by progress + 1 pixels every 50 ms. At progress 0 it still moves 1
			// px per tick (20 px/s), and at progress 9 it moves 10 px per tick. The runnable
			// reposts itself, so it keeps going until removeCallbacks.
			binding.scrollView1.scrollBy(0, binding.seekBarAutoScroll.getProgress() + 1);
			handler.postDelayed(this, 50);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		binding = AllPrayerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		sPref = getSharedPreferences(A.SPREF, MODE_PRIVATE);
		prayerPref = getSharedPreferences(A.PREF, MODE_PRIVATE);
		// The caller must pass a "resid" extra, because getPrayerText and the preference keys
		// below use it directly.
		resid = getIntent().getStringExtra("resid");
		textsize = sPref.getFloat("textsize", 20);
		// fontnumber indexes type, so it must stay within 0..3. The font button keeps it there by
		// cycling modulo type.length.
		fontnumber = sPref.getInt("fontnumber", 0);

		type[0] = Typeface.SERIF;
		type[1] = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf");
		type[2] = Typeface.createFromAsset(getAssets(), "fonts/FITPUSTV.TTF");
		// All four typefaces must be filled before showTextSettings reads type[fontnumber].
		type[3] = Typeface.createFromAsset(getAssets(), "fonts/css.TTF");

		new PrayerDescriptionEngine(this);
		PrayerDescription description = PrayerDescriptionEngine.getObjectByResId(resid);
		// Without a description the title keeps its layout text and the add-to-rule buttons are
		// not created.
		if (description != null)
			binding.actionBarTitle.setText(description.name);

		binding.alltextView.setText(Html.fromHtml(getPrayerText()));
		showTextSettings();
		checkForNight();
		setFavIcon();
		initButtons(description != null && description.addable);
		initOverflowMenu();

		// A saved position is used once. It is removed before use, so the next ordinary opening
		// starts at the top.
		final int position = sPref.getInt("scrollPosition_" + resid, 0);
		if (position > 0) {
			sPref.edit().remove("scrollPosition_" + resid).commit();
			// Posted until after layout, because before that the ScrollView's child has no height
			// and scrollTo is clamped to 0.
			binding.scrollView1.post(new Runnable() {
				@Override
				public void run() {
					binding.scrollView1.scrollTo(0, position);
				}
			});
		}

		binding.homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		binding.night.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prayerPref.edit().putBoolean("isNight", !prayerPref.getBoolean("isNight", false)).commit();
				checkForNight();
			}
		});
		binding.favAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Favorities favorities = A.getFavorities(sPref);
				// remove returns false when the id is absent, so one call toggles it: a present id
				// is dropped, an absent one is appended.
				if (!favorities.ids.remove(resid))
					favorities.ids.add(resid);
				A.saveFavorities(sPref, favorities);
				setFavIcon();
			}
		});
	}

	private String getPrayerText() {
		// The two dummy ids are not string resources. They stand for the user's morning or evening
		// rule, which is assembled here.
		if (resid.equals("morningdummy"))
			return getRuleText(R.array.morning, "morningboolean", MainActivity.getObject().addedMorning);
		if (resid.equals("eveningdummy"))
			return getRuleText(R.array.evening, "eveningboolean", MainActivity.getObject().addedEvening);
		return getString(A.getResIdByString(resid));
	}

	// отмеченные молитвы правила, затем добавленные пользователем; в утреннем - с именами
	private String getRuleText(int arrayId, String prefKey, List<String> added) {
		String[] prayers = getResources().getStringArray(arrayId);
		String name = sPref.getString("name_imenit", getString(R.string.braces_name));
		String duhovnik = sPref.getString("duhovnik", getString(R.string.braces_his_name));
		String living = names("rodsize", "roditeli", "relsize", "relatives", "childsize", "children",
				"krestSize", "krestniki", "blagsize", "blag");
		String dead = names("deadsize", "dead");
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < prayers.length; i++) {
			// A missing key means the item is shown. For example, "morningboolean3" set to false
			// hides the fourth item. Every item is followed by two HTML line breaks.
			if (sPref.getBoolean(prefKey + i, true))
				text.append(arrayId == R.array.morning
						? MorningEditFragment.addNames(prayers[i], i, name, duhovnik, living, dead)
						: prayers[i]).append("<br /><br />");
		}
		for (String addedResid : added) {
			text.append(getString(A.getResIdByString(addedResid))).append("<br /><br />");
		}
		return text.toString();
	}

	// имена списков (ключ размера, префикс) в винительном падеже через запятую, как в PsalterReader;
	// список, где только "(имена их)", даёт эту заглушку, один раз на все списки
	private String names(String... sizesAndLists) {
		String placeholder = getString(R.string.braces_thier_names);
		ArrayList<String> names = new ArrayList<String>();
		// Arguments come in pairs of size key and prefix, and an odd count fails at l + 1. For
		// example, ("deadsize", "dead") with deadsize 2 reads persons "dead0" and "dead1".
		for (int l = 0; l < sizesAndLists.length; l += 2) {
			for (int i = 0; i < sPref.getInt(sizesAndLists[l], 0); i++) {
				Person person = MainActivity.getPerson(sizesAndLists[l + 1] + i);
				String name = A.getPadeg(person.name, person.gender, 4);
				// Only the placeholder is deduplicated. Repeated real names are all kept.
				if (!name.equals(placeholder) || !names.contains(placeholder))
					names.add(name);
			}
		}
		return TextUtils.join(", ", names);
	}

	private void initButtons(boolean addable) {
		buttonsController = new PrayerButtonsController(this, binding.allRl, binding.scrollView1);
		buttonsController.registerDefaultsButton(new Runnable() {
			@Override
			public void run() {
				// Defaults reset only the size, to 20; the font is kept.
				textsize = 20;
				saveTextSettings();
			}
		});
		// Registration order sets position from right to left: defaults, evening, morning, zoom
		// in, zoom out, font. When the prayer is not addable, zoom in sits next to defaults.
		if (addable) {
			buttonsController.registerEveningButton(new Runnable() {
				@Override
				public void run() {
					AdditionalPrayers ap = MainActivity.getObject();
					buttonsController.setEveningButton(toggle(ap, ap.addedEvening));
				}
			});
			buttonsController.registerMorningButton(new Runnable() {
				@Override
				public void run() {
					AdditionalPrayers ap = MainActivity.getObject();
					buttonsController.setMorningButton(toggle(ap, ap.addedMorning));
				}
			});
			AdditionalPrayers ap = MainActivity.getObject();
			buttonsController.setEveningButton(ap.addedEvening.contains(resid));
			buttonsController.setMorningButton(ap.addedMorning.contains(resid));
		}
		buttonsController.registerZoomInButton(new Runnable() {
			@Override
			public void run() {
				// Text size stays within 7..50 in steps of 1.
				if (textsize < 50) {
					textsize++;
					saveTextSettings();
				}
			}
		});
		buttonsController.registerZoomOutButton(new Runnable() {
			@Override
			public void run() {
				if (textsize > 7) {
					textsize--;
					saveTextSettings();
				}
			}
		});
		buttonsController.registerFontButton(new Runnable() {
			@Override
			public void run() {
				// The font cycles 0, 1, 2, 3, then back to 0.
				fontnumber = (fontnumber + 1) % type.length;
				saveTextSettings();
			}
		});
	}

	// добавляет молитву в правило или убирает из него; true - молитва теперь в правиле
	private boolean toggle(AdditionalPrayers ap, ArrayList<String> rule) {
		boolean added = !rule.remove(resid);
		if (added)
			rule.add(resid);
		// The whole object is saved, both lists together.
		MainActivity.saveObject(ap);
		return added;
	}

	private void initOverflowMenu() {
		binding.llOverflowMenu.setVisibility(View.GONE);
		binding.overflow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.llOverflowMenu.setVisibility(
						binding.llOverflowMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		binding.checkBoxAutoScroll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The callback is always removed before posting, so repeated checks never run two
				// scroll loops at double speed.
				handler.removeCallbacks(autoScroll);
				if (isChecked)
					handler.post(autoScroll);
			}
		});
		binding.checkBoxHideAb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				binding.actionBar.setVisibility(isChecked ? View.GONE : View.VISIBLE);
			}
		});
		binding.llExitToRemember.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is stored under scrollPosition_<resid> and read and cleared in
				// onCreate.
				sPref.edit().putInt("scrollPosition_" + resid, binding.scrollView1.getScrollY()).commit();
				onBackPressed();
			}
		});
	}

	private void saveTextSettings() {
		sPref.edit().putFloat("textsize", textsize).putInt("fontnumber", fontnumber).commit();
		showTextSettings();
	}

	private void showTextSettings() {
		binding.alltextView.setTextSize(textsize);
		binding.alltextView.setTypeface(type[fontnumber]);
	}

	private void setFavIcon() {
		binding.favAll.setImageResource(A.getFavorities(sPref).ids.contains(resid)
				? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
	}

	private void checkForNight() {
		List<View> views = new ArrayList<View>();
		views.add(binding.allRl);
		views.add(binding.scrollView1);
		views.add(binding.alltextView);
		A.nightCheck(this, views, prayerPref.getBoolean("isNight", false));
	}

	@Override
	protected void onDestroy() {
		// Stops the self-reposting scroll so it no longer touches the views of a destroyed
		// activity.
		handler.removeCallbacks(autoScroll);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		handler.removeCallbacks(autoScroll);
		Intent result = new Intent();
		if (getIntent().getExtras() != null)
			result.putExtras(getIntent().getExtras());
		setResult(RESULT_OK, result);
		finish();
	}
}
