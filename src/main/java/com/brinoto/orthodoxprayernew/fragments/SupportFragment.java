/*
 * Shows a description and a list of donation options, and tapping an option passes that position's
 * adapter item to MainActivity.performDonate. The font loaded in newInstance is applied to the
 * description. checkForNight colours the text and backgrounds from the "isNight" preference read
 * in onCreate.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.adapters.SupportAdapter;
import com.brinoto.orthodoxprayernew.utils.A;

public class SupportFragment extends BaseFragment {


    static Typeface roboto;
    static Context mContext;

    SupportAdapter adapter;
    ListView lvmain;

    TextView tvDescript;
    SharedPreferences prayerPref;

    public static SupportFragment newInstance(Context context) {
        SupportFragment pane = new SupportFragment();
        mContext = context;

        roboto = Typeface.createFromAsset(context.getAssets(),
                "fonts/roboto.ttf");

        return pane;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        MyApplication.getInstance().trackScreenView("SupportFragment");

        View view = inflater.inflate(R.layout.support_fragment, null);

        // initMainListMenu must run first, because checkForNight uses tvDescript and adapter,
        // which only it sets.
        initMainListMenu(view);
        checkForNight(view);

        fragmentContentView = view;
        return view;
    }

    public void initMainListMenu(View v) {
        tvDescript = v.findViewById(R.id.tvDescript);
        // roboto is set only in newInstance, so this relies on the fragment being created through
        // it.
        tvDescript.setTypeface(roboto);

        lvmain = v.findViewById(R.id.lvMain);
        adapter = new SupportAdapter();
        lvmain.setAdapter(adapter);

        lvmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                MainActivity.performDonate(adapter.getItem(position));
            }

        });

    }


    @Override
    public void checkForNight(View view) {
        super.checkForNight(view);

        Resources res = getActivity().getResources();
        // The text colour is the opposite of the mode: the light colour at night and the night
        // colour by day, so it stands out from the background.
        tvDescript.setTextColor(res.getColor(prayerPref.getBoolean("isNight", false) ? R.color.background_light : R.color.background_night));

        RelativeLayout rlmain = view.findViewById(R.id.list_main_rl);
        // The root layout and the list get the same background in both modes; the two expressions
        // differ only in where the negation sits.
        rlmain.setBackgroundColor(getActivity().getResources().getColor(prayerPref.getBoolean("isNight", false) ? R.color.background_night_lighter : R.color.background_light_darker));

        ListView lvmain = view.findViewById(R.id.lvMain);
        lvmain.setBackgroundColor(getActivity().getResources().getColor(!prayerPref.getBoolean("isNight", false) ? R.color.background_light_darker : R.color.background_night_lighter));

        // Asks the list to redraw its rows after the colours change.
        adapter.notifyDataSetChanged();
    }


}
