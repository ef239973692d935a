/*
 * Binds the video_create_fragment layout to typed view fields. inflate builds the tree from the
 * layout resource, can add it to a parent, and passes the root to bind. bind looks up each
 * required child by id and returns a binding holding all of them, or throws naming the first id it
 * could not find. The root must be a CoordinatorLayout; getRoot returns it, and rootLayout holds
 * the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlyGoldView;

public final class VideoCreateFragmentBinding implements ViewBinding {
  /**
   * This is the inflated top-level view returned by getRoot. bind stores the same instance here
   * and in rootLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FlyGoldView flyGold;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgGoldGenerate;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView inspireRv;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final FrameLayout layoutPadding;

  @NonNull
  public final FrameLayout layoutPaddingBottom;

  /**
   * This view is not looked up by id. bind casts the root view itself, so this is always the same
   * object as getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtGold;

  @NonNull
  public final TextView txtGoldGenerate;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after checking it is non-null.
   */
  private VideoCreateFragmentBinding(@NonNull CoordinatorLayout root,
      @NonNull TextView btnGenerate, @NonNull ConstraintLayout clTitleBar,
      @NonNull FlyGoldView flyGold, @NonNull ImageView icClose, @NonNull ImageView imgGold,
      @NonNull ImageView imgGoldGenerate, @NonNull ImageView imgRight,
      @NonNull RecyclerView inspireRv, @NonNull ConstraintLayout layoutBtn,
      @NonNull ConstraintLayout layoutGold, @NonNull FrameLayout layoutPadding,
      @NonNull FrameLayout layoutPaddingBottom, @NonNull CoordinatorLayout rootLayout,
      @NonNull TextView title, @NonNull TextView txtGold, @NonNull TextView txtGoldGenerate) {
    this.root = root;
    this.btnGenerate = btnGenerate;
    this.clTitleBar = clTitleBar;
    this.flyGold = flyGold;
    this.icClose = icClose;
    this.imgGold = imgGold;
    this.imgGoldGenerate = imgGoldGenerate;
    this.imgRight = imgRight;
    this.inspireRv = inspireRv;
    this.layoutBtn = layoutBtn;
    this.layoutGold = layoutGold;
    this.layoutPadding = layoutPadding;
    this.layoutPaddingBottom = layoutPaddingBottom;
    this.rootLayout = rootLayout;
    this.title = title;
    this.txtGold = txtGold;
    this.txtGoldGenerate = txtGoldGenerate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static VideoCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's own root. With true, the parent
    // would be returned, and bind would search and cast the wrong view. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.video_create_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCreateFragmentBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the failed child's
    // id. For example, if img_gold is absent, btn_generate through ic_close pass and id ends as
    // R.id.img_gold.
    missingId: {
      id = R.id.btn_generate;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.fly_gold;
      FlyGoldView flyGold = ViewBindings.findChildViewById(rootView, id);
      if (flyGold == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.img_gold_generate;
      ImageView imgGoldGenerate = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldGenerate == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.inspire_rv;
      RecyclerView inspireRv = ViewBindings.findChildViewById(rootView, id);
      if (inspireRv == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      ConstraintLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      ConstraintLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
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

      // The root needs no lookup. This cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout, before title, txt_gold and txt_gold_generate are checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_gold;
      TextView txtGold = ViewBindings.findChildViewById(rootView, id);
      if (txtGold == null) {
        break missingId;
      }

      id = R.id.txt_gold_generate;
      TextView txtGoldGenerate = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldGenerate == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned non-null views.
      return new VideoCreateFragmentBinding((CoordinatorLayout) rootView, btnGenerate, clTitleBar,
          flyGold, icClose, imgGold, imgGoldGenerate, imgRight, inspireRv, layoutBtn, layoutGold,
          layoutPadding, layoutPaddingBottom, rootLayout, title, txtGold, txtGoldGenerate);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here at bind time, instead of leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
