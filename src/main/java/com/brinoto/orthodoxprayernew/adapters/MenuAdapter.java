/*
 * Shows a list of PrayerDescription entries, one row per entry, using each entry's name field as
 * the text. Rows use a Roboto font and day or night colors chosen from the isNight preference.
 * Styling and the two-layout scheme match ActionsAdapter, except that text size is left to the
 * layout and no date is appended.
 */
package com.brinoto.orthodoxprayernew.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.PrayerDescription;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PrayerDescription> menu = new ArrayList<PrayerDescription>();
    SharedPreferences prayerPref;
    LayoutInflater lInflater;
    static Typeface roboto;

    public MenuAdapter(Context context, ArrayList<PrayerDescription> menu) {
        this.context = context;
        // The caller's list replaces the empty list from the field initializer and is held by
        // reference. Changes the caller makes to it show after notifyDataSetChanged.
        this.menu = menu;

        prayerPref = context.getSharedPreferences(A.PREF, Context.MODE_PRIVATE);

        roboto = Typeface.createFromAsset(context.getAssets(), "fonts/roboto.ttf");
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return menu.size();
    }

    @Override
    public Object getItem(int position) {
        return menu.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the first-row layout. Keeping it a separate view type stops a
        // first-row view from being recycled into later positions.
        return (position == 0) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView tvTitle;

        if (view == null) {
            if (getItemViewType(position) == 0)
                view = lInflater.inflate(R.layout.listrow_menu_first, parent, false);
            else
                view = lInflater.inflate(R.layout.listrow_menu, parent, false);
        }

        tvTitle = view.findViewById(R.id.menuText);
        tvTitle.setTypeface(roboto);
        tvTitle.setText(menu.get(position).name);
        // Day mode uses the night color for text on the light background, and night mode inverts
        // the pair.
        if (!prayerPref.getBoolean("isNight", false)) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.background_night));
            view.setBackgroundColor(context.getResources().getColor(R.color.background_light));
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.background_light));
            view.setBackgroundColor(context.getResources().getColor(R.color.background_night));
        }

        return view;
    }

}
