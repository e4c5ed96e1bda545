/*
 * Checks glue code against the platform and libraries: which connectivity monitor the factory
 * builds and when it reports, Optional-wrapped bodies through the app's ApiClient, how the
 * advertising-id stub turns a binder into a service, and the sign-in API constant. The Retrofit
 * test sets the api.base.url system property to a MockWebServer address before it asks ApiClient
 * for a service, so the property must be in place first.
 */
package app.support.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    @Test
    public void connectivityMonitorWatchesWhileStartedAndOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        List<Boolean> changes = new ArrayList<>();
        // Holding ACCESS_NETWORK_STATE makes the factory build a DefaultConnectivityMonitor; once
        // it is denied, the factory returns a NullConnectivityMonitor.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityMonitor monitor = new ConnectivityMonitorFactory().build(app, changes::add);
        assertTrue(monitor instanceof DefaultConnectivityMonitor);

        monitor.start();
        shadowOf(manager).setActiveNetworkInfo(null);
        // Two broadcasts while disconnected yield a single false, so the monitor reports changes
        // in state, not every broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast receivers run on the main looper, so the looper is idled before the list
        // of changes is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After stop, the reconnect broadcast is not reported, and the list stays as just [false].
        monitor.stop();
        shadowOf(manager).setActiveNetworkInfo(connected);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), changes);

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(new ConnectivityMonitorFactory().build(app, changes::add) instanceof NullConnectivityMonitor);
    }

    static class Score {
        String team;
    }

    interface Scores {
        @GET("score")
        Call<Optional<Score>> score();
    }

    @Test
    public void optionalBodiesArriveWrappedThroughTheAppsRetrofit() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"team\":\"India\"}"));
        server.enqueue(new MockResponse().setBody("null"));
        server.start();
        // The client takes its base URL from this property, so it is set before
        // ApiClient.getInstance creates the service. The trailing slash is the form Retrofit
        // requires for a base URL.
        System.setProperty("api.base.url", server.url("/").toString());
        Scores scores = ApiClient.getInstance().createService(Scores.class);
        assertEquals("India", scores.score().execute().body().get().team);
        // A literal JSON null body becomes an empty Optional rather than a null body.
        assertFalse(scores.score().execute().body().isPresent());
        // For a type that is not Optional the factory returns null, which lets Retrofit fall
        // through to its other converters.
        assertNull(OptionalConverterFactory.FACTORY.responseBodyConverter(String.class, new Annotation[0], null));
        server.shutdown();
    }

    @Test
    public void advertisingIdBinderBecomesTheLocalObjectOrAProxy() {
        // A null binder gives a null service.
        assertNull(AdvertisingIdServiceStub.asInterface(null));
        AdvertisingIdServiceStub local = new AdvertisingIdServiceStub() {
        };
        // Attaching the stub to itself under the descriptor lets the binder's local lookup find
        // it, so asInterface returns the very same object.
        local.attachInterface(local, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        assertSame(local, AdvertisingIdServiceStub.asInterface(local));
        // A plain Binder has nothing attached under that descriptor, so asInterface wraps it in a
        // proxy whose asBinder returns the same binder.
        Binder remote = new Binder();
        AdvertisingIdService proxy = AdvertisingIdServiceStub.asInterface(remote);
        assertTrue(proxy instanceof AdvertisingIdServiceProxy);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void signInApiInitialisesWithItsBuilder() {
        assertTrue(SignInApi.SIGN_IN_API instanceof SignInClientBuilder);
    }
}
