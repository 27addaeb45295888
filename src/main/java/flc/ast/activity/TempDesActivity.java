/*
 * Shows one template's images and lets the user download or share it. The template comes in
 * through the static resBean. initData copies its image list, shows the first image in the header
 * view and puts the rest in a two-column grid. The download button asks for media permission;
 * DownloadPermissionCallback comes back through startDownload to downloadTemplate, and Downloader
 * reports to DownloadImgCallback.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyDesAdapter;
import flc.ast.databinding.ActivityTempDesBinding;
import flc.ast.utils.MyStkResMovieExtra;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBeanExtraData;

public class TempDesActivity extends BaseAc<ActivityTempDesBinding> {

    private MyDesAdapter desAdapter;
    /**
     * Set only through markDownloaded; while it is true, the download button shows a toast instead
     * of asking for permission.
     */
    private boolean isDownloaded = false;
    /**
     * Filled once in initData with the template's image URLs; while it is empty, downloadTemplate
     * does nothing.
     */
    private List<String> listImg = new ArrayList<>();
    /**
     * Static, so it must be set before this screen starts, and it keeps the last template after
     * the screen closes.
     */
    public static StkResBeanExtraData<MyStkResMovieExtra> resBean;
    /**
     * Built once per instance, so the callback is tied to this activity.
     */
    private final Downloader.ICallback mCallback = new DownloadImgCallback(this);
    private void shareTemplate() {
        // Shares the template URL as plain text through a chooser; with no template there is none.
        if (resBean == null) {
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The MIME type comes from the mime_type string resource, and the template URL travels as
        // EXTRA_TEXT.
        shareIntent.setType(getString(R.string.mime_type));
        shareIntent.putExtra(Intent.EXTRA_TEXT, resBean.getUrl());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    // Lets the download callback mark the template as downloaded
    public static void markDownloaded(TempDesActivity activity) {
        // Afterwards, download taps only show a toast; isDownloaded is per instance, so a new launch
        // allows downloading again.
        activity.isDownloaded = true;
    }

    // Lets the permission callback start the download
    public static void startDownload(TempDesActivity activity) {
        activity.downloadTemplate();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_temp_des;
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.layout);

        mDataBinding.rvTempDes.setLayoutManager(new GridLayoutManager(mContext, 2));
        desAdapter = new MyDesAdapter();
        mDataBinding.rvTempDes.setAdapter(desAdapter);
        desAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvDown.setOnClickListener(this);
        mDataBinding.tvShaveTemp.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing template or image list leaves the header image and the grid empty.
        if (resBean != null) {
            if (resBean.getExtraData().imgList != null) {
                if (resBean.getExtraData().imgList.size() > 0) {
                    Glide.with(mContext).load(resBean.getExtraData().imgList.get(0)).into(mDataBinding.ivTempDes);
                    for (int i = 0; i < resBean.getExtraData().imgList.size(); i++) {
                        listImg.add(resBean.getExtraData().imgList.get(i));
                    }
                }
            }
            // The grid starts at index 1 because image 0 is already in the header. With four
            // images the grid shows indexes 1 to 3; with one image the grid is never given a list.
            if (listImg.size() > 1) {
                desAdapter.setList(listImg.subList(1, listImg.size()));
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();

        } else if (id == R.id.tvDown) {
            if (isDownloaded) {
                ToastUtils.showShort(R.string.downloaded);
                return;
            } else {
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.file_permission_hint2))
                        .callback(new DownloadPermissionCallback(this)).request();
            }
        } else if (id == R.id.tvShaveTemp) {
            shareTemplate();
        }
    }


    private void downloadTemplate() {
        // An empty image list stops the download, even though the file downloaded is the
        // template's URL and not these images.
        if (listImg.size() == 0) {
            return;
        }
        showDialog(getString(R.string.downloading));
        // The file is saved to public storage, named with the template name followed by the
        // downSave string resource; the progress dialog shown above stays up until the callback
        // handles it.
        Downloader.newTask(this).url(resBean.getUrl()).saveToPublic(true).fileName(resBean.getName() + getString(R.string.downSave)).start(mCallback);
    }

}
