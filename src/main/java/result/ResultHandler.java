package result;

/** A result and the code it is delivered to. */
public abstract class ResultHandler<T> {
    public final T value;

    protected ResultHandler(T value) {
        this.value = value;
    }

    protected abstract void onResult(T value) throws Exception;

    public static <T> void deliver(ResultHandler<T> h) throws Exception {
        h.onResult(h.value);
    }
}
