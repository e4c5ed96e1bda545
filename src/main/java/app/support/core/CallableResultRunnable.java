/*
 * Runs a callable and hands its outcome to a ResultTask: the returned value becomes the task's
 * result, and any thrown Exception becomes its exception.
 */
package app.support.core;

import java.util.concurrent.Callable;

final class CallableResultRunnable<T> implements Runnable {
    private final ResultTask completionSource;
    private final Callable<T> callable;

    CallableResultRunnable(ResultTask task, Callable callable) {
        completionSource = task;
        this.callable = callable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            completionSource.setResult(callable.call());
        } catch (Exception e) {
            completionSource.setException(e);
        }
    }
}
