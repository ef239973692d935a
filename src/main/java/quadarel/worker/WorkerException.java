/*
 * Unchecked exception that carries both a message and the underlying cause.
 */
package quadarel.worker;

public class WorkerException extends RuntimeException {
    public WorkerException(String message, Throwable cause) {
        super(message, cause);
    }
}
