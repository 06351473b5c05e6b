/*
 * Binds one Bacheca notice and an optional BachecaResponse to the notice detail layout. It sets
 * the title and publication date texts, shows or hides the download, attach, response-field, join
 * and unjoin views, and fills the HTML item text and the reply text. setBacheca, setResponse and
 * invalidateAll each set a bit in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits, derives the shown values from the two model
 * objects, and writes only the views whose inputs are covered by the bits it took.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.text.Html;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaItem;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaReply;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse;

import java.util.Date;

public class ActivityBachecaDetailBindingImpl extends ActivityBachecaDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings fills slots 11 to 16 by id; the lower slots hold the root and the views with
     * expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.image, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.file_name, 15);
        sViewsWithIds.put(R.id.send, 16);
    }
    /**
     * Text views that have expressions but no id, so they are reachable only through this class:
     * slot 1 gets the title, slot 2 the publication date and slot 3 the response item HTML.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ActivityBachecaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated hierarchy once into a 17-slot array, indexes 0 to 16, and hands it to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBachecaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags used to locate the bound views are cleared once their slots are filled; setRootTag
        // then stores this binding on the root view.
        this.attach.setTag(null);
        this.download.setTag(null);
        this.join.setTag(null);
        this.mainCoordinator.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.responseField.setTag(null);
        this.text.setTag(null);
        this.unjoin.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for all inputs and replaces the flags rather than being ORed in.
                // Because it matches each of the masks 0x5, 0x6 and 0x7 tested in executeBindings,
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 routes to setBacheca and id 38 to setResponse. Any other id returns false, so the
        // caller knows this binding does not hold that variable; a wrong object type for a known
        // id fails in the cast.
        if (9 == variableId) {
            setBacheca((eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca) variable);
        }
        else if (38 == variableId) {
            setResponse((eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBacheca(eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca Bacheca) {
        this.mBacheca = Bacheca;
        synchronized(this) {
            // Bit 0x1 marks the notice as changed. The field is written before the flag, so a pass
            // that picks up the flag reads the new object.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners for id 9, then schedules executeBindings instead of
        // touching views here.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setResponse(eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            // Bit 0x2 marks the response as changed; only views written under masks 0x6 or 0x7
            // depend on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step; a setter call after this
            // point sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Bacheca bacheca = mBacheca;
        BachecaResponse response = mResponse;
        String bachecaCntTitle = null;
        String pubDtText = null;
        int attachVisibility = 0;
        int downloadVisibility = 0;
        int responseFieldVisibility = 0;
        boolean bachecaCntValidInRange = false;
        BachecaReply responseReply = null;
        String responseReplyText = null;
        boolean responseReplyDoReplied = false;
        boolean responseNotNull = false;

        // Bits above 0x4 are only ever set on this local copy. Each one records which branch a
        // condition took (for example 0x10 when an attachment is present, 0x8 when it is absent),
        // and later blocks test them to decide what to read.
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 means the notice changed or everything is dirty. With a null notice all
            // three flags stay false, so download, response field and attach become GONE and the
            // title is set to null.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean bachecaCntHasAttach = false;
                boolean bachecaNeedReply = false;
                boolean bachecaNeedFile = false;
                Date bachecaPubDt = null;
                if (bacheca != null) {
                    bachecaCntHasAttach = bacheca.isCntHasAttach();
                    bachecaNeedReply = bacheca.isNeedReply();
                    bachecaCntTitle = bacheca.getCntTitle();
                    bachecaNeedFile = bacheca.isNeedFile();
                    bachecaPubDt = bacheca.getPubDt();
                }
                if (bachecaCntHasAttach) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if (bachecaNeedReply) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                if (bachecaNeedFile) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                downloadVisibility = bachecaCntHasAttach ? View.VISIBLE : View.GONE;
                responseFieldVisibility = bachecaNeedReply ? View.VISIBLE : View.GONE;
                attachVisibility = bachecaNeedFile ? View.VISIBLE : View.GONE;
                // A missing publication date falls back to millisecond 0, so the text shows the
                // epoch in the device's time zone rather than staying empty. The format gives the
                // date and year with no time.
                long pubDtTime = bachecaPubDt != null ? bachecaPubDt.getTime() : 0L;
                pubDtText = DateUtils.formatDateTime(getRoot().getContext(), pubDtTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
            }

            // Read on any pass, even when only the response changed, because both join and unjoin
            // visibility depend on it.
            if (bacheca != null) {
                bachecaCntValidInRange = bacheca.isCntValidInRange();
            }
            if (bachecaCntValidInRange) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }

            // Reply text is fetched only under mask 0x6, so a change to the notice alone leaves
            // that text view untouched. The reply's done state is read on every pass because
            // unjoin needs it.
            if (response != null) {
                responseReply = response.getReply();
            }
            if ((dirtyFlags & 0x6L) != 0 && responseReply != null) {
                responseReplyText = responseReply.getText();
            }
            if (responseReply != null) {
                responseReplyDoReplied = responseReply.isDoReplied();
            }
            if (responseReplyDoReplied) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

            // responseNotNull stays false when only the notice changed, and that also forces
            // responseItemNotNull to false below.
            if ((dirtyFlags & 0x6L) != 0) {
                responseNotNull = response != null;
                if (responseNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        boolean bachecaNeedJoin = false;
        // Bit 0x400000 is set only when the notice is in its valid range, so isNeedJoin is not
        // called otherwise.
        if ((dirtyFlags & 0x400000L) != 0 && bacheca != null) {
            bachecaNeedJoin = bacheca.isNeedJoin();
        }

        BachecaItem responseItem = null;
        boolean responseItemNotNull = false;
        // Bit 0x10000 is set only for a non-null response under mask 0x6, so getItem is never
        // called on null here.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (response != null) {
                responseItem = response.getItem();
            }
            responseItemNotNull = responseItem != null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (!responseNotNull) {
                responseItemNotNull = false;
            }
            if (responseItemNotNull) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        else {
            responseItemNotNull = false;
        }

        // Join needs both the valid-range check and the join need: a false range clears
        // bachecaNeedJoin, and bit 0x400 records that join may be shown.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!bachecaCntValidInRange) {
                bachecaNeedJoin = false;
            }
            if (bachecaNeedJoin) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        else {
            bachecaNeedJoin = false;
        }

        boolean responseNull = false;
        String responseItemText = null;
        boolean responseItemTextNotNull = false;
        // Under 0x400 a null response is noted, while a non-null one sets 0x80000 so the reply
        // state decides join. Under 0x40000 the item text is fetched.
        if ((dirtyFlags & 0x40400L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                responseNull = response == null;
                if (responseNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (response != null) {
                    responseItem = response.getItem();
                }
                if (responseItem != null) {
                    responseItemText = responseItem.getText();
                }
                responseItemTextNotNull = responseItemText != null;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            if (!responseItemNotNull) {
                responseItemTextNotNull = false;
            }
            if (responseItemTextNotNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        else {
            responseItemTextNotNull = false;
        }

        Spanned responseItemHtml = null;
        // Bit 0x40 means the response, its item and the item text are all non-null, so
        // Html.fromHtml gets a real string.
        if ((dirtyFlags & 0x40L) != 0) {
            if (response != null) {
                responseItem = response.getItem();
            }
            responseItemHtml = Html.fromHtml(responseItem != null ? responseItem.getText() : responseItemText);
        }

        boolean notReplied = false;
        // Re-reads the reply state when join may be shown and a response exists; a response with
        // no reply counts as not replied. For example, an in-range notice needing a join, with a
        // reply whose isDoReplied is false, gives notReplied true and a VISIBLE join.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (response != null) {
                responseReply = response.getReply();
            }
            if (responseReply != null) {
                responseReplyDoReplied = responseReply.isDoReplied();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (responseReplyDoReplied) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            notReplied = !responseReplyDoReplied;
        }

        // When the item text is missing the third text view is set to null, which clears it
        // instead of keeping old text.
        Spanned responseItemSpanned = (dirtyFlags & 0x6L) != 0 && responseItemTextNotNull ? responseItemHtml : null;

        // join is shown while there is no response yet or it has not been replied to
        boolean joinVisible = false;
        if ((dirtyFlags & 0x400L) != 0) {
            joinVisible = responseNull || notReplied;
        }

        int joinVisibility = 0;
        // Final join rule: VISIBLE only if the notice is in range, needs a join, and the response
        // is null or not replied; otherwise GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!bachecaNeedJoin) {
                joinVisible = false;
            }
            if (joinVisible) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            joinVisibility = joinVisible ? View.VISIBLE : View.GONE;
        }

        int unjoinVisibility = 0;
        // Unjoin reuses bachecaCntValidInRange after clearing it when the reply is not done, so it
        // is VISIBLE only for an in-range notice with a done reply. For an in-range notice needing
        // a join, a done reply shows unjoin and hides join, and an undone one does the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!responseReplyDoReplied) {
                bachecaCntValidInRange = false;
            }
            if (bachecaCntValidInRange) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
            unjoinVisibility = bachecaCntValidInRange ? View.VISIBLE : View.GONE;
        }

        // Views driven only by the notice are skipped when only the response changed.
        if ((dirtyFlags & 0x5L) != 0) {
                this.attach.setVisibility(attachVisibility);
                this.download.setVisibility(downloadVisibility);
                TextViewBindingAdapter.setText(this.mboundView1, bachecaCntTitle);
                TextViewBindingAdapter.setText(this.mboundView2, pubDtText);
                this.responseField.setVisibility(responseFieldVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.join.setVisibility(joinVisibility);
                this.unjoin.setVisibility(unjoinVisibility);
        }
        // The HTML item text and the plain reply text; the latter is null when there is no reply
        // or only the notice changed.
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, responseItemSpanned);
                TextViewBindingAdapter.setText(this.text, responseReplyText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = -1L;
}
