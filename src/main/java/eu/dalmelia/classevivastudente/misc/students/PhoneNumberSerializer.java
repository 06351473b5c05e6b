package eu.dalmelia.classevivastudente.misc.students;

import d.b.b.l_2;
import d.b.b.o_2;
import d.b.b.s;
import d.b.b.t;

import eu.dalmelia.classevivastudente.models.students.students.meetings.PhoneNumber;

import java.lang.reflect.Type;

public class PhoneNumberSerializer implements t<PhoneNumber> {
    @Override
    public l_2 a(PhoneNumber src, Type typeOfSrc, s context) {
        o_2 result = new o_2();

        // The output holds this single key, "cell", taken from getPhoneNumber().
        result.a("cell", src.getPhoneNumber());

        return result;
    }
}
