/*
 * Base for deserializers that parse nested JSON with a Gson instance passed in at construction.
 */
package eu.dalmelia.classevivastudente.misc.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;

public abstract class AbstractDeserializer<T> implements JsonDeserializer<T> {

    protected Gson context;

    public AbstractDeserializer(Gson context) {
        this.context = context;
    }

}
