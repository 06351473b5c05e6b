/*
 * Turns a JSON string into a Date by trying three patterns in order and returning the first that
 * parses, or null when none match.
 */
package eu.dalmelia.classevivastudente.misc.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * The most specific pattern comes first, because parse may stop before the end of the text, so
     * a shorter pattern could accept part of a longer value.
     */
    private static final String[] formats = { "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String jsonString = json.getAsString();

        for (String format : formats) {
            try {
                return new SimpleDateFormat(format, Locale.getDefault()).parse(jsonString);
            } catch (ParseException e) {}
        }

        return null;
    }

}
