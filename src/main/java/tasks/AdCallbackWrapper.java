package tasks;

/** A completion listener, called under lock; null once removed. */
public class AdCallbackWrapper {
    public final Object lock = new Object();
    public AdListener listener;

    public AdCallbackWrapper(AdListener listener) {
        this.listener = listener;
    }
}
