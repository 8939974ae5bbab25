/*
 * Declines a surname, first name and patronymic into case 2 to 6, joining the non-empty parts with
 * single spaces. Surnames of the -ов/-ин kind take adjective endings, and every other word gets an
 * ending chosen from its last one or two letters and the gender. Any padeg outside 2 to 6,
 * including 1, returns the words unchanged.
 */
package com.brinoto.orthodoxprayernew.padeg;

// Склонение русских имён по падежам: 1 - именительный, 2 - родительный, 3 - дательный,
// 4 - винительный, 5 - творительный, 6 - предложный
public class Padeg {

    public static String getFIOPadeg(String lastName, String firstName, String middleName, boolean male, int padeg) {
        StringBuilder fio = new StringBuilder();
        String[] parts = {lastName, firstName, middleName};
        for (int k = 0; k < parts.length; k++) {
            String part = parts[k];
            if (part != null && part.length() > 0) {
                if (fio.length() > 0) fio.append(' ');
                // Only index 0, the last name, goes through the surname rules.
                fio.append(k == 0 ? declineSurname(part, male, padeg) : declineWord(part, male, padeg));
            }
        }
        return fio.toString();
    }

    // фамилии на -ов/-ев/-ин/-ын (-ова/-ева/-ина/-ына) склоняются как прилагательные
    private static String declineSurname(String word, boolean male, int padeg) {
        // The lowercased word must end in ов, ев, ёв, ин or ын, with а added after these for
        // women. Anything else, such as a surname ending in -ский, falls back to declineWord.
        if (padeg < 2 || padeg > 6 || !word.toLowerCase().matches(male ? ".*([оеё]в|[иы]н)" : ".*([оеё]в|[иы]н)а")) {
            return declineWord(word, male, padeg);
        }
        // Index padeg-2 picks the ending, so Иванов with padeg 5 becomes Ивановым.
        if (male) return word + new String[]{"а", "у", "а", "ым", "е"}[padeg - 2];
        // The female form drops its final а first: Иванова with padeg 4 becomes Иванову.
        return word.substring(0, word.length() - 1) + new String[]{"ой", "ой", "у", "ой", "ой"}[padeg - 2];
    }

    private static String declineWord(String word, boolean male, int padeg) {
        // The rules need the letter before the last, so one-letter words are returned as they are.
        if (padeg < 2 || padeg > 6 || word.length() < 2) return word;
        int i = padeg - 2;
        String lower = word.toLowerCase();
        char last = lower.charAt(lower.length() - 1);
        char prev = lower.charAt(lower.length() - 2);
        String stem = word.substring(0, word.length() - 1);
        if (last == 'а') {
            boolean hushing = "гкхжшчщ".indexOf(prev) >= 0;
            // For Никита with padeg 2 the letter before is т, so the result is Никиты, while Ольга
            // gives Ольги. After ж, ш, ч, щ or ц the instrumental ending is ей instead of ой.
            return stem + new String[]{hushing ? "и" : "ы", "е", "у", "жшчщц".indexOf(prev) >= 0 ? "ей" : "ой", "е"}[i];
        }
        if (last == 'я') {
            if (prev == 'и') return stem + new String[]{"и", "и", "ю", "ей", "и"}[i];
            return stem + new String[]{"и", "е", "ю", "ей", "е"}[i];
        }
        if (last == 'ь') {
            if (male) return stem + new String[]{"я", "ю", "я", "ем", "е"}[i];
            // A female word in ь keeps its form in the accusative and adds ю in the instrumental,
            // so Любовь becomes Любовью.
            return new String[]{stem + "и", stem + "и", word, word + "ю", stem + "и"}[i];
        }
        if (last == 'й') {
            if (prev == 'и') return stem + new String[]{"я", "ю", "я", "ем", "и"}[i];
            return stem + new String[]{"я", "ю", "я", "ем", "е"}[i];
        }
        // A male word ending in a consonant adds the endings to the whole word, so Иван with padeg
        // 4 becomes Ивана. A word ending in any other character, such as a closing parenthesis, is
        // returned unchanged.
        if (male && "бвгджзклмнпрстфхцчшщ".indexOf(last) >= 0) {
            return word + new String[]{"а", "у", "а", "жшчщц".indexOf(last) >= 0 ? "ем" : "ом", "е"}[i];
        }
        return word;
    }
}
