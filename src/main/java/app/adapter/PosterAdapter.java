/*
 * Shows each poster URL as a center-cropped ImageView page in a ViewPager. Every page starts
 * empty; a new background thread for that page downloads and decodes the image and then posts it
 * to the view on the main thread. Pages are added to and removed from the container directly, and
 * each view serves as its own page key.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.InputStream;
import java.net.URL;

/** The poster slider: one page a poster, loaded from its URL. */
public final class PosterAdapter extends PagerAdapter {
    public final Context context;
    public final String[] posters;

    public PosterAdapter(Context context, String[] posters) {
        this.context = context;
        this.posters = posters;
    }

    @Override
    public int getCount() {
        return posters.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = posters[position];
        // Network I/O may not run on the main thread, which is why a thread is used here. The
        // bitmap is applied through post() because views may only be changed on the main thread.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A stream that is not an image decodes to a null bitmap, which leaves the page
                // empty instead of throwing.
                image.post(() -> image.setImageBitmap(bitmap));
            } catch (Exception e) {
                // Any failure, such as a bad URL or a network error, leaves the page blank and is
                // only logged.
                System.out.println("poster " + url + " " + e);
            }
        }).start();
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
