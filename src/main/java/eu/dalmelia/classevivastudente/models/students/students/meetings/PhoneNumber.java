/*
 * Holds one number string set at construction, with no setter; null is kept as given.
 */
package eu.dalmelia.classevivastudente.models.students.students.meetings;

/**
 * The contact a talk booking carries; PhoneNumberSerializer sends it as {"cell": ...}.
 */
public class PhoneNumber {

    private String phoneNumber;

    public PhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
