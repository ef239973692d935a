/*
 * Binds the avatar2_crop_activity layout, whose root is a CoordinatorLayout, to twenty-three typed
 * child views, among them app and third-party widgets such as a crop view, an indicator seek bar
 * and an editable text field. inflate builds the tree and passes it to bind. bind resolves each
 * child by resource ID and calls the constructor only after every lookup succeeds, so a binding
 * never exists with a missing view. Every field is final and set once, so callers read views
 * through the public fields and getRoot.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.picture.UCropView;
import com.renririx.rabbit.ui.FlowingLightView;

import me.blankm.widget.IndicatorSeekBar;
import me.blankm.widget.IndicatorStayLayout;

public final class Avatar2CropActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bikiniLayout;

  /**
   * A custom view type from com.renririx.rabbit.ui. The element carrying btn_generate must be this
   * class or a subclass, otherwise the assignment in bind throws ClassCastException rather than
   * reporting a missing view.
   */
  @NonNull
  public final FlowingLightView btnGenerate;

  @NonNull
  public final LinearLayoutCompat clStepTwo2;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final ConstraintLayout generateRv;

  @NonNull
  public final TextView generateRvTxt;

  @NonNull
  public final TextView generateTxt;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final IndicatorSeekBar indicatorBar;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutCrop;

  @NonNull
  public final LinearLayoutCompat layoutCropSetting;

  @NonNull
  public final IndicatorStayLayout layoutIndicator;

  @NonNull
  public final FrameLayout normalLayout;

  @NonNull
  public final TextView ratioHeight;

  @NonNull
  public final TextView ratioNormal;

  @NonNull
  public final TextView ratioWidth;

  @NonNull
  public final TextView txtImagine;

  /**
   * Typed as AppCompatEditText so callers can read and change its editable text directly, without
   * casting a plain TextView.
   */
  @NonNull
  public final AppCompatEditText txtInput;

  @NonNull
  public final TextView txtRecommend;

  @NonNull
  public final TextView txtScale;

  @NonNull
  public final TextView txtTop;

  /**
   * A UCropView from the avatar2.picture package. Like every field here it is a reference into the
   * inflated tree, so changes made through it affect the displayed layout.
   */
  @NonNull
  public final UCropView ucrop;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. The parameter order must match the argument order of the call in bind, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private Avatar2CropActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bikiniLayout, @NonNull FlowingLightView btnGenerate,
      @NonNull LinearLayoutCompat clStepTwo2, @NonNull NestedScrollView contentView,
      @NonNull ConstraintLayout generateRv, @NonNull TextView generateRvTxt,
      @NonNull TextView generateTxt, @NonNull ImageView imgTop, @NonNull IndicatorSeekBar indicatorBar,
      @NonNull ConstraintLayout layoutBack, @NonNull ConstraintLayout layoutCrop,
      @NonNull LinearLayoutCompat layoutCropSetting, @NonNull IndicatorStayLayout layoutIndicator,
      @NonNull FrameLayout normalLayout, @NonNull TextView ratioHeight,
      @NonNull TextView ratioNormal, @NonNull TextView ratioWidth, @NonNull TextView txtImagine,
      @NonNull AppCompatEditText txtInput, @NonNull TextView txtRecommend,
      @NonNull TextView txtScale, @NonNull TextView txtTop, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.bikiniLayout = bikiniLayout;
    this.btnGenerate = btnGenerate;
    this.clStepTwo2 = clStepTwo2;
    this.contentView = contentView;
    this.generateRv = generateRv;
    this.generateRvTxt = generateRvTxt;
    this.generateTxt = generateTxt;
    this.imgTop = imgTop;
    this.indicatorBar = indicatorBar;
    this.layoutBack = layoutBack;
    this.layoutCrop = layoutCrop;
    this.layoutCropSetting = layoutCropSetting;
    this.layoutIndicator = layoutIndicator;
    this.normalLayout = normalLayout;
    this.ratioHeight = ratioHeight;
    this.ratioNormal = ratioNormal;
    this.ratioWidth = ratioWidth;
    this.txtImagine = txtImagine;
    this.txtInput = txtInput;
    this.txtRecommend = txtRecommend;
    this.txtScale = txtScale;
    this.txtTop = txtTop;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no parent layout params and stays detached, so the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static Avatar2CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent.
    // Attaching is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.avatar2_crop_activity, parent, false);
    // Precondition: attachToParent true with a null parent makes this call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree of this layout that was inflated elsewhere. rootView must be a
   * CoordinatorLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static Avatar2CropActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that just failed.
    int id;
    // A break out of this block skips the return and lands on the error path; without a break the
    // block ends in the return, so control reaches the code after it only through a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both bikini_layout and
      // ucrop were absent, only bikini_layout would be reported.
      id = R.id.bikini_layout;
      FrameLayout bikiniLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikiniLayout == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      FlowingLightView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cl_step_two2;
      LinearLayoutCompat clStepTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (clStepTwo2 == null) {
        break missingId;
      }

      id = R.id.content_view;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.generate_rv;
      ConstraintLayout generateRv = ViewBindings.findChildViewById(rootView, id);
      if (generateRv == null) {
        break missingId;
      }

      id = R.id.generate_rv_txt;
      TextView generateRvTxt = ViewBindings.findChildViewById(rootView, id);
      if (generateRvTxt == null) {
        break missingId;
      }

      id = R.id.generate_txt;
      TextView generateTxt = ViewBindings.findChildViewById(rootView, id);
      if (generateTxt == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.indicator_bar;
      // IndicatorSeekBar and IndicatorStayLayout come from an external widget library, so their
      // class names in the layout must match these types exactly or a subclass.
      IndicatorSeekBar indicatorBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBar == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      ConstraintLayout layoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_crop_setting;
      LinearLayoutCompat layoutCropSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutCropSetting == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      IndicatorStayLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      FrameLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.ratio_height;
      TextView ratioHeight = ViewBindings.findChildViewById(rootView, id);
      if (ratioHeight == null) {
        break missingId;
      }

      id = R.id.ratio_normal;
      TextView ratioNormal = ViewBindings.findChildViewById(rootView, id);
      if (ratioNormal == null) {
        break missingId;
      }

      id = R.id.ratio_width;
      TextView ratioWidth = ViewBindings.findChildViewById(rootView, id);
      if (ratioWidth == null) {
        break missingId;
      }

      id = R.id.txt_imagine;
      TextView txtImagine = ViewBindings.findChildViewById(rootView, id);
      if (txtImagine == null) {
        break missingId;
      }

      id = R.id.txt_input;
      AppCompatEditText txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      id = R.id.txt_recommend;
      TextView txtRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommend == null) {
        break missingId;
      }

      id = R.id.txt_scale;
      TextView txtScale = ViewBindings.findChildViewById(rootView, id);
      if (txtScale == null) {
        break missingId;
      }

      id = R.id.txt_top;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Last required lookup; after it every local is non-null, which the constructor's @NonNull
      // parameters rely on.
      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      return new Avatar2CropActivityBinding((CoordinatorLayout) rootView, bikiniLayout, btnGenerate,
          clStepTwo2, contentView, generateRv, generateRvTxt, generateTxt, imgTop, indicatorBar,
          layoutBack, layoutCrop, layoutCropSetting, layoutIndicator, normalLayout, ratioHeight,
          ratioNormal, ratioWidth, txtImagine, txtInput, txtRecommend, txtScale, txtTop, ucrop);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing ucrop
    // would be reported as com.renririx.aiart:id/ucrop.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the one exception type for any missing view, whichever lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
