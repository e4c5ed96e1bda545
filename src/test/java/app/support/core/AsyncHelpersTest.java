/*
 * Checks the async helpers through their outputs. A wrapped DataSource answers a fetch once its
 * task completes, turns a failed task into onError with the exception's message, and forwards
 * source updates onto the given executor. The empty provider answers null at once and posts one
 * null update, and FrontendApiClient runs calls on its named worker thread. Results cross threads
 * through blocking queues polled with timeouts, so a missing answer fails instead of hanging.
 */
package app.support.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AsyncHelpersTest {
    /**
     * A DataSource whose task the test completes by hand and which keeps the listener it is given,
     * so the test can push updates.
     */
    static class Source implements DataSource {
        final ResultTask<DataSource.Result> task = new ResultTask<>();
        DataSourceListener listener;

        @Override
        public ResultTask<DataSource.Result> load(boolean forceNetwork) {
            return task;
        }

        @Override
        public void addListener(DataSourceListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Records every callback in order, with errors as "error " plus the message.
     */
    static class Answers implements DataProvider.Callback {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onResult(Object data) {
            got.add(data);
        }

        @Override
        public void onError(String message) {
            got.add("error " + message);
        }
    }

    /**
     * A single thread named "updates" lets assertions check which thread delivered an update.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "updates"));
    private final BlockingQueue<String> updates = new LinkedBlockingQueue<>();

    @Test
    public void wrappedSourceDeliversDataErrorsAndUpdatesOnTheExecutor() throws Exception {
        Source source = new Source();
        Answers answers = new Answers();
        DataProvider provider = AsyncBridge.wrap(source);
        provider.fetch(true, answers);
        // Nothing arrives before the source task completes.
        assertTrue(answers.got.isEmpty());
        source.task.setResult(() -> "scores");

        Source failing = new Source();
        // The task fails before fetch, so the error is expected at once.
        failing.task.setException(new IOException("offline"));
        AsyncBridge.wrap(failing).fetch(false, answers);
        assertEquals(Arrays.asList("scores", "error offline"), answers.got);

        provider.addUpdateListener(executor, data -> updates.add(Thread.currentThread().getName() + " " + data));
        source.listener.onUpdate("new");
        assertEquals("updates new", updates.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void emptyProviderAnswersNullAtOnceAndPostsOneNullUpdate() throws Exception {
        Answers answers = new Answers();
        AsyncBridge.empty().fetch(true, answers);
        assertEquals(Arrays.asList((Object) null), answers.got);
        AsyncBridge.empty().addUpdateListener(executor, data -> updates.add(Thread.currentThread().getName() + " " + data));
        assertEquals("updates null", updates.poll(5, TimeUnit.SECONDS));
        // A second update within 100 ms would fail the test.
        assertNull(updates.poll(100, TimeUnit.MILLISECONDS));
    }

    @Test
    public void frontendCallsRunOnItsNamedThreadAndCompleteTheirTask() throws Exception {
        FrontendApiClient client = new FrontendApiClient();
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        client.call(() -> Thread.currentThread().getName()).onSuccess(results::add);
        // The worker thread's name is expected to be ScionFrontendApi.
        assertEquals("ScionFrontendApi", results.poll(5, TimeUnit.SECONDS));
        client.call(() -> {
            throw new IOException("down");
        }).onFailure(results::add);
        assertEquals("down", ((Exception) results.poll(5, TimeUnit.SECONDS)).getMessage());
    }
}
