/*
 * Renders a list of NewsModel items as cards showing a title, an HTML description and two
 * publication date fields, with the first item in its own layout. A ViewHolder stored in each
 * row's tag means the child views are looked up once per inflated row. Every bind then reapplies
 * day or night colors from the isNight preference.
 */
package com.brinoto.orthodoxprayernew.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.models.NewsModel;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.List;

public class VolleyAdapter extends BaseAdapter {
    private LayoutInflater lf; // Макет для контейнера
    private List<NewsModel> arrNews; // Массив с объектами, который будут в списке
    SharedPreferences prayerPref;
    Context mContext;

    public VolleyAdapter(Context con, List<NewsModel> news) {
        mContext = con;
        // The list is held by reference, so items the caller adds appear once notifyDataSetChanged
        // is called.
        arrNews = news;
        prayerPref = mContext.getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return arrNews.size();
    }

    @Override
    public Object getItem(int position) {
        return arrNews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets row_listview_first, which holds the firstMargin view that the bind step
        // colors. The separate type keeps that layout from being recycled into other positions.
        return (position == 0) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        lf = LayoutInflater.from(mContext);
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            // A holder is made only when a row is inflated. Recycled rows reuse the holder that
            // setTag stored on them.
            holder = new ViewHolder();
            if (getItemViewType(position) == 0)
                view = lf.inflate(R.layout.row_listview_first, parent, false);
            else
                view = lf.inflate(R.layout.row_listview, parent, false);
            holder.tvTitle = view.findViewById(R.id.txtTitle);
            holder.tvDesc = view.findViewById(R.id.txtDesc);
            holder.tvDate = view.findViewById(R.id.txtDate);
            holder.tvDate1 = view.findViewById(R.id.txtDate1);
            holder.cardLL = view.findViewById(R.id.cardLL);
            holder.cardTopLL = view.findViewById(R.id.cardTopLL);
            // The title color does not depend on the theme, so it is set once per inflated row
            // rather than on every bind.
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.red));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        NewsModel n = arrNews.get(position);
        holder.tvTitle.setText(n.getTitle());
        // Descriptions are parsed as HTML, so markup in them renders as styled text.
        holder.tvDesc.setText(Html.fromHtml(n.getDescription()));
        holder.tvDate.setText(n.getPubDate());
        holder.tvDate1.setText(n.getPubDate1());
        // Apply night or day colors
        if (prayerPref.getBoolean("isNight", false)) {
            if (getItemViewType(position) == 0) {
                // firstMargin is not kept in the holder because only the first-row layout has it.
                // It is looked up again on each bind of position 0.
                LinearLayout firstMargin = view.findViewById(R.id.firstMargin);
                firstMargin.setBackgroundColor(mContext.getResources().getColor(R.color.background_night_lighter));
            }
            holder.tvDesc.setTextColor(mContext.getResources().getColor(R.color.background_light));
            holder.cardLL.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_dark_card));
            holder.cardTopLL.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_dark_card));
        } else {
            if (getItemViewType(position) == 0) {
                LinearLayout firstMargin = view.findViewById(R.id.firstMargin);
                firstMargin.setBackgroundColor(mContext.getResources().getColor(R.color.background_light_darker));
            }
            holder.tvDesc.setTextColor(mContext.getResources().getColor(R.color.background_night));
            holder.cardLL.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_card));
            holder.cardTopLL.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_card));
        }
        return view;
    }

    class ViewHolder {
        TextView tvTitle, tvDesc, tvDate, tvDate1;
        LinearLayout cardLL, cardTopLL;
    }

}
