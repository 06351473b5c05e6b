package eu.dalmelia.classevivastudente.misc.students;

import d.b.b.l_2;
import d.b.b.o_2;
import d.b.b.s;
import d.b.b.t;

import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaRequest;

import java.lang.reflect.Type;

public class BachecaRequestSerializer implements t<BachecaRequest> {
    @Override
    public l_2 a(BachecaRequest src, Type typeOfSrc, s context) {
        // Null fields are left out rather than written as null. A request with all fields null
        // gives an empty object.
        o_2 result = new o_2();

        if(src.getJoin() != null) {
            result.a("join", src.getJoin());
        }
        if(src.getText() != null) {
            result.a("text", src.getText());
        }
        if(src.getFileName() != null) {
            // The key is lowercase "filename", unlike the getter name.
            result.a("filename", src.getFileName());
        }
        if(src.getFile() != null) {
            result.a("file", src.getFile());
        }

        return result;
    }
}
