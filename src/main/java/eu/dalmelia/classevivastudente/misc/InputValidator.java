/*
 * Delegates to Pattern.matches, which compiles the regex on every call and needs the whole input
 * to match, not just a part of it.
 */
package eu.dalmelia.classevivastudente.misc;

import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Check if the whole input matches a regular expression.
     *
     * @param regex regular expression the input must match entirely.
     * @param input text to check, null never matches.
     * @return true if the input matches, false otherwise.
     */
    public static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }
}
