/*
 * Shows a picker for Bible books and chapters that opens AllPrayer for reading. Each view creation
 * parses the book XML resource into the static books list, with per-chapter line counts. Each book
 * becomes an expandable group whose children are numbered chapter labels. Picking a chapter stores
 * the book name and zero-based chapter index in sPref before launching. The continue-reading card
 * launches without changing the stored position. checkForNight recolours the views and rebuilds
 * the adapter from the isNight preference.
 */
package com.brinoto.orthodoxprayernew.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.AllPrayer;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.MyApplication;
import com.brinoto.orthodoxprayernew.PrayerDescriptionEngine;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.adapters.MyExpandableListAdapter;
import com.brinoto.orthodoxprayernew.models.Book;
import com.brinoto.orthodoxprayernew.models.Group;
import com.brinoto.orthodoxprayernew.utils.A;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BibleFragment extends BaseFragment {

    PrayerDescriptionEngine pde;
    TextView continueReading;
    TextView continueReadingBibleDetails;
    ExpandableListView elvMain;
    int currentPage;
    public static final int[][] chapters = new int[20][15];

    /**
     * Keyed by the book's index in XML order, so groupPosition in the child-click listener maps
     * straight back to a group.
     */
    SparseArray<Group> groups = new SparseArray<Group>();
    public static List<Book> books = new ArrayList<>();
    MyExpandableListAdapter expadapter;

    /**
     * Sets the static context, typeface and prayerPref as soon as the instance is built. sPref is
     * not set here; it is filled in BaseFragment.onCreate.
     */
    public static BibleFragment newInstance(Context context) {
        BibleFragment fragmentBible = new BibleFragment();
        mContext = context;
        roboto = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/roboto.ttf");
        prayerPref = mContext.getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
        return fragmentBible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reopens prayerPref through the activity after super has opened it through the
        // application context, using the same file name and mode.
        prayerPref = getActivity().getSharedPreferences(A.PREF, Context.MODE_PRIVATE);
        pde = new PrayerDescriptionEngine(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApplication.getInstance().trackScreenView("BibleFragment");
        View view = inflater.inflate(R.layout.bibleselector_fragment, null);
        initMainListMenu(view);
        checkForNight(view);
        fragmentContentView = view;
        return view;
    }

    private void initMainListMenu(final View view) {
        // Parse errors are only printed. If parsing throws, books stays empty because
        // fillChapterData clears it first, so the list shows no groups.
        try {
            fillChapterData();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        continueReading = view.findViewById(R.id.continueReadingBible);
        continueReadingBibleDetails = view.findViewById(R.id.continueReadingBibleDetails);
        elvMain = view.findViewById(R.id.expandableListView);

        TextView tvBibleChooser = view.findViewById(R.id.tvBibleChooser);
        tvBibleChooser.setTypeface(roboto);
        continueReading.setTypeface(roboto);
        continueReadingBibleDetails.setTypeface(roboto);
        // The stored page is zero-based, so one is added for display; a stored 0 shows chapter 1.
        // When no book has been saved yet, the default book name comes from a string resource.
        continueReadingBibleDetails.setText("(" + sPref.getString(A.PREF_BIBLE_CURRENT_BOOK, getResources().getString(R.string.first_bible_book_for_default)) + ", " + MainActivity.mActivity.getResources().getString(R.string.chapter_bible) + " " + (sPref.getInt(A.PREF_BIBLE_CURRENT_PAGE, 0) + 1) + ")");
        currentPage = sPref.getInt(A.PREF_BIBLE_CURRENT_PAGE, 1);

        view.findViewById(R.id.continueReadingBiblell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getActivity(), AllPrayer.class);
                intent.putExtra(A.EXTRA_KEY_BOOK_TO_READ_TYPE, A.BOOK_TYPE_BIBLE);
                intent.putExtra("resid", "knig");
                intent.putExtra("byPage", true);
                // Started through the activity with request code 9, so the result is delivered to
                // the activity's onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(intent, 9);
            }
        });
        // Clearing first stops a recreated view from appending duplicate groups to the field that
        // survives across views.
        groups.clear();

        for (int i = 0; i < books.size(); ++i) {
            Group group = new Group(books.get(i).nameOfBook);

            for (int j = 0; j < books.get(i).numberOfLinesInChapter.size(); ++j) {
                // One child per chapter, labelled from 1; a book whose list holds three chapter
                // counts gets children chapter 1, chapter 2 and chapter 3.
                group.children.add(getActivity().getResources().getString(R.string.chapter_bible) + " " + (j + 1));
            }
            groups.append(i, group);
        }

        expadapter = new MyExpandableListAdapter(getActivity(), groups, prayerPref.getBoolean("isNight", false));
        elvMain.setAdapter(expadapter);
        elvMain.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                final Intent intent = new Intent(getActivity(), AllPrayer.class);
                // Stores the book name and the zero-based childPosition. commit writes
                // synchronously, so both values are saved before the launch.
                sPref.edit().putString(A.PREF_BIBLE_CURRENT_BOOK, groups.get(groupPosition).string).commit();
                sPref.edit().putInt(A.PREF_BIBLE_CURRENT_PAGE, childPosition).commit();
                intent.putExtra(A.EXTRA_KEY_BOOK_TO_READ_TYPE, A.BOOK_TYPE_BIBLE);
                intent.putExtra("resid", "knig");
                intent.putExtra("byPage", true);
                getActivity().startActivityForResult(intent, 9);
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        checkForNight(view);
    }

    @Override
    public void checkForNight(View view) {
        super.checkForNight(view);
        if (prayerPref.getBoolean("isNight", false)) {
            view.findViewById(R.id.list_main_rl).setBackgroundColor(getResources().getColor(R.color.background_night_lighter));
            view.findViewById(R.id.continueReadingBiblell).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dark_card));
            view.findViewById(R.id.chooseChapterBiblell).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dark_card));
            continueReadingBibleDetails.setTextColor(getResources().getColor(R.color.background_light));
            continueReading.setTextColor(getResources().getColor(R.color.background_light));
            ((TextView) view.findViewById(R.id.tvBibleChooser)).setTextColor(getResources().getColor(R.color.background_light));
            elvMain.setBackgroundColor(getResources().getColor(R.color.background_night_lighter));
        } else {
            view.findViewById(R.id.list_main_rl).setBackgroundColor(getResources().getColor(R.color.background_light_darker));
            view.findViewById(R.id.continueReadingBiblell).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
            view.findViewById(R.id.chooseChapterBiblell).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
            continueReading.setTextColor(getResources().getColor(R.color.background_night));
            continueReadingBibleDetails.setTextColor(getResources().getColor(R.color.background_night));
            ((TextView) view.findViewById(R.id.tvBibleChooser)).setTextColor(getResources().getColor(R.color.background_night));
            elvMain.setBackgroundColor(getResources().getColor(R.color.background_light_darker));
        }

        // initMainListMenu creates the adapter before it calls this method, so a view rebuilt
        // there also gets an adapter with the current night flag for its rows.
        if (expadapter != null) {
            expadapter = new MyExpandableListAdapter(getActivity(), groups, prayerPref.getBoolean("isNight", false));
            elvMain.setAdapter(expadapter);
        }
    }

    private void fillChapterData() throws XmlPullParserException, IOException {
        // books is static, so clearing and refilling it replaces the data every instance shows.
        books.clear();
        books.addAll(getBibleBookArray());
    }

    // Walks the book XML and counts the lines of every chapter of every book
    public static List<Book> getBibleBookArray() throws XmlPullParserException, IOException {
        // Tag names come from string resources. A book start tag opens a chapter loop that runs
        // until the matching book end tag. Inside it, each chapter start tag opens a line loop
        // that counts line start tags until the chapter end tag. A book whose two chapters hold 2
        // and 3 line tags yields numberOfLinesInChapter [2, 3]. MainActivity.mActivity must be set
        // before this is called.
        List<Book> bible = new ArrayList<>();
        bible.clear();
        final XmlResourceParser xmlResourceParser = MainActivity.mActivity.getResources().getXml(R.xml.book);
        while (xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (xmlResourceParser.getEventType() == XmlPullParser.START_TAG) {
                if (xmlResourceParser.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_book_key))) {
                    Book book = new Book();
                    // The first attribute of the book tag is taken as the name, whatever that
                    // attribute is called.
                    book.nameOfBook = xmlResourceParser.getAttributeValue(0);
                    ArrayList<Integer> chapters = new ArrayList<>();
                    boolean getOutFromChapter = false;
                    while (!getOutFromChapter) {
                        if (xmlResourceParser.getEventType() == XmlPullParser.START_TAG) {
                            if (xmlResourceParser.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_chapter_key))) {
                                int numberOfLines = 0;
                                boolean getOutFromLine = false;
                                while (!getOutFromLine) {
                                    if (xmlResourceParser.getEventType() == XmlPullParser.START_TAG) {
                                        if (xmlResourceParser.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_line_key))) {
                                            ++numberOfLines;
                                        }
                                    }
                                    // The line loop stops on the chapter end tag without
                                    // advancing, so the book end-tag check below sees that chapter
                                    // tag and does not match. The next() call after it then moves
                                    // past it.
                                    if (xmlResourceParser.getEventType() == XmlPullParser.END_TAG) {
                                        if (xmlResourceParser.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_chapter_key))) {
                                            getOutFromLine = true;
                                        }
                                    }
                                    if (!getOutFromLine) // the chapter loop steps past the end tag
                                        xmlResourceParser.next();
                                }
                                chapters.add(numberOfLines);
                            }
                        }
                        if (xmlResourceParser.getEventType() == XmlPullParser.END_TAG) {
                            if (xmlResourceParser.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_book_key))) {
                                getOutFromChapter = true;
                            }
                        }
                        xmlResourceParser.next();
                    }
                    book.numberOfLinesInChapter = chapters;
                    bible.add(book);
                    continue; // the chapter loop already stands on the next book
                }
            }
            xmlResourceParser.next();
        }
        // Closing releases the resource parser once the whole document has been read.
        xmlResourceParser.close();
        return bible;
    }

}
