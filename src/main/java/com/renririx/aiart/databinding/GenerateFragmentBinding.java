/*
 * Gives final, non-null references to the views of the generate_fragment layout, whose root must
 * be a ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up ten
 * child views by id, in ascending id-name order, and throws a NullPointerException naming the
 * first one it cannot find. The root is exposed twice, through getRoot and through rootLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlowingLightView;

public final class GenerateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id lookup is generic and adapts to the declared type. If the layout puts a different view
   * class under generate_btn, the call fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final FlowingLightView generateBtn;

  @NonNull
  public final ConstraintLayout generateRv;

  @NonNull
  public final ImageView generateRvAd;

  @NonNull
  public final ImageView generateRvBack;

  @NonNull
  public final TextView generateRvTxt;

  @NonNull
  public final TextView generateRvWatch;

  @NonNull
  public final TextView generateTxt;

  @NonNull
  public final RecyclerView inspireRv;

  @NonNull
  public final FrameLayout layoutPadding;

  @NonNull
  public final FrameLayout layoutPaddingBottom;

  /**
   * The same object as rootView; it is not looked up, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this. Adjacent ImageView, TextView and FrameLayout parameters can be swapped
   * without a compile error.
   */
  private GenerateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowingLightView generateBtn, @NonNull ConstraintLayout generateRv,
      @NonNull ImageView generateRvAd, @NonNull ImageView generateRvBack,
      @NonNull TextView generateRvTxt, @NonNull TextView generateRvWatch,
      @NonNull TextView generateTxt, @NonNull RecyclerView inspireRv,
      @NonNull FrameLayout layoutPadding, @NonNull FrameLayout layoutPaddingBottom,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.generateBtn = generateBtn;
    this.generateRv = generateRv;
    this.generateRvAd = generateRvAd;
    this.generateRvBack = generateRvBack;
    this.generateRvTxt = generateRvTxt;
    this.generateRvWatch = generateRvWatch;
    this.generateTxt = generateTxt;
    this.inspireRv = inspireRv;
    this.layoutPadding = layoutPadding;
    this.layoutPaddingBottom = layoutPaddingBottom;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.generate_fragment, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The order runs from generate_btn to layout_padding_bottom. If generate_rv_ad and inspire_rv
    // are both missing, the message names generate_rv_ad.
    missingId: {
      id = R.id.generate_btn;
      FlowingLightView generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.generate_rv;
      ConstraintLayout generateRv = ViewBindings.findChildViewById(rootView, id);
      if (generateRv == null) {
        break missingId;
      }

      id = R.id.generate_rv_ad;
      ImageView generateRvAd = ViewBindings.findChildViewById(rootView, id);
      if (generateRvAd == null) {
        break missingId;
      }

      id = R.id.generate_rv_back;
      ImageView generateRvBack = ViewBindings.findChildViewById(rootView, id);
      if (generateRvBack == null) {
        break missingId;
      }

      id = R.id.generate_rv_txt;
      TextView generateRvTxt = ViewBindings.findChildViewById(rootView, id);
      if (generateRvTxt == null) {
        break missingId;
      }

      id = R.id.generate_rv_watch;
      TextView generateRvWatch = ViewBindings.findChildViewById(rootView, id);
      if (generateRvWatch == null) {
        break missingId;
      }

      id = R.id.generate_txt;
      TextView generateTxt = ViewBindings.findChildViewById(rootView, id);
      if (generateTxt == null) {
        break missingId;
      }

      id = R.id.inspire_rv;
      RecyclerView inspireRv = ViewBindings.findChildViewById(rootView, id);
      if (inspireRv == null) {
        break missingId;
      }

      id = R.id.layout_padding;
      FrameLayout layoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (layoutPadding == null) {
        break missingId;
      }

      id = R.id.layout_padding_bottom;
      FrameLayout layoutPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaddingBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens only after
      // all ten lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new GenerateFragmentBinding((ConstraintLayout) rootView, generateBtn, generateRv,
          generateRvAd, generateRvBack, generateRvTxt, generateRvWatch, generateTxt, inspireRv,
          layoutPadding, layoutPaddingBottom, rootLayout);
    }
    // The message carries the full resource name, e.g. "com.renririx.aiart:id/inspire_rv" when the
    // RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
