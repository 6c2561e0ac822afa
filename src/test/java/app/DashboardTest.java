/*
 * Opens DashboardActivity for a freshly signed-in user and checks the home fragment against the
 * stored app details. It also covers the bannerHidden and gameMenu flags, where each tile sends
 * the user, the starline tab, the drawer, the poster slider and the website screen. Many views are
 * static fields of DashboardFragment and DashboardActivity, so each test reads them right after
 * starting its own dashboard.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.PreferenceHelper;
import app.ui.DashboardFragment;
import app.ui.NextPosterRunnable;
import app.ui.StarlineFragment;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.sfdghj.*;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {
    private DashboardActivity open() throws Exception {
        signIn(newPhone());
        return start(DashboardActivity.class, new Intent());
    }

    /**
     * The home tab is whatever fragment sits in R.id.container, so this cast fails once another
     * tab has replaced it.
     */
    private static DashboardFragment home(DashboardActivity dashboard) {
        return (DashboardFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void theHomeTabShowsTheStoredDetails() throws Exception {
        DashboardActivity dashboard = open();
        DashboardFragment home = home(dashboard);
        assertEquals("Results are declared on time. Play fair.", DashboardFragment.text_marque.getText().toString());
        // The field shows the number without +91, while the links in a later test carry it.
        assertEquals("9000000001", home.whatsappNumber.getText().toString());
        assertEquals(PreferenceHelper.getString(app(), "userName"), DashboardActivity.userNameText.getText().toString());
        assertEquals(View.VISIBLE, DashboardFragment.viewPagerFrame.getVisibility());
        assertEquals(View.VISIBLE, DashboardFragment.starlineItem.getVisibility());
        assertEquals(3, home.viewPager.getAdapter().getCount());
    }

    @Test
    public void theFlagsHideTheBannerAndTheGameMenu() throws Exception {
        signIn(newPhone());
        // The flags are stored as the strings true and false before start, so the new dashboard
        // reads them.
        PreferenceHelper.putString(app(), "bannerHidden", "true");
        PreferenceHelper.putString(app(), "gameMenu", "false");
        start(DashboardActivity.class, new Intent());
        assertEquals(View.GONE, DashboardFragment.viewPagerFrame.getVisibility());
        assertEquals(View.GONE, DashboardFragment.stripLayout.getVisibility());
        assertEquals(View.GONE, DashboardFragment.starlineItem.getVisibility());
        assertEquals(View.GONE, DashboardFragment.galliDesawarItem.getVisibility());
    }

    @Test
    public void eachTileAndButtonLeadsWhereItsListenerSays() throws Exception {
        DashboardActivity dashboard = open();
        DashboardFragment home = home(dashboard);
        // Each row pairs a view with its expected target. The loop compares the class name when
        // the started intent names a component, and otherwise its data URI.
        Object[][] expected = {
                {home.whatsappItem, "https://api.whatsapp.com/send?phone=+919000000001"},
                {home.call, "tel:+919000000001"},
                {home.telegramItem, "https://t.me/example_support"},
                {home.user_profile, UserInfoActivity.class.getName()},
                {DashboardFragment.addPoint, AddCoinActivity.class.getName()},
                {DashboardFragment.galliDesawarItem, DisawarActivity.class.getName()},
                {DashboardFragment.dpboss_rl, WebSiteActivity.class.getName()}};
        for (Object[] tile : expected) {
            click((View) tile[0]);
            Intent intent = nextStarted(dashboard);
            assertEquals(tile[1], intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString());
        }
        // Checked apart from the table because its link also carries a greeting with the user's
        // name, so only part of it is compared.
        click(home.whatsapp);
        assertTrue(nextStarted(dashboard).getDataString().contains("&text=Hello Sir\nMy Name : User "));
    }

    @Test
    public void theStarlineTileSelectsTabOneAndTheMenuOpensTheDrawer() throws Exception {
        DashboardActivity dashboard = open();
        DashboardFragment home = home(dashboard);
        click(DashboardFragment.starlineItem);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StarlineFragment);
        // Records the slider page and waits 2.5 s in real time. It then checks that opening the
        // menu leaves pageIndex unchanged.
        int page = home.pageIndex;
        Thread.sleep(2500);
        click(dashboard.findViewById(R.id.menu));
        assertEquals(page, home.pageIndex);
        // The drawer slides in through computeScroll, so 60 frames of 20 ms (1.2 s) are stepped by
        // hand before it counts as open.
        for (int frame = 0; frame < 60; frame++) {
            dashboard.drawerLayout.computeScroll();
            shadowOf(dashboard.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(dashboard.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theSliderMovesToTheNextPosterAndWraps() throws Exception {
        DashboardFragment home = home(open());
        // Runs the runnable directly five times. The current item reads 0, 1, 2, 0, 1, wrapping
        // back after the last of the adapter's 3 pages.
        NextPosterRunnable next = new NextPosterRunnable(home, 2);
        int[] pages = new int[5];
        for (int i = 0; i < pages.length; i++) {
            next.run();
            pages[i] = home.viewPager.getCurrentItem();
        }
        assertEquals("[0, 1, 2, 0, 1]", java.util.Arrays.toString(pages));
    }

    @Test
    public void theWebsiteScreenShowsTheWebsiteOfTheAppDetails() throws Exception {
        signIn(newPhone());
        WebSiteActivity site = start(WebSiteActivity.class, new Intent());
        assertEquals(PreferenceHelper.getString(app(), "website"), shadowOf(site.webView).getLastLoadedUrl());
        // A second check on another screen: AddCoinActivity titles itself Add points.
        assertEquals("Add points", start(AddCoinActivity.class, new Intent()).getTitle().toString());
    }
}
