/*
 * Holds one school subject for a user. It is filled from JSON through Gson names, saved through
 * the async CRUD base and passed between Android components as a Parcelable. Grades, lessons and
 * teachers are read from their own tables by subject id and user. Lessons and teachers are cached
 * in fields, while grades are queried again on each call. GroupedLesson and toGroupedListLesson
 * turn each subject's lessons into an expandable group, merging back-to-back hours of the same
 * lesson and recording how many hours each one spans. Equality, hashing and ordering depend on the
 * id alone.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import android.os.Parcel;
import android.os.Parcelable;

import app.async.AsyncCrudModel;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import expandable.model.ExpandableGroup;

import eu.dalmelia.classevivastudente.misc.DescriptionFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Subject extends AsyncCrudModel implements Parcelable, Comparable {

    /**
     * Has no serialized name, so JSON never sets it; setUser or the Builder does, and every query
     * below filters by it.
     */
    String mUser;

    @SerializedName("id")
    int mId;

    @SerializedName("description")
    String mDescription;

    @SerializedName("order")
    int mOrder;

    @SerializedName("teachers")
    List<Teacher> mTeachers;
    /**
     * Neither list is read from JSON; the getters below fill them from the database.
     */
    List<Grade> mGrades;
    List<Lesson> mLessons;

    /**
     * Only the lesson cache is cleared; mTeachers and mGrades keep their contents.
     */
    private void invalidateFields() {
        mLessons = null;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Always queries again, across all periods, and overwrites mGrades.
     */
    public List<Grade> getGrades() {
        Where<Grade> query = SQLite.select(new IProperty[0]).from(Grade.class).where(new SQLOperator[]{Grade_Table.subjectId.is(mId)});
        // The user filter keeps grades that another account has for the same subject id out of the
        // result.
        query.and(Grade_Table.user.is(mUser));
        mGrades = query.queryList();
        return mGrades;
    }

    public int getId() {
        return mId;
    }

    public List<Lesson> getLessons() {

        // Filled on the first call and reused until invalidateFields clears it; an empty result is
        // cached too, since only null triggers a new query.
        if (mLessons == null) {

            Where<Lesson> query = SQLite.select(new IProperty[0]).from(Lesson.class).where(new SQLOperator[]{Lesson_Table.subjectId.is(mId)});
            query.and(Lesson_Table.user.is(mUser));

            // Sorts newest date first and, within a day, highest hour position first, so the list
            // ends with the earliest hour of the earliest day; calculateHours walks it relying on
            // this order.
            OrderBy byDate = OrderBy.fromProperty(Lesson_Table.date);
            byDate.descending();
            query.orderBy(byDate);

            OrderBy byHour = OrderBy.fromProperty(Lesson_Table.hourPosition);
            byHour.descending();
            query.orderBy(byHour);

            mLessons = query.queryList();
        }

        return mLessons;
    }

    public int getOrder() {
        return mOrder;
    }

    public String getStringTeachers() {

        String teachers = "";
        // Null or empty names are skipped; each kept name is followed by ", ".
        for (Teacher teacher : mTeachers) {

            if ((teacher.getName() != null) && (teacher.getName().length() > 0)) {
                teachers += teacher.getName() + ", ";
            }
        }

        // Dropping the last two characters removes the trailing separator, so "A, B, " becomes "A,
        // B" before formatting; with no kept names the result is null.
        if (teachers.length() > 0) {
            return DescriptionFormatter.format(teachers.substring(0, teachers.length() - 2));
        } else {
            return null;
        }
    }

    public List<Teacher> getTeachers() {

        // An empty list is treated like no list, so a subject with no stored teachers queries the
        // table again on every call.
        if ((mTeachers == null) || mTeachers.isEmpty()) {
            // Use the id for subject
            Where<Teacher> query = SQLite.select(new IProperty[0]).from(Teacher.class).where(new SQLOperator[]{Teacher_Table.user.is(mUser)});
            query.and(Teacher_Table.subject.is(mId));
            mTeachers = query.queryList();
        }

        return mTeachers;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String userName) {
        mUser = userName;
    }

    @Override
    public boolean save() {

        // Save elements inside mTeachers (call their save)
        for (Teacher t : mTeachers) {
            // Each teacher gets this subject's user and id before saving, which is how getTeachers
            // finds it again.
            t.setUser(mUser);
            t.setSubject(mId);
            t.save();
        }

        // The teachers are saved before the subject row itself.
        return super.save();
    }


    /**
     * Always queries the grades of period p and overwrites mGrades.
     */
    public List<Grade> getGrades(Period p) {

        Where<Grade> query = SQLite.select(new IProperty[0]).from(Grade.class).where(new SQLOperator[]{Grade_Table.subjectId.is(mId)});
        query.and(Grade_Table.user.is(mUser));
        // Grades are matched to the period by its position, not by its code.
        query.and(Grade_Table.period.is(p.mPosition));
        query.orderBy(OrderBy.fromProperty(Grade_Table.date));
        mGrades = query.queryList();

        return mGrades;

    }

    @Override
    public int compareTo(Object o) {
        // Casts the argument, so comparing with an object of another class throws
        // ClassCastException.
        return compareTo((Subject) o);
    }

    public int compareTo(Subject o) {
        // Orders by id alone, in line with equals and hashCode; description and order play no
        // part.
        return Integer.compare(mId, o.getId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Subject.class != o.getClass()) {
            return false;
        }
        Subject subject = (Subject) o;
        // Subjects with the same id are equal even if user, description or lists differ; isSame
        // also compares the description.
        return mId == subject.mId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so equal subjects always hash alike.
        return mId;
    }

    public boolean isSame(Object o) {
        return isSame((Subject) o);
    }

    public boolean isSame(Subject another) {
        boolean equalId = (this.getId() == another.getId());
        // Calls equals on this subject's description, so that description must not be null here.
        boolean equalDescription = this.getDescription().equals(another.getDescription());

        return equalId && equalDescription;
    }

    public Subject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; mLessons is not
        // written, so a subject rebuilt from a parcel queries its lessons again.
        dest.writeString(this.mUser);
        dest.writeInt(this.mId);
        dest.writeString(this.mDescription);
        dest.writeInt(this.mOrder);
        dest.writeTypedList(this.mTeachers);
        dest.writeTypedList(this.mGrades);
    }

    protected Subject(Parcel in) {
        this.mUser = in.readString();
        this.mId = in.readInt();
        this.mDescription = in.readString();
        this.mOrder = in.readInt();
        this.mTeachers = in.createTypedArrayList(Teacher.CREATOR);
        this.mGrades = in.createTypedArrayList(Grade.CREATOR);
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new Subject(source);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };

    /**
     * Copies every builder field, including any preset lessons, which getLessons then returns
     * without querying.
     */
    private Subject(Builder builder) {
        setUser(builder.mUser);
        mId = builder.mId;
        mDescription = builder.mDescription;
        mOrder = builder.mOrder;
        mTeachers = builder.mTeachers;
        mGrades = builder.mGrades;
        mLessons = builder.mLessons;
    }

    public static final class Builder {
        private String mUser;
        private int mId;
        private String mDescription;
        private int mOrder;
        private List<Teacher> mTeachers;
        private List<Grade> mGrades;
        private List<Lesson> mLessons;

        public Builder() {
        }

        public Builder user(String val) {
            mUser = val;
            return this;
        }

        public Builder id(int val) {
            mId = val;
            return this;
        }

        public Builder description(String val) {
            mDescription = val;
            return this;
        }

        public Builder order(int val) {
            mOrder = val;
            return this;
        }

        public Builder teachers(List<Teacher> val) {
            mTeachers = val;
            return this;
        }

        public Builder grades(List<Grade> val) {
            mGrades = val;
            return this;
        }

        public Builder lessons(List<Lesson> val) {
            mLessons = val;
            return this;
        }

        public Subject build() {
            return new Subject(this);
        }
    }

    /**
     * Inner class built only through toGroupedLesson; its group items are the subject's lessons,
     * and mHours maps each lesson kept after merging to the number of consecutive hours it covers.
     */
    public class GroupedLesson extends ExpandableGroup<Lesson> {
        Subject mSubject;
        HashMap<Lesson, Integer> mHours = new HashMap<>(); // Records hours


        public HashMap<Lesson, Integer> getHours() {
            return mHours;
        }

        /**
         * Merges consecutive lessons of the same day, subject and type, recording how many hours each one spans.
         * @param allLessons The list of all the lessons.
         */
        private void calculateHours(List<Lesson> allLessons) {
            // Walks from the last lesson back, down to index 0, so every remaining lesson gets an
            // hours entry.
            int hourIndex = allLessons.size()-1;

            while(hourIndex >= 0) {
                Lesson currentLesson = allLessons.get(hourIndex);
                int hours = 1; // At least one hour for this subject
                boolean foundAll = false;
                int nextHour = hourIndex - 1; // Starts searching at the lesson before this one

                while(!foundAll && nextHour >= 0) {
                    Lesson nextLesson = allLessons.get(nextHour);

                    // With lessons of one day at hour positions 4, 3, 2 at the end of the list,
                    // the current lesson is hour 2: hour 3 matches since 2 == 3 - 1 and hours
                    // becomes 2, then hour 4 matches since 2 == 4 - 2 and hours becomes 3. A null
                    // description or type on the current lesson ends the run.
                    if(currentLesson.getDate().equals(nextLesson.getDate()) && currentLesson.getSubjectDescription() != null && nextLesson.getSubjectDescription() != null &&
                            currentLesson.getSubjectDescription().equals(nextLesson.getSubjectDescription()) && currentLesson.getType() != null &&
                            currentLesson.getType().equals(nextLesson.getType()) && currentLesson.getHourPosition() == (nextLesson.getHourPosition() - hours)) {
                        // We've got this lesson //
                        hours++;

                        allLessons.remove(nextHour); // Remove the hour from allLessons
                        // The size check skips the removal when the group holds fewer items than
                        // nextHour; when both lists come from the same query they stay aligned
                        // index for index.
                        if(nextHour < getItems().size())
                            getItems().remove(nextHour); // Remove the lesson from the group, if present
                        nextHour--; // Go back one step, as the lessons have moved ones
                    } else {
                        foundAll = true; // We went out of the lesson hours, so we stop searching
                    }
                }

                mHours.put(currentLesson, hours);

                // After hours - 1 removals before it, the current lesson sits at hourIndex -
                // (hours - 1), so subtracting hours lands on the lesson just before it; with
                // hourIndex 10 and hours 3, the lesson is now at 8 and the walk resumes at 7.
                hourIndex -= hours; // Skip all the hours equal to this
            }
        }


        /**
         * Builds a group with the lessons of a subject.
         *
         * @param subject  The subject.
         */
        private GroupedLesson(Subject subject) {
            // The group's title is the description and its items are the cached lesson list.
            super(subject.getDescription(), subject.getLessons());

            // Clearing the cache makes the next getLessons run a new query, so calculateHours
            // trims a fresh list and removes items from the group's list separately at the same
            // indexes.
            subject.invalidateFields(); // Reset the cached lessons

            calculateHours(subject.getLessons());

            mSubject = subject;
        }

        public Subject getSubject() {
            return mSubject;
        }
    }

    public static List<GroupedLesson> toGroupedListLesson(List<Subject> allSubjects) {
        List<GroupedLesson> groupedLessonList = new ArrayList<>();
        // A null input or subjects without lessons give no groups, so the result may be empty but
        // is never null.
        if(allSubjects != null) {
            for (Subject s : allSubjects) {
                // This check fills the lesson cache, which is then cleared, so each grouped
                // subject queries its lessons twice more while building its group: once for the
                // items and once for calculateHours.
                if(s.getLessons() != null && !s.getLessons().isEmpty()) {
                    s.invalidateFields(); // Reload the lessons before grouping
                    groupedLessonList.add(s.toGroupedLesson());
                }
            }
        }
        return groupedLessonList;
    }

    private GroupedLesson toGroupedLesson() {
        return new GroupedLesson(this);
    }
}
