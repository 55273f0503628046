/*
 * Callbacks for the start, success, error and cancellation of a WorkTask.
 */
package unnamed;

public interface TaskListener {
    void onCancel(WorkTask task);

    void onError(WorkTask task, WorkError error);

    void onStart(WorkTask task);

    void onSuccess(WorkTask task, WorkResult result);
}
