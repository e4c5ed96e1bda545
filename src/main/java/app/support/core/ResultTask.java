/*
 * Completes at most once: whichever of setResult and setException runs first wins under the lock,
 * and later calls return without effect. Waiting listeners are kept in two lists and run after the
 * lock is released. A listener added after completion runs at once only if it matches the outcome.
 */
package app.support.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A result that arrives later, once: a value or an exception. Listeners added after it arrived run
 * at once; the others run on the thread that completes it.
 */
public class ResultTask<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Consumer<? super T>> successListeners = new ArrayList<>();
    private final List<Consumer<Exception>> failureListeners = new ArrayList<>();

    public void setResult(T result) {
        synchronized (this) {
            // A second completion is dropped, so setResult(1) then setResult(2) leaves result 1.
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
        }
        // Runs outside the lock, so a listener may call back into this task.
        successListeners.forEach(listener -> listener.accept(result));
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.exception = exception;
        }
        failureListeners.forEach(listener -> listener.accept(exception));
    }

    public ResultTask<T> onSuccess(Consumer<? super T> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        // A task that failed skips success listeners; a null result still reaches them.
        if (exception == null) {
            listener.accept(result);
        }
        return this;
    }

    public ResultTask<T> onFailure(Consumer<Exception> listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.accept(exception);
        }
        return this;
    }
}
