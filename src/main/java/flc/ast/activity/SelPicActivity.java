/*
 * Picture picker whose selection becomes one PDF. initData asks for media access; a grant swaps
 * the permission panel for the grid and loads every jpg, jpeg and png path into the adapter, while
 * a denial leaves the panel up, and its button asks again. Taps toggle paths in an
 * insertion-ordered set, and the finish button passes a copy of that set to PdfUtil.img2Pdf
 * together with an ImgPdfCallback.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pdf.lib.model.PdfUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyDesAdapter;
import flc.ast.databinding.ActivitySelPicBinding;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.StkPermissionHelper;

/** Lists the pictures on storage once media access is granted; the chosen ones print as one PDF. */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {
    private MyDesAdapter picAdapter;
    /**
     * Keeps the order of the taps, so the pictures reach img2Pdf in the order they were chosen; as
     * a set it also never holds one path twice.
     */
    private final Set<String> selected = new LinkedHashSet<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        mDataBinding.rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new MyDesAdapter();
        mDataBinding.rvPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvDtn.setOnClickListener(this);
        mDataBinding.tvFinish.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * Runs at start and again from the panel's button, so a grant after an earlier denial still
     * fills the grid.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.file_permission_hint2))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The two panels are always toggled together, so only one of them shows at
                        // a time.
                        mDataBinding.srlPer.setVisibility(View.GONE);
                        mDataBinding.srlPic.setVisibility(View.VISIBLE);
                        getPicData();
                    }

                    @Override
                    public void onDenied() {
                        mDataBinding.srlPer.setVisibility(View.VISIBLE);
                        mDataBinding.srlPic.setVisibility(View.GONE);
                    }
                }).request();
    }

    private void getPicData() {
        List<String> pics = new ArrayList<>();
        // Each media URI is parsed and only its path part is kept; the adapter and the selection
        // set both work on these path strings.
        for (MediaInfo info : MediaLoader.loadDoc(Arrays.asList("jpg", "jpeg", "png"))) {
            pics.add(Uri.parse(info.getUri()).getPath());
        }
        // An empty result hides the grid and shows the no-data view in its place.
        mDataBinding.rvPic.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        mDataBinding.llNoData.setVisibility(pics.isEmpty() ? View.VISIBLE : View.GONE);
        picAdapter.setList(pics);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = picAdapter.getItem(position);
        // add returns false when the path is already chosen, and the same tap then removes it, so
        // a second tap undoes the first.
        boolean chosen = selected.add(path);
        if (!chosen) selected.remove(path);
        // A chosen cell is dimmed to half opacity; an unchosen one is back at full opacity.
        view.setAlpha(chosen ? 0.5f : 1f);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvDtn) {
            getPermission();
        } else if (id == R.id.tvFinish) {
            // With nothing chosen it shows a hint and returns before any PDF work starts.
            if (selected.isEmpty()) {
                ToastUtils.showShort(R.string.choose_pic);
                return;
            }
            // The new list is a snapshot of the set, so taps made after this point do not change
            // what img2Pdf receives.
            PdfUtil.img2Pdf(new ArrayList<>(selected), new ImgPdfCallback(this, 1));
        }
    }
}
