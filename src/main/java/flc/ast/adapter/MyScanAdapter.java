/*
 * List adapter for MyScanBean records; its constructor registers one TypedItemProvider built with
 * argument 6.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.TypedItemProvider;

import flc.ast.bean.MyScanBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * 描述：扫描记录列表
 */
public class MyScanAdapter extends StkProviderMultiAdapter<MyScanBean> {
    public MyScanAdapter() {
        addItemProvider(new TypedItemProvider(6));
    }
}
