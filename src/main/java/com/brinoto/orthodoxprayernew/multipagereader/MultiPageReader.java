/*
 * Runs the full-screen swipeable reader for a book. onCreate picks a BaseReader, psalter or Bible,
 * from the intent, restores the page index and loads font settings into static fields. It then
 * attaches a ViewPager whose adapter builds one PageForMultiPageFragment per page. The fragments
 * read the static text size, font index, typefaces and page text from this class, so those must be
 * set before the adapter is attached. The selected page lives in the static currentPage; it is
 * written to preferences as fragments are built and again on back, when the reader also fills the
 * result intent.
 */
package com.brinoto.orthodoxprayernew.multipagereader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinoto.orthodoxprayernew.BaseReader;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

public class MultiPageReader extends FragmentActivity {


    static SharedPreferences prayerPref;
    static int fontnumber;
    static float textsize;
    /**
     * Shared with the page fragments; onCreate fills indexes 0 to 3, and fontnumber is used as the
     * index.
     */
    static Typeface[] type = new Typeface[5];

    public static Context context;
    SharedPreferences sPref;

    MultiPagerAdapter psaltyrPagerAdapter;
    private ViewPager viewPager;
    /**
     * Static so the fragments and the static getCurrentPageText can reach it; it holds the reader
     * last assigned in onCreate.
     */
    private static BaseReader reader;
    private static int currentPage;
    TextView actionBarTitle;
    TextView tv;

    ImageView night, homeButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.psalter_reader);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        sPref = getSharedPreferences(A.SPREF, MODE_PRIVATE);
        prayerPref = getSharedPreferences(A.PREF, MODE_PRIVATE);

        type[0] = Typeface.SERIF;
        type[1] = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf");
        type[2] = Typeface.createFromAsset(getAssets(), "fonts/FITPUSTV.TTF");
        type[3] = Typeface.createFromAsset(getAssets(), "fonts/css.TTF");

        MainActivity.showToast(getResources().getString(R.string.navigate_swiping));

        night = findViewById(R.id.night);
        homeButton = findViewById(R.id.homeButton);

        tv = findViewById(R.id.psaltyr_main_tv);
        actionBarTitle = findViewById(R.id.actionBarTitle);
        actionBarTitle.setTypeface(type[1]);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored isNight flag and commits it before the pages are rebuilt, since
                // each fragment reads the flag when it creates its view.
                prayerPref.edit()
                        .putBoolean("isNight",
                                !prayerPref.getBoolean("isNight", false))
                        .commit();

                checkForNight();
            }
        });


        Intent intent = getIntent();

        // Logs every extra with its value and class; the intent must carry extras here.
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            Log.e("MyLog", String.format("%s %s (%s)", key,
                    value.toString(), value.getClass().getName()));
        }

        // The book-type extra picks the reader; any value other than these two types leaves reader
        // as it was.
        if (intent.getStringExtra(A.EXTRA_KEY_BOOK_TO_READ_TYPE).equals(A.BOOK_TYPE_PSALTER))
            reader = new PsalterReader(sPref, intent);
        else if (intent.getStringExtra(A.EXTRA_KEY_BOOK_TO_READ_TYPE).equals(A.BOOK_TYPE_BIBLE))
            reader = new BibleReader(sPref, intent);

        // The saved page is restored for the Bible, for a psalter opened by page, and for a
        // psalter with no psalomNumber extra. Otherwise currentPage keeps the value it already
        // holds, such as one given through setCurrentPage.
        if (!intent.getStringExtra(A.EXTRA_KEY_BOOK_TO_READ_TYPE).equals(A.BOOK_TYPE_PSALTER) ||
                intent.getBooleanExtra("byPage", false) ||
                !intent.hasExtra("psalomNumber")) {

            currentPage = sPref.getInt(reader.getCurrentPagePrefKey(), 0);
        }

        // These must be set before the adapter below creates fragments, which copy them in
        // onCreateView.
        fontnumber = sPref.getInt("fontnumber", 0);
        textsize = sPref.getFloat("textsize", 20);

        viewPager = findViewById(R.id.psalter_pager);

        psaltyrPagerAdapter = new MultiPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(psaltyrPagerAdapter);
        // Opens on the restored page instead of page 0.
        viewPager.setCurrentItem(currentPage);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tracks the visible page so that getItem and onBackPressed save it, and updates
                // the title to match.
                currentPage = i;
                actionBarTitle.setText(reader.getCurrentTitleText(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private class MultiPagerAdapter extends FragmentStatePagerAdapter {


        public MultiPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Saves currentPage, not position: the pager also builds neighbouring pages, and this
            // keeps the stored value on the visible page.
            sPref.edit().putInt(reader.getCurrentPagePrefKey(), currentPage).commit();
            actionBarTitle.setText(reader.getCurrentTitleText(currentPage));

            return PageForMultiPageFragment.newInstance(position, context);
        }

        @Override
        public int getCount() {
            // The page count comes from the reader; for the Bible it is one page per chapter.
            return reader.getPageCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Gives a placeholder label, for example "Title 3" for position 3.
            return "Title " + position;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();

        // The page is committed before the reader adds its data to the result intent and the
        // activity finishes with RESULT_OK.
        sPref.edit().putInt(reader.getCurrentPagePrefKey(), currentPage).commit();

        reader.onBackPressed(intent);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void checkForNight() {
        // Setting the same adapter again makes the pager rebuild its pages, so they pick up the
        // toggled night colours; the visible page is then restored.
        viewPager.setAdapter(psaltyrPagerAdapter);
        viewPager.setCurrentItem(currentPage);
    }

    public static void setCurrentPage(int currentPage) {
        // Lets other code choose the opening page; onCreate keeps this value only when it skips
        // reading the saved page.
        MultiPageReader.currentPage = currentPage;
    }

    public static String getCurrentPageText(int pageNumber) {
        reader.getCurrentPageText(pageNumber);
        // Page fragments call this to get their HTML; it delegates to the current reader.
        return reader.getCurrentPageText(pageNumber);
    }

    private void saveAll() {
        // Writes the cached font index and text size back under the same keys onCreate reads.
        SharedPreferences.Editor e = sPref.edit();
        e.putInt("fontnumber", fontnumber);
        e.putFloat("textsize", textsize);

        e.commit();
    }




}
