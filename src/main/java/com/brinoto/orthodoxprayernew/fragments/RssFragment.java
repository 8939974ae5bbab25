/*
 * Fetches a JSON news feed with Volley, turns each item into a NewsModel for a list, and opens the
 * item's link in WebViewActivity when tapped. initMainListMenu finds the list, creates the request
 * queue, applies night colours and queues the request. The listeners run later on the main thread,
 * after onCreateView has stored fragmentContentView, which both use to reach the progress bar.
 * parseJSON fills arrNews and attaches a new VolleyAdapter, and clicks index that same arrNews.
 * onDestroyView stops the queue that initMainListMenu created.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.WebViewActivity;
import com.brinoto.orthodoxprayernew.adapters.VolleyAdapter;
import com.brinoto.orthodoxprayernew.models.NewsModel;
import com.brinoto.orthodoxprayernew.utils.A;
import com.brinoto.orthodoxprayernew.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RssFragment extends BaseFragment {
    private List<NewsModel> arrNews;
    private ListView lvmain;
    private VolleyAdapter adapter;
    private static Context mContext;
    private RequestQueue mRequestQueue;
    private SharedPreferences prayerPref;


    private static String url = "http://pipes.yahoo.com/pipes/pipe.run?_id=843213dbaf6cc40b772b063a3dd3e359&_render=json";

    static RssFragment newInstance(Context context) {
        RssFragment pane = new RssFragment();
        mContext = context;
        roboto = Typeface.createFromAsset(context.getAssets(), "fonts/roboto.ttf");

        return pane;
    }


    /**
     * Expects a "value" object holding an "items" array. Any exception, such as a missing key,
     * drops the remaining items and also skips hiding the progress bar and attaching the adapter.
     */
    private void parseJSON(JSONObject response) {
        try {
            JSONObject jobs = response.getJSONObject("value");
            JSONArray jnewsLists = jobs.getJSONArray("items");
            for (int i = 0; i < jnewsLists.length(); i++) {
                JSONObject jnewsList = jnewsLists.getJSONObject(i);
                NewsModel model = new NewsModel();
                model.setTitle(jnewsList.optString("title"));
                // The description is stored with a fixed run of leading spaces in front of it.
                model.setDescription("       " + jnewsList.optString("description"));
                model.setLink(jnewsList.optString("link"));
                String docPubDate = jnewsList.optString("pubDate");

                // Each check searches the whole date string, so a later match overwrites an
                // earlier one; if no weekday abbreviation is found, the published-day text stays
                // empty.
                String day = ("");
                if (docPubDate.contains("Sun")) day = ("Опубликовано в воскресенье,");
                if (docPubDate.contains("Mon")) day = ("Опубликовано в понедельник,");
                if (docPubDate.contains("Tue")) day = ("Опубликовано во вторник,");
                if (docPubDate.contains("Wed")) day = ("Опубликовано в среду,");
                if (docPubDate.contains("Thu")) day = ("Опубликовано в четверг,");
                if (docPubDate.contains("Fri")) day = ("Опубликовано в пятницу,");
                if (docPubDate.contains("Sat")) day = ("Опубликовано в субботу,");

                model.setPubDate(day);

                // the date and time need the full "Sun, 01 Jan 2015 10:00:00" form
                if (docPubDate.length() >= 25) {
                    // Characters 5 and 6 are the day of the month: for "Sun, 01 Jan 2015 10:00:00"
                    // this gives "01 ", then the month adds "Января" and then " в ".
                    day = ("") + docPubDate.charAt(5) + docPubDate.charAt(6) + " ";

                    if (docPubDate.contains("Jan")) day += ("Января");
                    if (docPubDate.contains("Feb")) day += ("Февраля");
                    if (docPubDate.contains("Mar")) day += ("Марта");
                    if (docPubDate.contains("Apr")) day += ("Апреля");
                    if (docPubDate.contains("May")) day += ("Мая");
                    if (docPubDate.contains("Jun")) day += ("Июня");
                    if (docPubDate.contains("Jul")) day += ("Июля");
                    if (docPubDate.contains("Aug")) day += ("Августа ");
                    if (docPubDate.contains("Sep")) day += ("Сентября");
                    if (docPubDate.contains("Oct")) day += ("Октября");
                    if (docPubDate.contains("Nov")) day += ("Ноября");
                    if (docPubDate.contains("Dec")) day += ("Декабря");
                    day += " в ";
                    // Copies the 13 characters at positions 12 to 24. For the same example that is
                    // "2015 10:00:00", so pubDate1 becomes "01 Января в 2015 10:00:00 (gmt)  ".
                    // Anything after position 24, such as a time zone, is dropped.
                    for (int j = 12; j < 25; j++)
                        day += docPubDate.charAt(j);
                    day += " (gmt)  ";
                    model.setPubDate1(day);
                }
                // This local url hides the static feed address inside the loop.
                String url = "";
                try {
                    // An item without an "enclosure" object makes getJSONObject throw, and the
                    // catch stores an empty string instead.
                    JSONObject enc = jnewsList.getJSONObject("enclosure");
                    url = enc.optString("url").substring(0);
                } catch (Exception e) {
                    url = "";
                }
                model.setEnclosure(url);

                arrNews.add(model);
            }


            // Reached only when every item has parsed; a new adapter is built for each response
            // that arrives.
            ProgressBar bar = fragmentContentView.findViewById(R.id.checkConnectRss);
            bar.setVisibility(View.GONE);

            adapter = new VolleyAdapter(getActivity().getApplicationContext(), arrNews);
            lvmain.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rss_fragment, null);
        // Runs before fragmentContentView is assigned; the listeners that read it are called only
        // after this method has returned.
        initMainListMenu(view);
        fragmentContentView = view;
        return view;
    }


    @Override
    public void checkForNight(View view) {
        super.checkForNight(view);

        List<View> lstViews = new ArrayList<View>();

        // Day and night each give the root layout its own background. The divider below uses the
        // same colour, so rows are separated by gaps of background colour whose height is
        // activity_vertical_margin.
        if (!prayerPref.getBoolean("isNight", false)) {
            RelativeLayout lmain = view.findViewById(R.id.list_main_rl);
            lmain.setBackgroundColor(getActivity().getResources().getColor(R.color.background_light_darker));
        } else {
            RelativeLayout lmain = view.findViewById(R.id.list_main_rl);
            lmain.setBackgroundColor(getActivity().getResources().getColor(R.color.background_night_lighter));
        }

        // Reads lvmain, so initMainListMenu must have set it before this method runs.
        lvmain.setDivider(new ColorDrawable(getActivity().getResources().getColor(!prayerPref.getBoolean("isNight", false) ? R.color.background_light_darker : R.color.background_night_lighter)));
        lvmain.setDividerHeight((int) getActivity().getResources().getDimension(R.dimen.activity_vertical_margin));

        lstViews.add(view.findViewById(R.id.listViewRss));
        A.nightCheck(getActivity(), lstViews, prayerPref.getBoolean("isNight", false));

        // adapter stays null until the first response has been parsed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onDestroyView() {
        // Stops the queue, so pending requests no longer deliver to this destroyed view.
        mRequestQueue.stop();
        super.onDestroyView();
    }

    public void initMainListMenu(View v) {
        lvmain = v.findViewById(R.id.listViewRss);
        // A new list for each view, so items from an earlier view are not carried over.
        arrNews = new ArrayList<NewsModel>();
        mRequestQueue = Volley.newRequestQueue(getActivity());
        MyApplication.getInstance().trackScreenView("RssFragment");

        // Called after lvmain is assigned, because checkForNight sets its divider.
        checkForNight(v);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseJSON(response);
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner is hidden and a toast says the data could not be
                // retrieved; the list stays empty.
                fragmentContentView.findViewById(R.id.checkConnectRss).setVisibility(View.GONE);
                Utils.showToast(fragmentContentView, "Не могу получить данные");
            }
        });

        mRequestQueue.add(jsonObjectRequest);
        lvmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                // position maps straight to arrNews because the adapter was built from that same
                // list.
                NewsModel model = arrNews.get(position);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", model.getLink());
                startActivity(intent);
            }
        });
    }
}
