/*
 * Tests the MPIN screens: setting one after registration, unlocking with it, resetting it through
 * a code, and the two modes of NewPassActivity. The submit helper types into field1, presses
 * submit and waits for the screen to finish or a toast. A null return therefore means the input
 * was refused.
 */
package app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.activity.callbacks.NewPassCallback;
import app.api.ApiClient;
import app.api.ApiResponse;
import com.google.gson.Gson;
import com.kalyankuber.alpha.eegfghjk.DataLogIN;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.sfdghj.*;

@RunWith(RobolectricTestRunner.class)
public class MpinTest extends AppTestBase {
    /** Types the text, submits, and returns the screen started, or null after a toast. */
    private static Intent submit(ScreenActivity screen, String text) throws Exception {
        // Cleared first so a toast left by an earlier submit cannot end the wait.
        ShadowToast.reset();
        screen.field1.setText(text);
        click(screen.submit);
        await(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return nextStarted(screen);
    }

    private static void assertOpens(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static Intent phone(String phone) {
        return new Intent().putExtra(app().getString(R.string.phone_number), phone);
    }

    @Test
    public void aNewUserSetsAFourDigitMpinAndReachesTheDashboard() throws Exception {
        String phone = newPhone();
        ApiClient.getService().register("Asha", phone).call.execute();
        // Registers and verifies through the API without setMpin, so the stored token belongs to a
        // user who has no MPIN yet.
        PreferenceHelper.saveToken(app(), ApiClient.getService().verifyOtp(phone, server.lastCode(phone)).call.execute().body().getData().getToken());
        VerifyingActivity verifying = start(VerifyingActivity.class, new Intent().putExtra(app().getString(R.string.verification), 200));
        // A 2-digit entry gets the 4-digit toast. 4321 then opens the dashboard and sets
        // signinSuccess.
        assertNull(submit(verifying, "12"));
        assertEquals("The MPIN must be 4 digits", ShadowToast.getTextOfLatestToast());
        assertOpens(DashboardActivity.class, submit(verifying, "4321"));
        assertTrue(app().getSharedPreferences("appName", 0).getBoolean("signinSuccess", false));
    }

    @Test
    public void theMpinUnlocksOnlyWhenRight() throws Exception {
        String phone = newPhone();
        signIn(phone);
        // With the session cleared, the unlock relies on the phone in the intent. A right MPIN
        // must store a token again.
        PreferenceHelper.clearSession(app());
        SPinActivity unlock = start(SPinActivity.class, phone(phone));
        assertNull(submit(unlock, "9999"));
        assertEquals("Wrong MPIN", ShadowToast.getTextOfLatestToast());
        assertOpens(DashboardActivity.class, submit(unlock, "1234"));
        assertTrue(app().getSharedPreferences("appName", 0).getBoolean("signinSuccess", false));
        assertFalse(PreferenceHelper.getUserToken(app()).isEmpty());
    }

    @Test
    public void forgotMpinResetsItThroughACode() throws Exception {
        String phone = newPhone();
        signIn(phone);
        // Starts without a phone extra; signIn left phoneNumber and the session stored.
        SPinActivity unlock = start(SPinActivity.class, new Intent());
        // The forgot link opens OTPActivity with verification 300.
        click(unlock.link);
        Intent otpIntent = nextStarted(unlock);
        assertEquals(300, otpIntent.getIntExtra(app().getString(R.string.verification), 0));
        OTPActivity otp = start(OTPActivity.class, otpIntent);
        await(() -> server.lastCode(phone) != null);
        Intent verifying = submit(otp, server.lastCode(phone));
        assertOpens(VerifyingActivity.class, verifying);
        // The intent OTPActivity started is reused, so VerifyingActivity gets 300 and returns to
        // SPinActivity after 5678 is set.
        assertOpens(SPinActivity.class, submit(start(VerifyingActivity.class, verifying), "5678"));
        // The old MPIN 1234 is now refused, and 5678 opens the dashboard.
        assertNull(submit(start(SPinActivity.class, new Intent()), "1234"));
        assertOpens(DashboardActivity.class, submit(start(SPinActivity.class, new Intent()), "5678"));
    }

    @Test
    public void newPassModeOneOpensTheDashboardAndModeTwoSignIn() throws Exception {
        // For each mode, the server code plus 2468 typed into field2 sets a new MPIN. Mode 1 ends
        // at the dashboard and mode 2 at sign-in, and loginMpin accepts 2468 either way.
        for (int mode = 1; mode <= 2; mode++) {
            String phone = newPhone();
            signIn(phone);
            NewPassActivity newPass = start(NewPassActivity.class, phone(phone).putExtra("mode", mode));
            await(() -> server.lastCode(phone) != null);
            newPass.field2.setText("2468");
            assertOpens(mode == 1 ? DashboardActivity.class : SignInActivity.class, submit(newPass, server.lastCode(phone)));
            assertEquals("Welcome back", ApiClient.getService().loginMpin(phone, "2468").call.execute().body().getMessage());
        }
        NewPassActivity newPass = start(NewPassActivity.class, phone(newPhone()));
        // Calls the callback directly with a status of success but code 505, which opens sign-in.
        // The second nextStarted is null, so exactly one screen starts.
        new NewPassCallback(newPass).onResponse(null, new ApiResponse<>(true, new Gson().fromJson("{status:success,code:505,message:gone}", DataLogIN.class)));
        assertOpens(SignInActivity.class, nextStarted(newPass));
        assertNull(nextStarted(newPass));
    }
}
