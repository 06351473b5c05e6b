package eu.dalmelia.classevivastudente.misc.e0;

import androidx.appcompat.widget.SearchView;

import g.a.a.b;

public class SearchQueryListener implements SearchView.l_2 {

    private b<?>[] actions;

    public SearchQueryListener(b<?>... actions) {
        this.actions = actions;
    }

    @Override
    public boolean a(String query) {
        runMatchingActions(query);
        return true;
    }

    @Override
    public boolean b(String query) {
        // Both callbacks share one path, so each runs the matching actions and returns true.
        return a(query);
    }

    /**
     * Every action whose test passes runs, not only the first, in array order.
     */
    public void runMatchingActions(String query) {
        for (b<?> action : actions) {
            if (action.a(query)) {
                action.b(query);
                action.t();
            }
        }
    }
}
