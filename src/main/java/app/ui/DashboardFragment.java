package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.GameListAdapter;
import app.adapter.PosterAdapter;
import app.dialog.PreferenceHelper;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.kalyankuber.alpha.R;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Home screen with contact shortcuts, game menu tiles, a scrolling notice and an auto-advancing
 * poster slider. Many views sit in static fields so the static visibilty() and other classes can
 * reach them; they always point at the most recently inflated layout.
 */
public class DashboardFragment extends Fragment {
    public ViewPager viewPager;
    public static GameListAdapter listAdapter;
    public Context context;
    public static Context con;
    public String[] data1;
    public MaterialCardView whatsapp, call, user_profile;
    public static MaterialTextView text_marque;
    public static MaterialTextView user_name;
    public static FrameLayout stripLayout;
    public static RelativeLayout phoneLyt, starlineItem;
    public static RelativeLayout addPoint, dpboss_rl, galliDesawarItem;
    public static LinearLayout aaa;
    public static RecyclerView recyclerView;
    public static FrameLayout viewPagerFrame;
    public static Vibrator vibrator;
    public RelativeLayout whatsappItem,telegramItem;
    public TextView whatsappNumber;

    public int pageIndex = 0;
    public long DELAY_MS = 1000;//delay in milliseconds before task is to be executed
    public long PERIOD_MS = 2000;//time in milliseconds between successive task executions
    public Timer timer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // con must be set before visibilty() runs, because that method reads the banner and menu
        // flags through it.
        con = inflate.getContext();
        this.context = inflate.getContext();
        this.viewPager = (ViewPager)inflate.findViewById(R.id.viewPager);
        viewPagerFrame = (FrameLayout)inflate.findViewById(R.id.viewPagerFrame);
        recyclerView = (RecyclerView)inflate.findViewById(R.id.recyclerView);
        this.whatsapp = (MaterialCardView)inflate.findViewById(R.id.whatsappBtn);
        this.call = (MaterialCardView)inflate.findViewById(R.id.callBtn);
        DashboardFragment.text_marque = (MaterialTextView)inflate.findViewById(R.id.text_marque);
        final ProgressBar progressBar = (ProgressBar)inflate.findViewById(R.id.progressBar);
        this.user_name = (MaterialTextView)inflate.findViewById(R.id.user_name);
        this.user_profile = (MaterialCardView)inflate.findViewById(R.id.user_profile);
        stripLayout = (FrameLayout)inflate.findViewById(R.id.stripLayout);
        phoneLyt = (RelativeLayout)inflate.findViewById(R.id.phoneLyt);
        dpboss_rl = (RelativeLayout)inflate.findViewById(R.id.dpboss_rl);
        whatsappItem= (RelativeLayout)inflate.findViewById(R.id.whatsapp_item);
        whatsappNumber = inflate.findViewById(R.id.whats_app_n);
        telegramItem = (RelativeLayout)inflate.findViewById(R.id.telegram_item);
        this.addPoint = (RelativeLayout)inflate.findViewById(R.id.addpoints_item);
        this.starlineItem = (RelativeLayout)inflate.findViewById(R.id.starline_item);
        this.galliDesawarItem = (RelativeLayout)inflate.findViewById(R.id.galli_item);
        this.aaa = (LinearLayout)inflate.findViewById(R.id.aaa);
        // Called only after every view it touches has been looked up above; calling it earlier
        // would hit unassigned statics.
        visibilty();

        DashboardFragment.text_marque.setText(PreferenceHelper.getValue(this.context, "marTxt"));
        DashboardFragment.text_marque.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee scrolls only while the view is selected and single-line. A repeat limit of -1
        // keeps it scrolling forever.
        DashboardFragment.text_marque.setSelected(true);
        DashboardFragment.text_marque.setSingleLine(true);
        DashboardFragment.text_marque.setMarqueeRepeatLimit(-1);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        this.data1 = new String[]{
                PreferenceHelper.getText(this.context,"posterImages1"),
                PreferenceHelper.getText(this.context,"posterImages2"),
                PreferenceHelper.getText(this.context,"posterImages3")};

        // The stored number must have at least 13 characters. Characters 3 to 12 are shown, so a
        // 13-character value loses its first three and shows the remaining ten.
        whatsappNumber.setText(PreferenceHelper.getString(context,"whtappNumber").substring(3,13).toString());

        whatsappItem.setOnClickListener(new ContactClickListener(this,context,0));
        dpboss_rl.setOnClickListener(new WebSiteClickListener(context));
        telegramItem.setOnClickListener(new TelegramClickListener(this,context));
        starlineItem.setOnClickListener(new DashboardTabClickListener());
        addPoint.setOnClickListener(new AddCoinClickListener(this));
        galliDesawarItem.setOnClickListener(new DisawarClickListener(this));

        // Kind 0 opens a chat with a prefilled greeting. Kind 1 on user_profile below opens the
        // profile screen.
        this.whatsapp.setOnClickListener(new ActionClickListener(this,context,0));
        this.call.setOnClickListener(new ContactClickListener(this,context,1));
        this.user_profile.setOnClickListener(new ActionClickListener(this,context,1));

        final Context con = this.context;
        final String[] data1 = this.data1;
        final WindowManager windowManager = (WindowManager)con.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // poster slider height is 40% of the screen width
        final double n = metrics.widthPixels * 0.4;
        // For example, a 1080-pixel-wide screen gives a 432-pixel frame; the cast drops any
        // fraction.
        this.viewPagerFrame.getLayoutParams().height = (int)n;
        this.viewPager.setAdapter(new PosterAdapter(con, data1));
        // Created on the UI thread, so work the timer task posts through it runs on the thread
        // that may change views.
        final Handler handler = new Handler();
        final NextPosterRunnable runnable = new NextPosterRunnable(this, 2);
        // The first tick comes after DELAY_MS (1 s), then one every PERIOD_MS (2 s).
        timer = new Timer();
        timer.schedule(new SliderTimerTask(handler, runnable), DELAY_MS, PERIOD_MS);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * Applies the banner and game-menu flags. phoneLyt stays hidden in both branches.
     */
    public static void visibilty(){
        if (PreferenceHelper.isBannerHidden(con)){
            phoneLyt.setVisibility(View.GONE);
            viewPagerFrame.setVisibility(View.GONE);
            stripLayout.setVisibility(View.GONE);
            aaa.setVisibility(View.GONE);
        }else{
            phoneLyt.setVisibility(View.GONE);
            aaa.setVisibility(View.VISIBLE);
            viewPagerFrame.setVisibility(View.VISIBLE);
            stripLayout.setVisibility(View.VISIBLE);
        }

        if (PreferenceHelper.isGameMenuEnabled(con)){
            galliDesawarItem.setVisibility(View.VISIBLE);
            starlineItem.setVisibility(View.VISIBLE);
            addPoint.setVisibility(View.VISIBLE);
            dpboss_rl.setVisibility(View.VISIBLE);
        }else{
            galliDesawarItem.setVisibility(View.GONE);
            starlineItem.setVisibility(View.GONE);
            addPoint.setVisibility(View.GONE);
            dpboss_rl.setVisibility(View.GONE);
        }
    }
    static {
        new ArrayList();
    }
}
