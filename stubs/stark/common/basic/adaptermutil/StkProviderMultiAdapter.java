// Stand-in for the maker's SDK multi-provider list adapter: every row is an ordinary row.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    /** The view type of ordinary rows; item providers answer it from getItemViewType. */
    public static final int TYPE_ITEM = 1;

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return TYPE_ITEM;
    }
}
