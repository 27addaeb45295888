/*
 * Drives the camera screen and the shot result screen through their static fields, a JPEG
 * delivered by DeviceCamera and the list of shot paths kept by SPUtil. The camera tests set
 * scanKind, scanType and isBackSide before building MyScanActivity; the result tests store paths
 * and set scanType and shotBitmap before building ShotResultActivity. The fields are static, so
 * each test sets all of them rather than rely on another test's values, and printing is observed
 * through ShadowPrintManager.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.DeviceCamera;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.MyScanActivity;
import flc.ast.activity.ShotResultActivity;
import flc.ast.databinding.ActivityMyScanBinding;
import flc.ast.databinding.ActivityShotResultBinding;
import stark.common.basic.utils.SPUtil;

@Config(shadows = ShadowPrintManager.class)
public class CameraShotTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private MyScanActivity camera(int kind, int type) {
        // Granting CAMERA keeps the permission panel hidden; isBackSide is reset because an
        // earlier test may have left it true.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MyScanActivity.scanKind = kind;
        MyScanActivity.scanType = type;
        MyScanActivity.isBackSide = false;
        return Robolectric.buildActivity(MyScanActivity.class).setup().get();
    }

    private List<String> storedPaths() {
        // The anonymous TypeToken subclass carries the List<String> type that Gson needs to read
        // the stored list back.
        return SPUtil.getObject(app, new TypeToken<List<String>>() {
        }.getType());
    }

    /** The colour a control's fill shows in its current state. */
    private static int fill(View v) {
        // Resolves the background tint against the view's current drawable state, so the active
        // and inactive options give different colours; 0 if no colour matches.
        return v.getBackgroundTintList().getColorForState(v.getDrawableState(), 0);
    }

    @Test
    public void cardTakesFrontThenBack() {
        MyScanActivity a = camera(21, 1);
        ActivityMyScanBinding b = binding(a);
        // With permission granted the permission panel stays hidden.
        assertEquals(View.GONE, b.srlPer.getVisibility());
        // The fill of the first option while it is the active side, compared after the switch
        // below.
        int shooting = fill(b.tvOpt1);
        DeviceCamera.shoot(b.cameraView, jpeg(Color.RED));
        // The first shot only flips to the back side: the second option takes the active fill, the
        // first loses it, and no screen is started yet.
        assertTrue(MyScanActivity.isBackSide);
        assertEquals(shooting, fill(b.tvOpt2));
        assertNotEquals(shooting, fill(b.tvOpt1));
        assertNull(next(a));
        DeviceCamera.shoot(b.cameraView, jpeg(Color.GREEN));
        // The second shot opens the result screen with both paths stored, the back shot's file
        // non-empty, scanType passed on and no bitmap handed over.
        Intent i = next(a);
        assertEquals(ShotResultActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, storedPaths().size());
        assertTrue(new File(storedPaths().get(1)).length() > 0);
        assertEquals(1, ShotResultActivity.scanType);
        assertNull(ShotResultActivity.shotBitmap);
    }

    @Test
    public void singleShotPassesItsBitmap() {
        // Kind 22 finishes after one shot and hands the decoded bitmap to the result screen; its
        // width of 40 matches the JPEG made by jpeg.
        MyScanActivity a = camera(22, 5);
        DeviceCamera.shoot(((ActivityMyScanBinding) binding(a)).cameraView, jpeg(Color.RED));
        assertNotNull(next(a));
        assertEquals(1, storedPaths().size());
        assertEquals(5, ShotResultActivity.scanType);
        assertEquals(40, ShotResultActivity.shotBitmap.getWidth());
    }

    @Test
    public void withoutCameraPermissionThePanelShows() {
        // With CAMERA denied the permission panel shows instead of the camera.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MyScanActivity.scanKind = 22;
        MyScanActivity a = Robolectric.buildActivity(MyScanActivity.class).setup().get();
        assertEquals(View.VISIBLE, ((ActivityMyScanBinding) binding(a)).srlPer.getVisibility());
    }

    private ShotResultActivity result(int kind, String... paths) {
        // Stores the paths where the camera screen keeps them, and clears shotBitmap so a bitmap
        // left by another test cannot show.
        SPUtil.putObject(app, Arrays.asList(paths), new TypeToken<List<String>>() {
        }.getType());
        ShotResultActivity.scanType = kind;
        ShotResultActivity.shotBitmap = null;
        return Robolectric.buildActivity(ShotResultActivity.class).setup().get();
    }

    @Test
    public void resultSavesShotsToTheAlbum() throws Exception {
        File dir = app.getFilesDir();
        // Type 1 shows the image and the save button but hides print.
        ShotResultActivity a = result(1, picture(dir, "a.jpg").getPath(), picture(dir, "b.jpg").getPath());
        ActivityShotResultBinding b = binding(a);
        assertEquals(View.VISIBLE, b.ivShotImaao.getVisibility());
        assertEquals(View.GONE, b.tvPrint.getVisibility());
        // Saving runs in the background; waitFor pumps the looper until the success toast appears.
        b.tvSubment.performClick();
        String saved = app.getString(R.string.save_success);
        waitFor(() -> saved.equals(toast()));
        assertEquals(saved, toast());
    }

    @Test
    public void resultOpensWithNoOrOneStoredShot() throws Exception {
        // No path is stored here and only a bitmap is set, so tapping print must record no job.
        ShotResultActivity.scanType = 21;
        ShotResultActivity.shotBitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ShotResultActivity none = Robolectric.buildActivity(ShotResultActivity.class).setup().get();
        ((ActivityShotResultBinding) binding(none)).tvPrint.performClick();
        assertNull(ShadowPrintManager.of(none).job);
        // A single stored path still shows the image.
        ActivityShotResultBinding one = binding(result(1, picture(app.getFilesDir(), "e.jpg").getPath()));
        assertEquals(View.VISIBLE, one.ivShotImaao.getVisibility());
    }

    @Test
    public void resultOfPrintKindsPrintsOnePdf() throws Exception {
        File dir = app.getFilesDir();
        // Kind 21 hides the save button, and printing two pictures gives a PDF with one page per
        // picture.
        ShotResultActivity a = result(21, picture(dir, "c.jpg").getPath(), picture(dir, "d.jpg").getPath());
        ActivityShotResultBinding b = binding(a);
        assertEquals(View.GONE, b.tvSubment.getVisibility());
        b.tvPrint.performClick();
        assertEquals(2, printedPdfPages(a));
    }
}
