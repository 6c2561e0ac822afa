/*
 * Holds shared setup for the Robolectric tests. One ApiServer serves the whole JVM, and the
 * api.url property names its port. Helpers make unique phone numbers, sign a user in through real
 * API calls, store the results as the app would, start activities and pump the main looper. Server
 * replies reach callbacks only while the looper is idled, so tests wait with await.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;



import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.activity.callbacks.AppDetailsCallback;
import app.api.ApiResponse;
import app.api.ApiService;
import app.api.ApiClient;
import app.dialog.PreferenceHelper;
import server.ApiServer;

/** Starts the API server stand-in once, on a free port, and points the app at it. */
public abstract class AppTestBase {
    /**
     * Static and built only once, so every test class in the JVM shares this server and the users
     * it holds.
     */
    protected static ApiServer server;
    /**
     * Derived from the clock so that numbers rarely repeat across runs. If nanoTime % 100000 is
     * 12345, the start is 9000000000 + 12345 * 1000 = 9012345000; the largest start, 9099999000,
     * still has 10 digits.
     */
    private static long phones = 9000000000L + System.nanoTime() % 100000 * 1000;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer(0, Path.of("stubs/server/settings.properties"));
        }
        System.setProperty("api.url", "http://localhost:" + server.port() + "/");
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String newPhone() {
        // Pre-increment, so the first call returns the start value plus one.
        return String.valueOf(++phones);
    }

    /** Runs the main looper until the condition holds; replies arrive from the server meanwhile. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline defaults to 10 seconds and can be raised with the await.ms system property.
        long end = System.currentTimeMillis() + Long.getLong("await.ms", 10000);
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Sleeps in real time so the server can answer on its own threads, then advances the
            // looper 20 ms so the posted replies run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static void awaitToast() throws InterruptedException {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Registers a user with MPIN 1234 on the server and stores the session, balance and app details as the app does. */
    protected static String signIn(String phone) throws Exception {
        ApiService api = ApiClient.getService();
        api.register("User " + phone, phone).call.execute();
        // register must come first: the code is read back from server.lastCode for this phone, and
        // its token authorises the later calls.
        String token = api.verifyOtp(phone, server.lastCode(phone)).call.execute().body().getData().getToken();
        api.setMpin(token, "1234").call.execute();
        AppDetailsCallback.store(app(), new ApiResponse<>(true, api.getAppDetails("").call.execute().body()));
        PreferenceHelper.saveToken(app(), token);
        PreferenceHelper.savePoints(app(), api.getWallet(token).call.execute().body().getData().getPoints());
        PreferenceHelper.saveString(app(), "phoneNumber", phone);
        PreferenceHelper.saveString(app(), "userName", "User " + phone);
        return token;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start and resume, so the returned activity has finished onCreate.
        // The intent is pointed at the given class.
        return Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(View view) {
        view.performClick();
        // Idles after the click so that work the click posted has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
