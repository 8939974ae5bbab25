/*
 * Shows the full liturgy text. Two string resources are joined and parsed as HTML off the main
 * thread. The result is then set on a text view with the bundled font and the saved text size. The
 * class declares its own static roboto and mContext and an instance prayerPref field. Inside this
 * class these hide any same-named inherited fields, so checkForNight reads the prayerPref that
 * onCreate sets.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;
import java.util.List;

public class LithurgyFragment extends BaseFragment{
	
	static Typeface roboto;
	static Context mContext;
	float textsize;
	TextView lithurgytextView;
	SharedPreferences prayerPref;
	
	public static LithurgyFragment newInstance(Context context) {
		LithurgyFragment myFragment = new LithurgyFragment();
		mContext = context;
		roboto = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/roboto.ttf");
		return myFragment;
	}

    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
		// The size is read from sPref, defaults to 20, and is applied only once the text arrives.
		textsize = sPref.getFloat("textsize", 20f);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.lithurgy_fragment, null);
		MyApplication.getInstance().trackScreenView("LithurgyFragment");
		lithurgytextView = layout.findViewById(R.id.lithurgytextView);
		
		fragmentContentView = layout;
		
		// Night colours are applied at once, before the text exists. The text view is one of the
		// views recoloured.
		checkForNight(layout); 
		
		new PrepareLiturgy().execute();
		
        return layout;
    }
	
	public void checkForNight(View layout) {
		super.checkForNight(layout);
		List<View> list = new ArrayList<View>();
		list.add(layout.findViewById(R.id.scrollView1));
		list.add(layout.findViewById(R.id.list_main_rl));
		list.add(layout.findViewById(R.id.lithurgytextView));
		A.nightCheck(getActivity(), list, prayerPref.getBoolean("isNight", false));	
	}
	
	private class PrepareLiturgy extends AsyncTask <Void, Void, Spanned> {
		
		@Override
		protected Spanned doInBackground(Void... params) {
			// Both parts are joined into one string, so the parsed Spanned holds the whole liturgy
			// in order.
			String lithurgy = getResources().getString(R.string.lithugyOglashennih)
					+ "" + getResources().getString(R.string.lithugyVernih);
			return Html.fromHtml(lithurgy);
		}
		
		@Override
		protected void onPostExecute(Spanned result) {
			super.onPostExecute(result);
			// Any exception while applying the result is discarded, which leaves the view without
			// the text.
			try  {
				lithurgytextView.setTypeface(roboto);
				lithurgytextView.setText(result);
				lithurgytextView.setTextSize(textsize);
				} catch (Exception e) {  }
		}
		
	}
}
