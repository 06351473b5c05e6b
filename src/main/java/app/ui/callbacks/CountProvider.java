/*
 * Single-method contract for any object that reports an integer count.
 */
package app.ui.callbacks;

public interface CountProvider {
    int getCount();
}
