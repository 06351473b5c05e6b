/*
 * Two event kinds whose toString returns a lowercase text value, not the constant name.
 */
package eu.dalmelia.classevivastudente.models.diary;

public enum Statistic {
    CLICK("click"),
    VIEW("view");

    final String mValue;

    Statistic(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
