/*
 * Takes the same StkResBeanExtraData of MyStkResMovieExtra items as MyTeachAdapter, but its single
 * TypedItemProvider is built with argument 8 rather than 7.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.TypedItemProvider;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBeanExtraData;

/**
 * 描述：模板列表
 */
public class MyTempAdapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {
    public MyTempAdapter() {
        addItemProvider(new TypedItemProvider(8));
    }
}
