package eu.dalmelia.classevivastudente.misc;

public class CodeUtils {

    /**
     * If a code has more than one character, remove the first and last characters to make the inner code.
     *
     * @param rawCode raw identity or username of a user, it contains a prefix and a suffix around the inner code.
     * @return inner identity code, null if it doesn't exists.
     */
    public static String getInnerCode(String rawCode) {

        String result = null;

        // rawCode must not be null. "S123X" gives "123", a two-character code gives an empty
        // string, and one or zero characters give null.
        if (rawCode.length() > 1) {
            result = rawCode.substring(1, rawCode.length() - 1);
        }

        return result;
    }

    /**
     * Get the representative first character of a code, if the code has more than one character, '\0' otherwise.
     *
     * @param rawCode raw identity or username of a user, first characters identifies whether they belongs to a student or a parent.
     * @return first character of the code, '\0' if it doesn't exists.
     */
    public static char getFirstChar(String rawCode) {

        char c = 0;

        // A one-character code also yields 0, even though it has a first character.
        if (rawCode.length() > 1) {
            c = rawCode.charAt(0);
        }

        return c;
    }

    /**
     * Check if a code corresponds to the one of a family user.
     *
     * @param rawCode raw identity or username of a user.
     * @return true if the code is of a family user, false otherwise.
     */
    public static boolean isFamilyCode(String rawCode) {
        // Codes starting with 'G' or 'X' count as family codes. Codes shorter than two characters
        // never match.
        return getFirstChar(rawCode) == 'G' || getFirstChar(rawCode) == 'X';
    }

    /**
     * Check if a code corresponds to the one of a student user.
     *
     * @param rawCode raw identity or username of a user.
     * @return true if the code is of a student user, false otherwise.
     */
    public static boolean isStudentCode(String rawCode) {
        return getFirstChar(rawCode) == 'S';
    }

    /**
     * Check if a username is an e-mail address.
     *
     * @param rawCode username of a user.
     * @return true if the username holds an "@", false otherwise.
     */
    public static boolean isEmailCode(String rawCode) {
        return rawCode.contains("@");
    }
}
