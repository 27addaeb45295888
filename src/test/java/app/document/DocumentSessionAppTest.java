package app.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Pair;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DocumentSessionAppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> result = new ArrayList<>();

    @Before
    public void setUp() {
        Utils.init(app);
    }

    private DocumentSession request(String... permissions) {
        DocumentSession s = DocumentSession.create(permissions);
        s.renderer = (PermissionUtils.SingleCallback) (all, granted, forever, denied) -> result.addAll(Arrays.asList(all, granted, forever, denied));
        s.requestPermissions();
        return s;
    }

    @Test
    public void grantedPermissionsAreReportedAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        request("CAMERA", "LOCATION");
        assertEquals(Arrays.asList(false, Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(), Arrays.asList("LOCATION")), result);
        assertTrue(DocumentSession.hasPermissions(Manifest.permission.CAMERA));
        assertFalse(DocumentSession.hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_SMS));
    }

    @Test
    public void theTransparentScreenAsksAndReportsDenials() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request("CAMERA", "STORAGE");
        assertTrue(result.isEmpty());
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(UtilsTransActivity.class.getName(), i.getComponent().getClassName());
        UtilsTransActivity screen = Robolectric.buildActivity(UtilsTransActivity.class, i).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(false, result.get(0));
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), result.get(1));
        assertEquals(2, ((List<?>) result.get(2)).size());
        assertEquals(2, ((List<?>) result.get(3)).size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void groupsExpandToTheManifestsPermissions() {
        Pair<List<String>, List<String>> p = DocumentSession.partitionPermissions("STORAGE", "SMS", null, "x.y");
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), p.first);
        assertEquals(Arrays.asList("SMS", null, "x.y"), p.second);
        assertTrue(DocumentSession.getRequestPermissions().contains(Manifest.permission.CAMERA));
    }

    @Test
    public void signatureHashCountsAndFingerprintsRsaKeys() {
        PackageInfo info = new PackageInfo();
        assertEquals("0", DocumentSession.getSignatureHash(info));
        info.signatures = new Signature[]{new Signature(Base64.decode("MIIBbzCCARmgAwIBAgIUOx2s7Roc+eivRFjUC5JmTPjNd7YwDQYJKoZIhvcNAQELBQAwDDEKMAgGA1UEAwwBdDAeFw0yNjEyMTUyMjMxMjFaFw0zNjEyMTIyMjMxMjFaMAwxCjAIBgNVBAMMAXQwXDANBgkqhkiG9w0BAQEFAANLADBIAkEAv1LBz4IB6AdSDAllpTTZiqMao33+qkUvjz2P/Utkxen9HUGwi2hZ/YLUZ7/S8kItaoERB8c6VLXvZ7OrCAzXGQIDAQABo1MwUTAdBgNVHQ4EFgQUb/A4sC5jylhIo8jVZixZhdD/VEkwHwYDVR0jBBgwFoAUb/A4sC5jylhIo8jVZixZhdD/VEkwDwYDVR0TAQH/BAUwAwEB/zANBgkqhkiG9w0BAQsFAANBAAaW+paS33mQayH173OcSArNCiXswXGgnxokhJ0KsKF66jfp1HeZAoq1UA+zGwpuSePh2e4oWpvHF24WGRWj+kk=", 0)), new Signature(new byte[]{1, 2})};
        assertEquals("2-c8799dc5-?", DocumentSession.getSignatureHash(info));
    }

    @Test
    public void reportStrings() {
        assertEquals("【a】（b），c~d＃", DocumentSession.replaceSpecialCode("[a](b),c^d#"));
        assertEquals("", DocumentSession.replaceSpecialCode(null));
        String info = DocumentSession.getThrowableInfos(new IllegalStateException("boom"));
        assertTrue(info.startsWith("java.lang.IllegalStateException:boom 》 "));
        assertEquals(7, info.split(" 》 ").length);

        DocumentSession s = new DocumentSession(0);
        s.permissions = s.options = s.renderer = s.listener = s.values = s.flags = s.index = "";
        s.log = s.trace = "";
        s.appendLog("home", "open,now");
        s.appendLog("home", "close");
        s.appendTrace("p", "x", "");
        assertEquals(2, ((String) s.log).split("\\^").length);
        assertTrue(((String) s.log).startsWith("-,home,open，now,-,"));
        assertTrue(((String) s.trace).startsWith("p,x,-,"));
        String report = s.parseOrderParams("partner=\"2088\"&trade_no=T1&biz_content=%7B%22out_trade_no%22%3A%22O9%22%7D&bad=a=b");
        assertTrue(report, report.startsWith("[(),(T1,O9,-,2088,-,-,-),(),(),(),(),(),(-,home,"));
        assertTrue(report.endsWith("),()]"));
    }
}
