/*
 * Extracts three parts of an HTML day page into one DailyData. The first is the text inside the
 * first DD_TEXT div with tags removed. The second is a list of DailyPrayer entries built from each
 * trop block's title, glas and text. The third is the text of the first DD_TPTXT span. Each part
 * is found by sliding over the html one character at a time and comparing fixed-length substrings
 * with the marker constants. The html is kept from construction, and each parse call rescans it
 * from the start.
 */
package com.brinoto.orthodoxprayernew.utils;

import android.util.Log;

import com.brinoto.orthodoxprayernew.models.DailyData;
import com.brinoto.orthodoxprayernew.models.DailyPrayer;

import java.util.ArrayList;

public class TodayListParser {

    /**
     * Markers are matched literally, so case, quoting and spacing must be exact.
     */
    private final String SEARCH_START = "<DIV CLASS=\"DD_TEXT\">";
    private final String SEARCH_END = "</DIV>";
    private final String SEARCH_TROP_START = "<div class=trop><div class=trop_title>";
    private final String SEARCH_TAG_END = "</div>";
    private final String SEARCH_UNNORMAL_END = "<br>";
    private final String SEARCH_GLAS_START = "<div class=trop_glas>";
    private final String SEARCH_TROP_TEXT_START = "<div class=trop_text>";
    private final String SEARCH_FAST_START = "<SPAN CLASS=\"DD_TPTXT\">";
    private final String SEARCH_FAST_END = "</SPAN>";
    private String html;

    public TodayListParser(String html) {
        this.html = html;
    }

    public DailyData parse() {
        int iStart = 0;
        int iEnd;
        // If the start marker is absent, iStart stays 0 and the celebration text is taken from the
        // beginning of the html.
        for (int i = 0; i < html.length() - SEARCH_START.length(); i++) {
            String t = html.substring(i, i + SEARCH_START.length());
            if (t.equals(SEARCH_START)) {
                iStart = i + SEARCH_START.length();
                break;
            }
        }
        // end stays just past the last position checked before the closing tag
        iEnd = iStart;
        // Example: with "ab</DIV>" after iStart, iEnd becomes iStart+1, then iStart+2, then the
        // loop breaks at the tag, so the substring is "ab".
        for (int i = iStart; i < html.length() - SEARCH_END.length(); i++) {
            String t = html.substring(i, i + SEARCH_END.length());
            if (t.equals(SEARCH_END)) {
                break;
            }
            iEnd = i + 1;
        }

        String s = html.substring(iStart, iEnd);

        boolean inTag = true;
        String lines = "";
        // On '<' the index jumps to the next '>', and that '>' is then skipped by the check below.
        // So "a<b>c" becomes "ac": the 'a' is kept, positions 1–3 are skipped, and the 'c' is
        // kept.
        for (int i = 0; i < s.length(); i++) {
            if (s.substring(i, i + 1).equals("<")) {
                while (!s.substring(i, i + 1).equals(">")) {
                    i++;
                }
                inTag = !s.substring(i, i + 1).equals("<");
            }
            if (inTag) {
                if (!s.substring(i, i + 1).equals(">")) {
                    lines += s.substring(i, i + 1);
                }
            }
        }
        DailyData dailyData = new DailyData();
        dailyData.setTodayCelebrating(lines);

        ArrayList<DailyPrayer> dailyPrayers = new ArrayList<>();
        iStart = 0;
        for (int i = 0; i < html.length() - SEARCH_TROP_START.length(); i++) {
            String t = html.substring(i, i + SEARCH_TROP_START.length());
            if (t.equals(SEARCH_TROP_START)) {
                // Starts one character before the first trop marker. If no marker is found, iStart
                // stays 0 and the whole html is scanned.
                iStart = i - 1;
                break;
            }
        }
        String trops = html.substring(iStart, html.length());
        int firstTag = 0;
        DailyPrayer dailyPrayer = null;
        // Each trop marker appends a new DailyPrayer, reads its title up to the next "</div>", and
        // moves i past it. The glas and text checks run in the same iteration right after, so a
        // title, glas, text sequence is consumed in one pass and attached to the latest prayer.
        for (int i = 0; i < trops.length() - SEARCH_TROP_START.length(); i++) {
            String t = trops.substring(i, i + SEARCH_TROP_START.length());

            if (t.equals(SEARCH_TROP_START)) {
                dailyPrayer = new DailyPrayer();
                dailyPrayers.add(dailyPrayer);
                lines = "";
                firstTag = i + SEARCH_TROP_START.length();
                while (!(trops.substring(firstTag, firstTag + SEARCH_TAG_END.length()).equals(SEARCH_TAG_END))) {
                    lines += trops.substring(firstTag, firstTag + 1);
                    firstTag++;
                }
                dailyPrayer.setTitle(lines);
                i = firstTag + SEARCH_TAG_END.length();
            }
            if (trops.substring(i, (i + SEARCH_GLAS_START.length())).equals(SEARCH_GLAS_START)) {
                lines = "";
                i = i + SEARCH_GLAS_START.length();
                while (!(trops.substring(i, i + SEARCH_TAG_END.length()).equals(SEARCH_TAG_END))) {
                    lines += trops.substring(i, i + 1);
                    i++;
                }
                dailyPrayer.setGlas(lines);
                i = i + SEARCH_TAG_END.length();
            }
            if (trops.substring(i, (i + SEARCH_TROP_TEXT_START.length())).equals(SEARCH_TROP_TEXT_START)) {
                lines = "";
                i = i + SEARCH_TROP_TEXT_START.length();
                // The text stops at whichever comes first, "</div>" or "<br>". The skip below is
                // always the length of "</div>".
                while (!(trops.substring(i, i + SEARCH_TAG_END.length()).equals(SEARCH_TAG_END))
                        && !(trops.substring(i, i + SEARCH_UNNORMAL_END.length()).equals(SEARCH_UNNORMAL_END))) {
                    lines += trops.substring(i, i + 1);
                    i++;
                }
                dailyPrayer.setText(lines);
                i = i + SEARCH_TAG_END.length();
            }
        }
        // Order matters here. "<p>" and "</p>" are removed before slashes are converted, otherwise
        // the slash inside "</p>" would become a break. Example: "a//b/c" becomes "a/b/c" and then
        // "a<br />b<br />c".
        for (DailyPrayer prayer : dailyPrayers) {
            prayer.setText(prayer.getText().replace("<p>", ""));
            prayer.setText(prayer.getText().replace("</p>", ""));
            prayer.setText(prayer.getText().replace(">", ""));
            prayer.setText(prayer.getText().replace("//", "/"));
            prayer.setText(prayer.getText().replace("/", "<br />"));
        }
        dailyData.setDailyPrayers(dailyPrayers);

        //фаза поста
        String fastPhase = "";
        boolean isFastPhase = false;
        // After the start marker, i lands on the first content character in the same iteration, so
        // that character is collected. Collection stops at "</SPAN>". If the marker never appears,
        // fastPhase stays "".
        for (int i = 0; i < html.length() - SEARCH_FAST_START.length(); i++) {
            if (html.substring(i, i + SEARCH_FAST_START.length()).equals(SEARCH_FAST_START)) {
                i += SEARCH_FAST_START.length();
                isFastPhase = true;
            }
            if (isFastPhase) {
                if (html.substring(i, i + SEARCH_FAST_END.length()).equals(SEARCH_FAST_END)) {
                    break;
                } else {
                    fastPhase += html.substring(i, i+1);
                }
            }
        }
        // Logs the extracted fast text under the tag "MyLog".
        Log.d("MyLog", "fast  = "+fastPhase);
        dailyData.setFast(fastPhase);
        return dailyData;
    }

}
