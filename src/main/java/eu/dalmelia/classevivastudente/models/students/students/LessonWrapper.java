/*
 * Groups Lesson records into blocks of back-to-back hours that share subject, type and argument.
 * builder walks the lessons once and keeps one open block per subject, type and argument
 * combination in a map. Each lesson either extends its block when it falls in the very next hour,
 * or closes that block and opens a new one. Each block keeps its lessons in a TreeSet ordered by
 * hour position, and most getters report the field of the latest-hour lesson. Blocks are passed as
 * Parcelables: a count, then each lesson.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

import eu.dalmelia.classevivastudente.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Wrapper grouping consecutive lessons of the same subject.
 *
 * @see Lesson
 */
public class LessonWrapper implements Parcelable, Comparable<LessonWrapper> {
    /**
     * Group key for lesson with same subject.
     */
    private static class GroupKey {
        private String mArguments;
        private int mSubjectId;
        private String mType;

        /**
         * Copies the three fields a block must share, so the same subject with a different type or
         * argument gets a different key and therefore a separate block.
         */
        GroupKey(Lesson pLesson) {
            mSubjectId = pLesson.getSubjectId();
            mType = pLesson.getType();
            mArguments = pLesson.getArgument();
        }

        @Override
        public boolean equals(Object pO) {
            if (this == pO) return true;
            if (pO == null || getClass() != pO.getClass()) return false;
            GroupKey lGroupKey = (GroupKey) pO;
            if (mSubjectId != lGroupKey.mSubjectId) return false;
            if (!mType.equals(lGroupKey.mType)) return false;
            return mArguments.equals(lGroupKey.mArguments);
        }

        @Override
        public int hashCode() {
            // Starts from the subject id and folds in type and argument with the usual 31
            // multiplier, skipping either one when it is null; builder's map finds keys by this
            // value alone.
            int lResult = mSubjectId;
            if (mType != null) {
                lResult = (lResult * 31) + mType.hashCode();
            }
            if (mArguments != null) {
                lResult = (lResult * 31) + mArguments.hashCode();
            }
            return lResult;
        }
    }

    /**
     * Groups consecutive lessons sharing subject, type and argument.
     *
     * @param pLessons lessons to group
     * @return wrappers sorted by first hour
     */
    public static List<LessonWrapper> builder(List<Lesson> pLessons) {
        // The comparator looks only at hash codes, so the map treats any two keys with equal
        // hashCode as one entry and never calls GroupKey.equals; the field-by-field check below
        // decides whether a lesson really joins the block found.
        Map<GroupKey, LessonWrapper> lLessonWrapperMap = new TreeMap<>((pGroupKey, pGroupKey2) -> Integer.compare(pGroupKey.hashCode(), pGroupKey2.hashCode()));
        List<LessonWrapper> lReturn = new ArrayList<>();
        GroupKey lGroupKey;
        for (Lesson lLesson : pLessons) {
            lGroupKey = new GroupKey(lLesson);
            if (lLessonWrapperMap.containsKey(lGroupKey)) {
                LessonWrapper lLessonWrapper = lLessonWrapperMap.get(lGroupKey);
                // Only the highest-hour lesson is checked for adjacency, so merging needs lessons
                // in ascending hour order: given hour 2 then hour 1, the last lesson is 2, 2+1 is
                // not 1, and two one-hour blocks result.
                Lesson lTempLesson = lLessonWrapper.getLastLesson();

                // Compares subject, type and argument null-safely and requires the lesson to fall
                // exactly one hour after the block's end. For one subject at hours 1, 2 and 4,
                // hour 2 joins block [1], while hour 4 fails because 2+1 is 3.
                if ((lTempLesson.getSubjectId() == lLesson.getSubjectId())
                        && (
                        (lTempLesson.getType() == null && lLesson.getType() == null)
                                || (lTempLesson.getType() != null && lTempLesson.getType().equals(lLesson.getType()))
                )
                        && (
                        (lTempLesson.getArgument() == null && lLesson.getArgument() == null)
                                || (lTempLesson.getArgument() != null && lTempLesson.getArgument().equals(lLesson.getArgument()))
                )
                        && lTempLesson.getHourPosition() + 1 == lLesson.getHourPosition()) {

                    lLessonWrapper.add(lLesson);
                    lLessonWrapperMap.put(lGroupKey, lLessonWrapper);
                } else {
                    // The finished block moves to the result list, and the new lesson starts a
                    // fresh block under the same key, so the map holds at most one open block per
                    // key.
                    lReturn.add(lLessonWrapper);
                    lLessonWrapperMap.put(lGroupKey, new LessonWrapper(lLesson));
                }
            } else {
                lLessonWrapperMap.put(lGroupKey, new LessonWrapper(lLesson));
            }
        }

        // Open blocks are added last, then everything is ordered by first hour; the example above
        // yields [1-2] followed by [4].
        lReturn.addAll(lLessonWrapperMap.values());
        Collections.sort(lReturn, (pLessonWrapper, pLessonWrapper2) -> Integer.compare(pLessonWrapper.getHourPosition(), pLessonWrapper2.getHourPosition()));
        return lReturn;
    }

    public static final Parcelable.Creator<LessonWrapper> CREATOR = new Parcelable.Creator<LessonWrapper>() {
        @Override
        public LessonWrapper createFromParcel(Parcel source) {
            return new LessonWrapper(source);
        }

        @Override
        public LessonWrapper[] newArray(int size) {
            return new LessonWrapper[size];
        }
    };
    /** data holder */
    private TreeSet<Lesson> mLessons;
    /** out data holder */
    private List<Lesson> mOutLessons;

    /**
     * The set orders and deduplicates by hour position alone, so a lesson whose hour is already
     * present is rejected by add and dropped by the Collection constructor. Both public
     * constructors call this one first so the set exists before anything is added.
     */
    private LessonWrapper() {
        mLessons = new TreeSet<>(
                (pLesson1, pLesson2) -> Integer.compare(pLesson1.getHourPosition(), pLesson2.getHourPosition())
        );
    }

    public LessonWrapper(Lesson pLesson) {
        this();

        mLessons.add(pLesson);
    }

    public LessonWrapper(Collection<Lesson> pLessons) {
        this();

        mLessons.addAll(pLessons);
    }

    /**
     * Reads the count written by writeToParcel and then that many lessons. It builds the set with
     * the same hour comparator itself because it does not go through the private constructor.
     */
    protected LessonWrapper(Parcel in) {
        int lLessonNumber = in.readInt();
        mLessons = new TreeSet<>((pP1, pP2) -> Integer.compare(pP1.getHourPosition(), pP2.getHourPosition()));
        for (int i = 0; i < lLessonNumber; i++) {
            mLessons.add(in.readParcelable(Lesson.class.getClassLoader()));
        }
    }

    /**
     * Returns the highest-hour lesson; on an empty wrapper next() throws NoSuchElementException,
     * and so does every getter that relies on it.
     */
    private Lesson getLastLesson() {
        return mLessons.descendingIterator().next();
    }

    public boolean add(Lesson pLesson) {
        // Clears the cached list so the next getLessons call copies the updated set.
        mOutLessons = null;
        return mLessons.add(pLesson);

    }

    /**
     * Getter
     *
     * @return argument
     */
    public String getArgument() {
        return getLastLesson().getArgument();
    }

    /**
     * Getter
     *
     * @return author's name
     */
    public String getAuthorName() {
        return getLastLesson().getAuthorName();
    }

    /**
     * Getter
     *
     * @return event code
     */
    public Lesson.EventCode getEvtCode() {
        return getLastLesson().getCode();
    }

    /**
     * Getter
     *
     * @return event date
     */
    public Date getEvtDate() {
        return getLastLesson().getDate();
    }

    /**
     * Getter
     *
     * @return event duration
     */
    public int getEvtDuration() {
        // Counts the lessons in the block rather than summing their duration fields, so a block of
        // hours 1 and 2 reports 2.
        return size();
    }

    /**
     * Getter
     *
     * @return first hour
     */
    public int getHourPosition() {
        // Unlike the other getters, this one reads the lowest-hour lesson, which is also the key
        // builder sorts on; first() throws on an empty set.
        return mLessons.first().getHourPosition();
    }

    /**
     * Getter
     *
     * @param pContext activity context
     * @return first hour to s tring
     */
    public String getHourPositionToString(Context pContext) {
        return pContext.getString(R.string.lbl_hour, getHourPosition());
    }

    /**
     * Buffered lesson
     *
     * @return list of lessons
     */
    public List<Lesson> getLessons() {
        // The ascending-hour copy is built once and reused until add or remove clears it, so
        // callers get the same list instance between changes.
        if (mOutLessons == null) {
            mOutLessons = new ArrayList<>(mLessons);
        }
        return mOutLessons;
    }

    /**
     * Getter
     */
    public String getSubjectCode() {
        return getLastLesson().getSubjectCode();
    }

    /**
     * Getter
     *
     * @return subject description
     */
    public String getSubjectDescription() {
        return getLastLesson().getSubjectDescription();
    }

    /**
     * Getter
     *
     * @return subject identifier
     */
    public int getSubjectId() {
        return getLastLesson().getSubjectId();
    }

    /**
     * Getter
     *
     * @return type (for LSF0 event)
     */
    public String getType() {
        return getLastLesson().getType();
    }

    /**
     * Utility
     *
     * @return true, if empty list
     */
    public boolean isEmpty() {
        return mLessons.isEmpty();
    }

    /**
     * Utility
     *
     * @return true if not empty list
     */
    public boolean isNotEmpty() {
        return mLessons != null && mLessons.size() > 0;
    }

    public boolean remove(Lesson pLesson) {
        mOutLessons = null;
        return mLessons.remove(pLesson);
    }

    /**
     * @return list size.
     */
    public int size() {
        return mLessons.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first because the Parcel constructor reads it to know how many lessons
        // follow.
        dest.writeInt(mLessons.size());
        for (Lesson lLesson : mLessons) {
            dest.writeParcelable(lLesson, flags);
        }
    }

    @Override
    public int compareTo(LessonWrapper pLessonWrapper) {
        return getLastLesson().compareTo(pLessonWrapper.getLastLesson());
    }

    /**
     * Getter.
     *
     * @param pContext activity context
     * @return formatted argument
     */
    public Spanned getArgument(Context pContext) {
        // A null argument is replaced by the localized no-argument label before any formatting.
        String lArgument = (getArgument() != null) ? getArgument() : pContext.getString(R.string.lbl_no_argument);
        // A missing code, like an unknown one, produces no text.
        if (getEvtCode() == null)
            return null;
        // LSS0 shows the argument as plain text. LSC0 fills the lbl_arguments template with the
        // lbl_compresenza label and the argument, and LSF0 fills it with the lesson type and the
        // argument; both template results are parsed as HTML. Any other code yields null.
        switch (getEvtCode()) {
            case LSS0:
                return new SpannedString(lArgument);
            case LSC0:
                return Html.fromHtml(pContext.getString(R.string.lbl_arguments, pContext.getString(R.string.lbl_compresenza), lArgument));
            case LSF0:
                return Html.fromHtml(pContext.getString(R.string.lbl_arguments, getType(), lArgument));
            default:
                return null;
        }
    }
}
