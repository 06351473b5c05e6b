/*
 * Exposes a TabLayout to code holding only this interface type.
 */
package app.ui.callbacks;

import com.google.android.material.tabs.TabLayout;

public interface TabLayoutProvider {
    TabLayout getTabLayout();
}
