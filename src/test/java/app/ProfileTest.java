/*
 * Drives the profile, plain-screen and elevation-overlay code through Robolectric with the shared
 * helpers of AppTestBase. The profile test signs in, opens the dashboard and then the profile
 * screen. It then checks that a save reaches the stored preferences and the dashboard's static
 * name views. The screen test walks a table of activities, and the overlay test builds one
 * provider under a dark Material theme and one under a light one and compares the colors they
 * return.
 */
package app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PreferenceHelper;
import app.theme.ElevationOverlayProvider;
import app.ui.DashboardFragment;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.sfdghj.*;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {
    @Test
    public void aSavedProfileLocksTheFormAndChangesBothGreetings() throws Exception {
        signIn(newPhone());
        // The dashboard is started before the profile so that its static name views exist when the
        // save updates them.
        start(DashboardActivity.class, new Intent());
        UserInfoActivity profile = start(UserInfoActivity.class, new Intent());
        // The form opens prefilled with the stored userName preference.
        assertEquals(PreferenceHelper.getString(app(), "userName"), profile.nameInput.getText().toString());
        profile.nameInput.setText("");
        click(profile.saveButton);
        // The refusal shows after the click, so the toast is awaited before its text is read.
        awaitToast();
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        profile.nameInput.setText("Asha Rao");
        profile.emailInput.setText("asha@example.com");
        click(profile.saveButton);
        // A successful save hides the save button, so its visibility is the signal that the save
        // has finished.
        await(() -> profile.saveButton.getVisibility() == View.GONE);
        assertFalse(profile.nameInput.isEnabled() || profile.emailInput.isEnabled());
        assertEquals("Asha Rao", DashboardActivity.userNameText.getText().toString());
        assertEquals("Hello, Asha Rao", DashboardFragment.user_name.getText().toString());
        assertEquals("Asha Rao", PreferenceHelper.getString(app(), "userName"));
        assertEquals("asha@example.com", PreferenceHelper.getString(app(), "ClientMail"));
    }

    @Test
    public void eachPlainScreenShowsItsTitleAndItsBackButtonClosesIt() {
        // Each row pairs a ScreenActivity subclass with the title it must show; the unchecked cast
        // below relies on every class here extending ScreenActivity.
        Object[][] screens = {{BActivity.class, "Bids"}, {GameValuesActivity.class, "Game rates"},
                {UserHelpActivity.class, "Help"}, {UserInfoActivity.class, "Profile"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            ScreenActivity activity = start((Class<ScreenActivity>) screen[0], new Intent());
            assertEquals(screen[1], activity.getTitle().toString());
            click(activity.back);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void theOverlayTintsOnlyTheSurfaceAndOnlyUnderADarkThemeWithItOn() {
        ElevationOverlayProvider dark = new ElevationOverlayProvider(new ContextThemeWrapper(app(), R.style.Theme_MaterialComponents));
        assertTrue(dark.enabled);
        // The overlay takes elevation in pixels: 8 dp times the display density.
        float elevation = 8 * dark.density;
        int raised = dark.applyElevationOverlay(dark.surfaceColor, elevation);
        assertNotEquals(dark.surfaceColor, raised);
        assertTrue(Color.red(raised) > Color.red(dark.surfaceColor));
        // Zero elevation leaves the surface unchanged, and so do a color other than the theme
        // surface and the light theme.
        assertEquals(dark.surfaceColor, dark.applyElevationOverlay(dark.surfaceColor, 0));
        assertEquals(Color.RED, dark.applyElevationOverlay(Color.RED, elevation));
        ElevationOverlayProvider light = new ElevationOverlayProvider(new ContextThemeWrapper(app(), R.style.Theme_MaterialComponents_Light));
        assertFalse(light.enabled);
        assertEquals(light.surfaceColor, light.applyElevationOverlay(light.surfaceColor, elevation));
    }
}
