/*
 * Builds the home screen: the drawer header shows the saved user name, a three-tab bottom bar
 * swaps fragments into one container, and a wallet request starts as soon as the screen is
 * created. Each swap replaces the previous fragment, so the container only ever holds one, and
 * every tab tap creates a fresh fragment.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import app.activity.callbacks.WalletCallback;
import app.dialog.ActionClickListener;
import app.dialog.PreferenceHelper;
import app.ui.DashboardFragment;
import app.ui.StarlineFragment;
import app.ui.WalletFragment;
import com.kalyankuber.alpha.R;

/** The home screen: tabs 0, 1 and 2 show the dashboard, starline and wallet; the drawer greets the user. */
public class DashboardActivity extends AppCompatActivity {
    /**
     * Static so other classes can reach the name label and the tab bar. Each onCreate overwrites
     * them with the newest screen's views.
     */
    public static TextView userNameText;
    public static BottomNavigationBar navigator;
    public DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        drawerLayout = findViewById(R.id.drawerLayout);
        userNameText = findViewById(R.id.userNameText);
        userNameText.setText(PreferenceHelper.getString(this, "userName"));
        findViewById(R.id.menu).setOnClickListener(new ActionClickListener(this, 2));
        navigator = findViewById(R.id.navigator);
        navigator.addItem(new BottomNavigationItem(R.drawable.tab_home, "Home"))
                .addItem(new BottomNavigationItem(R.drawable.tab_starline, "Starline"))
                .addItem(new BottomNavigationItem(R.drawable.tab_wallet, "Wallet"))
                .setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position) {
                        // Any position other than 0 or 1 falls through to the wallet.
                        show(position == 0 ? new DashboardFragment() : position == 1 ? new StarlineFragment() : new WalletFragment());
                    }
                })
                .initialise();
        // Filled directly so the container is not empty before the user picks a tab.
        show(new DashboardFragment());
        WalletCallback.request(this);
    }

    private void show(Fragment fragment) {
        // commit is asynchronous, so the new fragment appears on a later pass of the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
