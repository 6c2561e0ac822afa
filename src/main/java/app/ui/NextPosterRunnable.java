/*
 * Moves the dashboard's poster pager forward one page with animation. pageIndex always holds the
 * page to show next.
 */
package app.ui;

/** Posted by the slider timer: kind 2 shows the next poster, after the last the first again. */
public final class NextPosterRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public NextPosterRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DashboardFragment fragment = (DashboardFragment) owner;
        // With three posters, an index of 3 resets to 0, page 0 is shown and the index becomes 1.
        if (fragment.pageIndex >= fragment.posterImages.length) {
            fragment.pageIndex = 0;
        }
        fragment.viewPager.setCurrentItem(fragment.pageIndex++, true);
    }
}
