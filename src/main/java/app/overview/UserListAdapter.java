/*
 * Shows the stored user accounts in a RecyclerView, each row with username, avatar, initials and a
 * remove button. The list is filled from StudentDataStore at construction. A RemoveListener set
 * afterwards receives the clicked user, and removeUser drops matching entries from the list.
 */
package app.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import eu.dalmelia.classevivastudente.databinding.ItemRemoveAccountBinding;
import eu.dalmelia.classevivastudente.models.students.User;

import app.adapters.BaseListAdapter;
import app.data.store.StudentDataStore;

public class UserListAdapter extends BaseListAdapter<UserListAdapter.UserViewHolder, User> {

	private RemoveListener listener;
	private Context context;

	public interface RemoveListener {
		void onRemove(User user);
	}

	public UserListAdapter(Context context) {
		addAll(new StudentDataStore().getUsers());
		this.context = context;
	}

	public void setListener(RemoveListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(UserViewHolder holder, int position) {
		final User user = get(position);

		holder.binding.setUser(user.getUsername());

		// Avatar and initials are set only when the user has a card.
		if (user.getCard() != null) {
			Picasso.with(context).load(user.getCard().getAvatarUrl(context)).into(holder.binding.avatar);
			holder.binding.setInitials(user.getCard().getInitials());
		}

		// The click handler is attached only if a listener exists at bind time; the inner check
		// covers the listener being replaced with null after binding.
		if (listener != null) {
			holder.binding.buttonRemove.setOnClickListener(v -> {
				if (listener != null) {
					listener.onRemove(user);
				}
			});
		}
	}

	@Override
	public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new UserViewHolder(ItemRemoveAccountBinding.inflate(inflater).getRoot());
	}

	class UserViewHolder extends RecyclerView.ViewHolder {
		ItemRemoveAccountBinding binding;

		UserViewHolder(View view) {
			super(view);
			// Binds to the view inflated in onCreateViewHolder to obtain its generated binding.
			binding = DataBindingUtil.bind(view);
		}
	}

	public void removeUser(User user) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).equals(user)) {
				remove(i);
			}
		}
	}

}
