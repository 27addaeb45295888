package tasks;

/** A task's outcome: its result, or the exception it failed with. */
public class AdResult {
    public Object result;
    public Exception exception;
    public boolean complete;
}
