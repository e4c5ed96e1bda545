/*
 * Makes an executor from a thread factory and a priority value.
 */
package app.support.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

interface ExecutorFactory {
    ExecutorService newExecutor(ThreadFactory threadFactory, int priority);
}
