/*
 * List adapter for MediaInfo items whose constructor registers two row providers before any data
 * can reach the instance.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.MediaInfo;

/**
 * 描述：文档列表
 */
public class MyDocAdapter extends StkProviderMultiAdapter<MediaInfo> {
    public MyDocAdapter() {
        // Registered ahead of the typed provider below.
        addItemProvider(new StkSingleSpanProvider<MediaInfo>());
        addItemProvider(new TypedItemProvider(5));
    }
}
