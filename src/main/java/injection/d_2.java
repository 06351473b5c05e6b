/*
 * A holder that cannot be instantiated, for one null check that returns its argument, so the check
 * can be used inline inside an expression.
 */
package injection;

/**
 * Argument checks for the providers in this package.
 */
final class d_2 {

    private d_2() {
    }

    /**
     * Returns the reference unchanged; a null reference throws NullPointerException.
     */
    static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
