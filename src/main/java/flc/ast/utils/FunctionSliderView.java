/*
 * Plain View subclass that has only the constructor layout inflation calls, so it can be declared
 * in XML; it adds no drawing or state of its own.
 */
package flc.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The camera-mode slider under the shutter; the screen sets what it shows. */
public class FunctionSliderView extends View {
    public FunctionSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
