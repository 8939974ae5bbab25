/*
 * Wraps ArrayAdapter with the platform's activated single-line row, so each item's toString text
 * appears in android.R.id.text1. That text is then switched to a bundled custom font.
 */
package com.brinoto.orthodoxprayernew.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class MyArrayAdapter<T> extends ArrayAdapter<T> {
    // CustomFont
    public MyArrayAdapter(Context context, List<T> objects) {
        super(context, android.R.layout.simple_list_item_activated_1, android.R.id.text1, objects);
    }
    public MyArrayAdapter(Context context, T[] objects) {
        super(context, android.R.layout.simple_list_item_activated_1, android.R.id.text1, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);

        TextView tv = v.findViewById(android.R.id.text1);
        // The typeface is loaded from assets on every getView call, including calls that reuse a
        // recycled row.
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/rusfont238.ttf");
        tv.setTypeface(myTypeface);

        return v;
    }
}
