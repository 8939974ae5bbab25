/*
 * Lists the saints held in the static PrayerDescriptionEngine.saints and, on a tap, opens
 * AllPrayer with that entry's resId. onCreateView builds the list before applying night colours,
 * because checkForNight reads the adapter and the lvmain field set by initMainListMenu. Night
 * colours come from the "isNight" preference loaded in onCreate.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brinoto.orthodoxprayernew.AllPrayer;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.PrayerDescriptionEngine;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.adapters.MenuAdapter;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;
import java.util.List;

public class SaintsFragment extends BaseFragment {


    static Typeface roboto;
    static Context mContext;

    MenuAdapter adapter;
    ListView lvmain;
    PrayerDescriptionEngine pde;

    SharedPreferences prayerPref;

    public static SaintsFragment newInstance(Context context) {
        SaintsFragment pane = new SaintsFragment();
        mContext = context;

        roboto = Typeface.createFromAsset(context.getAssets(),
                "fonts/roboto.ttf");

        return pane;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);

        pde = new PrayerDescriptionEngine(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        MyApplication.getInstance().trackScreenView("SaintsFragment");

        View view = inflater.inflate(R.layout.cannons_and_acathist_fragment, null);

        initMainListMenu(view);
        checkForNight(view);

        fragmentContentView = view;
        return view;
    }

    public void initMainListMenu(View v) {
        lvmain = v.findViewById(R.id.lvMain);

        adapter = new MenuAdapter(getActivity(), PrayerDescriptionEngine.saints);
        lvmain.setAdapter(adapter);

        lvmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {

                Intent intent = new Intent(getActivity(),
                        AllPrayer.class);

                // position indexes saints directly because the adapter was built from the same
                // list; request code 2 marks the result that returns to this fragment.
                intent.putExtra("resid", PrayerDescriptionEngine.saints.get(position).resId);
                startActivityForResult(intent, 2);

            }

        });

    }

    @Override
    public void checkForNight(View view) {
        super.checkForNight(view);

        List<View> listViews = new ArrayList<View>();

        RelativeLayout rlmain = view.findViewById(R.id.list_main_rl);
        listViews.add(rlmain);
        // This local lvmain hides the field; the loop below reads rows through this.lvmain.
        ListView lvmain = view.findViewById(R.id.lvMain);
        listViews.add(lvmain);

        // getChildAt covers only rows already laid out, so on a freshly inflated list it returns
        // null and no row text is added. notifyDataSetChanged below then asks the adapter to
        // redraw its rows.
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = this.lvmain.getChildAt(i);
            if (v != null) {
                listViews.add(v.findViewById(R.id.menuText));
            }
        }

        A.nightCheck(getActivity(), listViews,
                prayerPref.getBoolean("isNight", false));

        adapter.notifyDataSetChanged();
    }


}
