/*
 * Starts HomeActivity and checks its three tabs and the buttons on them. Every tab switch is
 * followed by idling the main looper so the fragment change runs before the test looks for the
 * resumed fragment. Each tap is checked through the next started intent and, for camera buttons,
 * through the static scan fields of MyScanActivity it sets.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import flc.ast.activity.MyScanActivity;
import flc.ast.activity.SelDocActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.WebActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.databinding.FragmentPrintBinding;
import flc.ast.databinding.FragmentScanBinding;
import flc.ast.fragment.PptFragment;
import flc.ast.fragment.PrintFragment;
import flc.ast.fragment.ScanFragment;

import androidx.databinding.DataBindingUtil;

public class HomeTabsTest extends AppTestBase {

    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs any work posted during creation before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static TabLayout tabs(HomeActivity home) {
        // The explicit type argument tells binding which binding class to return.
        return AppTestBase.<ActivityHomeBinding>binding(home).tabLayout;
    }

    private static Fragment shown(HomeActivity home) {
        // The first resumed fragment counts as the one on screen; null if none is resumed.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) return f;
        }
        return null;
    }

    @Test
    public void startsOnThreeTabsAndSwitches() {
        HomeActivity home = start();
        assertEquals(3, tabs(home).getTabCount());
        // The first tab shows PrintFragment, and tabs 1 and 2 show ScanFragment and PptFragment.
        assertEquals(PrintFragment.class, shown(home).getClass());
        tabs(home).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanFragment.class, shown(home).getClass());
        tabs(home).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PptFragment.class, shown(home).getClass());
        assertEquals(View.VISIBLE, shown(home).getView().getVisibility());
    }

    private void assertScan(HomeActivity home, View button, int kind, int type) {
        // isBackSide is set to true first so the test can see that opening the camera resets it to
        // false.
        MyScanActivity.isBackSide = true;
        button.performClick();
        Intent i = next(home);
        assertEquals(MyScanActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(kind, MyScanActivity.scanKind);
        assertEquals(type, MyScanActivity.scanType);
        assertFalse(MyScanActivity.isBackSide);
    }

    @Test
    public void printTabOpensItsFiveScreens() {
        HomeActivity home = start();
        // The fragment's root view carries its binding, so its buttons are reached without lookups
        // by id.
        FragmentPrintBinding b = DataBindingUtil.getBinding(shown(home).getView());
        assertNotNull(b);
        // Three buttons open the document, picture and web screens; the two scan buttons open the
        // camera with kind 11 and types 21 and 22.
        b.selDoc.performClick();
        assertEquals(SelDocActivity.class.getName(), next(home).getComponent().getClassName());
        b.selPic.performClick();
        assertEquals(SelPicActivity.class.getName(), next(home).getComponent().getClassName());
        b.openWeb.performClick();
        assertEquals(WebActivity.class.getName(), next(home).getComponent().getClassName());
        assertScan(home, b.scanType21, 11, 21);
        assertScan(home, b.scanType22, 11, 22);
    }

    @Test
    public void scanTabOpensTheCameraWithKindAndType() {
        HomeActivity home = start();
        tabs(home).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentScanBinding b = DataBindingUtil.getBinding(shown(home).getView());
        // Rows are in type order, so row t must start the camera with type t.
        View[] rows = {b.ivScanType1, b.ivScanType2, b.llScanType3, b.llScanType4, b.llScanType5,
                b.llScanType6, b.llScanType7, b.llScanType8};
        // The first two types use kind 21 and the other six kind 22; t = 3, for example, expects
        // kind 22 and type 3.
        for (int t = 1; t <= 8; t++) assertScan(home, rows[t - 1], t <= 2 ? 21 : 22, t);
    }
}
