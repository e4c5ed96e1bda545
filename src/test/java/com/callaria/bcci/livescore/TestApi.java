package com.callaria.bcci.livescore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A MockWebServer that answers each API path with what the test set for it (404 otherwise), and
 * the app's API base-URL setting pointed at it.
 */
public final class TestApi {
    public final MockWebServer server = new MockWebServer();
    public final Map<String, MockResponse> answers = new HashMap<>();
    /** The paths asked for, in order. */
    public final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    public TestApi() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                MockResponse answer = answers.get(request.getPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
    }

    public TestApi answer(String path, int code, String body) {
        answers.put(path, new MockResponse().setResponseCode(code).setBody(body));
        return this;
    }

    public int count(String path) {
        return Collections.frequency(new ArrayList<>(paths), path);
    }

    /** Lets real time pass while the main looper runs what the network threads post to it, its clock kept with the real one. */
    public static void runFor(long millis) throws InterruptedException {
        long start = System.currentTimeMillis();
        for (long waited = 0, now; waited < millis; waited = now) {
            Thread.sleep(50);
            now = Math.min(millis, System.currentTimeMillis() - start);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - waited));
        }
    }
}
