/*
 * Binds an array of menu titles to list rows, one string per row, in a bundled Roboto font at
 * 16sp, with day or night colors taken from the isNight preference. The first row gets its own
 * layout through a second view type. Titles for gospel readings or calendar entries also get
 * today's date appended in a colored HTML span.
 */
package com.brinoto.orthodoxprayernew.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

public class ActionsAdapter extends BaseAdapter {
    private Context context;
    SharedPreferences prayerPref;
    LayoutInflater lInflater;
    static Typeface roboto;
    private String[] menu;

    public ActionsAdapter(Context context, String[] menu) {
        this.context = context;
        this.menu = menu;

        prayerPref = context.getSharedPreferences(A.PREF, Context.MODE_PRIVATE);

        roboto = Typeface.createFromAsset(context.getAssets(), "fonts/roboto-regular.ttf");
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return menu.length;
    }

    @Override
    public Object getItem(int position) {
        return menu[position];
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
        // Only position 0 is type 0. Because getViewTypeCount returns 2, the list recycles
        // first-row and other-row views separately, so a reused convertView already has the layout
        // its position needs.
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
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // The flag is read on every bind, so a change to isNight shows on rows rebound after it.
        // Day mode uses the night color for text on the light background, and night mode swaps the
        // pair.
        if (!prayerPref.getBoolean("isNight", false)) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.background_night));
            view.setBackgroundColor(context.getResources().getColor(R.color.background_light));
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.background_light));
            view.setBackgroundColor(context.getResources().getColor(R.color.background_night));
        }

        // Append the current date to gospel readings and calendar entries
        if (menu[position].trim().contains(context.getResources().getString(R.string.gospel_readings_for).trim())
                || menu[position].trim().contains(context.getResources().getString(R.string.calendar_for).trim())) {
            // Both strings are trimmed and compared with contains, so a title matches if the
            // resource text appears anywhere in it. Time.month counts from zero, hence the +1, and
            // the date is built as day.month.year with no zero padding.
            Time now = new Time(Time.getCurrentTimezone());
            now.setToNow();
            tvTitle.setText(Html.fromHtml(menu[position] + " <font color=\"#aa2c2c\">" + now.monthDay + "." + (now.month+1) + "." + now.year + "</font>"));
        } else {
            tvTitle.setText(menu[position]);
        }

        return view;
    }

}
