/*
 * Interface pairing an execute step with a cancel step.
 */
package quadarel.ui2;

public interface CancellableTask {
    void execute();

    void cancel();
}
