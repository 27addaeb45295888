/*
 * Renders one screen with Robolectric's native graphics at a 360 by 640 dp xhdpi size and writes
 * it as a PNG. It pumps the main looper for a fixed three seconds so posted loads and layout can
 * finish, then draws the window's decor view into a bitmap of the view's laid-out size.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, with the resource server stand-in, and saves a picture
 * of the screen to target/screens/NAME.png. The screen is HomeActivity, or -Dscreen=NAME (a class
 * under flc.ast, such as activity.WebActivity). Not part of the test run: see the README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher extends AppTestBase {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "HomeActivity");
        // The name is resolved under flc.ast, so an unknown name fails here with
        // ClassNotFoundException; the cast is unchecked.
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName("flc.ast." + screen)).setup().get();
        // Unlike waitFor this always runs the full three seconds, idling every 50 ms, since it has
        // no condition to wait for.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, set by the configured qualifiers.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + screen + ".png");
        // Creates target/screens on first use.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen saved: " + out);
    }
}
