package flc.ast;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/** The app's base screen: binding, clicks and dialogs come from the SDK's base activity. */
public abstract class BaseAc<VB extends ViewDataBinding> extends BaseNoModelActivity<VB> {
}
