/*
 * Runs the app from its launch activity to the first screen that activity hands over to. It then
 * renders that screen's window and prints its class and title.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.kalyankuber.alpha.sfdghj.WelcomeActivity;

/** The start command: launches the app with the server stand-in, prints the screen it reaches and draws it to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Activity screen = start(WelcomeActivity.class, new Intent());
        Activity launcher = screen;
        // The launch activity finishes after starting the next screen, and the intent it started
        // names the class to open.
        await(launcher::isFinishing);
        Intent next = nextStarted(launcher);
        // The next screen gets the very intent that was captured, so any extras it carries are
        // kept.
        screen = start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        await(() -> true);
        View decor = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw produce real pixels.
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + " (\"" + screen.getTitle() + "\"); drawn to target/screen.png");
    }
}
