package eu.dalmelia.classevivastudente.misc;

import android.content.Context;

import androidx.core.content.ContextCompat;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Lesson;
import eu.dalmelia.classevivastudente.models.students.students.LessonWrapper;
import eu.dalmelia.classevivastudente.models.students.students.Subject;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;

/**
 * Class that contains the color sets used in the app in order to return the color that corresponds
 * to the id of a subject/lesson.
 *
 */
public class SubjectColors {

    /**
     * Colors are picked by index, so reordering, adding or removing an entry changes the color of
     * every subject.
     */
    private static int[] subjectColors = new int[]{
            R.color.md_amber_700,
            R.color.md_blue_700,
            R.color.md_blue_grey_700,
            R.color.md_brown_700,
            R.color.md_cyan_700,
            R.color.md_deep_orange_700,
            R.color.md_deep_purple_700,
            R.color.md_green_700,
            R.color.md_grey_700,
            R.color.md_indigo_700,
            R.color.md_light_blue_700,
            R.color.md_light_green_700,
            R.color.md_lime_700,
            R.color.md_orange_700,
            R.color.md_pink_700,
            R.color.md_purple_700,
            R.color.md_red_700,
            R.color.md_teal_700,
            R.color.md_yellow_700,
    };

    public static int getSubjectColor(Context context, Subject subject) {
        return colorForId(context, subject != null ? subject.getId() : -1);
    }

    /**
     * Get the color of a subject using its id, with a given alpha value.
     *
     * @param context {@link Context} used to get the color resource.
     * @param subject subject whose color is to be returned.
     * @param alpha alpha value to use.
     * @return color of the subject with partial level of opacity.
     */
    public static int getSubjectColorWithAlpha(Context context, Subject subject, int alpha) {
        return subject == null ? colorForIdWithAlpha(context, -1, alpha) : colorForIdWithAlpha(context, subject.getId(), alpha);
    }

    public static int getLessonColor(Context context, Lesson lesson) {
        return lesson == null ? colorForId(context, -1) : colorForId(context, lesson.getSubjectId());
    }

    public static int getLessonColor(Context context, LessonWrapper lesson) {
        return lesson == null ? colorForId(context, -1) : colorForId(context, lesson.getSubjectId());
    }

    public static int getPlannerColor(Context context, VirtualClassPlanner subject) {
        return subject == null ? colorForId(context, -1) : colorForId(context, subject.getSubjectId());
    }

    private static int colorForId(Context context, int subjectId) {
        int result;
        if(subjectId >= 0) {
            // With 19 colors, id 20 maps to index 1 and id 19 maps to index 0.
            int idx = subjectId % subjectColors.length;
            result = ContextCompat.getColor(context, subjectColors[idx]);
        } else {
            // Negative ids, including the -1 used for a null subject, share color 0 with ids that
            // are multiples of 19.
            result = ContextCompat.getColor(context, subjectColors[0]);
        }

        return result;
    }

    private static int colorForIdWithAlpha(Context context, int subjectId, int alpha) {
        // Defaults to color 0 for negative ids, the same as colorForId.
        int result = ContextCompat.getColor(context, subjectColors[0]);
        if(subjectId >= 0) {
            int idx = subjectId % subjectColors.length;
            result = ContextCompat.getColor(context, subjectColors[idx]);
        }

        return androidx.core.graphics.ColorUtils.setAlphaComponent(result, alpha);
    }
}
