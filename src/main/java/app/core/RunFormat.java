/*
 * A run property map whose get falls back to RunDefaults. It has no style collection, and a shared
 * empty instance gives the pure defaults.
 */
package app.core;

/** A run's formatting; get falls back to the run defaults. */
public class RunFormat extends RunAttributes {
    /**
     * Has no values of its own, so every get on it returns the RunDefaults value.
     */
    public static final RunFormat DEFAULTS = new RunFormat();

    public RunFormat() {
        // Passes a null style collection, so nothing falls back through styles.
        super(null);
    }

    @Override
    public Object get(int key) {
        // A key set on this map wins; otherwise the default, which is null for keys RunDefaults
        // doesn't know.
        Object value = values.get(key);
        return value != null ? value : RunDefaults.INSTANCE.getDefault(key);
    }
}
