/*
 * format lowers the whole text and raises the first character, plus every character that follows
 * one that is neither a letter nor a digit. So "MARIO ROSSI" becomes "Mario Rossi" and "DELL'ARTE"
 * becomes "Dell'Arte". The named variants all route to format. formatText only raises the first
 * character.
 */
package eu.dalmelia.classevivastudente.misc;

import java.util.Locale;

/**
 * Turns the server's upper-case texts into readable ones: names, subjects and descriptions in
 * title case, free text written in capitals in sentence case. A null text stays null.
 */
public class DescriptionFormatter {

    public static String format(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toLowerCase(Locale.getDefault()).toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : c);
            // Digits count as part of a word, so "3A" becomes "3a" and not "3A".
            wordStart = !Character.isLetterOrDigit(c);
        }
        return result.toString();
    }

    public static String formatName(String name) {
        return format(name);
    }

    public static String formatTeacherName(String name) {
        return format(name);
    }

    public static String formatSubject(String subject) {
        return format(subject);
    }

    public static String formatDescription(String description) {
        return format(description);
    }

    public static String formatText(String text) {
        // Returning an empty text as it is avoids charAt(0) on an empty string.
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only a text written all in capitals is lowered; a text already in mixed case keeps it.
        String body = text.equals(text.toUpperCase(Locale.getDefault())) ? text.toLowerCase(Locale.getDefault()) : text;
        // "COMPITI PER LUNEDI" becomes "Compiti per lunedi", while "già fatto" is not all capitals
        // and becomes "Già fatto".
        return Character.toUpperCase(body.charAt(0)) + body.substring(1);
    }
}
