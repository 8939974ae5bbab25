/*
 * Hosts the app's single content area and swaps full-screen fragments into it according to the
 * static fragmentIndex, with initActionsContent choosing the fragment through getFragment and the
 * title through setActionBarTitle. onCreate wires the preferences, billing manager, search box,
 * action bar and bottom navigation, then loads or migrates the user's name lists before showing
 * the first screen. Most state is static, so fragments and other classes drive navigation, dialogs
 * and purchases through static methods such as openReadings, readingsSetText and getPayedApp.
 * Those methods read mActivity, back, actionBarTitle, fragmentManager and the preference fields,
 * so they work only after onCreate has assigned them. Person entries and the extra-prayer set are
 * stored as Gson JSON strings in SharedPreferences.
 */
package com.brinoto.orthodoxprayernew;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.brinoto.orthodoxprayernew.databinding.TinkoffPurchaseDialogBinding;
import com.brinoto.orthodoxprayernew.fragments.BaseFragment;
import com.brinoto.orthodoxprayernew.fragments.BibleFragment;
import com.brinoto.orthodoxprayernew.fragments.CalendarFragment;
import com.brinoto.orthodoxprayernew.fragments.CannonsAndAcathistFragment;
import com.brinoto.orthodoxprayernew.fragments.CloudFragment;
import com.brinoto.orthodoxprayernew.fragments.CommonListFragment;
import com.brinoto.orthodoxprayernew.fragments.ContentsFragment;
import com.brinoto.orthodoxprayernew.fragments.EveningEditFragment;
import com.brinoto.orthodoxprayernew.fragments.FavoritesFragment;
import com.brinoto.orthodoxprayernew.fragments.LithurgyFragment;
import com.brinoto.orthodoxprayernew.fragments.MessageBoardFragment;
import com.brinoto.orthodoxprayernew.fragments.MorningEditFragment;
import com.brinoto.orthodoxprayernew.fragments.PersonalFragment;
import com.brinoto.orthodoxprayernew.fragments.PersonalListFragment;
import com.brinoto.orthodoxprayernew.fragments.PsalterFragment;
import com.brinoto.orthodoxprayernew.fragments.PurchaseFragment;
import com.brinoto.orthodoxprayernew.fragments.ReadingsFragment;
import com.brinoto.orthodoxprayernew.fragments.SaintsFragment;
import com.brinoto.orthodoxprayernew.fragments.SupportFragment;
import com.brinoto.orthodoxprayernew.models.Person;
import com.brinoto.orthodoxprayernew.multipagereader.MultiPageReader;
import com.brinoto.orthodoxprayernew.utils.A;
import com.brinoto.orthodoxprayernew.utils.Utils;

import de.cketti.library.changelog.ChangeLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every field is static and is reassigned in onCreate, so static helpers act on whichever
 * instance ran onCreate last.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Assigned in onCreate; changeNightandDay recolours it on every day/night switch.
     */
    private static BottomNavigationView bottomNavigationView;
    /**
     * The bottom tab the user last picked; onBackPressed sets fragmentIndex back to this value
     * when leaving an inner screen.
     */
    private static int bottomChosenFragmentIndex = A.OPENING;
    /**
     * Index of the screen that getFragment builds next; it is static, so a new instance in a
     * surviving process opens on the last screen instead of A.OPENING.
     */
    public static int fragmentIndex = A.OPENING;
    public static final int PERMISSIONS_REQUEST = 1;

    private static Window window;

    /**
     * Holds the personal name lists, sign-in email, payment flags, vote counters and the psalter
     * flags read in loadpref.
     */
    static SharedPreferences sPref;
    /**
     * Holds display settings such as isNight, isTablet and the stored display size, plus the JSON
     * of the extra prayers.
     */
    public static SharedPreferences prayerPref; // предпочтения пользователя
    /**
     * Private to this activity; its size keys, such as relsize, also act as a migration marker:
     * above 0 means convert, 0 means create defaults, -1 means already handled.
     */
    static SharedPreferences oldPref; // старые предпочтения для конвертации в новый формат

    public static BillingManager billingManager;

    /**
     * Loaded from sPref in onCreate and set to true in onActivityResult when a purchase result
     * names the subscription product.
     */
    private static boolean subscribed = false;

    static String name_imenit;
    static String duhovnik;
    /**
     * Each of the 20 rows is replaced in onCreate by a resource int array, so row lengths follow
     * the resources rather than the 15 declared here.
     */
    public static final int[][] psaloms = new int[20][15];
    boolean deadselecting = false;
    static boolean myGender;
    private static FragmentManager fragmentManager;
    /**
     * The fragment currently placed in the content container; it stays null until
     * initActionsContent first runs, and changeNightandDay also sets it to null when its night
     * check throws.
     */
    public static BaseFragment fragment;
    Button chooseDead;
    static boolean isPsalterReadForDead;
    private static TextView actionBarTitle;

    /**
     * Codes stored in yearperiod; zero means that no listed period matched today.
     */
    public final static int GREAT_FAST = 1;
    public final static int EASTER = 2;
    public final static int EASTER_TO_ASCENSION = 3;
    public final static int ASCENTION_TO_TRINITY = 4;

    public static int yearperiod;

    private static View main_content;

    /**
     * Indices 0 to 2 are platform families and 3 and 4 are loaded from assets in onCreate.
     */
    Typeface[] type = new Typeface[5];
    Animation list_populate_animation;
    public static Activity mActivity;
    ListView listDeadToChoose;
    TextView choosepsalom;
    TextView continueReadingPsaltyr;
    ListView lvCannon;
    TextView lithurgytextView;
    /**
     * Saved by savepref as alreadysize plus one alreadyvoted key per index, and read back the same
     * way by loadpref.
     */
    static ArrayList<Boolean> alreadyvoted = new ArrayList<>();
    /**
     * Stored the same way as alreadyvoted, under indexsize and indexidN keys.
     */
    static ArrayList<Integer> indexid = new ArrayList<>();

    public static String PACKAGE_NAME;
    static final int PAGE_COUNT = 8;

    private static ImageView back;
    /**
     * True while the search field replaces the action bar icons; onBackPressed closes search
     * before it does any navigation.
     */
    private boolean isSearchOpen = false;
    ImageView favorities;
    ImageView listPodloj;
    AutoCompleteTextView actvSearch;
    ImageView night;
    public static HashMap<String, String> support = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        // Set first, because loadpref, getFragment and the other static helpers read resources and
        // assets through mActivity.
        mActivity = MainActivity.this;
        prayerPref = getSharedPreferences(A.PREF, MODE_PRIVATE);
        sPref = getSharedPreferences(A.SPREF, MODE_PRIVATE);
        // getPreferences uses a file named after this activity class, separate from the two named
        // files above.
        oldPref = getPreferences(MODE_PRIVATE);

        billingManager = new BillingManager(this);

        type[0] = Typeface.SERIF;
        type[1] = Typeface.SANS_SERIF;
        type[2] = Typeface.MONOSPACE;
        type[3] = Typeface.createFromAsset(getAssets(), "fonts/rusfont238.ttf");
        type[4] = Typeface.createFromAsset(getAssets(), "fonts/FITPUSTV.TTF");

        fragmentManager = getSupportFragmentManager();

        // main_content anchors showToast, and actionBarTitle is written by setActionBarTitle; both
        // must exist before initActionsContent runs at the end of onCreate.
        main_content = findViewById(R.id.main_content);
        PACKAGE_NAME = getPackageName();
        actionBarTitle = findViewById(R.id.actionBarTitle);
        window = getWindow();

        // initSearch must run before changeTopMenu can be used, because it assigns actvSearch;
        // initActionBar assigns back, which getFragment and initActionsContent change.
        initSearch();
        initActionBar();

        subscribed =  sPref.getBoolean("com.brinoto.orthodoxprayernew.subscription", false);

        checkForTablet();

        Display display = getWindowManager().getDefaultDisplay();

        // After this branch, width always holds the longer screen side and height the shorter one.
        // For example, a 1080x1920 portrait screen and the same screen in landscape both give
        // width 1920 and height 1080.
        int width = 0;
        int height = 0;

        boolean isLandscape = false;

        if (display.getWidth() > display.getHeight())
        {
            height = display.getHeight();
            width = display.getWidth();
            isLandscape = true;
        } else
        {
            width = display.getHeight();
            height = display.getWidth();
        }

        // The names are crossed on purpose with the locals: displayWidth receives the short side
        // and displayHeight the long side, so the stored pair does not depend on the orientation
        // at launch (1080 and 1920 in the example above).
        prayerPref.edit().putInt("displayWidth", height).commit();
        prayerPref.edit().putInt("displayHeight", width).commit();

        orientationProcess(isLandscape);

        ImageView ivFavorities = findViewById(R.id.favorities);
        ivFavorities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFavorites();
            }
        });

        // If wiring the search button throws, the trace is printed and onCreate continues without
        // a search click handler.
        try
        {
            ImageView ivSearch = findViewById(R.id.ivSearch);
            ivSearch.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    startSearch();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Cleared so that changeNightandDay below skips the fragment night check, and so the first
        // screen is built fresh by initActionsContent.
        fragment = null;
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        // Each tab returns false when a fragment of its own type is already shown, so reselecting
        // a tab does not rebuild the screen; otherwise it sets both indices, so back later returns
        // to this tab.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item)
            {
                switch (item.getItemId())
                {
                    case R.id.action_contents:
                        if (MainActivity.fragment instanceof ContentsFragment)
                        {
                            return false;
                        }
                        else
                        {
                            fragmentIndex = bottomChosenFragmentIndex = A.OPENING;
                            MainActivity.initActionsContent();
                            return true;
                        }
                    case R.id.action_today:
                        if (MainActivity.fragment instanceof CalendarFragment)
                        {
                            return false;
                        }
                        else
                        {
                            fragmentIndex = bottomChosenFragmentIndex = A.CALENDAR_FOR_TODAY;
                            MainActivity.initActionsContent();
                            return true;
                        }
                    case R.id.action_data:
                        if (MainActivity.fragment instanceof PersonalListFragment)
                        {
                            return false;
                        }
                        else
                        {
                            fragmentIndex = bottomChosenFragmentIndex = A.PERSONAL_MENU;
                            MainActivity.initActionsContent();
                            return true;
                        }
                    default:
                    {
                        // Any other item copies the current screen into bottomChosenFragmentIndex
                        // and does not select the item.
                        bottomChosenFragmentIndex = fragmentIndex;
                        return false;
                    }

                }
            }
        });

        // Passing false applies the saved isNight value without toggling it.
        changeNightandDay(false);

        // Runs once: it stores an empty-constructed AdditionalPrayers as JSON, then sets
        // gotAdditional so later starts keep the user's edits.
        if (!prayerPref.getBoolean("gotAdditional", false))
        {
            AdditionalPrayers ap = new AdditionalPrayers();
            saveObject(ap);

            SharedPreferences.Editor ed;
            ed = prayerPref.edit();
            ed.putBoolean("gotAdditional", true);
            ed.commit();
        }

        // Loaded once here and kept in a field for list views built later.
        list_populate_animation = AnimationUtils.loadAnimation(mActivity, R.anim.list_translate_anim);

        psaloms[0] = getResources().getIntArray(R.array.psalom_numbers1);
        psaloms[1] = getResources().getIntArray(R.array.psalom_numbers2);
        psaloms[2] = getResources().getIntArray(R.array.psalom_numbers3);
        psaloms[3] = getResources().getIntArray(R.array.psalom_numbers4);
        psaloms[4] = getResources().getIntArray(R.array.psalom_numbers5);
        psaloms[5] = getResources().getIntArray(R.array.psalom_numbers6);
        psaloms[6] = getResources().getIntArray(R.array.psalom_numbers7);
        psaloms[7] = getResources().getIntArray(R.array.psalom_numbers8);
        psaloms[8] = getResources().getIntArray(R.array.psalom_numbers9);
        psaloms[9] = getResources().getIntArray(R.array.psalom_numbers10);
        psaloms[10] = getResources().getIntArray(R.array.psalom_numbers11);
        psaloms[11] = getResources().getIntArray(R.array.psalom_numbers12);
        psaloms[12] = getResources().getIntArray(R.array.psalom_numbers13);
        psaloms[13] = getResources().getIntArray(R.array.psalom_numbers14);
        psaloms[14] = getResources().getIntArray(R.array.psalom_numbers15);
        psaloms[15] = getResources().getIntArray(R.array.psalom_numbers16);
        psaloms[16] = getResources().getIntArray(R.array.psalom_numbers17);
        psaloms[17] = getResources().getIntArray(R.array.psalom_numbers18);
        psaloms[18] = getResources().getIntArray(R.array.psalom_numbers19);
        psaloms[19] = getResources().getIntArray(R.array.psalom_numbers20);

        // Must follow the preference setup and the mActivity assignment; it may migrate old lists
        // or create placeholder ones.
        loadpref();

        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        // Time.month is zero-based like the Calendar month constants, so the comparisons match. &&
        // binds tighter than ||, so each test is a union of month-and-day clauses. Tests in a case
        // run in order and each match overwrites yearperiod, so a day inside two ranges ends with
        // the later period. A day in no range, or a year without a case, leaves yearperiod at its
        // previous value, which is 0 in a new process.
        switch (time.year)
        {
            case 2013:
                if (
                        time.month == Calendar.MARCH && time.monthDay > 17
                                || time.month == Calendar.APRIL
                                || time.month == Calendar.MAY && time.monthDay < 5
                        )
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.MAY && time.monthDay > 4 && time.monthDay < 12)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.MAY && time.monthDay > 11 || time.month == Calendar.JUNE && time.monthDay < 13)
                {
                    yearperiod =  EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.JUNE && time.monthDay > 12 && time.monthDay < 24)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;

            case 2014:
                if ( time.month == Calendar.MARCH && time.monthDay > 2 || time.month == Calendar.APRIL && time.monthDay < 20)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.APRIL && time.monthDay > 19 && time.monthDay < 27)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.APRIL && time.monthDay > 26 || time.month == Calendar.MAY && time.monthDay < 29)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.MAY && time.monthDay > 28 || time.month == Calendar.JUNE && time.monthDay < 8)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2015:
                if (time.month == Calendar.FEBRUARY && time.monthDay >= 23 || time.month == Calendar.MARCH || time.month == Calendar.APRIL && time.monthDay <= 11)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 12 && time.monthDay <= 18)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 19 || time.month == Calendar.MAY && time.monthDay <= 20)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 21 && time.monthDay < 31)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2016:
                if (time.month == Calendar.MARCH && time.monthDay >= 14 || time.month == Calendar.APRIL)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 1 && time.monthDay <= 7)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 8 || time.month == Calendar.JUNE && time.monthDay <= 9)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                // The previous test's upper day bound and this lower bound are the same day, which
                // therefore ends as ASCENTION_TO_TRINITY because this test runs last.
                if (time.month == Calendar.JUNE && time.monthDay >= 9 && time.monthDay < 19)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2017:
                if (time.month == Calendar.FEBRUARY && time.monthDay >= 27 || time.month == Calendar.MARCH || time.month == Calendar.APRIL && time.monthDay <= 15)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 16 && time.monthDay <= 22)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 23|| time.month == Calendar.MAY && time.monthDay < 25)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 25 || time.month == Calendar.JUNE && time.monthDay < 4)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2018:
                if (time.month == Calendar.FEBRUARY && time.monthDay >= 19 || time.month == Calendar.MARCH || time.month == Calendar.APRIL && time.monthDay <= 7)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 8 && time.monthDay <= 14)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 15 || time.month == Calendar.MAY && time.monthDay < 17)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 17 && time.monthDay < 27)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2019:
                if (time.month == Calendar.MARCH && time.monthDay >= 11 || time.month == Calendar.APRIL && time.monthDay <= 27)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 28 || time.month == Calendar.MAY && time.monthDay <= 4)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 5 || time.month == Calendar.JUNE && time.monthDay < 6)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.JUNE && time.monthDay >= 6 && time.monthDay < 16)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2020:
                if (time.month == Calendar.MARCH && time.monthDay >= 2 || time.month == Calendar.APRIL && time.monthDay <= 18)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 19 && time.monthDay <= 25)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 26 || time.month == Calendar.MAY && time.monthDay < 28)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 28 || time.month == Calendar.JUNE && time.monthDay < 7)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2021:
                if (time.month == Calendar.MARCH && time.monthDay >= 15 || time.month == Calendar.APRIL || time.month == Calendar.MAY && time.monthDay <= 1)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 2 && time.monthDay <= 9)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 10 || time.month == Calendar.JUNE && time.monthDay < 10)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.JUNE && time.monthDay >= 10 && time.monthDay < 20)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2022:
                if (time.month == Calendar.MARCH && time.monthDay >= 7 || time.month == Calendar.APRIL && time.monthDay <= 23)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 24 || time.month == Calendar.MAY && time.monthDay <= 1)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 2|| time.month == Calendar.JUNE && time.monthDay < 2)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.JUNE && time.monthDay >= 2 && time.monthDay < 12)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2023:
                if (time.month == Calendar.FEBRUARY && time.monthDay >= 27 || time.month == Calendar.MARCH || time.month == Calendar.APRIL && time.monthDay <= 15)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 16 && time.monthDay <= 23)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.APRIL && time.monthDay >= 24 || time.month == Calendar.MAY && time.monthDay < 25)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 25 || time.month == Calendar.JUNE && time.monthDay < 4)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            case 2024:
                if (time.month == Calendar.MARCH && time.monthDay >= 18 || time.month == Calendar.APRIL || time.month == Calendar.MAY && time.monthDay <= 4)
                {
                    yearperiod = GREAT_FAST;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 5 && time.monthDay <= 12)
                {
                    yearperiod = EASTER;
                }

                if (time.month == Calendar.MAY && time.monthDay >= 13|| time.month == Calendar.JUNE && time.monthDay < 13)
                {
                    yearperiod = EASTER_TO_ASCENSION;
                }

                if (time.month == Calendar.JUNE && time.monthDay >= 13 && time.monthDay < 23)
                {
                    yearperiod = ASCENTION_TO_TRINITY;
                }
                break;
            default: break;
        }

        // открываем диалоговое окно "Что нового"
        ChangeLog cl = new ChangeLog(mActivity);
        // The ChangeLog library reports a first run when the stored app version differs from the
        // installed one, so the dialog appears once per update.
        if (cl.isFirstRun())
        {
            cl.getLogDialog().show();
        }

        // Builds the screen named by fragmentIndex, which is A.OPENING on a fresh process.
        initActionsContent();
    }

    /**
     * Starts the sign-in flow directly; the warning dialog's confirm button calls this.
     */
    private void checkAndroidMPermissions()
    {
        getGmail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case PERMISSIONS_REQUEST:
            {
                // grantResults holds one entry per requested permission, and 0 is
                // PERMISSION_GRANTED. Each denied entry shows its own warning dialog, and each
                // granted entry starts sign-in while no email is stored, so several entries can
                // open several dialogs or sign-in screens.
                for(int i = 0; i<grantResults.length;i++)
                {
                    if(grantResults[i]!=0)
                    {
                        noPermissionsWarning();
                    }
                    else
                    {
                        if (sPref.getString(A.GMAIL_KEY, "").equals(""))
                        {
                            getGmail();
                        }
                    }
                }
            }

        }
    }

    /**
     * Shown when sign-in data is missing. It cannot be dismissed from outside, and its confirm
     * button retries sign-in through checkAndroidMPermissions.
     */
    public void noPermissionsWarning()
    {
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        CustomDialog.Builder builder = new CustomDialog.Builder(this, getResources().getString(R.string.grants_not_received_title), getResources().getString(R.string.grants_not_received_open));

        builder.negativeText(getResources().getString(R.string.cancel));
        final boolean dark = prayerPref.getBoolean("isNight", false);
        builder.darkTheme(dark);
        builder.positiveColor(getApplicationContext().getResources().getColor(R.color.red));
        builder.rightToLeft(false);
        builder.titleAlignment(View.TEXT_ALIGNMENT_CENTER);
        builder.setDismissable(false);
        builder.titleColor(mActivity.getResources().getColor(R.color.red));

        final CustomDialog dialog = builder.build();
        View deleteview = inflater.inflate(R.layout.personal_remove_dialog, null);

        TextView tvRemove = deleteview.findViewById(R.id.tvRemove);
        tvRemove.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.grants_not_received_warning)));

        dialog.setCustomView(deleteview);

        if (dark)
        {
            tvRemove.setTextColor(getApplicationContext().getResources().getColor(R.color.background_light));
        }

        dialog.show();
        // The listener is attached after show(); no button can be pressed before this line runs on
        // the UI thread.
        dialog.setClickListener(new CustomDialog.ClickListener()
        {
            @Override
            public void onConfirmClick()
            {
                checkAndroidMPermissions();
                dialog.dismiss();
            }

            @Override
            public void onCancelClick()
            {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the autocomplete list with prayer names and hides the field until startSearch shows
     * it. If anything throws, a toast is shown and the rest of setup is skipped.
     */
    private void initSearch()
    {
        try
        {
            // The engine instance is not kept; only its static lists allPurpose,
            // acathistsAndCannons and saints are read afterwards.
            new PrayerDescriptionEngine(this);

            ArrayList<String> prayersNames = new ArrayList<>();
            // Suggestion order follows these lists: general prayers, then acathists and canons,
            // then saints.
            for (PrayerDescription prayer : PrayerDescriptionEngine.allPurpose)
            {
                prayersNames.add(prayer.name);
            }
            for (PrayerDescription prayer : PrayerDescriptionEngine.acathistsAndCannons)
            {
                prayersNames.add(prayer.name);
            }
            for (PrayerDescription prayer : PrayerDescriptionEngine.saints)
            {
                prayersNames.add(prayer.name);
            }
            actvSearch = findViewById(R.id.actvSearch);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.search_dropdown, R.id.txt, prayersNames);
            actvSearch.setAdapter(adapter);
            actvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                {
                    String pickedText = (String) adapterView.getItemAtPosition(i);
                    // The picked text is mapped back to a description by name; if no match is
                    // found, the click is ignored.
                    PrayerDescription p = PrayerDescriptionEngine.getObjectByName(pickedText);
                    if (p == null) return;

                    Intent startAllPrayer = new Intent(mActivity, AllPrayer.class);
                    startAllPrayer.putExtra("resid", p.resId);
                    // Search is closed before the prayer opens, and the request code 2 result is
                    // handled by onActivityResult, which then calls savepref.
                    changeTopMenu(A.USUAL_AB_MENU);
                    startActivityForResult(startAllPrayer, 2);
                }
            });
            actvSearch.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            showToast("что-то пошло не так. функция поиска недоступна");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data Intent are dropped here, so every case below can read extras from
        // data.
        if (data!= null)
        {
            Log.d("MyLog", "В онрезалт мы всё таки попали requestCode=" + requestCode);
        }
        else
        {
            Log.d("MyLog", "Intent пустой");
            return;
        }
        switch (requestCode)
        {
            // Request codes 1 to 5 all save the vote and index lists; code 1 also confirms the
            // save with a toast.
            case 2:
            {
                savepref();
                break;
            }
            case 1:
            {
                savepref();
                Toast.makeText(this, "личные данные сохранены", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3:
            {
                savepref();
                break;
            }
            case 4:
            {
                savepref();
                break;
            }
            case 5:
            {
                savepref();
                break;
            }
            // Code 6 is the psalter reader started by case 7, so finishing a psalter reading opens
            // the closing prayer resource.
            case 6:
            {
                Intent allprayer = new Intent(mActivity, AllPrayer.class);
                allprayer.putExtra("resid", "psaltyrPoOkonchanii");
                startActivity(allprayer);
                break;
            }
            case 7: // запуск псалтыри для чтения по умершим
            {
                Intent multipagereader = new Intent(mActivity, MultiPageReader.class);

                // The psalter defaults to continuous reading (byPage false), while the Bible case
                // below defaults to true.
                multipagereader.putExtra("byPage", data.getBooleanExtra("byPage", false));
                multipagereader.putExtra(A.EXTRA_KEY_BOOK_TO_READ_TYPE, A.BOOK_TYPE_PSALTER);

                // The psalm number is forwarded only when the caller set it, so otherwise the
                // reader's own default applies.
                if (data.hasExtra("psalomNumber"))
                {
                    multipagereader.putExtra("psalomNumber", data.getIntExtra("psalomNumber", 0));
                }
                multipagereader.putExtra("isPsalterReadForDead", data.getBooleanExtra("isPsalterReadForDead", false));
                startActivityForResult(multipagereader, 6);
                break;
            }
            case 8: // текст из Библии для раздела чтений
            {
                // The text is applied only if the readings screen is still the current fragment;
                // otherwise it is dropped.
                if (fragment instanceof ReadingsFragment)
                {
                    Spanned text = Html.fromHtml(data.getStringExtra("out"));
                    Log.d("MyLog", "Получили из Библии " + text);

                    ReadingsFragment fragment = (ReadingsFragment) this.fragment;
                    fragment.setText(text);
                }
                break;
            }
            case 9:
            {
                Intent multipagereader = new Intent(mActivity, MultiPageReader.class);

                multipagereader.putExtra("byPage", data.getBooleanExtra("byPage", true));
                multipagereader.putExtra(A.EXTRA_KEY_BOOK_TO_READ_TYPE, A.BOOK_TYPE_BIBLE);
                // Request code 10 has no case here, so returning from the Bible reader does
                // nothing.
                startActivityForResult(multipagereader, 10);
                break;
            }
            case A.GOOGLE_SIGN_IN:
            {
                // On success the email is stored under A.GMAIL_KEY, which getPayedApp and
                // onRequestPermissionsResult check. A failed sign-in shows a toast and leaves any
                // stored email unchanged.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try
                {
                    GoogleSignInAccount account = task.getResult(ApiException.class);

                    sPref.edit().putString(A.GMAIL_KEY, account.getEmail()).apply();

                    showToast("Вы авторизованы. Можете пользоваться разделами");
                }
                catch (ApiException apiException)
                {
                    showToast("Авторизация не прошла");
                }

                break;
            }
            case 100:
            {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                // Only RESULT_OK results are parsed. The purchase JSON must contain productId; a
                // parse failure is logged, and both the field and the preference stay as they
                // were.
                if (resultCode == RESULT_OK)
                {
                    try
                    {
                        JSONObject jo = new JSONObject(purchaseData);
                        String sku = jo.getString("productId");

                        if (sku.equals("com.brinoto.orthodoxprayernew.subscription"))
                        {
                            Log.d("MyLog", "inapp прошёл");
                            subscribed = true;
                            sPref.edit().putBoolean("com.brinoto.orthodoxprayernew.subscription", true).commit();
                            showToast(getResources().getString(R.string.full_ver_activated));

                        }
                    } catch (JSONException e)
                    {
                        Log.i("MyLog", " не вышла покупка");
                    }
                }
            }
            // Case 100 has no break, so it reaches this default, which only exits the switch.
            default:break;
        }
    }

    /**
     * Static entry point for delivering readings HTML. The text goes to the readings screen or to
     * the calendar's gospel area, whichever is current, and is ignored for any other fragment.
     */
    public static void readingsSetText(String readings)
    {
        Spanned text = Html.fromHtml(readings);
        if (fragment instanceof ReadingsFragment)
        {
            ReadingsFragment fragment = (ReadingsFragment) MainActivity.fragment;
            fragment.setText(text);
        }
        if (fragment instanceof CalendarFragment)
        {
            ((CalendarFragment)fragment).setEvangText(text);
        }
    }

    /**
     * Moves the six legacy name lists into Person JSON entries in sPref. It then overwrites the
     * stored extra prayers with a fresh AdditionalPrayers and logs all three preference files.
     */
    private static void convertData()
    {
        convertProcedure("relsize", "relatives", "relgender");
        convertProcedure("blagsize", "blag", "blaggender");
        convertProcedure("rodsize", "roditeli", "rodgender");
        convertProcedure("childsize", "children", "childgender");
        convertProcedure("deadsize", "dead", "deadgender");
        convertProcedure("psaltyrdeadsize", "psaltyrdead", "psaltyrdeadgender");

        AdditionalPrayers ap = new AdditionalPrayers();
        saveObject(ap);

        dumpPrefs();
    }

    /**
     * Writes every key and value of oldPref, sPref and prayerPref to the log at error level, one
     * line per entry.
     */
    private static void dumpPrefs()
    {
        Map<String, ?> all = oldPref.getAll();

        Log.e("MyLog", "start dump oldpref");
        for(Map.Entry<String, ?> entry : all.entrySet())
        {
            Log.e("MyLog", entry.getKey() + ": " + entry.getValue().toString());
        }

        all = sPref.getAll();

        Log.e("MyLog", "start dump sPref");
        for(Map.Entry<String, ?> entry : all.entrySet())
        {
            Log.e("MyLog", entry.getKey() + ": " + entry.getValue().toString());
        }

        all = prayerPref.getAll();

        Log.e("MyLog", "start dump prayerPref");
        for(Map.Entry<String, ?> entry : all.entrySet())
        {
            Log.e("MyLog", entry.getKey() + ": " + entry.getValue().toString());
        }
    }

    /**
     * Example: with an old size of 3, the keys list0 to list2 and gender0 to gender2 become three
     * Person JSON strings under the same list keys in sPref. sPref gets size 3, and the old size
     * becomes -1, so loadpref will not convert again. Missing names default to the braces_names
     * string and missing genders to 0.
     */
    private static void convertProcedure(String sizePrefConst, String listPrefConst, String genderPrefConst)
    {
        // извлекаем размер старого списка с указанным именем
        int size = oldPref.getInt(sizePrefConst, 0);

        // перегоняем старый список из шейредков в обычный массив
        ArrayList<String> oldList = new ArrayList<>();

        for (int i = 0; i < size; i++)
        {
            String newElement = oldPref.getString(listPrefConst + i, mActivity.getResources().getString(R.string.braces_names));
            // Indices are added in order from 0, so add(i, ...) appends.
            oldList.add(i, newElement);
        }

        for (int i = 0; i<oldList.size(); i++)
        {
            int oldGender = oldPref.getInt(genderPrefConst + i, 0);

            Person newPerson = new Person(oldList.get(i), oldGender);

            savePerson(newPerson, listPrefConst, i);
        }

        sPref.edit().putInt(sizePrefConst, oldList.size()).commit();
        // Writing -1 under relsize is what stops loadpref from migrating or creating defaults on
        // later starts.
        oldPref.edit().putInt(sizePrefConst, -1).commit();
    }

    /**
     * Gives each of the six lists one placeholder entry. Existing index-0 entries and sizes are
     * overwritten.
     */
    public static void createDefaults()
    {
        createDefaultItem("relsize", "relatives");

        createDefaultItem("blagsize", "blag");

        createDefaultItem("rodsize", "roditeli");

        createDefaultItem("childsize", "children");

        createDefaultItem("deadsize", "dead");

        createDefaultItem("psaltyrdeadsize", "psaltyrdead");

        oldPref.edit().putInt("relsize", -1).commit(); // что бы не повторялось создание
    }

    /**
     * Writes one placeholder Person with gender 1 at index 0 and sets the list size to 1.
     * savePerson commits on its own, and this editor commits only the size.
     */
    private static void createDefaultItem(String sizePrefConst, String listPrefConst)
    {
        SharedPreferences.Editor ed = sPref.edit();

        Person person = new Person(mActivity.getResources().getString(R.string.braces_thier_names), 1);
        savePerson(person, listPrefConst, 0);

        ed.putInt(sizePrefConst, 1);

        ed.commit();
    }

    /**
     * Fills the static name, psalter and vote state from sPref, then decides on migration from the
     * old relsize value.
     */
    static void loadpref()
    {
        SharedPreferences.Editor ed;
        ed = sPref.edit();
        name_imenit = sPref.getString("name_imenit", mActivity.getResources().getString(R.string.braces_name));
        // A stored empty name is replaced by the placeholder string and written back, so later
        // reads get the placeholder.
        if (name_imenit.equals(""))
        {
            name_imenit = mActivity.getResources().getString(R.string.braces_name);
            sPref.edit().putString("name_imenit", mActivity.getResources().getString(R.string.braces_name)).commit();
        }
        duhovnik = sPref.getString("duhovnik", mActivity.getResources().getString(R.string.braces_his_name));
        ed.commit();

        isPsalterReadForDead = sPref.getBoolean("isPsalterReadForDead", false);

        // загружаем главные предпочтения
        myGender = !sPref.getString("myGender", "0").equals("0");

        // Cleared first so that repeated calls do not append a second copy of the lists.
        alreadyvoted.clear();
        indexid.clear();
        for (int i = 0; i < sPref.getInt("alreadysize", 0); i++)
        {
            alreadyvoted.add(i, sPref.getBoolean("alreadyvoted" + i, false));
        }

        for (int i = 0; i < sPref.getInt("indexsize", 0); i++)
        {
            indexid.add(i, sPref.getInt("indexid" + i, 0));
        }

        // проверяем первый запуск приложения д/лиц для благоиспрошения ( количество закреплённых имён в настройках равно нулю )
        if (sPref.getInt("krestSize", 0) == 0)
        {
            createDefaultItem("krestSize", "krestniki");
        }

        int relsize = oldPref.getInt("relsize", 0);

        Log.d("MyLog", " relsize=" + relsize);
        // Above 0 means an old-format list exists and is converted. Exactly 0 means nothing is
        // stored yet, so defaults are created. A negative value, written by either path, skips
        // both branches.
        if (relsize > 0)
        {
            Log.d("MyLog", "need to convert");
            convertData();
        }
        else if (relsize == 0)
        {
            createDefaults();
        }
    }

    /**
     * Writes both lists with their sizes in one commit. Keys above a new, smaller size stay in the
     * file, but loadpref reads only up to the stored size, so they are ignored.
     */
    void savepref() //сохраняем
    {
        int i = 0;
        SharedPreferences.Editor ed;
        ed = sPref.edit();

        ed.putBoolean("isPsalterReadForDead", isPsalterReadForDead);

        ed.putInt("alreadysize", alreadyvoted.size());

        ed.putInt("indexsize", indexid.size());
        while (i < alreadyvoted.size())
        {
            ed.putBoolean("alreadyvoted" + i, alreadyvoted.get(i));
            i++;
        }
        i = 0;
        while (i < indexid.size())
        {
            ed.putInt("indexid" + i, indexid.get(i));
            i++;
        }
        ed.commit();
    }


    @Override
    public void onBackPressed()
    {
        // With search open, back only restores the normal action bar.
        if (isSearchOpen)
        {
            changeTopMenu(A.USUAL_AB_MENU);
            return;
        }

        int watched;
        // Any screen other than the three tab screens returns to the last chosen tab, not to the
        // previous screen.
        if (fragmentIndex != A.PERSONAL_MENU && fragmentIndex != A.CALENDAR_FOR_TODAY && fragmentIndex != A.OPENING)
        {
            fragmentIndex = bottomChosenFragmentIndex;
            back.setVisibility(View.GONE);
            initActionsContent();
        }
        else
        {
            savepref();
            // Each exit from a tab screen adds one to watched. For example, stored 9 becomes 10,
            // which fails watched < 10, so with voted false the rating dialog is shown instead of
            // finishing.
            watched = sPref.getInt("watched", 0) + 1;
            Log.d("MyLog", "watched=" + watched);

            SharedPreferences.Editor ed = sPref.edit();
            ed.putInt("watched", watched);
            ed.commit();

            // The two conditions are exact opposites, so each exit either finishes at once or
            // shows the dialog, never both.
            if (watched < 10 || sPref.getBoolean("voted", false))
            {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                finish();
            }
            if (watched >= 10 && !sPref.getBoolean("voted", false))
            {
                LayoutInflater inflater = LayoutInflater.from(mActivity);

                CustomDialog.Builder builder = new CustomDialog.Builder(this, getResources().getString(R.string.evaluate_app), getResources().getString(R.string.evaluate_confirm));

                final boolean dark = prayerPref.getBoolean("isNight", false);
                builder.negativeText(getResources().getString(R.string.evaluate_later));
                builder.darkTheme(dark);
                builder.positiveColor(getApplicationContext().getResources().getColor(R.color.red));
                builder.negativeColor(getApplicationContext().getResources().getColor(R.color.red));
                builder.rightToLeft(false);
                builder.titleAlignment(View.TEXT_ALIGNMENT_CENTER);
                builder.setDismissable(false);
                builder.titleColor(mActivity.getResources().getColor(R.color.red));

                final CustomDialog dialog = builder.build();

                View v = inflater.inflate(R.layout.prompts_vote, null);

                dialog.setCustomView(v);

                if (dark)
                {
                    TextView tvvo = v.findViewById(R.id.tvvo);
                    tvvo.setTextColor(getApplicationContext().getResources().getColor(R.color.background_light));
                }

                dialog.show();
                dialog.setClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onConfirmClick() {

                        // Confirming sets voted, so the dialog is not shown again, then opens
                        // A.GET_APP in a viewer and closes the activity.
                        SharedPreferences.Editor ed = sPref.edit();
                        ed.putBoolean("voted", true);
                        ed.commit();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(A.GET_APP));
                        MainActivity.this.startActivity(intent);
                        dialog.dismiss();
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        finish();
                    }

                    @Override
                    public void onCancelClick() {

                        // Declining resets watched to 0, so the dialog comes back after ten more
                        // exits.
                        SharedPreferences.Editor ed = sPref.edit();
                        ed.putInt("watched", 0);
                        ed.commit();
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        finish();
                    }
                });
            }
        }
    }


    /**
     * Reads back the JSON that saveObject wrote under additionalPrayers.
     */
    public static AdditionalPrayers getObject()
    {
        Gson gson = new Gson();
        String json = prayerPref.getString("additionalPrayers", "");
        AdditionalPrayers ap = gson.fromJson(json, AdditionalPrayers.class);
        return ap;
    }

    /**
     * Replaces the whole stored set in one commit; there is no merge with the earlier value.
     */
    public static void saveObject(AdditionalPrayers obj) //сохраняем
    {
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        SharedPreferences.Editor ed;
        ed = prayerPref.edit();
        ed.putString("additionalPrayers", json);
        ed.commit();
    }

    public static void initActionsContent()
    {
        // A new fragment instance is built on every call, so screen state lives only as long as
        // that instance.
        fragment = getFragment();
        setActionBarTitle();
        int enter;
        int exit;
        // The three tab screens slide in with platform animations and hide back; every other
        // screen uses the app's own animations and shows back.
        if (fragment instanceof PersonalListFragment ||
            fragment instanceof ContentsFragment ||
            fragment instanceof CalendarFragment)
        {
            enter = android.R.anim.slide_in_left;
            exit = android.R.anim.slide_out_right;
        }
        else
        {
            enter = R.anim.left_to_right_in;
            exit = R.anim.right_to_left;
        }
        fragmentManager.beginTransaction().setCustomAnimations(enter, exit).replace(R.id.content, fragment).commit();

        back.setVisibility(fragment instanceof PersonalListFragment ||
                           fragment instanceof ContentsFragment ||
                           fragment instanceof CalendarFragment ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides back and resets the title font, then maps fragmentIndex to a new fragment. An index
     * with no case returns null.
     */
    public static BaseFragment getFragment()
    {
        back.setVisibility(View.GONE);

        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(), "fonts/roboto-medium.ttf");
        actionBarTitle.setTypeface(tf);

        switch (fragmentIndex)
        {
            case A.PRAYERS_COMMON:  return CommonListFragment.newInstance(mActivity);
            case A.CANNONS_AND_ACATHISTS: return CannonsAndAcathistFragment.newInstance(mActivity);
            case A.PRAYERS_TO_SAINTS: return SaintsFragment.newInstance(mActivity);
            case A.READINGS: return ReadingsFragment.newInstance(mActivity);
            case A.BIBLE: return BibleFragment.newInstance(mActivity);
            case A.PSALTER: return PsalterFragment.newInstance(mActivity);
            case A.LITHURGY: return LithurgyFragment.newInstance(mActivity);
            case A.MESSAGE_BOARD: return new MessageBoardFragment();

            case A.MORNING_EDIT: return MorningEditFragment.newInstance(mActivity);
            case A.EVENING_EDIT: return EveningEditFragment.newInstance(mActivity);
            case A.PERSONAL: return PersonalFragment.newInstance(mActivity);
            case A.PURCHASE_FRAGMENT: return new PurchaseFragment();

            case A.FAVORITES: return FavoritesFragment.newInstance(mActivity);

            case A.SUPPORT: return SupportFragment.newInstance(mActivity);
            case A.CLOUD: return CloudFragment.newInstance(mActivity);

            case A.CALENDAR_FOR_TODAY: return CalendarFragment.newInstance(mActivity);
            case A.OPENING: return ContentsFragment.newInstance(mActivity);
            case A.PERSONAL_MENU: return PersonalListFragment.newInstance(mActivity);

            default: break;
        }
        return null;
    }

    /**
     * Indexes without a case here, such as A.PURCHASE_FRAGMENT, keep the previous title.
     */
    private static void setActionBarTitle()
    {
        switch (fragmentIndex)
        {
            case A.PERSONAL: actionBarTitle.setText(mActivity.getResources().getString(R.string.personal_data)); break;
            case A.LITHURGY: actionBarTitle.setText(mActivity.getResources().getString(R.string.divine_lithurgy)); break;
            case A.PRAYERS_COMMON: actionBarTitle.setText(mActivity.getResources().getString(R.string.all_purpose)); break;
            case A.CANNONS_AND_ACATHISTS: actionBarTitle.setText(mActivity.getResources().getString(R.string.cannons_and_acathists)); break;
            case A.PRAYERS_TO_SAINTS: actionBarTitle.setText(mActivity.getResources().getString(R.string.pray_to_saints)); break;
            case A.PSALTER: actionBarTitle.setText(mActivity.getResources().getString(R.string.psalter)); break;
            case A.MESSAGE_BOARD: actionBarTitle.setText(mActivity.getResources().getString(R.string.pray_for_each_other)); break;

            case A.MORNING_EDIT: actionBarTitle.setText(mActivity.getResources().getString(R.string.morning_prayers_edit)); break;
            case A.EVENING_EDIT: actionBarTitle.setText(mActivity.getResources().getString(R.string.evening_prayers_edit)); break;
            case A.FAVORITES: actionBarTitle.setText(mActivity.getResources().getString(R.string.favorities)); break;
            case A.READINGS:
            {
                Time time = new Time(Time.getCurrentTimezone());
                time.setToNow();
                // Time.month is zero-based, hence the +1. Day and month have no leading zero, so a
                // monthDay of 5 in month field 0 prints as 5.1 followed by the year.
                actionBarTitle.setText(mActivity.getResources().getString(R.string.gospel_readings_for) + " " + time.monthDay + "." + (time.month + 1) + "." + time.year);
                break;
            }
            case A.SUPPORT: actionBarTitle.setText(mActivity.getResources().getString(R.string.support_project)); break;

            case A.CLOUD: actionBarTitle.setText(mActivity.getResources().getString(R.string.save_to_cloud)); break;

            case A.CALENDAR_FOR_TODAY: actionBarTitle.setText(mActivity.getResources().getString(R.string.calendar_for)); break;
            case A.OPENING:  actionBarTitle.setText(mActivity.getResources().getString(R.string.welcome));break;
            case A.BIBLE: actionBarTitle.setText(mActivity.getResources().getString(R.string.bible)); break;
            case A.PERSONAL_MENU: actionBarTitle.setText(mActivity.getResources().getString(R.string.personal_data)); break;
            default: break;
        }
    }

    /**
     * Back runs the same path as the hardware back key, and the night icon toggles and saves the
     * theme.
     */
    private void initActionBar()
    {
        back = findViewById(R.id.homeButton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
                prayerPref.getBoolean("isTablet", false);
            }
        });
        night = findViewById(R.id.night);
        night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                changeNightandDay(true);
            }
        });
    }


    /**
     * With flip true, the saved isNight value is inverted and saved first; with false, it is only
     * read. The fragment is restyled, then the root view and the bottom bar.
     */
    private void changeNightandDay(boolean flip)
    {
        boolean isNight;
        if (flip)
        {
            isNight = !prayerPref.getBoolean("isNight", false);
            prayerPref.edit().putBoolean("isNight", isNight).commit();
        }
        else isNight = prayerPref.getBoolean("isNight", false);

        // обновляем фрагмент
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.main));

        // A fragment whose content view is not ready makes the check throw; the reference is then
        // dropped so later code does not reuse it.
        if (fragment != null)
        {
            try
            {
                fragment.checkForNight(fragment.getFragmentContentView());
            }
            catch (Exception e)
            {
                fragment = null;
            }
        }

        A.nightCheck(mActivity, views, isNight);

        bottomNavigationView.setItemBackgroundResource(isNight ? R.color.bottom_navbar_bg_night : R.color.bottom_navbar_bg_light);

        ColorStateList csl = mActivity.getResources().getColorStateList(isNight ? R.color.nav_item_color_state_light : R.color.nav_item_color_state_night);
        bottomNavigationView.setItemIconTintList(csl);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Starts Google Sign-In, requesting the email. The result comes back in onActivityResult under
     * A.GOOGLE_SIGN_IN.
     */
    public void getGmail()
    {
// Configure sign-in to request the user's ID, email address, and basic
// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

// Build a GoogleSignInClient with the options specified by gso.
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, A.GOOGLE_SIGN_IN);
    }

    /**
     * A second tap while search is open changes nothing.
     */
    private void startSearch()
    {
        if (!isSearchOpen)
        {
            changeTopMenu(A.SEARCH_AB_MENU);
        }
        isSearchOpen = true;
    }

    /**
     * In the usual menu, the icons and title show and the search field hides. Search mode swaps
     * them and shows back as a way out. The search text is cleared on every switch.
     */
    private void changeTopMenu(int menuType)
    {
        boolean normal = menuType == A.USUAL_AB_MENU;
        findViewById(R.id.favorities).setVisibility(normal ? View.VISIBLE : View.GONE);
        findViewById(R.id.ivSearch).setVisibility(normal ? View.VISIBLE : View.GONE);
        findViewById(R.id.night).setVisibility(normal ? View.VISIBLE : View.GONE);
        actionBarTitle.setVisibility(normal ? View.VISIBLE : View.GONE);

        actvSearch.setText("");
        actvSearch.setVisibility(normal ? View.GONE : View.VISIBLE);

        back.setVisibility(menuType == A.USUAL_AB_MENU ? View.GONE : View.VISIBLE);
        isSearchOpen = !normal;
    }

    /**
     * Only fragmentIndex changes, so back from favorites returns to the tab chosen before.
     */
    private void startFavorites()
    {
        fragmentIndex = A.FAVORITES;
        initActionsContent();
    }

    /**
     * prefName is the list name plus an index, which is the key savePerson writes.
     */
    public static Person getPerson(String prefName)
    {
        Gson gson = new Gson();
        String json = sPref.getString(prefName, "");
        Person p = gson.fromJson(json, Person.class);
        return p;
    }

    /**
     * The key is listPrefName followed by i, for example relatives0; each call commits its own
     * edit.
     */
    public static void savePerson(Person obj, String listPrefName, int i)
    {
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        SharedPreferences.Editor ed;
        ed = sPref.edit();
        ed.putString(listPrefName + i, json);
        ed.commit();
    }

    public static void restorePurchase()
    {
        billingManager.howToRestore();
    }

    /**
     * Without a stored sign-in email, the permissions warning appears instead, and its confirm
     * button starts sign-in. Otherwise a purchase dialog shows the stored price, or
     * A.PREF_PRICE_DEFAULT when none is stored.
     */
    public static void getPayedApp()
    {
        if (TextUtils.isEmpty(sPref.getString(A.GMAIL_KEY, "")))
        {
            ((MainActivity) mActivity).noPermissionsWarning();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(mActivity);

        CustomDialog.Builder builder = new CustomDialog.Builder(mActivity,
                                               mActivity.getResources().getString(R.string.full_version),
                                               mActivity.getResources().getString(R.string.purchase));

        final boolean dark = prayerPref.getBoolean("isNight", false);
        builder.negativeText(mActivity.getResources().getString(R.string.another_time));
        builder.darkTheme(dark);
        builder.positiveColor(mActivity.getResources().getColor(R.color.red));
        builder.negativeColor(mActivity.getResources().getColor(R.color.red));
        builder.rightToLeft(false);
        builder.titleAlignment(View.TEXT_ALIGNMENT_CENTER);
        builder.setDismissable(false);
        builder.titleColor(mActivity.getResources().getColor(R.color.red));

        final CustomDialog dialog = builder.build();

        TinkoffPurchaseDialogBinding binding = TinkoffPurchaseDialogBinding.inflate(inflater);
        dialog.setCustomView(binding.getRoot());

        TextView tvRemove = binding.tvRemove;
        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(), "fonts/roboto.ttf");
        tvRemove.setTypeface(tf);

        // The price is appended after the purchase_text resource, and the combined string is
        // parsed as HTML.
        tvRemove.setText(Html.fromHtml(mActivity.getResources().getString(R.string.purchase_text) + " " + sPref.getInt(A.PREF_PRICE_KEY, A.PREF_PRICE_DEFAULT) + " RUB </font>"));

        if (dark)
        {
            tvRemove.setTextColor(mActivity.getResources().getColor(R.color.background_light));
        }
        else
        {
            tvRemove.setTextColor(mActivity.getResources().getColor(R.color.background_night));
        }

        dialog.show();

        dialog.setClickListener(new CustomDialog.ClickListener()
        {
            @Override
            public void onConfirmClick()
            {
                // The dialog is dismissed before the billing flow starts, so it is not left behind
                // the purchase screen.
                dialog.dismiss();
                billingManager.purchase();
            }

            @Override
            public void onCancelClick()
            {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the message-board terms. Accepting stores isDisclaimerRead and opens the board; the
     * cancel handler is empty, so it does not close the dialog.
     */
    public static void messageBoardDisclaimer()
    {
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        CustomDialog.Builder builder = new CustomDialog.Builder(mActivity, mActivity.getResources().getString(R.string.board_privacy_policy), mActivity.getResources().getString(R.string.accept));

        final boolean dark = prayerPref.getBoolean("isNight", false);
        builder.darkTheme(dark);
        builder.positiveColor(mActivity.getResources().getColor(R.color.red));
        builder.negativeColor(mActivity.getResources().getColor(R.color.red));
        builder.rightToLeft(false);
        builder.titleAlignment(View.TEXT_ALIGNMENT_CENTER);
        builder.setDismissable(false);
        builder.titleColor(mActivity.getResources().getColor(R.color.red));

        final CustomDialog dialog = builder.build();
        View disclaimerView = inflater.inflate(R.layout.disclaimer_dialog, null);

        dialog.setCustomView(disclaimerView);
        TextView tvRemove = disclaimerView.findViewById(R.id.tvRemove);
        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(), "fonts/roboto.ttf");
        tvRemove.setTypeface(tf);
        tvRemove.setText(Html.fromHtml(mActivity.getResources().getString(R.string.board_diclaimer)));

        if (dark)
        {
            tvRemove.setTextColor(mActivity.getResources().getColor(R.color.background_light));
        }

        dialog.show();

        dialog.setClickListener(new CustomDialog.ClickListener()
        {
            @Override
            public void onConfirmClick()
            {
                prayerPref.edit().putBoolean("isDisclaimerRead", true).commit();
                dialog.dismiss();
                fragmentIndex = A.MESSAGE_BOARD;
                initActionsContent();
            }

            @Override
            public void onCancelClick()
            {
            }
        });
    }

    /**
     * Shown through Utils with main_content as the anchor view, so onCreate must have run.
     */
    public static void showToast(String text)
    {
        Utils.showToast(main_content, text);
    }

    /**
     * True when either of the two stored paid flags is set; a missing key counts as unpaid.
     */
    public static boolean isPaid()
    {
        Boolean google_paid = sPref.getBoolean("com.brinoto.orthodoxprayernew.full.functional.google_play", false);
        Boolean tinkoff_paid = sPref.getBoolean(A.TINKOFF_PAID, false);

        return google_paid || tinkoff_paid;
    }

    public static void performDonate(int sum)
    {
        billingManager.performDonate(sum);
    }

    static void saveTinkoffPaid()
    {
        sPref.edit().putBoolean(A.TINKOFF_PAID, true).commit();
    }

    static void saveGooglePaidState()
    {
        sPref.edit().putBoolean("com.brinoto.orthodoxprayernew.full.functional.google_play", true).commit();
    }

    /**
     * Static entry point that switches to the readings screen without changing the chosen tab.
     */
    public static void openReadings()
    {
        fragmentIndex = A.READINGS;
        initActionsContent();
    }

    static void openPurchaseFragment()
    {
    }

    /**
     * Caches the resource qualifier value in prayerPref as isTablet.
     */
    private void checkForTablet()
    {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        prayerPref.edit().putBoolean("isTablet", isTablet).commit();
    }

    /**
     * Only landscape and portrait are handled; any other orientation value is ignored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            orientationProcess(true);
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            orientationProcess(false);
        }
    }

    private void orientationProcess(boolean landscape)
    {
        if (landscape)
        {
            prayerPref.getBoolean("isTablet", false);
        }
        else
        {
            prayerPref.getBoolean("isTablet", false);
        }
    }

    /**
     * The margin is 5 times the density truncated to an int. For example, a density of 2.75 gives
     * 2 and a 10 px margin above and below the divider, which is placed below the action bar.
     */
    private void fixDividerForTablet()
    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float px = metrics.density;
        int dpi = (int)px;

        // фиксим разделитель
        ViewGroup.LayoutParams params =  findViewById(R.id.actionsDivider).getLayoutParams();

        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) params;

        rl.addRule(RelativeLayout.BELOW, R.id.actionBar);
        rl.setMargins(0, 5 * dpi, 0, 5 * dpi);
        findViewById(R.id.actionsDivider).setLayoutParams(params);
    }

    /**
     * The window's soft input mode is set to hidden first. If a view has focus, the keyboard is
     * also closed through that view's window token; without focus, only the mode changes.
     */
    public static void hideKeyboard()
    {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Check if no view has focus:
        View view = window.getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reflects the flag loaded in onCreate or set by a successful purchase result.
     */
    public static boolean isSubscribed()
    {
        return subscribed;
    }

    private void handlePurchase(Purchase p)
    {
    }
}
