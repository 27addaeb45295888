package tasks;

/** A task that a Callable completes once, with a result or an exception. */
public class AdTaskCallable extends AdResult {
    public synchronized void setResult(Object r) {
        result = r;
        complete = true;
    }

    public synchronized void setException(Exception e) {
        exception = e;
        complete = true;
    }
}
