/*
 * Shows attachments in a list dialog. setAttachments stores them as a parcelable list in the
 * fragment arguments, and onCreateAdapter later reads them back into an adapter that binds each
 * Attachment to an item layout. Because the data lives in the arguments, it is still there when
 * the fragment is re-created.
 */
package eu.dalmelia.classevivastudente.misc.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import eltos.simpledialogfragment.list.AdvancedAdapter;
import eltos.simpledialogfragment.list.CustomListDialog;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemAttachmentBinding;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Attachment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentListDialog extends CustomListDialog<AttachmentListDialog> {

    public AttachmentListDialog setAttachments(List<Attachment> attachments) {
        Bundle args = getArguments();
        if (args == null) args = new Bundle();
        // The list must really be an ArrayList, otherwise this cast throws ClassCastException.
        args.putParcelableArrayList("BUNDLE_ATTACHMENTS", (ArrayList<? extends Parcelable>) attachments);
        setArguments(args);

        return this;
    }

    @Override
    protected AdvancedAdapter onCreateAdapter() {
        // Expects setAttachments to have run first; without it the arguments or the list are null
        // and this line fails.
        AttachmentAdapter adapter = new AttachmentAdapter(getArguments().getParcelableArrayList("BUNDLE_ATTACHMENTS"));
        return adapter;
    }

    class AttachmentAdapter extends AdvancedAdapter<Attachment> {

        AttachmentAdapter(List<Attachment> data) {
            setData(data.toArray(new Attachment[0]));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Attachment attach = getItem(position);

            View view = convertView;
            if (view == null) {
                // Inflates only when no recycled view is offered; a reused view is simply rebound
                // below.
                view = AttachmentListDialog.this.inflate(R.layout.item_attachment, parent, false);
            }

            ItemAttachmentBinding binding = DataBindingUtil.bind(view);
            binding.setFileName(attach);

            super.getView(position, view, parent);
            return view;
        }
    }

    public static AttachmentListDialog newInstance() {
        AttachmentListDialog f = new AttachmentListDialog();

        return f;
    }
}
