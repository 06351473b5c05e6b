package app.overview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import eu.dalmelia.classevivastudente.models.students.ContentsDiary;

import app.jalvefen.ContentDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per diary, each a new ContentDetailFragment for the entry at the same index. The list
 * is package-visible and filled from outside.
 */
public class DiaryPagerAdapter extends FragmentPagerAdapter {

	List<ContentsDiary> diaries = new ArrayList<>();

	// Bumped on every data change so that page ids, and thus fragment tags, change as well
	private long generation;
	
	public DiaryPagerAdapter(FragmentManager fm,
			int behavior) {
		super(fm, behavior);
	}
	
	@Override
	public int getCount() {
		return diaries.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The position must be within 0..size-1, or List.get throws.
		return ContentDetailFragment.newInstance(diaries.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// -2: position none, pages are always recreated
		return -2;
	}

	@Override
	public long getItemId(int position) {
		return (generation << 32) + position;
	}

	@Override
	public void notifyDataSetChanged() {
		generation++;
		super.notifyDataSetChanged();
	}

}
