/*
 * Loads one book of a bundled XML resource into a list of HTML pages, one per chapter, for the
 * paged reader. The constructor takes the book name from preferences and calls parseBook.
 * parseBook walks the XML with a pull parser, builds each chapter's HTML and sets PAGE_COUNT. The
 * getters then index that list and format the title. Parse exceptions are printed, and the
 * constructor carries on with whatever pages were built.
 */
package com.brinoto.orthodoxprayernew.multipagereader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.brinoto.orthodoxprayernew.BaseReader;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.utils.A;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BibleReader extends BaseReader {
    private String currentBook;
    private ArrayList<String> text = new ArrayList<>();
    private int chapter;

    public BibleReader(SharedPreferences sPref, Intent intent) {
        currentBook = sPref.getString(A.PREF_BIBLE_CURRENT_BOOK, A.BIBLE_FIRST_BOOK);
        chapter = sPref.getInt(A.PREF_BIBLE_CURRENT_PAGE, 0);

        try {
            parseBook();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set after parsing; it is the same key, A.PREF_BIBLE_CURRENT_PAGE, used to read the saved
        // page above.
        current_page_spref_key = A.PREF_BIBLE_CURRENT_PAGE;
    }

    @Override
    public String getCurrentPageText(int pageNumber) {
        // pageNumber is zero-based and must be below the chapter count, or ArrayList throws
        // IndexOutOfBoundsException.
        return text.get(pageNumber);
    }

    @Override
    public String getCurrentTitleText(int currentPage) {

        // Pages are zero-based but chapters are shown from 1, so page 0 gives "<book>, <chapter
        // word> 1".
        return currentBook + ", " + MainActivity.mActivity.getResources().getString(R.string.chapter_bible) +
                " " + (currentPage + 1);
    }

    private void parseBook() throws XmlPullParserException, IOException {

        XmlResourceParser xrp = MainActivity.mActivity.getResources().getXml(R.xml.book);

        // Skips events until the start tag of a book element whose first attribute equals
        // currentBook, or until the end of the document.
        while (xrp.getEventType() != XmlPullParser.END_DOCUMENT &&
                !(xrp.getEventType() == XmlResourceParser.START_TAG &&
                        xrp.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_book_key)) &&
                        xrp.getAttributeValue(0).equals(currentBook))) {

            xrp.next();
        }

        while (true) {
            // Only the chapter numbered text.size()+1 is accepted, so chapters must appear
            // numbered 1, 2, 3 in order; after two pages, only a chapter with attribute "3"
            // matches.
            if (xrp.getEventType() == XmlResourceParser.START_TAG &&
                    xrp.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_chapter_key)) &&
                    xrp.getAttributeValue(0).equals("" + (text.size() + 1))) {

                String chapterText = "<font color=\"#aa2c2c\"><b>" + currentBook + " " +
                        MainActivity.mActivity.getResources().getString(R.string.chapter_bible) + ":"
                        + Integer.valueOf(xrp.getAttributeValue(0)).toString() + "</b></font><br /><br />";
                while (true) {
                    String inclusion;
                    // For a line tag, the first attribute becomes a superscript verse number and
                    // the parser moves to the text event. The text's first character is coloured
                    // with the number and the rest follows plain, so each line's text must be at
                    // least one character long.
                    if (xrp.getEventType() == XmlResourceParser.START_TAG &&
                            xrp.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_line_key))) {

                        inclusion = "<font color=\"#aa2c2c\"><sup>" + xrp.getAttributeValue(0) + "</sup>";
                        xrp.next();
                        inclusion += xrp.getText().substring(0, 1) + "</font>";
                        inclusion += xrp.getText().substring(1, xrp.getText().length()) + "<br />";

                        chapterText += inclusion;
                    }
                    // The chapter's closing tag ends the inner loop and stores the finished page.
                    if (xrp.getEventType() == XmlResourceParser.END_TAG && xrp.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_chapter_key))) {
                        text.add(chapterText);
                        break;
                    }
                    xrp.next();

                }
            }
            xrp.next();
            // The book's closing tag ends parsing, and the end note is appended to the last page,
            // so the book must hold at least one chapter.
            if (xrp.getEventType() == XmlResourceParser.END_TAG &&
                    xrp.getName().equals(MainActivity.mActivity.getResources().getString(R.string.xml_book_key))) {

                text.set(text.size() - 1, text.get(text.size() - 1) + "<br /><font color=\"#9e9e9e\"><b>"
                + MainActivity.mActivity.getResources().getString(R.string.end_of_bible_book) + " " + currentBook + "</b></font><br /><br />");

                break;
            }
        }
        xrp.close();
        Log.d("MyLog", "text size = " + text.size());
        // The page count is set only here, after a complete parse.
        PAGE_COUNT = text.size();
    }

}
