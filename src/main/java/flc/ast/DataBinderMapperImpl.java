/*
 * Maps layout ids to generated binding classes without generated switch code. LAYOUTS and IMPLS
 * are parallel arrays, and the class found for a layout is built by reflection. create fills the
 * constructor's view parameters from the class's static sViewsWithIds table, then tags the root
 * with the binding. getLayoutId turns a layout tag back into an R.layout id by field name.
 */
package flc.ast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;

import flc.ast.databinding.*;

/** The app's mapper: layout id -> binding Impl, built from the Impl's sViewsWithIds. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Entry i of LAYOUTS pairs with entry i of IMPLS, so both arrays must keep the same order and
     * length.
     */
    private static final int[] LAYOUTS = {R.layout.activity_home, R.layout.activity_identify_des,
            R.layout.activity_my_scan, R.layout.activity_my_shot, R.layout.activity_preview_web,
            R.layout.activity_sel_doc, R.layout.activity_sel_pic, R.layout.activity_shot_result,
            R.layout.activity_temp_des, R.layout.activity_template_ppt, R.layout.activity_web,
            R.layout.fragment_ppt, R.layout.fragment_print, R.layout.fragment_scan, R.layout.fragment_temp};
    private static final Class<?>[] IMPLS = {ActivityHomeBindingImpl.class, ActivityIdentifyDesBindingImpl.class,
            ActivityMyScanBindingImpl.class, ActivityMyShotBindingImpl.class, ActivityPreviewWebBindingImpl.class,
            ActivitySelDocBindingImpl.class, ActivitySelPicBindingImpl.class, ActivityShotResultBindingImpl.class,
            ActivityTempDesBindingImpl.class, ActivityTemplatePptBindingImpl.class, ActivityWebBindingImpl.class,
            FragmentPptBindingImpl.class, FragmentPrintBindingImpl.class, FragmentScanBindingImpl.class,
            FragmentTempBindingImpl.class};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // A linear search; an id not in LAYOUTS returns null.
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return create(IMPLS[i], component, root);
            }
        }
        return null;
    }

    // The k-th view parameter is the view with the k-th smallest id (SparseIntArray keeps its keys
    // sorted); surplus ids, such as the largest one of activity_my_shot, get no parameter.
    private static ViewDataBinding create(Class<?> impl, DataBindingComponent component, View root) {
        try {
            // Only the first public constructor is used, and its first two parameters must accept
            // the component and the root view.
            Constructor<?> ctor = impl.getConstructors()[0];
            // sViewsWithIds must be a public static field, read here with a null receiver; a
            // missing field ends in the catch.
            SparseIntArray ids = (SparseIntArray) impl.getField("sViewsWithIds").get(null);
            Object[] args = new Object[ctor.getParameterCount()];
            args[0] = component;
            args[1] = root;
            // Example: with ids 10, 20 and 30 and a five-parameter constructor, args[2] gets view
            // 10, args[3] gets view 20 and args[4] gets view 30.
            for (int i = 2; i < args.length; i++) {
                // findViewById returns null for an id that isn't under root, and that null is
                // passed to the constructor as it is.
                args[i] = root.findViewById(ids.keyAt(i - 2));
            }
            ViewDataBinding binding = (ViewDataBinding) ctor.newInstance(args);
            // The root keeps the binding under the data binding tag id, so a later lookup of that
            // tag on this view returns it.
            root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            return binding;
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as an IllegalStateException whose message is the binding
            // class name.
            throw new IllegalStateException(impl.getSimpleName(), e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots, int layoutId) {
        // Only the first root is bound; an empty array gives null.
        return roots.length == 0 ? null : getDataBinder(component, roots[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags have the form layout/<name>_<n>. A tag with no underscore after the seven-character
        // prefix has no id.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            return 0;
        }
        try {
            // Example: layout/fragment_ppt_0 cuts to fragment_ppt, which is read as
            // R.layout.fragment_ppt. An unknown name returns 0.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 has a name, _all; every other id maps to null.
        return localId == 0 ? "_all" : null;
    }
}
