/*
 * Holds a HomeworkActivity reference and implements ConditionalRequest.Placeholder without adding
 * any behaviour of its own.
 */
package eu.dalmelia.classevivastudente.activities.students;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;

public final class HomeworkListener implements ConditionalRequest.Placeholder {

   private final HomeworkActivity activity;

   public HomeworkListener(HomeworkActivity a) {
      activity = a;
   }
}
