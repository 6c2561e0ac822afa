package androidx.appcompat.widget;

import app.ui.DashboardFragment;

/** Posted by the slider timer: kind 2 shows the next poster, after the last the first again. */
public final class d1_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public d1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DashboardFragment fragment = (DashboardFragment) owner;
        if (fragment.pageIndex >= fragment.data1.length) {
            fragment.pageIndex = 0;
        }
        fragment.viewPager.setCurrentItem(fragment.pageIndex++, true);
    }
}
