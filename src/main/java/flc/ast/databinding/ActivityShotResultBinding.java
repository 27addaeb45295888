/*
 * Abstract binding for the shot result screen: a back button, the ivR and ivShotImaao rounded
 * images, the tvPrint button, the tvSubment text and the llImg row, all final fields that the
 * constructor sets once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class ActivityShotResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RoundImageView ivR;
    public final RoundImageView ivShotImaao;
    /**
     * An ImageView despite its tv prefix, so code that treats it as text would fail to compile.
     */
    public final ImageView tvPrint;
    public final StkTextView tvSubment;
    public final LinearLayout llImg;

    /**
     * ivR and ivShotImaao are both RoundImageViews placed side by side, so the order of the
     * arguments decides which image is which.
     */
    public ActivityShotResultBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack
        , RoundImageView ivR, RoundImageView ivShotImaao, ImageView tvPrint, StkTextView tvSubment
        , LinearLayout llImg) {
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivR = ivR;
        this.ivShotImaao = ivShotImaao;
        this.tvPrint = tvPrint;
        this.tvSubment = tvSubment;
        this.llImg = llImg;
    }
}
