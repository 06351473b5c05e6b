/*
 * Lists teaching material as collapsible folders, each holding its content entries, with
 * FlexibleAdapter providing expansion and filtering. setFolders clears the adapter, sorts the
 * folders and adds each folder that has contents as a FolderItem, with one ContentItem sub item
 * per content. filterItems opens every folder while a filter is active and closes them all
 * otherwise, and a content passes the filter when its own name or its folder matches. After each
 * filter pass the empty listener is told whether anything is left, and taps on a content go to the
 * content listener.
 */
package app.ui.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemDidatticaContentBinding;
import eu.dalmelia.classevivastudente.databinding.ItemDidatticaTeacherBinding;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Content;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Folder;

import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

import java.util.Collections;
import java.util.List;

public class DidatticaAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter {
    public interface DidatticaEmptyListener {
        void onEmptyChanged(boolean empty);
    }
    public interface ContentClickListener {
        void onContentClick(Content content);
    }

    private ContentClickListener contentListener;
    private DidatticaEmptyListener emptyListener;

    public DidatticaAdapter() {
        super(null);
    }

    @Override
    protected void onPostFilter() {
        super.onPostFilter();
        if (emptyListener != null)
            emptyListener.onEmptyChanged(getCurrentItems().isEmpty());
    }

    /**
     * Expandable folder header item
     */
    public class FolderItem extends eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem<FolderItem.FolderViewHolder, ContentItem> implements eu.davidea.flexibleadapter.items.IFilterable<String> {
        Folder folder;

        FolderItem(Folder folder) {
            // Folders start collapsed and cannot be selected or dragged; a tap on the row toggles
            // expansion through FolderViewHolder.
            setExpanded(false);
            setSelectable(false);
            setDraggable(false);
            this.folder = folder;
        }

        @Override
        public boolean equals(Object o) {
            // Folders are matched by equality of the wrapped Folder.
            return o instanceof FolderItem && this.folder.equals(((FolderItem) o).folder);
        }

        class FolderViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
            ItemDidatticaTeacherBinding binding;
            FolderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
                super(view, adapter);
                binding = DataBindingUtil.bind(view);
                view.setOnClickListener((v) -> toggleExpansion());
            }
        }

        @Override
        public FolderViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            return new FolderViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, FolderViewHolder holder, int position, List payloads) {
            holder.binding.setFolder(folder);
            // The timestamp view is given the folder date in milliseconds, so getDate() must be
            // non-null here.
            holder.binding.lastUpdate.setReferenceTime(folder.getDate().getTime());
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_didattica_teacher;
        }

        @Override
        public boolean filter(String filter) {
            // Folder name and teacher name are each lowercased if present and checked for the
            // filter as a substring; a null name simply does not match.
            return ((folder.getFolderName() != null && folder.getFolderName().toLowerCase().contains(filter)) || (folder.getTeacherName() != null && folder.getTeacherName().toLowerCase().contains(filter)));
        }
    }

    /**
     * Content item inside a folder
     */
    class ContentItem extends AbstractSectionableItem<ContentItem.ContentViewHolder, FolderItem> implements eu.davidea.flexibleadapter.items.IFilterable<String> {
        Content content;

        ContentItem(FolderItem section, Content content) {
            super(section);
            this.content = content;
        }

        @Override
        public boolean equals(Object o) {
            // Contents are matched by equality of the wrapped Content.
            return o instanceof ContentItem && this.content.equals(((ContentItem) o).content);
        }

        class ContentViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
            ItemDidatticaContentBinding binding;
            ContentViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
                super(view, adapter);
                binding = DataBindingUtil.bind(view);
            }
        }

        @Override
        public ContentViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            return new ContentViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, ContentViewHolder holder, int position, List payloads) {
            holder.binding.setContent(content);
            // The content is bound first; the click listener is attached only when one is set at
            // bind time, and it is checked again when the tap happens.
            if (contentListener != null)
                holder.itemView.setOnClickListener((v -> {
                    if (contentListener != null)
                        contentListener.onContentClick(content);
                }));
        }

        @Override
        public int getLayoutRes() {
            return eu.dalmelia.classevivastudente.R.layout.item_didattica_content;
        }

        @Override
        public boolean filter(String filter) {
            // This is also true whenever the FolderItem from getHeader() matches. All contents of a
            // matching folder pass the filter even if their own names don't. The cast requires getHeader()
            // to be a FolderItem.
            return ((FolderItem)getHeader()).filter(filter) || (content.getContentName() != null && content.getContentName().toLowerCase().contains(filter));
        }
    }

    /**
     * Set content and folder list
     */
    public void setFolders(List<Folder> list) {
        clear();
        // Collections.sort reorders the caller's list in place, by Folder's natural order.
        Collections.sort(list, (t1, t2) -> {
            return t1.compareTo(t2);
        });
        for (Folder f : list) {
            FolderItem folderItem = new FolderItem(f);
            List<Content> contents = f.getContents();
            int size = contents.size();
            // A folder with no contents is never added, so empty folders do not show; for example,
            // a folder with 0 contents is skipped, while one with 3 gets three sub items at
            // indexes 0, 1 and 2.
            if (size > 0)
                addItem(folderItem);
            for (int i = 0; i < size; i++)
                folderItem.addSubItem(i, new ContentItem(folderItem, contents.get(i)));
        }
    }

    /**
     * With a filter active, expanding first puts the content items of every folder on screen so
     * matches inside them show; without a filter, the folders are folded back.
     */
    @Override
    public void filterItems() {
        // Either expandAll() or collapseAll() runs, depending on hasFilter(), and always before super.filterItems().
        if (hasFilter())
            expandAll();
        else
            collapseAll();
        super.filterItems();
    }

    /**
     * Set Listener
     */
    public void setContentListener(ContentClickListener listener) {
        this.contentListener = listener;
    }

    public void setEmptyListener(DidatticaEmptyListener listener) {
        this.emptyListener = listener;
    }
}
