/*
 * Abstract page source for a paged reader: subclasses set PAGE_COUNT and the preference key, and
 * return the page text and title text for a given page number.
 */
package com.brinoto.orthodoxprayernew;

import android.content.Intent;

// Книга, читаемая постранично в MultiPageReader
public abstract class BaseReader {
    protected int PAGE_COUNT;
    protected String current_page_spref_key;

    public abstract String getCurrentPageText(int pageNumber);

    public abstract String getCurrentTitleText(int currentPage);

    public String getCurrentPagePrefKey() {
        return current_page_spref_key;
    }

    public int getPageCount() {
        return PAGE_COUNT;
    }

    /**
     * Does nothing by default; subclasses may override it to act on the given intent when the user
     * navigates back.
     */
    public void onBackPressed(Intent intent) {
    }
}
