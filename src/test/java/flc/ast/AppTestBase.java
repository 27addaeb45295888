/*
 * Gives each test class one ResServer, started before its first test and stopped after its last,
 * with the host it reports published as the stk.api.host property for the screens to read.
 * Subclasses follow a screen's work through the helpers: waitFor pumps the main looper while
 * background results arrive, the readers take the latest toast, a screen's binding or the next
 * started intent, and printedPdfPages awaits and checks a print recorded by ShadowPrintManager.
 * jpeg and picture build the small images that shots and listed files use.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import resserver.ResServer;

/** The resource server stand-in on 127.0.0.1, with the API's hosts pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ResServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ResServer(0, new File("stubs/resserver"));
        System.setProperty("stk.api.host", server.host);
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property stops a later test class from reading this class's host.
        server.server.stop(0);
        System.clearProperty("stk.api.host");
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits at most 10 seconds; on timeout it returns without failing, leaving the caller's
        // assertion to report the problem.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs every task already posted to the main looper, and the 20 ms sleep gives
            // background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs anything posted between the last check and the loop's exit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        if (t == null) return null;
        // A toast without a custom view is read from its text; one with a custom view is read from
        // the TextView with id android.R.id.message inside it.
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static <B extends ViewDataBinding> B binding(Activity a) {
        // The layout's root is the first child of the content frame and its binding is looked up
        // there; the caller's type argument picks the binding class without a check.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    protected static Intent next(Activity a) {
        // Each call consumes one started intent, so repeated calls return later ones, and null
        // once none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Awaits the screen's print of a PDF, named after the PDF in the cache and writing its bytes; its page count. */
    protected static int printedPdfPages(Activity a) throws Exception {
        ShadowPrintManager pm = ShadowPrintManager.of(a);
        // Blocks until the shadow has captured the written bytes.
        waitFor(() -> pm.written != null);
        // The file in the cache named by the job must hold the same bytes; they are then read as
        // ISO-8859-1, one char per byte, so the page regex can scan binary content.
        assertArrayEquals(Files.readAllBytes(new File(a.getCacheDir(), pm.job).toPath()), pm.written);
        // page objects, not the /Type/Pages tree
        return (int) Pattern.compile("/Type\\s*/Page(?!s)").matcher(new String(pm.written, StandardCharsets.ISO_8859_1))
                .results().count();
    }

    protected static byte[] jpeg(int color) {
        // A 40 by 30 one-colour bitmap compressed to JPEG at quality 90; tests read the width 40
        // back from decoded shots.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    protected static File picture(File dir, String name) throws IOException {
        // Creates the folder if needed and writes a blue JPEG, returning the file so its path can
        // be stored or listed.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(jpeg(Color.BLUE));
        }
        return f;
    }
}
