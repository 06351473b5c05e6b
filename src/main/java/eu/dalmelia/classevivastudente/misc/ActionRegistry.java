package eu.dalmelia.classevivastudente.misc;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic class used to register an {@link Action} that can be triggered on the main thread using
 * a trigger object.
 *
 */
public class ActionRegistry {

    private Map<Object, Action> handlers = new HashMap<>();

    private ActionRegistry() {
    }

    /**
     * Static method to instantiate a new registry.
     *
     * @return new {@link ActionRegistry} instance.
     */
    public static ActionRegistry create() {
        return new ActionRegistry();
    }

    /**
     * Method to add a new {@link Action} in the registry paired with the given trigger.
     *
     * @param trigger object used to trigger the action.
     * @param action {@link Action} instance.
     * @return this registry.
     */
    public ActionRegistry register(Object trigger, Action action) {
        // Keys are compared with equals/hashCode. Registering the same trigger again replaces the
        // previous action.
        handlers.put(trigger, action);
        return this;
    }

    /**
     * Method to trigger the action paired with the given trigger.
     *
     * @param trigger trigger of the action to run.
     * @return true if there is an action for the given trigger, false otherwise.
     */
    public boolean trigger(Object trigger) {
        Action action = handlers.get(trigger);
        if(action != null) {
            // Always posted to the main looper, even when called from the main thread. The action
            // runs later, after this method has returned.
            new Handler(Looper.getMainLooper()).post(action::execute);
        }

        // True means an action was found and posted, not that it has run.
        return action != null;
    }

    /**
     * Interface containing the structure of a generic action.
     */
    public interface Action {
        void execute();
    }
}
