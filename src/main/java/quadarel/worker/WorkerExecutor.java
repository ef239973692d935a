/*
 * Contract for running a value-returning task and returning its result, annotated for
 * worker-thread use.
 */
package quadarel.worker;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerExecutor {

    interface WorkerTask<T> {
        T execute();
    }

    <T> T runOnWorker(WorkerTask<T> task);
}
