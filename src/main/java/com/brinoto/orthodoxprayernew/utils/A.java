/*
 * Holds app-wide constants (request codes, analytics keys, product ids, section ids, preference
 * keys and server endpoints) and a few static helpers. The helpers recolour views for night or day
 * mode, load and save the favourites list as JSON in SharedPreferences through Gson, read the
 * device's Android ID, decline a name through Padeg, and resolve a string resource id from its
 * name. getFavorities and saveFavorities form a round trip over the same "favorites" key.
 * getDeviceID and getResIdByString both read MainActivity.mActivity, so they only work once that
 * activity reference has been set.
 */
package com.brinoto.orthodoxprayernew.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.models.Favorities;
import com.brinoto.orthodoxprayernew.padeg.Padeg;

import java.util.ArrayList;
import java.util.List;

public class A {
    public static final String URL = "http://prayerapp.example";
    public static final String BASE_URL = "http://prayerapp.example:4568/prayerbackend/api/";
    public static String GMAIL_KEY = "GMAIL_KEY";
    public static final int PERFORM_DONATE = 101;
    public static final int GOOGLE_SIGN_IN = 200;
    public static final String ACTION_KEY = "Action";
    public static final String CATEGORY_KEY = "Category";
    public static final String LABEL_KEY = "Label";
    /**
     * ACTION_, CAT_ and LABEL_ values are plain strings that are paired with ACTION_KEY,
     * CATEGORY_KEY and LABEL_KEY. Renaming one changes the text that is recorded, not just the
     * constant.
     */
    public static final String ACTION_CLICK = "clicked";
    public static final String ACTION_PRAYER_CHOSEN = "prayer chosen";
    public static final String ACTION_CLICK_TO_OPEN = "click to open";
    public static final String CAT_ADD_TO_EVENING = "Add to evening";
    public static final String CAT_ADD_TO_MORNING = "Add to morning";
    public static final String CAT_INTENTION_TO_BUY = "Intention to buy";
    public static final String CAT_RETRIEVE_FROM_CLOUD_CONFIRMED = "Retrieve from cloud confirmed";
    public static final String CAT_ADD_TO_FAVORITIES = "Add to favorities";
    public static final String CAT_OPENED_IN_ALL_PRAYER = "Opened in AllPrayer";
    public static final String CAT_EXIT_TO_REMEMBER_POS = "Exit to remember position";
    public static final String LABEL_BUY_FROM_CALENDAR = "want to buy from calendar";
    public static final String LABEL_BUY_FROM_EDIT_BUY = "want to buy from morning/evening edit";
    public static final String LABEL_BUY_FROM_PERSONAL_EDIT_BUY = "want to buy from personal edit";
    public static final String LABEL_BUY_FROM_PERSONAL_LIST_BUY = "want to buy personal menu";
    public static String TINKOFF_PAID = "com.brinoto.orthodoxprayernew.full.tinkoff_paid";

    public static String THE_APP_IS_PAID = "1xg11t2e3n5g3f";
    public static String URL_PREFIX = "";
    //ID приложений в Гугл Плей:
    public static final String GOOGLE_PLAY_FULL_PAID = "com.brinoto.orthodoxprayernew.full.functional.google_play";
    public static final String GOOGLE_PLAY_IN_APP = "ru.orthodoxprayernew.activate";
    public static final String GET_APP = "market://details?id=com.brinoto.orthodoxprayernew";
    public static int USUAL_AB_MENU = 1;
    public static int SEARCH_AB_MENU = 2;

    public static final String SUBSCRIPTION = "com.brinoto.orthodoxprayernew.subscription";
    public static final String SUPPORT1 = "ru.orthodoxprayernew.support.1";
    public static final String SUPPORT5 = "ru.orthodoxprayernew.support.5";
    public static final String SUPPORT10 = "ru.orthodoxprayernew.support.10";
    public static final String SUPPORT25 = "ru.orthodoxprayernew.support.25";
    public static final String SUPPORT50 = "ru.orthodoxprayernew.support.50";
    public static final String SUPPORT100 = "ru.orthodoxprayernew.support.100";

    public static final String INTENT_FOR_READER_GETTEXT = "ru.brinoto.orthodoxbible.external.getTextOnly";
    public static final String BOOK_TYPE_BIBLE = "Bible";
    public static final String BOOK_TYPE_PSALTER = "Psalter";

    /**
     * Integer ids for sections and screens, grouped into ranges: 0–9 for the main list, 30–34 for
     * editing and support screens, then 40 and up for the rest. Code comparing against them
     * depends on the exact numbers, so keep them distinct within any one comparison.
     */
    public static final int PRAYERS_COMMON = 0;
    public static final int CANNONS_AND_ACATHISTS = 1;
    public static final int PRAYERS_TO_SAINTS = 2;
    public static final int READINGS = 3;
    public static final int BIBLE = 4;
    public static final int PSALTER = 5;
    public static final int LITHURGY = 6;
    public static final int MESSAGE_BOARD = 7;
    public static final int VKONTAKTE = 8;
    public static final int RESTORE_PURCHASE = 9;
    public static final int MORNING_EDIT = 30;
    public static final int EVENING_EDIT = 31;
    public static final int PERSONAL = 32;
    public static final int SUPPORT = 33;
    public static final int CLOUD = 34;
    public static final int FAVORITES = 40;
    public static final int PURCHASE_FRAGMENT = 45;
    public static final int OPENING = 60;
    public static final int PERSONAL_MENU = 90;
    public static final int PRAYER_MORNING = 100;
    public static final int PRAYER_EVENING = 101;
    public static final int PERFORM_PURCHASE = 100;
    public static final String BIBLE_FIRST_BOOK = "Бытие";
    public static final String PREF_BIBLE_CURRENT_BOOK = "Bible_current_book";
    public static final String PREF_BIBLE_CURRENT_PAGE = "Bible_current_page";
    public static final String PREF_PSALTER_CURRENT_PAGE = "Psalter_current_page";
    public static final int CALENDAR_FOR_TODAY = 80;
    public static final String EXTRA_KEY_BOOK_TO_READ_TYPE = "book_to_read_type";
    public static final String RSS_URL = "http://pipes.yahoo.com/pipes/pipe.run?_id=YOUR_PIPE_ID&_render=json";
    public static final String PREF_PRICE_KEY = "PREF_PRICE_KEY";
    public static final int PREF_PRICE_DEFAULT = 349;
    /**
     * These match the HTTP success statuses 200 and 202.
     */
    public static final int OK = 200;
    public static final int OK_202 = 202;
    /**
     * Sentinel returned by getResIdByString when the resource lookup throws.
     */
    public static final int INVALID_VALUE = -1;
    public static final String SHOW_DATA = "http://203.0.113.10:4567/showData";
    public static final String EDIT_DATA = "http://203.0.113.10:4567/editData";
    public static final String REMOVE_DATA = "http://203.0.113.10:4567/removeData";
    public static final String GET_DATA = "http://203.0.113.10:4567/postData";
    public static final String GET_VOTE = "http://203.0.113.10:4567/performVote";
    /**
     * Both cloud endpoints end in an open query parameter, so the value is concatenated straight
     * after them with nothing in between.
     */
    public static final String GET_FROM_CLOUD = "http://203.0.113.10:4567/retrieveFromCloud?gmail=";
    public static final String SAVE_TO_CLOUD = "http://203.0.113.10:4567/saveToCloud?gmail=";
    public static final int SENDER_ID = 1;

    //варианты приложения
    public static final int SENDER_ANDROID_NEW = 1;
    public static final int SENDER_ANDROID_FREE_OLD = 2;
    public static final int SENDER_ANDROID_PAID_OLD = 3;
    public static final int SENDER_IOS = 4;

    public static String SPREF = "com.brinoto.orthodoxprayer.spref";
    public static String PREF = "com.brinoto.orthodoxprayer.prayerPref";
    public static String SD_DIR = "/Data/OrthodoxPrayer/";
    public static String SEND_PROGR_L = "ru.brinoto.orthodoxprayer.download.PROGRESS";
    public static String SEND_LOAD_OK = "com.brinoto.orthodoxprayer.DOWNLOADED";
    public static String SEND_LOAD_NO = "com.brinoto.orthodoxprayer.ERROR";

    /**
     * Recolours every view in the list with the two theme colours used as a contrasting pair. In
     * night mode the background becomes background_night and TextView text becomes
     * background_light; day mode swaps the two. Views that are not TextViews only get a
     * background. An empty list changes nothing.
     */
    public static void nightCheck(Context c, List<View> views, boolean night) {
        for (View v : views) {
            if (night) {
                v.setBackgroundColor(c.getResources().getColor(R.color.background_night));
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(c.getResources().getColor(R.color.background_light));
                }
            } else {
                v.setBackgroundColor(c.getResources().getColor(R.color.background_light));
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(c.getResources().getColor(R.color.background_night));
                }
            }
        }

    }

    /**
     * Reads the stored JSON under "favorites". When the key is missing, the default "" makes Gson
     * return null. The null check below turns that case into an empty list, so callers never
     * receive null here.
     */
    public static Favorities getFavorities(SharedPreferences settings) {
        Gson gson = new Gson();
        String json = settings.getString("favorites", "");
        Favorities favorities = gson.fromJson(json, Favorities.class);
        if (favorities == null) {
            favorities = new Favorities(new ArrayList<String>());
        }
        return favorities;
    }

    /**
     * Serialises the whole object and overwrites the previous value under the same key that
     * getFavorities reads. commit() writes synchronously and blocks the calling thread until the
     * write finishes.
     */
    public static void saveFavorities(SharedPreferences settings, Favorities favorities) {
        Gson gson = new Gson();
        String feed = gson.toJson(favorities);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("favorites", feed);
        editor.commit();
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the static MainActivity.mActivity's content
     * resolver, so that field must be non-null when this is called.
     */
    public static String getDeviceID() {
        return Settings.Secure.getString(MainActivity.mActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Maps the integer gender to a boolean. 0 gives false, 1 gives true, and any other value (for
     * example 2) also gives false, so only 1 selects the true branch. The case number is passed
     * through unchanged.
     */
    public static String getPadeg(String s, int mGender, int padeg) {
        boolean gender;

        if (mGender == 0) {
            gender = false;
        } else {
            gender = mGender == 1;
        }

        // The name is passed as the middle argument, with empty strings on either side.
        return Padeg.getFIOPadeg("", s, "", gender, padeg);
    }

    /**
     * A name that simply does not exist makes getIdentifier return 0, not INVALID_VALUE. Only a
     * thrown exception, such as one caused by a null MainActivity.mActivity, leaves the result at
     * -1 and also shows an alert.
     */
    public static int getResIdByString(String name) {
        int res = INVALID_VALUE;
        try {
            res = MainActivity.mActivity.getResources().getIdentifier(name, "string", MainActivity.mActivity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            // The user-facing alert includes the requested name so the failing id can be
            // identified.
            Utils.showErrorAlert("Невозможно открыть молитву с id " + name + " . Сделайте скриншот и пришлите в группу в VK в раздел ошибок");
        }
        return res;
    }

}
