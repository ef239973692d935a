package quadarel.task;

import com.blankj.utilcode.util.LogUtils;

/**
 * Work run by TaskScheduler: doInBackground on a worker thread, then onSuccess with its result on
 * the main thread. A task cancelled before it finishes never reports; a task that throws reports
 * nothing either.
 */
public abstract class BackgroundTask<T> implements Runnable {
    private volatile boolean cancelled;
    private volatile Thread runner;

    public abstract T doInBackground() throws InterruptedException;

    public void onSuccess(T result) {
    }

    public void cancel() {
        cancelled = true;
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final void run() {
        if (cancelled) {
            return;
        }
        runner = Thread.currentThread();
        final T result;
        try {
            result = doInBackground();
        } catch (InterruptedException e) {
            return;
        } catch (RuntimeException e) {
            LogUtils.e("BackgroundTask", e);
            return;
        } finally {
            runner = null;
            Thread.interrupted();
        }
        if (!cancelled) {
            com.renririx.rabbit.taskscheduler.TaskScheduler.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        onSuccess(result);
                    }
                }
            });
        }
    }
}
