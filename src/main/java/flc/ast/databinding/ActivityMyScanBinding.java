/*
 * Abstract binding for the camera screen's layout. It holds the CameraView preview, the
 * FunctionSliderView beneath it, the back, flash, guide and shutter buttons, the album and photos
 * texts, two option rows with their labels, a tip row, a camera bar and the srlPer panel with its
 * tvDtn button. Every view is a final field that the constructor sets once, and the zero passed
 * upward means no observable fields are watched.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.utils.FunctionSliderView;

import stark.common.basic.view.StkTextView;

public abstract class ActivityMyScanBinding extends ViewDataBinding {
    /**
     * The live preview from the otaliastudios CameraView library; it is handed in already
     * inflated, and the binding does not open or close the camera.
     */
    public final CameraView cameraView;
    public final FunctionSliderView sliderView;
    public final ImageView ivBack;
    public final TextView tvAlbum;
    public final ImageView ivFlash;
    public final TextView tvPhotos;
    public final ImageView ivGuide;
    public final ImageView ivTake;
    public final StkTextView tvOpt1;
    public final StkTextView tvOpt2;
    public final RelativeLayout rlCamBar;
    public final LinearLayout llOpt2;
    public final LinearLayout llOpt1;
    public final LinearLayout srlPer;
    public final LinearLayout llTip;
    public final StkTextView tvDtn;

    /**
     * Sixteen views in a fixed order; most share a type with a neighbour (ImageView, LinearLayout,
     * StkTextView), so swapping two arguments would compile but bind the wrong views.
     */
    public ActivityMyScanBinding(DataBindingComponent _bindingComponent, View _root, CameraView cameraView
        , FunctionSliderView sliderView, ImageView ivBack, TextView tvAlbum, ImageView ivFlash
        , TextView tvPhotos, ImageView ivGuide, ImageView ivTake, StkTextView tvOpt1, StkTextView tvOpt2
        , RelativeLayout rlCamBar, LinearLayout llOpt2, LinearLayout llOpt1, LinearLayout srlPer
        , LinearLayout llTip, StkTextView tvDtn) {
        super((Object) _bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.sliderView = sliderView;
        this.ivBack = ivBack;
        this.tvAlbum = tvAlbum;
        this.ivFlash = ivFlash;
        this.tvPhotos = tvPhotos;
        this.ivGuide = ivGuide;
        this.ivTake = ivTake;
        this.tvOpt1 = tvOpt1;
        this.tvOpt2 = tvOpt2;
        this.rlCamBar = rlCamBar;
        this.llOpt2 = llOpt2;
        this.llOpt1 = llOpt1;
        this.srlPer = srlPer;
        this.llTip = llTip;
        this.tvDtn = tvDtn;
    }
}
