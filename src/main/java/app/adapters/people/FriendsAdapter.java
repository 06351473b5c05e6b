/*
 * Shows friends as a list grouped into sections. Each section has a header item holding the
 * friend's prefix character, and the item's header is fixed when it is created. setFriends empties
 * the adapter, builds one header per distinct prefix, and inserts each friend into its header's
 * section. The inserts pass a comparator that calls each item's own compareTo, which orders items
 * by header letter and then by Friend ordering. Binding fills the row through data binding,
 * attaches the optional click listener, and loads the avatar on a background thread. The loaded
 * avatar is posted back to the main thread.
 */
package app.adapters.people;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemHeaderPeopleBinding;
import eu.dalmelia.classevivastudente.databinding.ItemPeopleBinding;
import eu.dalmelia.classevivastudente.misc.ImageFileLoader;
import eu.dalmelia.classevivastudente.models.diary.Friend;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FriendsAdapter extends FlexibleAdapter {
    /**
     * Read when each row is bound; if it is null at that moment, the row gets no click handler.
     */
    private OnFriendClickListener listener;
    /* Orders items by their own compareTo implementation */
    private Comparator<IFlexible> comparator = (left, right) -> ((Comparable<IFlexible>) left).compareTo(right);

    public FriendsAdapter() {
        super(null);
    }

    /**
     * Set the list of friends and group them by prefix.
     *
     * @param data
     *         the friends list
     */
    public void setFriends(final List<Friend> data) {
        // Removes any earlier friends and headers first, so each call replaces the whole list.
        clear();

        // Local to this call, so headers are rebuilt on every call and never shared between calls.
        final Map<Character, FriendHeaderItem> headersMap = new HashMap<>();

        if (data != null && !data.isEmpty()) {
            /* Group friends by prefix */
            for (final Friend friend : data) {
                final char prefix = friend.getPrefix();
                FriendHeaderItem header = headersMap.get(prefix);

                // The first friend with a given prefix creates that prefix's header; later friends
                // with the same prefix reuse it.
                if (!headersMap.containsKey(prefix)) {
                    header = new FriendHeaderItem(prefix);
                    headersMap.put(prefix, header);
                }

                // The comparator lets the library choose the insertion position inside the section
                // from the items' compareTo results.
                addItemToSection(new FriendItem(header, friend), header, comparator);
            }
        }

        // Both settings are applied after the items are added: headers are shown from the start
        // and stick to the top while scrolling.
        setDisplayHeadersAtStartUp(true);

        setStickyHeaders(true);
    }

    /**
     * Set the callback for friend click.
     *
     * @param listener
     *         the callback instance
     */
    public void setOnFriendClickListener(final OnFriendClickListener listener) {
        this.listener = listener;
    }

    /**
     * Interface definition for a friend click listener.
     */
    public interface OnFriendClickListener {
        /**
         * Called when a friend is clicked.
         *
         * @param friend
         *         friend clicked
         */
        void onFriendClick(final Friend friend);
    }

    class FriendHeaderItem extends AbstractHeaderItem<FriendHeaderItem.FriendHeaderViewHolder> implements Comparable<IFlexible> {
        private Character letter;

        FriendHeaderItem(final Character letter) {
            super();

            this.letter = letter;
        }

        @Override
        public int compareTo(final IFlexible o) {
            if (o instanceof FriendHeaderItem) {
                final FriendHeaderItem other = (FriendHeaderItem) o;

                // Character.compareTo returns the difference of the two chars. For example, header
                // 'B' against header 'A' gives 1, so 'B' sorts after 'A'.
                return letter.compareTo(other.letter);
            }

            // Any non-header item gets -1, so a header sorts before it.
            return -1;
        }

        @Override
        public boolean equals(final Object obj) {
            return obj instanceof FriendHeaderItem && letter == ((FriendHeaderItem) obj).letter;
        }

        @Override
        public FriendHeaderViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
            return new FriendHeaderViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final FriendHeaderViewHolder holder, final int position, final List<Object> payloads) {
            // Shows the prefix as a single character using the %c format.
            holder.binding.text.setText(String.format(Locale.getDefault(), "%c", letter));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_header_people;
        }

        class FriendHeaderViewHolder extends FlexibleViewHolder {
            ItemHeaderPeopleBinding binding;

            FriendHeaderViewHolder(final View view, final FlexibleAdapter adapter) {
                super(view, adapter);

                binding = DataBindingUtil.bind(view);
            }
        }
    }

    class FriendItem extends AbstractSectionableItem<FriendItem.FriendViewHolder, FriendHeaderItem> implements Comparable<IFlexible> {
        private Friend friend;

        FriendItem(final FriendHeaderItem header, final Friend friend) {
            super(header);

            this.friend = friend;
        }

        @Override
        public int compareTo(final IFlexible o) {
            if (o instanceof FriendItem) {
                final FriendItem other = (FriendItem) o;
                // Headers come from the constructor, so this cast holds for every FriendItem built
                // in setFriends.
                final FriendHeaderItem currentParent = (FriendHeaderItem) getHeader();

                /* If both items belong to the same header item */
                if (currentParent.equals(other.getHeader())) {
                    return friend.compareTo(other.friend);
                }

                // Items under different headers follow their headers' order. For example, an item
                // under 'C' compared with one under 'A' gives 2, so it sorts later.
                return ((FriendHeaderItem) getHeader()).compareTo(other.getHeader());
            } else if (o instanceof FriendHeaderItem) {
                // A header item gets 1, so this item sorts after it.
                return 1;
            }

            return -1;
        }

        @Override
        public boolean equals(final Object obj) {
            return obj instanceof FriendItem && friend.equals(((FriendItem) obj).friend);
        }

        @Override
        public FriendViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
            return new FriendViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final FriendViewHolder holder, final int position, final List<Object> payloads) {
            holder.binding.setFriend(friend);
            // Marks which friend this holder now shows, so the avatar callback below can tell if
            // the holder was reused.
            holder.boundFriend = friend;

            if (listener != null) {
                holder.itemView.setOnClickListener(v -> {
                    if (friend != null) {
                        listener.onFriendClick(friend);
                    }
                });
            }

            if (friend.getAvatar() != null) {
                // Each bind with an avatar starts a new thread so the image load stays off the
                // main thread.
                new Thread(() -> {
                    final Drawable avatar = ImageFileLoader.loadDrawable(friend.getAvatar());

                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The image is applied only if the holder still shows this friend; a
                        // holder rebound to another friend ignores the late result.
                        if (holder.boundFriend == friend) {
                            holder.binding.avatar.setImageDrawable(avatar);
                        }
                    });
                }).start();

                // The avatar view is shown right away, before the background load finishes.
                holder.binding.avatar.setVisibility(View.VISIBLE);
            } else {
                holder.binding.avatar.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_people;
        }

        class FriendViewHolder extends FlexibleViewHolder {
            ItemPeopleBinding binding;
            /**
             * Updated on every bind; the avatar callback compares against it by identity.
             */
            Friend boundFriend;

            FriendViewHolder(final View view, final FlexibleAdapter adapter) {
                super(view, adapter);

                binding = DataBindingUtil.bind(view);
            }
        }
    }
}
