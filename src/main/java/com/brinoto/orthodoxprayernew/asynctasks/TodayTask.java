/*
 * Builds a page address for the date 13 days back, then fetches and parses that page on a
 * background thread. doInBackground passes the address to Utils.toString and gives the returned
 * text to TodayListParser. onPostExecute then runs on the main thread and forwards the DailyData
 * only while a CalendarFragment is the current fragment.
 */
package com.brinoto.orthodoxprayernew.asynctasks;

import android.os.AsyncTask;

import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.fragments.CalendarFragment;
import com.brinoto.orthodoxprayernew.models.DailyData;
import com.brinoto.orthodoxprayernew.utils.TodayListParser;
import com.brinoto.orthodoxprayernew.utils.Utils;

import java.util.Calendar;

public class TodayTask extends AsyncTask<Void, Void, DailyData> {

    @Override
    protected DailyData doInBackground(Void... voids) {
        Calendar day = Calendar.getInstance();

        // the page is requested for the date 13 days before today
        day.setTimeInMillis(day.getTimeInMillis() - 1123200000L);
        // Calendar months count from zero, so one is added. Month and day are left-padded to two
        // digits, so month 3 and day 5 become 0305 after the year.
        String mMonth = day.get(Calendar.MONTH) + 1 + "";
        if (mMonth.length() == 1) mMonth = "0" + mMonth;
        String mDay = day.get(Calendar.DAY_OF_MONTH) + "";
        if (mDay.length() == 1) mDay = "0" + mDay;
        int year = day.get(Calendar.YEAR);

        String completeDate = year + mMonth + mDay;

        String pravoslavieHtml = Utils.toString("http://days.pravoslavie.ru/Days/" + completeDate + ".html");

        return new TodayListParser(pravoslavieHtml).parse();
    }

    @Override
    protected void onPostExecute(DailyData dailyData) {
        super.onPostExecute(dailyData);
        // If another fragment is showing when the task finishes, the parsed result is dropped.
        if (MainActivity.getFragment() instanceof CalendarFragment) {
            CalendarFragment.onDailyDataReceived(dailyData);
        }
    }
}
