/*
 * Binds IDocument entries from BaseListAdapter's list to ItemDocumentBinding rows and sends taps
 * to a DocumentClickListener.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseListAdapter;

import eu.dalmelia.classevivastudente.databinding.ItemDocumentBinding;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument;

public class DocumentAdapter extends BaseListAdapter<DocumentAdapter.DocumentViewHolder, IDocument> {
    public interface DocumentClickListener {
        void onDocumentClick(IDocument doc);

    }

    private DocumentClickListener clickListener;

    class DocumentViewHolder extends RecyclerView.ViewHolder {
        ItemDocumentBinding binding;
        DocumentViewHolder(View root) {
            super(root);
            binding = DataBindingUtil.bind(root);
        }
    }

    public void setClickListener(DocumentClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        // The document at this position is captured by the click lambda, so a tap reports the
        // entry bound here.
        IDocument d = get(position);
        holder.binding.setDocument(d);
        // The listener is attached only if it is set when the row is bound; the lambda reads the
        // field at tap time.
        if (clickListener != null)
            holder.itemView.setOnClickListener((view) -> clickListener.onDocumentClick(d));
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Neither the parent nor viewType is used; the binding is inflated without a parent.
        ItemDocumentBinding binding = ItemDocumentBinding.inflate(inflater);
        return new DocumentViewHolder(binding.getRoot());
    }
}
