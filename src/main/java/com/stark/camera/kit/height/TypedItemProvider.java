/*
 * Binds one kind of row for the multi-type list adapter. The kind chosen at construction picks
 * both the layout and the way convert fills the row. convert casts each item to the type its kind
 * expects, so a provider must receive only items of that type or a ClassCastException follows.
 */
package com.stark.camera.kit.height;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyScanBean;
import flc.ast.utils.MyStkResMovieExtra;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.bean.StkResBeanExtraData;

/**
 * The app's list rows, by kind: 4 a picture address, 5 a document, 6 a scan record,
 * 7 a tutorial card and 8 a template card (cover and name).
 */
public class TypedItemProvider<T> extends BaseItemProvider<T> {
    private final int kind;

    public TypedItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // Every kind reports the SDK adapter's generic TYPE_ITEM as its view type.
        return StkProviderMultiAdapter.TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        // Example: kind 5 inflates item_doc, kinds 7 and 8 inflate item_res, and kinds 4, 6 and
        // any other value below 7 inflate item_img.
        return kind == 5 ? R.layout.item_doc : kind >= 7 ? R.layout.item_res : R.layout.item_img;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        // Every kind looks up ivImg first; document rows fill only their name.
        ImageView iv = helper.findView(R.id.ivImg);
        if (kind == 4) {
            Glide.with(iv).load((String) item).into(iv);
        } else if (kind == 5) {
            helper.setText(R.id.tvName, ((MediaInfo) item).getName());
        } else if (kind == 6) {
            Glide.with(iv).load(((MyScanBean) item).path).into(iv);
        } else {
            StkResBeanExtraData<?> res = (StkResBeanExtraData<?>) item;
            helper.setText(R.id.tvName, res.getName());
            MyStkResMovieExtra extra = (MyStkResMovieExtra) res.getExtraData();
            if (extra != null && extra.imgList != null && !extra.imgList.isEmpty()) {
                Glide.with(iv).load(extra.imgList.get(0)).into(iv);
            }
        }
    }
}
