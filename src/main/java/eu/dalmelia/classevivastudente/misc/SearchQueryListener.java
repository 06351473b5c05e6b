/*
 * Forwards the search box text, on every change or submit, to each adapter given at construction,
 * so several lists filter against one query.
 */
package eu.dalmelia.classevivastudente.misc;

import androidx.appcompat.widget.SearchView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    private FlexibleAdapter<?>[] actions;

    public SearchQueryListener(FlexibleAdapter<?>... actions) {
        this.actions = actions;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        runMatchingActions(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    public void runMatchingActions(String query) {
        for (FlexibleAdapter<?> action : actions) {
            // Only adapters reporting a new filter are refiltered, and setFilter must come before
            // filterItems so filtering uses the new query.
            if (action.hasNewFilter(query)) {
                action.setFilter(query);
                action.filterItems();
            }
        }
    }
}
