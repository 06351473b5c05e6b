/*
 * Exposes a CoordinatorLayout to code holding only this interface type.
 */
package app.ui.callbacks;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface CoordinatorProvider {
    CoordinatorLayout getCoordinatorLayout();
}
