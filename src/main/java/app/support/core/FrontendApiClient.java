package app.support.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Runs the frontend API's calls, one at a time, on its own named worker thread.
 */
final class FrontendApiClient {
    private final ExecutorService executor = new SingleThreadExecutorFactory().newExecutor(new NamedThreadFactory(this), 1);

    <T> ResultTask<T> call(Callable<T> callable) {
        ResultTask<T> task = new ResultTask<>();
        executor.execute(new CallableResultRunnable<T>(task, callable));
        return task;
    }
}
