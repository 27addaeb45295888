/*
 * Holds one shared DefaultSettings, filled at class load with fixed values for eleven integer
 * keys, and getInstance returns that same object on every call.
 */
package app.core;

public final class DefaultSettings extends Settings {
  public static final DefaultSettings instance = new DefaultSettings();

  static {
    instance.set(31010, 746588187);
    instance.set(31205, 4);
    instance.set(31290, 0);
    instance.set(31280, 0);
    instance.set(31075, 0);
    instance.set(31160, 0);
    instance.set(31165, 0);
    instance.set(31170, 0);
    instance.set(31015, "");
    instance.set(31030, "");
    instance.set(31505, null);
  }

  @Override
  public Settings getInstance() {
    return instance;
  }

}
