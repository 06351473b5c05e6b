/*
 * Single-method contract for anything that can be dismissed on request.
 */
package app.ui.callbacks;

public interface Dismissible {
    void dismiss();
}
