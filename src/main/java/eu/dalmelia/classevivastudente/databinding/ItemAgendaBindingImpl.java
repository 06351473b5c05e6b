/*
 * Fills an agenda row from two inputs. When aula is non-null, its info-and-link text and title are
 * shown; otherwise the agenda's notes and subject description are used. When the chosen title is
 * null, the agenda's author is shown in its place. setAgenda and setAula each set their own dirty
 * bit and request a rebind. executeBindings then snapshots the bits, adds branch bits that pick
 * which getters to call, and writes both TextViews.
 */
package eu.dalmelia.classevivastudente.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;

@SuppressWarnings("unused")
public class ItemAgendaBindingImpl extends ItemAgendaBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * led and imageView2 get slots 3 and 4 by id; slots 1 and 2, materia and argomento, are found
   * through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.led, 3);
    sViewsWithIds.put(R.id.imageView2, 4);
  }


  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public ItemAgendaBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemAgendaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
    );
    this.argomento.setTag(null);
    this.materia.setTag(null);

    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  protected void executeBindings() {
    // Copying and zeroing mDirtyFlags under the lock means a setter that runs during this pass
    // adds fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VirtualClassPlanner aula = mAula;
    Agenda agenda = mAgenda;
    boolean aulaNotNull = false;
    boolean titleIsNull = false;
    String aulaTitle = null;
    String aulaInfoAndLink = null;
    String agendaNotes = null;
    String agendaSubjectDescription = null;
    String agendaAuthor = null;
    String argomentoText = null;
    String title = null;
    String materiaText = null;

    // Bit 0x1 is aula, 0x2 is agenda and 0x4 is invalidateAll; any of them recomputes both texts.
    // Bits 0x10 and 0x100 select the aula getters, and 0x8 and 0x80 select the agenda ones.
    if ((dirtyFlags & 0x7L) != 0) {
        aulaNotNull = aula != null;
        // the virtual class values replace the agenda values when present
        if (aulaNotNull) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
        // Bit 0x20 is only set later, so at this point the test passes whenever the 0x7 test did.
        if ((dirtyFlags & 0x27L) != 0) {
            if (aulaNotNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x110L) != 0) {
            if ((dirtyFlags & 0x100L) != 0 && aula != null) {
                aulaTitle = aula.getVcTitle();
            }
            if ((dirtyFlags & 0x10L) != 0 && aula != null) {
                aulaInfoAndLink = aula.getInfoAndLink();
            }
    }
    if ((dirtyFlags & 0x88L) != 0) {
            if ((dirtyFlags & 0x8L) != 0 && agenda != null) {
                agendaNotes = agenda.getNotes();
            }
            if ((dirtyFlags & 0x80L) != 0 && agenda != null) {
                agendaSubjectDescription = agenda.getSubjectDescription();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
            argomentoText = aulaNotNull ? aulaInfoAndLink : agendaNotes;
            title = aulaNotNull ? aulaTitle : agendaSubjectDescription;
            titleIsNull = title == null;
            // without a title the author is shown instead
            if (titleIsNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
    }
    // The author is read from agenda even when aula supplied the text; for example, aula with a
    // null vcTitle and agenda author A gives materia A.
    if ((dirtyFlags & 0x40L) != 0 && agenda != null) {
            agendaAuthor = agenda.getAuthor();
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Example: aula null and an agenda with notes N, a null subject description and author A
        // give argomento N and materia A; with both inputs null, both views get null.
        materiaText = titleIsNull ? agendaAuthor : title;

        TextViewBindingAdapter.setText(this.argomento, argomentoText);
        TextViewBindingAdapter.setText(this.materia, materiaText);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 4 sets aula and id 2 sets agenda; any other id returns false.
    if (4 == variableId) {
      setAula((VirtualClassPlanner) variable);
    }
    else if (2 == variableId) {
      setAgenda((Agenda) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAgenda(Agenda Agenda) {
    this.mAgenda = Agenda;
    synchronized(this) {
            mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property 2, the id setVariable uses for agenda, before scheduling the
    // rebind.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setAula(VirtualClassPlanner Aula) {
    this.mAula = Aula;
    synchronized(this) {
            mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

}
