/*
 * Exposes a Toolbar to code holding only this interface type.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarProvider {
    Toolbar getToolbar();
}
