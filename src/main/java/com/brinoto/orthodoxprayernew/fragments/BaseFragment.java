/*
 * Base class that hands a Roboto typeface, two SharedPreferences files and the application context
 * to subclasses through static fields. onCreate fills these fields. Because they are static, every
 * instance of every subclass sees whatever the most recent onCreate or other writer stored.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brinoto.orthodoxprayernew.utils.A;

public class BaseFragment extends Fragment {
    static Typeface roboto;
    public View fragmentContentView = null;
    static SharedPreferences prayerPref;
    static SharedPreferences sPref;
    static Context mContext;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public View getFragmentContentView() {
        return fragmentContentView;
    }

    /**
     * BibleFragment overrides this to recolour its views and calls this version first.
     */
    public void checkForNight(View view) {
        prayerPref.getBoolean("isNight", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here, which holds while an attached fragment runs
        // onCreate.
        mContext = getActivity().getApplicationContext();
        roboto = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/roboto.ttf");
        prayerPref = mContext.getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
        sPref = mContext.getSharedPreferences(A.SPREF, Context.MODE_PRIVATE);
    }
}
