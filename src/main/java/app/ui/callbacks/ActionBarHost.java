package app.ui.callbacks;

/**
 * Marks a host activity that owns the action bar its fragments use.
 */
public interface ActionBarHost {
}
