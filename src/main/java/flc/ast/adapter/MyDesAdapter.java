/*
 * List adapter for String items; its constructor registers a single TypedItemProvider, built with
 * argument 4, as row provider.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * 描述：描述列表
 */
public class MyDesAdapter extends StkProviderMultiAdapter<String> {

    public MyDesAdapter() {
        addItemProvider(new TypedItemProvider(4));
    }
}
