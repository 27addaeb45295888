// Stand-in for the maker's SDK photo-frame view: a plain View.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PhotoModelView extends View {
    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
