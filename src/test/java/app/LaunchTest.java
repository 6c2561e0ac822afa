/*
 * Covers the launch screen, registration and sign-in by code. With no session, launch stores the
 * app details and opens sign-in; when logged in, it opens the MPIN unlock with code 300 and clears
 * signinSuccess; with no network it only shows a toast. Registration and sign-in open OTPActivity
 * with verification 200 or 100. A right code leads to setting the MPIN or to the dashboard.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.sfdghj.*;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {
    @Test
    public void launchWithoutSessionStoresAppDetailsAndOpensSignIn() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        // Waits on isFinishing because the next screen starts only once the server has replied.
        await(welcome::isFinishing);
        assertEquals(SignInActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertEquals("+919000000001", PreferenceHelper.getString(app(), "whtappNumber"));
        assertTrue(PreferenceHelper.getString(app(), "posterImages1").endsWith("/poster/1.png"));
    }

    @Test
    public void launchWhenSignedInOpensMpinUnlockAndResetsTheFlag() {
        PreferenceHelper.setLoggedIn(app(), true);
        PreferenceHelper.saveString(app(), "phoneNumber", "9000000001");
        // The started intent is read at once with no await, so with a session the unlock screen
        // starts during setup.
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        Intent next = nextStarted(welcome);
        assertEquals(SPinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(300, next.getIntExtra(app().getString(R.string.pin_reset), 0));
        assertEquals("9000000001", next.getStringExtra(app().getString(R.string.phone_number)));
        assertFalse(app().getSharedPreferences("appName", 0).getBoolean("signinSuccess", true));
    }

    @Test
    public void launchWithoutNetworkOnlyShowsTheToast() {
        // With no active network, launch stops at the toast and no next screen starts.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        assertEquals(app().getString(R.string.check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(welcome));
    }

    private OTPActivity register(String name, String phone) throws Exception {
        // Reset so the await below cannot be met by a toast from an earlier registration.
        ShadowToast.reset();
        RegistrationActivity form = start(RegistrationActivity.class, new Intent());
        form.field1.setText(name);
        form.field2.setText(phone);
        click(form.submit);
        // Either outcome ends the wait: a started OTP screen on success, or a toast on a refusal,
        // in which case null is returned.
        await(() -> shadowOf(form).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        Intent otp = nextStarted(form);
        if (otp == null) {
            return null;
        }
        assertEquals(200, otp.getIntExtra(app().getString(R.string.verification), 0));
        assertEquals(phone, otp.getStringExtra(app().getString(R.string.phone_number)));
        return start(OTPActivity.class, otp);
    }

    @Test
    public void twoUsersRegisterAndTheirCodesLeadToSettingTheMpin() throws Exception {
        for (String name : new String[]{"Asha", "Ravi"}) {
            String phone = newPhone();
            OTPActivity otp = register(name, phone);
            assertEquals(name, PreferenceHelper.getString(app(), "userName"));
            // Prefixing x always makes a wrong code, so this submit must fail with a toast and
            // start nothing.
            otp.field1.setText("x" + server.lastCode(phone));
            click(otp.submit);
            awaitToast();
            assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(otp));
            otp.field1.setText(server.lastCode(phone));
            click(otp.submit);
            await(otp::isFinishing);
            Intent next = nextStarted(otp);
            assertEquals(VerifyingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(200, next.getIntExtra(app().getString(R.string.verification), 0));
            assertFalse(PreferenceHelper.getUserToken(app()).isEmpty());
        }
    }

    @Test
    public void registrationShowsTheServerMessageForAnEmptyNameOrAKnownPhone() throws Exception {
        // An empty name is refused. Registering the same phone a second time brings the
        // known-phone message.
        assertNull(register("", newPhone()));
        assertEquals("Enter your name and a 10-digit phone number", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        register("Asha", phone);
        assertNull(register("Asha", phone));
        assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInSendsACodeAndTheRightCodeOpensTheDashboard() throws Exception {
        String phone = newPhone();
        signIn(phone);
        PreferenceHelper.clearSession(app());
        SignInActivity signIn = start(SignInActivity.class, new Intent());
        signIn.field1.setText(phone);
        click(signIn.submit);
        Intent intent = nextStarted(signIn);
        assertEquals(100, intent.getIntExtra(app().getString(R.string.verification), 0));
        OTPActivity otp = start(OTPActivity.class, intent);
        await(() -> server.lastCode(phone) != null);
        // Picks a code that differs from the real one whatever it is: 1111 if the server sent
        // 0000, otherwise 0000.
        otp.field1.setText("0000".equals(server.lastCode(phone)) ? "1111" : "0000");
        click(otp.submit);
        await(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        otp.field1.setText(server.lastCode(phone));
        click(otp.submit);
        await(otp::isFinishing);
        assertEquals(DashboardActivity.class.getName(), nextStarted(otp).getComponent().getClassName());
        // Reaching the dashboard by code leaves signinSuccess true.
        assertTrue(app().getSharedPreferences("appName", 0).getBoolean("signinSuccess", false));
    }
}
