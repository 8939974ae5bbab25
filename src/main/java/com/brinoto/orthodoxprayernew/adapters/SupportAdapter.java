/*
 * Lists fixed donation options, one row per amount. Each row's text is the support_with_amount
 * string, the amount and the suffix RUB, shown in Roboto on day or night card backgrounds. The
 * context comes from the static MainActivity.mActivity rather than a parameter, so that field must
 * be set before construction.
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

import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class SupportAdapter extends BaseAdapter {
    private Context context;
    SharedPreferences prayerPref;
    LayoutInflater lInflater;
    static Typeface roboto;
    /**
     * The constructor fills nine amounts in ascending order. Positions map straight to this list,
     * so getItem(0) is 100 and getItem(8) is 50000.
     */
    ArrayList<Integer> donationAmounts = new ArrayList<Integer>();

    public SupportAdapter() {
        this.context = MainActivity.mActivity;

        prayerPref = context.getSharedPreferences(A.PREF, Context.MODE_PRIVATE);

        roboto = Typeface.createFromAsset(context.getAssets(), "fonts/roboto.ttf");
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        donationAmounts.add(100);
        donationAmounts.add(200);
        donationAmounts.add(500);
        donationAmounts.add(1000);
        donationAmounts.add(2000);
        donationAmounts.add(5000);
        donationAmounts.add(10000);
        donationAmounts.add(25000);
        donationAmounts.add(50000);

    }

    @Override
    public int getCount() {
        return donationAmounts.size();
    }

    @Override
    public Integer getItem(int position) {
        return donationAmounts.get(position);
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
        // Only the first row uses listrow_support_first. The two view types keep each recycled
        // view in the matching layout.
        return (position == 0) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView tvTitle;

        if (view == null) {
            if (getItemViewType(position) == 0)
                view = lInflater.inflate(R.layout.listrow_support_first, parent, false);
            else
                view = lInflater.inflate(R.layout.listrow_support, parent, false);
        }

        tvTitle = view.findViewById(R.id.menuText);
        tvTitle.setTypeface(roboto);
        // For position 2 this gives the support_with_amount text, a space, then "500 RUB".
        tvTitle.setText(MainActivity.mActivity.getResources().getString(R.string.support_with_amount) + " " + String.valueOf(donationAmounts.get(position)) + " RUB");
        // Night mode is checked on each bind and picks both the text color and a card drawable
        // rather than a flat color.
        if (!prayerPref.getBoolean("isNight", false)) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.background_night));
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_card));
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.background_light));
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_dark_card));
        }

        return view;
    }

}
