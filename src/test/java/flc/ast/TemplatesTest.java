/*
 * Exercises the PPT template screens through Robolectric, checking what the user sees and which
 * screen each tap opens. Data passes between screens through static fields:
 * TemplatePptActivity.pos picks the tab and TempDesActivity.resBean holds the template, so each
 * test sets them before building the activity. waitFor, next, binding, toast and server come from
 * AppTestBase; next gives the intent an activity started, or null when it started none. Tab
 * contents are checked against the data file under stubs/resserver. Downloads land in the public
 * Downloads folder and are reported by toast; sharing goes through a chooser.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.TempDesActivity;
import flc.ast.activity.TemplatePagerAdapter;
import flc.ast.activity.TemplatePptActivity;
import flc.ast.databinding.ActivityTempDesBinding;
import flc.ast.databinding.ActivityTemplatePptBinding;
import flc.ast.databinding.FragmentPptBinding;
import flc.ast.fragment.PptFragment;
import flc.ast.tab.TempFragment;
import flc.ast.utils.MyStkResMovieExtra;
import stark.common.bean.StkResBeanExtraData;

public class TemplatesTest extends AppTestBase {
    /**
     * Used to read string resources and to grant permissions before downloading.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pptTabShowsTutorialsAndOpensTemplates() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets the home screen add its tab fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment ppt = null;
        // The last PptFragment found wins; if none is found, ppt stays null and the next line
        // throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof PptFragment) ppt = f;
        FragmentPptBinding b = DataBindingUtil.getBinding(ppt.getView());
        // The tutorial list fills in after the screen opens, so the count is only checked once it
        // is non-zero.
        waitFor(() -> b.rvTeach.getAdapter().getItemCount() > 0);
        assertEquals(4, b.rvTeach.getAdapter().getItemCount());
        // A RecyclerView makes no child views until it is measured and laid out; 480 by 800 leaves
        // room for the second row, so getChildAt(1) is not null.
        b.rvTeach.measure(0, 0);
        b.rvTeach.layout(0, 0, 480, 800);
        b.rvTeach.getChildAt(1).performClick();
        assertEquals(TempDesActivity.class.getName(), next(home).getComponent().getClassName());
        // Opening a tutorial hands its bean to the details screen through the static resBean; the
        // second row is named Tutorial 2.
        assertEquals("Tutorial 2", TempDesActivity.resBean.getName());
        b.ivPpt3.performClick();
        assertEquals(TemplatePptActivity.class.getName(), next(home).getComponent().getClassName());
        // ivPpt3 opens the template screen on tab index 2, the third tab.
        assertEquals(2, TemplatePptActivity.pos);
        b.seeTeach.performClick();
        assertEquals(TemplatePptActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /**
     * pos must be set before the activity is built, since building and setup happen in one call;
     * the helper then waits until the tags have become tabs.
     */
    private ActivityTemplatePptBinding templates(int pos) throws Exception {
        TemplatePptActivity.pos = pos;
        ActivityTemplatePptBinding b = binding(Robolectric.buildActivity(TemplatePptActivity.class).setup().get());
        waitFor(() -> b.tabLayout.getTabCount() > 0);
        return b;
    }

    /**
     * Each tab shows a custom view, and its title is the tvTabTitle text view inside it.
     */
    private static TextView title(ActivityTemplatePptBinding b, int tab) {
        return b.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tvTabTitle);
    }

    private static int titleColor(ActivityTemplatePptBinding b, int tab) {
        return title(b, tab).getCurrentTextColor();
    }

    @Test
    public void tagsBecomeTabsAndTheChosenTitleIsBlue() throws Exception {
        // Opening on pos 3 selects tab 3 and colours its title blue.
        ActivityTemplatePptBinding b = templates(3);
        assertEquals(8, b.tabLayout.getTabCount());
        assertEquals(3, b.viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#0057FF"), titleColor(b, 3));
        b.tabLayout.getTabAt(5).select();
        // Idling lets the pager and the title colours catch up with the selection before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#0057FF"), titleColor(b, 5));
        assertTrue(titleColor(b, 3) != Color.parseColor("#0057FF"));
        // Selecting a tab writes its index back to the static pos.
        assertEquals(5, TemplatePptActivity.pos);
    }

    @Test
    public void eachTabListsItsTagsTemplates() throws Exception {
        // The expected tab titles come from the tag list under that key, and each tab's expected
        // template names come from the resources listed under that tag's hashid, in file order.
        JsonObject data = new Gson().fromJson(Files.readString(Path.of("stubs/resserver/data.json")), JsonObject.class);
        JsonArray tags = data.getAsJsonObject("tags").getAsJsonArray("doI5NFkGH1b");
        ActivityTemplatePptBinding b = templates(0);
        for (int i = 0; i < tags.size(); i++) {
            JsonObject tag = tags.get(i).getAsJsonObject();
            List<String> names = new ArrayList<>();
            for (JsonElement r : data.getAsJsonObject("resources").getAsJsonArray(tag.get("hashid").getAsString())) {
                names.add(r.getAsJsonObject().get("name").getAsString());
            }
            b.tabLayout.getTabAt(i).select();
            // getItem gives the fragment for tab i; its list fills in later, so the wait covers
            // both an adapter that is not made yet and an empty one.
            TempFragment f = (TempFragment) ((TemplatePagerAdapter) b.viewPager.getAdapter()).getItem(i);
            waitFor(() -> TempFragment.getTempAdapter(f) != null && TempFragment.getTempAdapter(f).getItemCount() > 0);
            List<String> listed = new ArrayList<>();
            for (StkResBeanExtraData<?> r : TempFragment.getTempAdapter(f).getData()) listed.add(r.getName());
            assertEquals(tag.get("name").getAsString(), title(b, i).getText().toString());
            // The lists are compared in order, so the screen must keep the file's order of
            // resources.
            assertEquals(names, listed);
        }
    }

    @Test
    public void staleTabPositionFallsBackToTheFirst() throws Exception {
        // There are 8 tabs (indexes 0 to 7), so pos 9 is out of range and the first tab is
        // selected and highlighted instead.
        ActivityTemplatePptBinding b = templates(9);
        assertEquals(0, b.viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#0057FF"), titleColor(b, 0));
    }

    /**
     * The bean is built from JSON with three images in extraData; the type token makes Gson fill
     * the extra data as MyStkResMovieExtra.
     */
    private TempDesActivity details(String url) {
        TempDesActivity.resBean = new Gson().fromJson("{\"name\":\"Planning 1\",\"url\":\"" + url
                + "\",\"extraData\":{\"imgList\":[\"a.png\",\"b.png\",\"c.png\"]}}",
                new TypeToken<StkResBeanExtraData<MyStkResMovieExtra>>() {
                }.getType());
        return Robolectric.buildActivity(TempDesActivity.class).setup().get();
    }

    @Test
    public void detailsDownloadOnceAndShare() throws Exception {
        // The media read permissions are granted up front, so the download does not stop to ask
        // for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TempDesActivity a = details("http://" + server.host + "/files/t5plan_1.pptx");
        ActivityTempDesBinding b = binding(a);
        // The bean lists three images, but the details list holds two items.
        assertEquals(2, b.rvTempDes.getAdapter().getItemCount());
        b.tvDown.performClick();
        // The file is saved in the public Downloads folder under the bean's name followed by the
        // downSave string.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Planning 1" + app.getString(R.string.downSave));
        String done = app.getString(R.string.down_success);
        // The download runs in the background, and the success toast marks that it is done.
        waitFor(() -> done.equals(toast()));
        assertTrue(file.length() > 0);
        // A second tap on an existing file only reports it as already downloaded.
        b.tvDown.performClick();
        assertEquals(app.getString(R.string.downloaded), toast());

        b.tvShaveTemp.performClick();
        // Sharing starts a chooser whose inner intent carries the template's URL as its text.
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://" + server.host + "/files/t5plan_1.pptx", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void detailsWithoutATemplateShareNothing() {
        // With no bean the screen must still open, and sharing must start no activity.
        TempDesActivity.resBean = null;
        TempDesActivity a = Robolectric.buildActivity(TempDesActivity.class).setup().get();
        ((ActivityTempDesBinding) binding(a)).tvShaveTemp.performClick();
        assertNull(next(a));
    }

    @Test
    public void failedDownloadIsReportedAndCanBeRetried() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The download of this URL fails, so the fail toast is expected.
        ActivityTempDesBinding b = binding(details("http://" + server.host + "/files/missing.pptx"));
        b.tvDown.performClick();
        String fail = app.getString(R.string.down_fail);
        waitFor(() -> fail.equals(toast()));
        assertEquals(fail, toast());
        b.tvDown.performClick();
        // After a failure, a retry must not be taken for a finished download.
        assertTrue(!app.getString(R.string.downloaded).equals(toast()));
    }
}
