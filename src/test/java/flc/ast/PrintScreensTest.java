/*
 * Tests the document, picture and web screens that end in printing, with ShadowPrintManager
 * recording each job name and the bytes written. Storage access comes from the app-ops mode for
 * all-files access or from granted media permissions, and files are placed under the external
 * storage directory before a screen lists them. Lists are measured and laid out by hand so their
 * rows exist as child views that can be clicked.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.activity.PreviewWebActivity;
import flc.ast.activity.SelDocActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.WebActivity;
import flc.ast.databinding.ActivityPreviewWebBinding;
import flc.ast.databinding.ActivitySelDocBinding;
import flc.ast.databinding.ActivitySelPicBinding;
import flc.ast.databinding.ActivityWebBinding;

@Config(shadows = ShadowPrintManager.class)
public class PrintScreensTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** All-files access, as the system answers it for this app. */
    private void allFilesAccess(boolean granted) {
        // The mode is set for this app's own uid and package; MODE_ERRORED is the refused answer.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void selDocListsDocumentsOnceAccessIsGranted() throws Exception {
        // Starting without access shows the permission panel and hides the document list.
        allFilesAccess(false);
        ActivityController<SelDocActivity> c = Robolectric.buildActivity(SelDocActivity.class).setup();
        ActivitySelDocBinding b = binding(c.get());
        assertEquals(View.VISIBLE, b.srlPer.getVisibility());
        assertEquals(View.GONE, b.srlDoc.getVisibility());

        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        // The file only needs the PDF header; its exact bytes are later compared with what the
        // print job wrote.
        byte[] doc = "%PDF-1.4".getBytes();
        try (FileOutputStream out = new FileOutputStream(new File(docs, "report.pdf"))) {
            out.write(doc);
        }
        allFilesAccess(true);
        // Once access is granted, a pause and resume is enough for the screen to hide the panel
        // and list the one document.
        c.pause().resume();
        assertEquals(View.GONE, b.srlPer.getVisibility());
        assertEquals(1, b.rvDoc.getAdapter().getItemCount());
        assertEquals(View.GONE, b.llNoData.getVisibility());
        // A RecyclerView creates no row views until it is measured and laid out, so it gets a 480
        // by 800 area before its first row is clicked.
        b.rvDoc.measure(0, 0);
        b.rvDoc.layout(0, 0, 480, 800);
        b.rvDoc.getChildAt(0).performClick();
        // Tapping a document prints it directly, the job named after the file and its bytes passed
        // through unchanged.
        assertEquals("report.pdf", ShadowPrintManager.of(c.get()).job);
        assertArrayEquals(doc, ShadowPrintManager.of(c.get()).written);
    }

    @Test
    public void selDocWithoutDocumentsShowsNoData() {
        // With access granted and no documents, the empty-state view shows in place of the list.
        allFilesAccess(true);
        ActivitySelDocBinding b = binding(Robolectric.buildActivity(SelDocActivity.class).setup().get());
        assertEquals(View.VISIBLE, b.llNoData.getVisibility());
        assertEquals(View.GONE, b.rvDoc.getVisibility());
    }

    @Test
    public void selPicPrintsTheChosenPicturesAsOnePdf() throws Exception {
        // Granting the media permissions lets the screen list the three pictures placed in DCIM.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        for (String n : new String[]{"one.jpg", "two.jpg", "three.jpg"}) {
            picture(new File(Environment.getExternalStorageDirectory(), "DCIM"), n);
        }
        SelPicActivity a = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        ActivitySelPicBinding b = binding(a);
        assertEquals(View.GONE, b.srlPer.getVisibility());
        assertEquals(3, b.rvPic.getAdapter().getItemCount());
        // Finishing with nothing chosen only shows the choose-picture toast.
        b.tvFinish.performClick();
        assertEquals(app.getString(R.string.choose_pic), toast());
        b.rvPic.measure(0, 0);
        b.rvPic.layout(0, 0, 480, 800);
        // Rows 0 and 2 are chosen, so the PDF has two pages, one per picture.
        b.rvPic.getChildAt(0).performClick();
        b.rvPic.getChildAt(2).performClick();
        b.tvFinish.performClick();
        assertEquals(2, printedPdfPages(a));
    }

    private ActivityWebBinding web(WebActivity a, String url) {
        ActivityWebBinding b = binding(a);
        // Types an address and taps Go, the same steps for each case below.
        b.etUrl.setText(url);
        b.tvGo.performClick();
        return b;
    }

    @Test
    public void webAddressOpensThePreviewWhichPrints() {
        WebActivity a = Robolectric.buildActivity(WebActivity.class).setup().get();
        // The field starts with the sample address.
        assertEquals(app.getString(R.string.url_sample), ((ActivityWebBinding) binding(a)).etUrl.getText().toString());
        // An empty field starts nothing; text that is not an address starts nothing and shows the
        // address error toast.
        web(a, "");
        assertNull(next(a));
        web(a, "not an address");
        assertNull(next(a));
        assertEquals(app.getString(R.string.addr_err), toast());
        web(a, "http://127.0.0.1/page");
        Intent i = next(a);
        // A valid address reaches the preview under the extra webUrl.
        assertEquals("http://127.0.0.1/page", i.getStringExtra("webUrl"));

        // The preview is built from that intent, as the system would start it.
        PreviewWebActivity p = Robolectric.buildActivity(PreviewWebActivity.class, i).setup().get();
        ActivityPreviewWebBinding pb = binding(p);
        // The preview loads the same address with JavaScript on, prints under the job name web
        // when the share icon is tapped, and finishes on back.
        assertEquals("http://127.0.0.1/page", shadowOf(pb.webView).getLastLoadedUrl());
        assertTrue(pb.webView.getSettings().getJavaScriptEnabled());
        pb.imgShare.performClick();
        assertEquals("web", ShadowPrintManager.of(p).job);
        pb.imgBack.performClick();
        assertTrue(p.isFinishing());
    }
}
