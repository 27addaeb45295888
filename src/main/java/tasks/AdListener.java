package tasks;

public interface AdListener {
    void onComplete(AdResult result);
}
