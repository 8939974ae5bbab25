/*
 * Builds the whole Psalter as a list of page texts for a multi-page reader, with a parallel list
 * of page titles, and chooses the page to open. The constructor reads saved settings and intent
 * extras and loads the remembered departed names. It then appends pages psalm by psalm, inserting
 * slava pages, the split parts of Psalm 118 and kaphisma prayers, and ends with closing prayers.
 * Every text page is added together with exactly one title, so an index means the same page in
 * both lists. The reader then fetches pages and titles by that shared index.
 */
package com.brinoto.orthodoxprayernew.multipagereader;

import android.content.Intent;
import android.content.SharedPreferences;

import com.brinoto.orthodoxprayernew.BaseReader;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.models.Person;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class PsalterReader extends BaseReader {

    /**
     * Departed persons read from preferences; makeSlavaForDead reads this list, and its size
     * decides the memorial wording.
     */
    ArrayList <Person> psaltyrdead = new ArrayList<>();
    /**
     * Psalm numbers, counted from 1, after which a slava page is inserted; the 58 distinct entries
     * each add one page.
     */
    int[] slavaAfter = {3,6,8,10,13,16,17,20,23,26,29,31,33,35,36,39,42,45,48,
            50,54,57,60,63,66,67,69,71,73,76,77,80,84,87,88,90,93,96,100,102,103,104,
            105,106,108,111,114,117,118,123,128,133,136,139,142,144,147,150};
    /**
     * Psalm numbers after which the next poKaphismam entry is inserted, consumed in order; with 20
     * entries, poKaphismam needs at least 20 items.
     */
    int[] kaphismaAfter = {8,16,23,31,36,45,54,63,69,76,84,90,100,104,108,117,118,133,142,151};
    /**
     * Static and rewritten by every constructor call; false only when the stored preference is
     * "0".
     */
    static boolean myGender;
    /**
     * Replaced in the constructor by the array held in MainActivity, so this 20x15 allocation is
     * discarded.
     */
    int[][] psaloms = new int[20][15];
    static String name_imenit;

    boolean isPsalterReadForDead;
    static String kaphForDead;
    String slava;
    String[] psalomText;
    String[] poKaphismam;
    /**
     * Page titles, kept in the same order and size as theEntireBook.
     */
    private ArrayList <String> oglavlenie = new ArrayList<>();
    private ArrayList <String> theEntireBook = new ArrayList<>();

    public PsalterReader(SharedPreferences sp, Intent intent) {
        // Matches the pages built below: 1 opening + 151 psalms + 4 inside Psalm 118 + 58 slava +
        // 20 kaphisma + 1 closing = 235.
        PAGE_COUNT = 235;
        current_page_spref_key = A.PREF_PSALTER_CURRENT_PAGE;

        psaloms = MainActivity.psaloms;

        // Loaded before slava is built below, because makeSlavaForDead reads psaltyrdead.
        int psaltyrdeadsize = sp.getInt("psaltyrdeadsize",0);
        for(int i=0;i<psaltyrdeadsize;i++){
            psaltyrdead.add(MainActivity.getPerson("psaltyrdead"+i));
        }

        name_imenit = sp.getString("name_imenit", MainActivity.mActivity.getResources().getString(R.string.braces_name));
        String mGender = sp.getString("myGender","0");
        if ("0".equals(mGender)){
            myGender = false;
        } else {
            myGender = true;
        }

        isPsalterReadForDead = intent.getBooleanExtra("isPsalterReadForDead",false);
        kaphForDead = MultiPageReader.context.getResources().getString(R.string.kaphForDead);
        // Psalter text parse
        psalomText = MultiPageReader.context.getResources().getStringArray(R.array.psaltyr);
        poKaphismam = MultiPageReader.context.getResources().getStringArray(R.array.poKaphismam);
        // For the departed, the slava carries the memorial names; otherwise the plain resource
        // text is used.
        if (isPsalterReadForDead) {
            slava = makeSlavaForDead();
        } else {
            slava = MultiPageReader.context.getResources().getString(R.string.slavaPsalter);
        }
        // Полная версия псалтыри и оглавление для неё
        oglavlenie.clear();
        theEntireBook.clear();
        addToBook(MultiPageReader.context.getResources().getString(R.string.nachaloPsaltyri));
        addOglavlenie(MainActivity.mActivity.getResources().getString(R.string.prayers_before_reading_psalter_header));
        int kaphismaCount = 0;
        for (int i = 0; i < 151; i++) {
            addToBook(psalomText[i]);
            String s = MainActivity.mActivity.getResources().getString(R.string.psalom);
            addOglavlenie(s + " " + (i + 1));
            // Runs before the slava check, so at index 117 the order is psalm text, slava, part 1,
            // slava, part 2, then the slava and kaphisma listed after 118 in the arrays.
            if (i == 117) { // страница с Псалом 118ым и Славой
                addToBook(slava);
                s = MainActivity.mActivity.getResources().getString(R.string.slava);
                addOglavlenie(" " + s);
                // Добавляем 118 псалом по частям
                addToBook(MultiPageReader.context.getResources().getString(R.string.psalom118p1));
                s = MainActivity.mActivity.getResources().getString(R.string.second_p_of_118_header);
                addOglavlenie(s);
                addToBook(slava);
                s = MainActivity.mActivity.getResources().getString(R.string.slava);
                addOglavlenie(" " + s);
                addToBook(MultiPageReader.context.getResources().getString(R.string.psalom118p2));
                s = MainActivity.mActivity.getResources().getString(R.string.third_p_of_118_header);
                addOglavlenie(s);
            }
            for (int value : slavaAfter) {
                if (value == i + 1) {
                    addToBook(slava);
                    s = MainActivity.mActivity.getResources().getString(R.string.slava);
                    addOglavlenie(" " + s);
                }
            }
            for (int j : kaphismaAfter) {
                if (j == i + 1) {
                    // kaphismaCount advances only here, so the n-th match reads the n-th
                    // poKaphismam entry, and the title shows n counting from 1.
                    String kaphismaStringSet = poKaphismam[kaphismaCount];
                    if (isPsalterReadForDead) {
                        kaphismaStringSet += kaphForDead;
                    }
                    addToBook(kaphismaStringSet);
                    s = MainActivity.mActivity.getResources().getString(R.string.after_reading_kaph);
                    addOglavlenie(s + " " + (kaphismaCount + 1));
                    kaphismaCount++;
                }
            }
        }
        String s = MultiPageReader.context.getResources().getString(R.string.psaltyrPoOkonchanii);
        // While the name is still the default placeholder, both endings are appended; otherwise
        // myGender picks the masculine form (true) or the feminine form (false).
        if(name_imenit.equals(MainActivity.mActivity.getResources().getString(R.string.braces_name))){
            s+=" грешнаго (грешную).";
        } else {
            if (myGender==true) {
                s+=" грешнаго.";
            } else {
                s+=" грешную.";
            }
        }
        addToBook(s);
        s = MainActivity.mActivity.getResources().getString(R.string.prayers_after_reading_psalter_header);
        addOglavlenie(s);

        // ищем номер нужной страницы и загружаем её
        int page = 0;

        Intent i = intent;
        // Without "byPage", the page comes from the requested psalm number; with it, from the last
        // saved page.
        if (!i.getBooleanExtra("byPage",false)) {
            //переход на страницу нужного псалма
            int neededPsalomPage = 0;
            int psalomNumber = i.getIntExtra("psalomNumber", 0);
            String tmpPsalomNumberString = "";
            // Titles are scanned in page order; the first psalm title whose number equals
            // psalomNumber gives the page index, since titles and pages share indices.
            for (int j = 0; j < oglavlenie.size(); j++) {
                if (oglavlenie.get(j).contains(MainActivity.mActivity.getResources().getString(R.string.psalom))) {
                    // The number is read from index 7 onward, with its length taken from the title
                    // length: 10 characters give three digits, 9 give two, and any other length
                    // gives one. For example, psalm 4 passes the opening, psalms 1-3 and the slava
                    // after psalm 3, and stops at index 5.
                    if (oglavlenie.get(j).length() == 10) {
                        tmpPsalomNumberString = Character.toString(oglavlenie.get(j).charAt(7)) + Character.toString(oglavlenie.get(j).charAt(8)) + Character.toString(oglavlenie.get(j).charAt(9));
                    } else if (oglavlenie.get(j).length() == 9) {
                        tmpPsalomNumberString = Character.toString(oglavlenie.get(j).charAt(7)) + Character.toString(oglavlenie.get(j).charAt(8));
                    } else {
                        tmpPsalomNumberString = Character.toString(oglavlenie.get(j).charAt(7));
                    }
                    if (psalomNumber == Integer.parseInt(tmpPsalomNumberString)) {
                        neededPsalomPage = j;
                        break;
                    }
                } else {
                    continue;
                }
            }
            // Stays 0 when no title matches.
            page = neededPsalomPage;
        } else {
            //продолжение чтения с последней открытой страницы из sp
            page = sp.getInt(getCurrentPagePrefKey(), 0);
        }
        // Index 0 is the opening prayers; a result of 0, from no match or no saved page, opens
        // page 1 instead.
        if (page==0){
            page = 1;
        }
        MultiPageReader.setCurrentPage(page);
    }

    public void addOglavlenie(String str) {
        oglavlenie.add(str);
    }
    public void addToBook(String str) {
        theEntireBook.add(str);
    }

    public ArrayList<String> getOglavlenie() {
        return oglavlenie;
    }
    public ArrayList<String> getEntireBook() {
        return theEntireBook;
    }

    public String getCurrentPage(int currentPage) {
        return getCurrentPageText(currentPage);
    }

    /**
     * With several names, each goes through A.getPadeg with case 4 and is followed by ", ". With
     * one name, gender 0 without the substring "мя е" picks the feminine phrase, otherwise the
     * masculine one. With none, only the resource parts are joined.
     */
    public String makeSlavaForDead() {
        String s = MultiPageReader.context.getResources().getString(R.string.slavaPsalter);
        s += MultiPageReader.context.getResources().getString(R.string.slavaForDead1);
        if (psaltyrdead.size() > 1) {
            s += " преставльшихся рабов Твоих, братьев наших";
            for (int i = 0; i < psaltyrdead.size(); i++) {
                s += " ";
                //Все поминальные строки принудительно ставим в винительный падеж через getPadeg класса A
                s += A.getPadeg(psaltyrdead.get(i).name, psaltyrdead.get(i).gender, 4);
                s += ", ";
            }
        } else if (psaltyrdead.size() == 1) {
            if ((psaltyrdead.get(0).gender == 0) && (!psaltyrdead.get(0).name.contains("мя е"))) {
                s += " преставльшуюся рабу Твою, сестру нашу";
            } else {
                s += " преставльшагося раба Твоего, брата нашего";
            }
            s += " " + A.getPadeg(psaltyrdead.get(0).name, psaltyrdead.get(0).gender, 4) + ", ";
        }
        s += MultiPageReader.context.getResources().getString(R.string.slavaForDead2);
        return s;
    }

    @Override
    public void onBackPressed(Intent intent) {
        super.onBackPressed(intent);
        // Added after the base call so the returned intent keeps the read-for-dead mode.
        intent.putExtra("isPsalterReadForDead", isPsalterReadForDead);
    }

    @Override
    public String getCurrentPageText(int currentPage) {
        return getEntireBook().get(currentPage);
    }

    @Override
    public String getCurrentTitleText(int currentPage) {
        return oglavlenie.get(currentPage);
    }

}
