/*
 * Shows ContentsDiary entries as FlexibleAdapter items, each showing a generated image that
 * Picasso loads over a placeholder. The constructor wraps each given content in a DiaryItem.
 * Binding reports the shown content to the preview listener and sends clicks to the click
 * listener. The click goes through a dedicated button or through the whole row, depending on the
 * showButtons flag set at construction. Both listeners are plain fields read at bind and click
 * time, so they can be set after the adapter is built.
 */
package app.adapters.diary;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemInalpiBinding;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;

import java.util.List;

public class DiaryAdapter extends FlexibleAdapter {
    /**
     * Set once in the constructor. In bindViewHolder it chooses between a visible action button
     * and the whole row as the click target.
     */
    private boolean showButtons;
    private OnContentClickListener contentClickListener;
    private OnContentPreviewListener contentPreviewListener;

    public DiaryAdapter(final List<ContentsDiary> contents, final boolean showButtons) {
        // No initial list is given to the library; the contents are added one by one below.
        super(null);

        this.showButtons = showButtons;

        // A null list leaves the adapter empty. Items are added in the same order as the input
        // list.
        if (contents != null) {
            for (final ContentsDiary content : contents) {
                addItem(new DiaryItem(content));
            }
        }
    }

    /**
     * Set the callback for the contents' actions.
     *
     * @param listener
     *         the callback instance
     */
    public void setOnContentClickListener(final OnContentClickListener listener) {
        contentClickListener = listener;
    }

    /**
     * Set the callback invoked when a content is displayed.
     *
     * @param listener
     *         the callback instance
     */
    public void setOnContentPreviewListener(final OnContentPreviewListener listener) {
        contentPreviewListener = listener;
    }

    /**
     * Interface definition for a callback to be invoked when a content is displayed.
     */
    public interface OnContentPreviewListener {
        /**
         * Called when the content is bound to its view.
         *
         * @param content
         *         the displayed content
         */
        void onContentPreview(final ContentsDiary content);
    }

    /**
     * Interface definition for a callback to be invoked when an action has been done for a given content.
     */
    public interface OnContentClickListener {
        /**
         * Called when a content action is clicked.
         *
         * @param content
         *         the clicked content
         */
        void onContentClick(final ContentsDiary content);
    }

    class DiaryItem extends AbstractFlexibleItem<DiaryItem.DiaryViewHolder> implements Comparable<IFlexible> {
        private ContentsDiary content;

        DiaryItem(final ContentsDiary content) {
            this.content = content;
        }

        @Override
        public boolean equals(final Object obj) {
            // Equality follows the wrapped content, so two items wrapping equal contents count as
            // the same item; content must be non-null for this call.
            return obj instanceof DiaryItem && content.equals(((DiaryItem) obj).content);
        }

        @Override
        public DiaryViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
            return new DiaryViewHolder(view, adapter);
        }

        @Override
        public int compareTo(final IFlexible o) {
            // Orders by the contents' own ordering. Any item that is not a DiaryItem gets -1, so
            // this item sorts before it.
            return o instanceof DiaryItem ? content.compareTo(((DiaryItem) o).content) : -1;
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final DiaryViewHolder holder, final int position, final List<Object> payloads) {
            // A null content skips all binding for this row.
            if (content != null) {
                final String imageUrl = content.getImmagineGenerata();

                // Runs on every bind, so the listener can receive the same content again when its
                // row scrolls back into view.
                if (contentPreviewListener != null) {
                    contentPreviewListener.onContentPreview(content);
                }

                // The load runs asynchronously and the placeholder shows until the image arrives.
                RequestCreator request = Picasso.with(holder.itemView.getContext()).load(imageUrl);

                request.placeholder(R.drawable.placeholder);
                request.into(holder.binding.image);

                if (showButtons) {
                    holder.binding.button.setVisibility(View.VISIBLE);

                    // A handler is attached only if a listener is set at bind time. The lambda
                    // reads the field again on click, so clearing the listener later disables the
                    // action without a rebind.
                    if (contentClickListener != null) {
                        holder.binding.button.setOnClickListener(v -> {
                            if (contentClickListener != null) {
                                contentClickListener.onContentClick(content);
                            }
                        });
                    }
                } else {
                    // With the button hidden, the whole row becomes the click target.
                    holder.binding.button.setVisibility(View.GONE);

                    /* Attach event to whole item view */
                    if (contentClickListener != null) {
                        holder.itemView.setOnClickListener(v -> {
                            if (contentClickListener != null) {
                                contentClickListener.onContentClick(content);
                            }
                        });
                    }
                }
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_inalpi;
        }

        class DiaryViewHolder extends FlexibleViewHolder {
            ItemInalpiBinding binding;

            DiaryViewHolder(final View view, final FlexibleAdapter adapter) {
                super(view, adapter);

                // Binds to itemView, the view given to super, to get the generated binding for the
                // item layout.
                binding = DataBindingUtil.bind(itemView);
            }
        }
    }
}
