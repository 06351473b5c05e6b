/*
 * Fills a lesson row from two inputs, a virtual class (aula) and a lesson group (lesson). The
 * setters store their value, raise bit 0x1 or 0x2 and request a rebind, and invalidateAll raises
 * 0x4. executeBindings takes these bits and then adds derived bits that record which source each
 * text comes from. A non-null aula selects aula's info, author and subject; otherwise the lesson's
 * argument, author and subject description are used. Hour position, hour count and their
 * visibility depend only on the lesson. They are refreshed only by the lesson or invalidation bit,
 * while orario, subject and type are refreshed by any bit.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.LessonWrapper;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;

public class ItemLezioneBindingImpl extends ItemLezioneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // color is located by id into slot 6 of the seven-slot array; the other views come from
        // the binding tags that are cleared below.
        sViewsWithIds.put(R.id.color, 6);
    }

    private final LinearLayout mboundView0;

    public ItemLezioneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLezioneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ora.setTag(null);
        this.orario.setTag(null);
        this.ore.setTag(null);
        this.subject.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Raising the invalidation bit makes the first pass fill every view and set both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x7 and 0x6, so it refreshes every view group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 28 select aula and lesson; any other id returns false.
        if (4 == variableId) {
            setAula((VirtualClassPlanner) variable);
        }
        else if (28 == variableId) {
            setLesson((LessonWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAula(VirtualClassPlanner Aula) {
        this.mAula = Aula;
        synchronized(this) {
            // Bit 0x1 only reaches the 0x7 group, so changing aula never touches ora or ore.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLesson(LessonWrapper Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            // Bit 0x2 reaches both groups, because lesson feeds the fallback texts as well as ora
            // and ore.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter called during this pass raises a new bit and
            // triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner aula = mAula;
        eu.dalmelia.classevivastudente.models.students.students.LessonWrapper lesson = mLesson;
        // These defaults matter: with a null lesson, isNotEmpty stays false and size stays 0, so
        // ore is hidden and its text is formatted with 0.
        boolean aulaNotNull = false;
        boolean lessonNotNull = false;
        boolean lessonIsNotEmpty = false;
        int lessonSize = 0;
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        int oraVisibility = 0;
        int oreVisibility = 0;
        java.lang.String oreText = null;
        java.lang.String aulaAuthorName = null;
        java.lang.String aulaSubjectDesc = null;
        java.lang.CharSequence aulaInfoAndLink = null;
        Spanned lessonArgument = null;
        java.lang.String lessonSubjectDescription = null;
        java.lang.String lessonAuthorName = null;
        java.lang.String lessonHourPosition = null;
        java.lang.CharSequence orarioText = null;
        java.lang.String subjectText = null;
        java.lang.String typeText = null;
        java.lang.String oraText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read aula != null
            aulaNotNull = aula != null;

            if ((dirtyFlags & 0x7L) != 0) {
                // Exactly one bit of each pair is raised: 0x10, 0x100 and 0x400 enable the aula
                // reads below, while 0x8, 0x80 and 0x200 enable the lesson reads.
                if (aulaNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (lesson != null) {
                // read lesson.isNotEmpty()
                lessonIsNotEmpty = lesson.isNotEmpty();
                // read lesson.size()
                lessonSize = lesson.size();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (lessonIsNotEmpty) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read lesson != null
            lessonNotNull = lesson != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (lessonNotNull) {
                        // 0x4000 later gates the hour-position read; it is raised only inside this
                        // lesson-dirty block, so ora's text is computed only when ora will be
                        // written.
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // read lesson.isNotEmpty() ? VISIBLE : GONE
                oreVisibility = lessonIsNotEmpty ? 0 : 8;
                // Formats the lbl_hh string with the lesson count; this runs even when ore ends up
                // GONE.
                oreText = this.ore.getResources().getString(R.string.lbl_hh, lessonSize);
                // ora is hidden only when there is no lesson at all; an empty lesson still shows
                // it.
                if (!lessonNotNull) {
                    oraVisibility = 8;
                }
        }
        // Each aula read needs both its branch bit and a non-null aula; with a null aula none of
        // these reads run and the strings stay null.
        if (((dirtyFlags & 0x100L) != 0) && (aula != null)) {
            // read aula.getAuthorName()
            aulaAuthorName = aula.getAuthorName();
        }
        if (((dirtyFlags & 0x400L) != 0) && (aula != null)) {
            // read aula.getSubjectDesc()
            aulaSubjectDesc = aula.getSubjectDesc();
        }
        if (((dirtyFlags & 0x10L) != 0) && (aula != null)) {
            // read aula.getInfoAndLink()
            aulaInfoAndLink = aula.getInfoAndLink();
        }
        // 0x4288 is the union of the four lesson-side bits, so this block is skipped when aula
        // supplies every text and ora is not being refreshed.
        if ((dirtyFlags & 0x4288L) != 0) {
            // Reached only when aula is null; if lesson is also null the text stays null, which
            // clears orario.
            if (((dirtyFlags & 0x8L) != 0) && (lesson != null)) {
                // read lesson.getArgument(context)
                lessonArgument = lesson.getArgument(getRoot().getContext());
            }
            if (((dirtyFlags & 0x200L) != 0) && (lesson != null)) {
                // read lesson.getSubjectDescription()
                lessonSubjectDescription = lesson.getSubjectDescription();
            }
            if (((dirtyFlags & 0x80L) != 0) && (lesson != null)) {
                // read lesson.getAuthorName()
                lessonAuthorName = lesson.getAuthorName();
            }
            // getArgument and getHourPositionToString need a Context, which is taken from the root
            // view.
            if (((dirtyFlags & 0x4000L) != 0) && (lesson != null)) {
                // read lesson.getHourPositionToString(context)
                lessonHourPosition = lesson.getHourPositionToString(getRoot().getContext());
            }
        }
        // Example: invalidateAll with a null aula and a non-empty lesson of size 3 gives 0x4, 0x8,
        // 0x80, 0x200, 0x40, 0x1000 and 0x4000. The lesson's argument, author and subject
        // description then fill orario, type and subject, ora shows the hour position, and ore
        // shows lbl_hh with 3.
        if ((dirtyFlags & 0x7L) != 0) {
            // the virtual class values take precedence over the lesson ones
            orarioText = aulaNotNull ? aulaInfoAndLink : lessonArgument;
            typeText = aulaNotNull ? aulaAuthorName : lessonAuthorName;
            subjectText = aulaNotNull ? aulaSubjectDesc : lessonSubjectDescription;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null lesson the hour position was never read, so ora is cleared as well as
            // hidden.
            oraText = lessonNotNull ? lessonHourPosition : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.ora, oraText);
            this.ora.setVisibility(oraVisibility);
            TextViewBindingAdapter.setText(this.ore, oreText);
            this.ore.setVisibility(oreVisibility);
        }
        // Runs when either input changes, since a new aula can switch all three texts from one
        // source to the other.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.orario, orarioText);
            TextViewBindingAdapter.setText(this.subject, subjectText);
            TextViewBindingAdapter.setText(this.type, typeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aula
        flag 1 (0x2L): lesson
        flag 2 (0x4L): null
        flag 3 (0x8L): aula == null, lesson.getArgument(context)
        flag 4 (0x10L): aula != null, aula.getInfoAndLink()
        flag 5 (0x20L): !lesson.isNotEmpty()
        flag 6 (0x40L): lesson.isNotEmpty()
        flag 7 (0x80L): aula == null, lesson.getAuthorName()
        flag 8 (0x100L): aula != null, aula.getAuthorName()
        flag 9 (0x200L): aula == null, lesson.getSubjectDescription()
        flag 10 (0x400L): aula != null, aula.getSubjectDesc()
        flag 11 (0x800L): lesson == null
        flag 12 (0x1000L): lesson != null
        flag 13 (0x2000L): lesson == null
        flag 14 (0x4000L): lesson != null, lesson.getHourPositionToString(context)
    flag mapping end*/
}
