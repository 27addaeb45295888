/*
 * Lists documents found on shared storage and sends the tapped one to the print library. onResume
 * checks the manage-external-storage permission each time the screen shows. When it is granted,
 * the document panel appears and the list reloads; otherwise the permission panel appears, and its
 * button requests access through SelDocPermissionCallback. initView must create the adapter before
 * getPdfData runs, because getPdfData fills it.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyDocAdapter;
import flc.ast.databinding.ActivitySelDocBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.StkPermissionHelper;

public class SelDocActivity extends BaseAc<ActivitySelDocBinding> {

    /**
     * Created in initView; getPdfData fills it and the item click handler reads the tapped entry
     * from it.
     */
    private MyDocAdapter docAdapter;

    // Lets callbacks outside this class reload the document list
    public static void refreshPdfData(SelDocActivity activity) {
        activity.getPdfData();
    }

    private void getPdfData() {
        // The loader takes a list of extensions; here the list holds only the extension from the
        // docExt string resource.
        List<String> exts = new ArrayList<>();
        exts.add(getString(R.string.docExt));
        List<MediaInfo> docs = MediaLoader.loadDoc(exts);
        // A null or empty result swaps the list for the no-data view and leaves the adapter's
        // previous items in place.
        if (docs == null || docs.size() == 0) {
            mDataBinding.rvDoc.setVisibility(View.GONE);
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            return;
        }
        docAdapter.setList(docs);
        mDataBinding.rvDoc.setVisibility(View.VISIBLE);
        mDataBinding.llNoData.setVisibility(View.GONE);
    }

    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.file_permission_hint))
                .callback(new SelDocPermissionCallback(this)).request();
    }


    @Override
    public int onCreate() {
        return R.layout.activity_sel_doc;
    }

    @Override
    public void initView() {
        mDataBinding.rvDoc.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        docAdapter = new MyDocAdapter();
        mDataBinding.rvDoc.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvDtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDtn:
                getPermission();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item's stored URI string is parsed back into a Uri and passed to the printer
        // together with the item's name.
        Uri uri = Uri.parse(docAdapter.getItem(position).getUri());
        Printer.printDoc(this, docAdapter.getItem(position).getName(), uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the system settings screen after granting
        // access shows the list without another tap.
        if (StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
            mDataBinding.srlPer.setVisibility(View.GONE);
            mDataBinding.srlDoc.setVisibility(View.VISIBLE);
            getPdfData();
        } else {
            mDataBinding.srlPer.setVisibility(View.VISIBLE);
            mDataBinding.srlDoc.setVisibility(View.GONE);
        }
    }
}
