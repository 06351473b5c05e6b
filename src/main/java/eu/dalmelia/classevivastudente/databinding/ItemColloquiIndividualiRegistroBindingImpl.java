/*
 * Fills one meeting row from two independent variables. colloqui feeds the subject view, and
 * prenotazione feeds the ora view through DateUtils2.format. Each setter stores its variable, sets
 * its own dirty bit and requests a rebind. executeBindings then recomputes and writes only the
 * text whose bit, or the invalidate-all bit, is set. The seven mapped slots hold the root
 * RelativeLayout at 0, the two bound TextViews at 1 and 2 and the id-bearing views at 3 to 6, and
 * all of them are passed to the parent class.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.R;

/**
 * Binds one booked teacher meeting in the register overview: when (the booked frame's start)
 * and with whom (the teacher's name).
 */
public class ItemColloquiIndividualiRegistroBindingImpl extends ItemColloquiIndividualiRegistroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four id-bearing views take slots 3 to 6, while slots 1 and 2 are found by binding
        // tags. The constructor passes all views in the parent's parameter order, not in slot
        // order.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.color, 4);
        sViewsWithIds.put(R.id.hour_container, 5);
        sViewsWithIds.put(R.id.etichetta, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemColloquiIndividualiRegistroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, ora and subject at 0 to 2, plus the four views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemColloquiIndividualiRegistroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root and the two data-bearing views were tagged for lookup, so only their tags
        // need clearing.
        this.ora.setTag(null);
        this.relativeLayout.setTag(null);
        this.subject.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is in both masks 0x5 and 0x6, so invalidating rewrites both the name
                // and the time.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each accepted id matches the one its setter notifies with. Any other id returns false,
        // and a value of the wrong model type makes the cast throw.
        if (13 == variableId) {
            setColloqui((eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher) variable);
        }
        else if (37 == variableId) {
            setPrenotazione((eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColloqui(@Nullable eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher Colloqui) {
        this.mColloqui = Colloqui;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // requestRebind defers the work, so setting both variables in a row still leads to one
        // executeBindings call.
        super.requestRebind();
    }

    public void setPrenotazione(@Nullable eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting Prenotazione) {
        this.mPrenotazione = Prenotazione;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock keeps a concurrent setter's bits for the next
            // rebind instead of losing them.
            mDirtyFlags = 0;
        }
        eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher colloqui = mColloqui;
        eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting prenotazione = mPrenotazione;
        java.lang.String colloquiTeacherName = null;
        java.util.Date prenotazioneFrameTimeFrom = null;
        java.lang.String dateUtils2FormatPrenotazioneFrameTimeFrom = null;

        // 0x5 is the colloqui bit 0x1 plus the invalidate bit 0x4. With colloqui null, the name
        // stays null and subject is given null text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (colloqui != null) {
                    // read colloqui.teacherName
                    colloquiTeacherName = colloqui.getTeacherName();
                }
        }
        // 0x6 is the prenotazione bit 0x2 plus 0x4, so a change to colloqui alone (flags 0x1)
        // skips the date lookup and the format call.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null prenotazione leaves the date null, yet DateUtils2.format is still called
                // with that null value.
                if (prenotazione != null) {
                    // read prenotazione.frameTimeFrom
                    prenotazioneFrameTimeFrom = prenotazione.getFrameTimeFrom();
                }
                // read DateUtils2.format(prenotazione.frameTimeFrom, "EEE dd MMM HH:mm")
                dateUtils2FormatPrenotazioneFrameTimeFrom = eu.dalmelia.classevivastudente.misc.DateUtils2.format(prenotazioneFrameTimeFrom, "EEE dd MMM HH:mm");
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ora, dateUtils2FormatPrenotazioneFrameTimeFrom);
        }
        // The two writes are independent: flags 0x2 rewrite only ora, and flags 0x1 rewrite only
        // subject.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subject, colloquiTeacherName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colloqui
        flag 1 (0x2L): prenotazione
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
