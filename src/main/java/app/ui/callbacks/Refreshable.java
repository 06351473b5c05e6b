/*
 * Single-method contract letting callers ask an object to refresh itself.
 */
package app.ui.callbacks;

public interface Refreshable {
    void refresh();
}
