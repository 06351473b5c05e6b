/*
 * Lists either the friends or the teachers of the last logged-in user, as chosen by the
 * BUNDLE_TYPE extra. Tapping an item opens its edit screen and the add button opens an insert
 * screen, both for a result. Returned results trigger a full reload of the list. Click listeners
 * are attached in onResume and removed in onPause.
 */
package eu.dalmelia.classevivastudente.activities.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.databinding.ActivityPeopleBinding;
import eu.dalmelia.classevivastudente.models.diary.Friend;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher;
import eu.dalmelia.classevivastudente.models.students.User;

import app.adapters.people.FriendsAdapter;
import app.adapters.people.TeachersAdapter;
import app.data.store.StudentDataStore;

import java.util.List;

public class PeopleActivity extends BaseActivity<ActivityPeopleBinding> {

	// Request codes are taken from the application-wide counter in Core
	private static final int REQUEST_EDIT_FRIEND = Core.defaultTimeout++;
	private static final int REQUEST_EDIT_TEACHER = Core.defaultTimeout++;
	private static final int REQUEST_ADD_FRIEND = Core.defaultTimeout++;
	private static final int REQUEST_ADD_TEACHER = Core.defaultTimeout++;

	private TeachersAdapter teacherAdapter;
	private FriendsAdapter friendAdapter;
	/**
	 * Decides both which list is shown and which insert screen the add button opens.
	 */
	private boolean showFriends;

	private TeachersAdapter.OnTeacherClickListener teacherListener = teacher -> startActivityForResult(AddTeacherActivity.createEditIntent(PeopleActivity.this, teacher), REQUEST_EDIT_TEACHER);
	private FriendsAdapter.OnFriendClickListener friendListener = friend -> startActivityForResult(AddFriendActivity.newEditIntent(PeopleActivity.this, friend), REQUEST_EDIT_FRIEND);
	private View.OnClickListener fabClickListener = v -> {
		if (showFriends) {
			startActivityForResult(AddFriendActivity.newInsertIntent(PeopleActivity.this), REQUEST_ADD_FRIEND);
		} else {
			startActivityForResult(AddTeacherActivity.createInsertIntent(PeopleActivity.this), REQUEST_ADD_TEACHER);
		}
	};

	public static Intent createIntent(Activity context, String title, boolean friend) {
		return new Intent(context, PeopleActivity.class).putExtra("BUNDLE_TITLE", title).putExtra("BUNDLE_TYPE", friend);
	}

	/**
	 * Both adapters are rebuilt on every reload, and only the shown one is filled, but both exist
	 * so onPause and onResume can set listeners on each. When called from onActivityResult, the
	 * new adapters get their listeners in the onResume that follows.
	 */
	private void loadList() {
		StudentDataStore dataStore = new StudentDataStore();
		User user = dataStore.getLastLoggedUser();
		String userIdentity = user != null ? user.getIdentity() : null;
		List<Friend> friends = dataStore.getFriends(userIdentity);
		List<MyTeacher> teachers = dataStore.getMyTeachers(userIdentity);

		friendAdapter = new FriendsAdapter();
		teacherAdapter = new TeachersAdapter();

		if (showFriends) {
			friendAdapter.setFriends(friends);
		} else {
			teacherAdapter.setTeachers(teachers);
		}

		binding.recyclerView.setAdapter(showFriends ? friendAdapter : teacherAdapter);
		if (showFriends) {
			binding.noItems.setVisibility(friendAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
		} else {
			binding.noItems.setVisibility(teacherAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results without data are ignored. A successful insert reloads; an edit or delete is
		// detected by the returned action (for example AddTeacherActivity's ACTION_EDIT or
		// ACTION_DELETE), whatever the request code.
		if (data != null) {
			if ((requestCode == REQUEST_ADD_FRIEND || requestCode == REQUEST_ADD_TEACHER) && resultCode == RESULT_OK) {
				loadList();
			} else if (Intent.ACTION_EDIT.equalsIgnoreCase(data.getAction()) || Intent.ACTION_DELETE.equalsIgnoreCase(data.getAction())) {
				loadList();
			}
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The intent is checked first, so its type extra wins over the saved value whenever an
		// intent is present.
		if (getIntent() != null) {
			setTitle(getIntent().getStringExtra("BUNDLE_TITLE"));
			showFriends = getIntent().getBooleanExtra("BUNDLE_TYPE", false);
		} else if (savedInstanceState != null) {
			showFriends = savedInstanceState.getBoolean("BUNDLE_TYPE");
		}

		loadList();
	}

	@Override protected void onPause() {
		// These calls depend on loadList in onCreate having already created both adapters.
		friendAdapter.setOnFriendClickListener(null);
		teacherAdapter.setOnTeacherClickListener(null);
		binding.fabAdd.setOnClickListener(null);
		super.onPause();
	}

	@Override protected void onResume() {
		super.onResume();

		friendAdapter.setOnFriendClickListener(friendListener);
		teacherAdapter.setOnTeacherClickListener(teacherListener);
		binding.fabAdd.setOnClickListener(fabClickListener);
	}

	@Override protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putBoolean("BUNDLE_TYPE", showFriends);
	}

	@Override public int getCount() {
		return R.layout.activity_people;
	}
}
