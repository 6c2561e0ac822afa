/*
 * Wraps one private SharedPreferences file in static read and write helpers, so every screen reads
 * the session token, the sign-in flag, the points balance and the server-supplied settings the
 * same way. Writes go through apply, which changes the in-memory values at once and saves them to
 * disk in the background. Several methods are plain aliases of putString or getString and use the
 * same keys.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/** Everything the app keeps between runs, one key a value, in the "appName" preferences file. */
public final class PreferenceHelper {
    /**
     * These are the keys that the session and balance helpers use. clearSession removes only the
     * first two, so the saved points survive a sign-out.
     */
    private static final String TOKEN = "token", SIGNED_IN = "signinSuccess", POINTS = "points";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getString(Context context, String key) {
        // A key that was never written comes back as the empty default, never as null.
        return prefs(context).getString(key, "");
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static String getText(Context context, String key) {
        return getString(context, key);
    }

    public static void saveToken(Context context, String token) {
        putString(context, TOKEN, token);
    }

    public static String getUserToken(Context context) {
        return getString(context, TOKEN);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean(SIGNED_IN, loggedIn).apply();
    }

    public static void setSignInSuccess(Context context, boolean signedIn) {
        setLoggedIn(context, signedIn);
    }

    public static void clearSession(Context context) {
        prefs(context).edit().remove(TOKEN).remove(SIGNED_IN).apply();
    }

    public static void savePoints(Context context, String points) {
        putString(context, POINTS, points);
    }

    public static String getPoints(Context context) {
        // Defaults to "0", so callers that parse the balance with Integer.parseInt get 0 before
        // any balance has been saved.
        return prefs(context).getString(POINTS, "0");
    }

    public static String getCoins(Context context) {
        return getPoints(context);
    }

    public static boolean isBannerHidden(Context context) {
        // Only the exact stored text "true" counts, so a missing key or "True" gives false.
        return "true".equals(getString(context, "bannerHidden"));
    }

    public static boolean isGameMenuEnabled(Context context) {
        return "true".equals(getString(context, "gameMenu"));
    }
}
