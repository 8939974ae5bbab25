/*
 * Shows one page of the multi-page reader as HTML in a scrolling text view. newInstance stores the
 * page number in the fragment arguments. It also sets a static context and preferences shared by
 * all instances. onCreateView reads the night flag, the font and size cached in MultiPageReader,
 * and the page text from MultiPageReader.getCurrentPageText.
 */
package com.brinoto.orthodoxprayernew.multipagereader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class PageForMultiPageFragment extends Fragment {

    static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    int pageNumber, fontnumber;
    TextView oglav, psaltyr_main_tv;
    float textsize;
    static int psalomNumber;
    static Context mContext;
    static SharedPreferences prayerPref;

    Typeface[] type = new Typeface[5];

    /**
     * The page number goes into the arguments bundle so it survives fragment recreation; mContext
     * and prayerPref are static, so each call replaces them for every instance.
     */
    static PageForMultiPageFragment newInstance(int page, Context context) {
        PageForMultiPageFragment pageFragment = new PageForMultiPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, page);

        mContext = context;
        pageFragment.setArguments(arguments);
        prayerPref = mContext.getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.psaltir_fragment,null);
        textsize = MultiPageReader.textsize;
        ((ScrollView)view.findViewById(R.id.scrollView1)).setTag(getArguments().getInt(ARGUMENT_PAGE_NUMBER));
        ((RelativeLayout)view.findViewById(R.id.main_list_rl)).setTag(1000 + getArguments().getInt(ARGUMENT_PAGE_NUMBER));

        fontnumber = MultiPageReader.fontnumber;
        type = MultiPageReader.type;

        psaltyr_main_tv = view.findViewById(R.id.psaltyr_main_tv);

        ((RelativeLayout)view.findViewById(R.id.main_list_rl)).setBackgroundColor(
                getActivity().getResources()
                        .getColor(prayerPref.getBoolean("isNight", false) ? R.color.background_night : R.color.background_light));

        ArrayList<View> views = new ArrayList<View>();
        views.add(psaltyr_main_tv);

        A.nightCheck(getActivity(), views, prayerPref.getBoolean("isNight", false));

        // The page HTML gets a fixed bold footer appended before Html.fromHtml turns it into
        // styled text.
        Spanned text = Html.fromHtml(MultiPageReader
                .getCurrentPageText(pageNumber) + "<br /><br /><b>Для следующей страницы листните вправо</b><br /><br />");
        psaltyr_main_tv.setText(text);
        // fontnumber indexes the typeface array shared from MultiPageReader.
        psaltyr_main_tv.setTypeface(type[fontnumber]);
        psaltyr_main_tv.setTextSize(textsize);

        return view;
    }
}
