package app.support.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {
    private ThreadFactory delegate = Executors.defaultThreadFactory();

    NamedThreadFactory(FrontendApiClient owner) {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // The delegate is the default factory, which makes non-daemon threads of normal priority.
        Thread newThread = delegate.newThread(runnable);
        // this is the name displayed in a thread dump for the scion
        // API executor
        newThread.setName("ScionFrontendApi");
        return newThread;
    }
}
