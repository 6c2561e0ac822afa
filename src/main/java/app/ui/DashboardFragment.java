/*
 * Builds the home dashboard: it inflates the layout, stores its views, applies visibility switches
 * from preferences, fills the scrolling notice, contact number and poster slider, and wires each
 * tile to a click listener. Many views and con are kept in static fields so that the static method
 * visibilty can reach them. A Timer started at the end of onCreateView drives the poster slider
 * and is cancelled in onDestroyView.
 */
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

import java.util.Timer;

public class DashboardFragment extends Fragment {
    public ViewPager viewPager;
    public static GameListAdapter listAdapter;
    public Context context;
    /**
     * Each onCreateView overwrites these static references with the newest view, and visibilty
     * reads them without an instance.
     */
    public static Context con;
    public String[] posterImages;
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
    /**
     * A new Timer is made in every onCreateView and cancelled in onDestroyView.
     */
    public Timer timer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        con = view.getContext();
        this.context = view.getContext();
        this.viewPager = view.findViewById(R.id.viewPager);
        viewPagerFrame = view.findViewById(R.id.viewPagerFrame);
        recyclerView = view.findViewById(R.id.recyclerView);
        this.whatsapp = view.findViewById(R.id.whatsappBtn);
        this.call = view.findViewById(R.id.callBtn);
        DashboardFragment.text_marque = view.findViewById(R.id.text_marque);
        user_name = view.findViewById(R.id.user_name);
        this.user_profile = view.findViewById(R.id.user_profile);
        stripLayout = view.findViewById(R.id.stripLayout);
        phoneLyt = view.findViewById(R.id.phoneLyt);
        dpboss_rl = view.findViewById(R.id.dpboss_rl);
        whatsappItem = view.findViewById(R.id.whatsapp_item);
        whatsappNumber = view.findViewById(R.id.whats_app_n);
        telegramItem = view.findViewById(R.id.telegram_item);
        addPoint = view.findViewById(R.id.addpoints_item);
        starlineItem = view.findViewById(R.id.starline_item);
        galliDesawarItem = view.findViewById(R.id.galli_item);
        aaa = view.findViewById(R.id.aaa);
        // Runs only after con and every view it touches have been assigned above; called earlier,
        // it would hit null fields.
        visibilty();

        DashboardFragment.text_marque.setText(PreferenceHelper.getValue(this.context, "marTxt"));
        DashboardFragment.text_marque.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A TextView marquee scrolls only while the view is selected or focused; the repeat limit
        // of -1 below makes it loop forever.
        DashboardFragment.text_marque.setSelected(true);
        DashboardFragment.text_marque.setSingleLine(true);
        DashboardFragment.text_marque.setMarqueeRepeatLimit(-1);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Three poster sources are read from the posterImages1 to posterImages3 preferences and
        // handed to the PosterAdapter below.
        this.posterImages = new String[]{
                PreferenceHelper.getText(this.context,"posterImages1"),
                PreferenceHelper.getText(this.context,"posterImages2"),
                PreferenceHelper.getText(this.context,"posterImages3")};

        // Shows the ten characters at positions 3 to 12; for a 13-character value the first three
        // are dropped, and a value shorter than 13 characters throws
        // StringIndexOutOfBoundsException.
        whatsappNumber.setText(PreferenceHelper.getString(context,"whtappNumber").substring(3,13));

        // The WhatsApp tile uses ContactClickListener kind 0 and the call button uses kind 1,
        // while the top WhatsApp button uses ActionClickListener kind 0.
        whatsappItem.setOnClickListener(new ContactClickListener(this,context,0));
        dpboss_rl.setOnClickListener(new WebSiteClickListener(context));
        telegramItem.setOnClickListener(new TelegramClickListener(this,context));
        starlineItem.setOnClickListener(new DashboardTabClickListener());
        addPoint.setOnClickListener(new AddCoinClickListener(this));
        galliDesawarItem.setOnClickListener(new DisawarClickListener(this));

        this.whatsapp.setOnClickListener(new ActionClickListener(this,context,0));
        this.call.setOnClickListener(new ContactClickListener(this,context,1));
        this.user_profile.setOnClickListener(new ActionClickListener(this,context,1));

        final WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // poster slider height is 40% of the screen width
        // For example, a 1080-pixel-wide screen gives a 432-pixel frame; the cast drops any
        // fraction.
        viewPagerFrame.getLayoutParams().height = (int) (metrics.widthPixels * 0.4);
        this.viewPager.setAdapter(new PosterAdapter(context, posterImages));
        // onCreateView runs on the main thread, so this Handler is bound to the main looper before
        // it is handed to the timer task.
        final Handler handler = new Handler();
        final NextPosterRunnable runnable = new NextPosterRunnable(this, 2);
        timer = new Timer();
        // First run comes after DELAY_MS and then every PERIOD_MS, so with the defaults the task
        // fires at 1 s, 3 s, 5 s and so on.
        timer.schedule(new SliderTimerTask(handler, runnable), DELAY_MS, PERIOD_MS);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops further timer runs once the view is gone; without it the task would keep firing
        // after the slider is destroyed.
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * When the banner is hidden, the slider frame, strip and aaa are hidden; otherwise they are
     * shown. The game-menu switch shows or hides the Desawar, Starline, add-points and dpboss_rl
     * tiles together.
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
}
