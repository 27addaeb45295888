/*
 * Replaces PrintManager under Robolectric so a test can read back what a screen prints. print
 * records the job name, then drives the adapter in the framework's order: onStart, onLayout,
 * onWrite and onFinish. After each step that reports through a callback, it drains the main looper
 * so that work the adapter posted can finish. The write only runs if layout reported finished, and
 * written is only replaced once the write itself reports finished. Tests reach the instance for a
 * context through of.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A print service that takes every job: keeps its name and runs its adapter's layout and write into a file. */
@Implements(PrintManager.class)
public class ShadowPrintManager {
    /**
     * Name of the last job handed to print; it is set before the null-adapter check, so it is kept
     * even when nothing is written.
     */
    public String job;
    /** What the adapter wrote, or null while no write has finished. */
    public byte[] written;

    /** The print manager the context's screens print through. */
    public static ShadowPrintManager of(Context c) {
        return Shadow.extract(c.getSystemService(PrintManager.class));
    }

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) throws IOException {
        job = name;
        // Robolectric's WebView makes no print adapter: such a job keeps its name and writes nothing.
        if (adapter == null) return null;
        // done[0] marks layout finished and done[1] marks write finished; they are array slots so
        // the anonymous callbacks can set them.
        boolean[] done = new boolean[2];
        File file = File.createTempFile("job", ".pdf");
        adapter.onStart();
        // Null old attributes tell the adapter this is a first layout; the null extras carry
        // nothing.
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                done[0] = true;
            }
        }, null);
        // An adapter may finish on the main thread later; idling runs those posted tasks before
        // done[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (done[0]) {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                done[1] = true;
                            }
                        });
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // onFinish runs whether or not layout and write succeeded, so the adapter is always closed
        // out.
        adapter.onFinish();
        // The file is read only after the descriptor is closed by try-with-resources and onFinish
        // has run, so it holds all the adapter wrote.
        if (done[1]) written = Files.readAllBytes(file.toPath());
        file.delete();
        // Always gives null, never a PrintJob, so callers get no job object to follow.
        return null;
    }
}
