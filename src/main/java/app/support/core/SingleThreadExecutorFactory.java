/*
 * Makes executors that run submitted tasks one at a time, in order, on at most one thread from the
 * given factory.
 */
package app.support.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class SingleThreadExecutorFactory implements ExecutorFactory {
    private static ExecutorService createExecutor(int threadCount, ThreadFactory threadFactory, int priority) {
        // Because the LinkedBlockingQueue is unbounded, the pool never grows past its single core
        // thread, and extra tasks wait in the queue.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), threadFactory);
        // The lone thread ends after 60 idle seconds, so an idle executor holds no thread, and a
        // new one starts with the next task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides ThreadPoolExecutor's setters, so callers cannot resize the pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override // app.support.core.ExecutorFactory
    public final ExecutorService newExecutor(ThreadFactory threadFactory, int priority) {
        return createExecutor(1, threadFactory, priority);
    }
}
