/*
 * Gathers the user's settings and person lists into one object and writes them back. The
 * SharedPreferences constructor reads the text size, the font index, two name strings, seven
 * person lists, a gender flag and two arrays of booleans. It also loads additional prayers as Gson
 * JSON from MainActivity.prayerPref. savepref reverses this with the same keys. Each list is
 * stored as a count key plus one entry per index, so the key names and counts in both methods must
 * stay in step.
 */
package com.brinoto.orthodoxprayernew.models;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.brinoto.orthodoxprayernew.AdditionalPrayers;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.fragments.PersonalFragment;
import com.brinoto.orthodoxprayernew.utils.A;

import java.util.ArrayList;

public class CloudData {

    /**
     * Loaded from JSON in the SharedPreferences constructor and written back at the end of
     * savepref.
     */
    AdditionalPrayers additionalPrayers;


    public float textsize;
    ArrayList<String> favList = new ArrayList<>();

    public String name_imenit;
    public String duhovnik;
    public int fontnumber;
    public ArrayList<Person> relatives = new ArrayList<Person>();
    public ArrayList<Person> roditeli = new ArrayList<Person>();
    public ArrayList<Person> blag = new ArrayList<Person>();
    public ArrayList<Person> children = new ArrayList<Person>();
    public ArrayList<Person> dead = new ArrayList<Person>();
    public ArrayList<Person> psaltyrdead = new ArrayList<Person>();

    public ArrayList<Person> krestniki = new ArrayList<Person>();
    /**
     * One flag per entry, read and written under keys morningboolean0 to morningboolean21; the
     * loop bounds 22 and 21 below must match these array sizes.
     */
    public boolean[] morningboolean = new boolean[22];
    public boolean[] eveningboolean = new boolean[21];

    public boolean myGender;

    /**
     * Missing keys fall back to defaults: text size 20, font 0, empty person lists, and every
     * morning and evening flag true.
     */
    public CloudData(SharedPreferences sPref) {
        additionalPrayers = getAdditionalPrayers();
        name_imenit = sPref.getString("name_imenit", MainActivity.mActivity.getResources().getString(R.string.braces_name));
        duhovnik = sPref.getString("duhovnik", MainActivity.mActivity.getResources().getString(R.string.braces_his_name));
        fontnumber = sPref.getInt("fontnumber", 0);

        textsize = sPref.getFloat("textsize", 20);
        favList = A.getFavorities(sPref).ids;


        // A list of size n is read from keys relatives0 to relatives(n-1), so relsize 3 loads
        // relatives0, relatives1 and relatives2; a missing count gives an empty list.
        int relsize = sPref.getInt("relsize", 0);
        for (int i = 0; i < relsize; i++) {
            relatives.add(MainActivity.getPerson("relatives" + i));
        }

        int blagsize = sPref.getInt("blagsize", 0);
        for (int i = 0; i < blagsize; i++) {
            blag.add(MainActivity.getPerson("blag" + i));
        }

        int krestSize = sPref.getInt("krestSize", 0);
        for (int i = 0; i < krestSize; i++) {
            krestniki.add(MainActivity.getPerson("krestniki" + i));
        }

        int rodsize = sPref.getInt("rodsize", 0);
        for (int i = 0; i < rodsize; i++) {
            roditeli.add(MainActivity.getPerson("roditeli" + i));

        }
        int childsize = sPref.getInt("childsize", 0);
        for (int i = 0; i < childsize; i++) {
            children.add(MainActivity.getPerson("children" + i));
        }

        int deadsize = sPref.getInt("deadsize", 0);
        for (int i = 0; i < deadsize; i++) {
            dead.add(MainActivity.getPerson("dead" + i));
        }

        int psaltyrdeadsize = sPref.getInt("psaltyrdeadsize", 0);
        for (int i = 0; i < psaltyrdeadsize; i++) {
            psaltyrdead.add(MainActivity.getPerson("psaltyrdead" + i));
        }
        // Gender is kept as a string: only "0", which is also the default, gives false, and any
        // other stored value gives true, matching the "1"/"0" written by savepref.
        if ("0".equals(sPref.getString("myGender", "0")))
            myGender = false;
        else myGender = true;



        for (int i = 0; i < 22; i++) {
            morningboolean[i] = sPref.getBoolean("morningboolean" + i, true);
        }

        for (int i = 0; i < 21; i++) {
            eveningboolean[i] = sPref.getBoolean("eveningboolean" + i, true);
        }
    }

    /**
     * Leaves every list empty, both flag arrays all false, textsize and fontnumber zero, and the
     * strings and additionalPrayers null.
     */
    public CloudData() {

    }

    public void savepref(SharedPreferences sPref) {
        // All puts go to this one editor and are stored only by the commit at the end; person
        // entries are written through the separate savePerson helpers.
        SharedPreferences.Editor e = sPref.edit();

        // Each count is written under the same key the constructor reads, krestSize with its
        // capital S included, so a reload finds the same number of entries.
        e.putInt("relsize", relatives.size());
        for (int i = 0; i < relatives.size(); i++) {
            PersonalFragment.savePerson(relatives.get(i), "relatives", i);
        }


        e.putInt("blagsize", blag.size());
        for (int i = 0; i < blag.size(); i++) {
            MainActivity.savePerson(blag.get(i), "blag", i);
        }

        e.putInt("rodsize", roditeli.size());
        for (int i = 0; i < roditeli.size(); i++) {
            MainActivity.savePerson(roditeli.get(i), "roditeli", i);
        }

        e.putInt("childsize", children.size());
        for (int i = 0; i < children.size(); i++) {
            MainActivity.savePerson(children.get(i), "children", i);
        }

        e.putInt("krestSize", krestniki.size());
        for (int i = 0; i < krestniki.size(); i++) {
            MainActivity.savePerson(krestniki.get(i), "krestniki", i);
        }

        e.putInt("deadsize", dead.size());
        for (int i = 0; i < dead.size(); i++) {
            MainActivity.savePerson(dead.get(i), "dead", i);
        }

        e.putString("name_imenit", name_imenit);
        e.putString("duhovnik", duhovnik);
        e.putString("myGender", myGender ? "1" : "0");
        e.putInt("fontnumber", fontnumber);
        e.putFloat("textsize", textsize);


        for (int i = 0; i < 22; i++) {
            e.putBoolean("morningboolean" + i, morningboolean[i]);
        }

        for (int i = 0; i < 21; i++) {
            e.putBoolean("eveningboolean" + i, eveningboolean[i]);
        }

        e.putInt("psaltyrdeadsize", psaltyrdead.size());
        for (int i = 0; i < psaltyrdead.size(); i++) {
            MainActivity.savePerson(psaltyrdead.get(i), "psaltyrdead", i);
        }


        // Favourites and additional prayers are saved through their own calls before this editor
        // commits.
        A.saveFavorities(sPref, new Favorities(favList));
        saveAdditionalPrayers(additionalPrayers);
        e.commit();
    }

    public AdditionalPrayers getAdditionalPrayers(){
        // Reads the JSON string kept under additionalPrayers in the shared prayer preferences and
        // lets Gson rebuild the object from it.
        String additionalPrayersString = MainActivity.prayerPref.getString("additionalPrayers","");
        return new Gson().fromJson(additionalPrayersString, AdditionalPrayers.class);
    }
    public void saveAdditionalPrayers(AdditionalPrayers additionalPrayers){
        // Serialises the object with Gson and commits it at once to MainActivity.prayerPref under
        // the key the getter reads.
        String additionalPrayersString = new Gson().toJson(additionalPrayers);
        SharedPreferences.Editor e = MainActivity.prayerPref.edit();
        e.putString("additionalPrayers", additionalPrayersString);
        e.commit();
    }
}
