/*
 * List adapter whose items are StkResBeanExtraData wrappers around MyStkResMovieExtra; the
 * constructor registers one TypedItemProvider, built with argument 7.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.TypedItemProvider;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBeanExtraData;

/**
 * 描述：教程列表
 */
public class MyTeachAdapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {
    public MyTeachAdapter() {
        addItemProvider(new TypedItemProvider(7));
    }
}
