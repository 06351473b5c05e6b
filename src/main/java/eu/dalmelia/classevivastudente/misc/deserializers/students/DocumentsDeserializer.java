/*
 * Merges two arrays of one response, "documents" and "schoolReports", into a single list of
 * IDocument, with documents first and school reports after. A nested deserializer unwraps the
 * "document" object of a status response into Document.Status. Both build default Gson instances
 * instead of using the caller's.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.SchoolReport;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DocumentsDeserializer implements JsonDeserializer<List<IDocument>> {

    @Override
    public List<IDocument> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray documentArray = json.getAsJsonObject().get("documents").getAsJsonArray();

        // The anonymous TypeToken subclass keeps the generic List<Document> type, so Gson builds
        // Document elements.
        List<Document> documents = new GsonBuilder().create().fromJson(documentArray, new TypeToken<List<Document>>() {

        }.getType());

        // Both keys are required; if either is missing the whole call throws and no partial list
        // is returned.
        JsonArray schoolReportArray = json.getAsJsonObject().get("schoolReports").getAsJsonArray();

        List<SchoolReport> schoolReports = new GsonBuilder().create().fromJson(schoolReportArray, new TypeToken<List<SchoolReport>>() {

        }.getType());

        // Example: two documents and one report give a list of three, with the report at index 2.
        List<IDocument> list = new ArrayList<>();
        list.addAll(documents);
        list.addAll(schoolReports);

        return list;
    }

    public static class StatusDeserializer implements JsonDeserializer<Document.Status> {

        @Override
        public Document.Status deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return new GsonBuilder().create().fromJson(json.getAsJsonObject().getAsJsonObject("document"), Document.Status.class);
        }

    }

}
