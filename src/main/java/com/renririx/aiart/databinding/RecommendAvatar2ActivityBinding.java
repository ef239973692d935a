/*
 * Gives typed, non-null access to the views of the recommend_avatar2_activity layout, so callers
 * do not look up ids themselves. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves eight required children in a fixed order and stops at the first one that
 * is absent. It can also be called directly on a tree that was inflated elsewhere. Every field is
 * final and is set once by the private constructor, so an instance can only be obtained through
 * these static methods.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlowingLightView;

public final class RecommendAvatar2ActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot with the return type narrowed from View to CoordinatorLayout, so callers
   * can use CoordinatorLayout methods without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * FlowingLightView comes from another package, com.renririx.rabbit.ui. bind checks its type only
   * through the assignment from findChildViewById.
   */
  @NonNull
  public final FlowingLightView btnContinue;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTopFg;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView recommendAvatarDesc;

  @NonNull
  public final TextView recommendAvatarTitle;

  @NonNull
  public final TextView recommendNew;

  private RecommendAvatar2ActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlowingLightView btnContinue, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView imgClose, @NonNull ImageView imgTopFg,
      @NonNull ConstraintLayout layoutBottom, @NonNull TextView recommendAvatarDesc,
      @NonNull TextView recommendAvatarTitle, @NonNull TextView recommendNew) {
    this.rootLayout = rootView;
    this.btnContinue = btnContinue;
    this.btnInappTxt = btnInappTxt;
    this.imgClose = imgClose;
    this.imgTopFg = imgTopFg;
    this.layoutBottom = layoutBottom;
    this.recommendAvatarDesc = recommendAvatarDesc;
    this.recommendAvatarTitle = recommendAvatarTitle;
    this.recommendNew = recommendNew;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecommendAvatar2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendAvatar2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
    // View is the layout's own root and not the parent. Passing parent still lets the inflater
    // build the root's layout params from it.
    View root = inflater.inflate(R.layout.recommend_avatar2_activity, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAvatar2ActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_continue;
      FlowingLightView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_inapp_txt;
      AppCompatTextView btnInappTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnInappTxt == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top_fg;
      ImageView imgTopFg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recommend_avatar_desc;
      TextView recommendAvatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (recommendAvatarDesc == null) {
        break missingId;
      }

      id = R.id.recommend_avatar_title;
      TextView recommendAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendAvatarTitle == null) {
        break missingId;
      }

      id = R.id.recommend_new;
      TextView recommendNew = ViewBindings.findChildViewById(rootView, id);
      if (recommendNew == null) {
        break missingId;
      }

      // The root is cast without a check. If the layout's root is not a CoordinatorLayout, this
      // throws ClassCastException instead of the missing-view error.
      return new RecommendAvatar2ActivityBinding((CoordinatorLayout) rootView, btnContinue,
          btnInappTxt, imgClose, imgTopFg, layoutBottom, recommendAvatarDesc, recommendAvatarTitle,
          recommendNew);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if btn_continue and btn_inapp_txt are found but img_close is not, id is R.id.img_close and
    // the last five children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate or bind to whatever code builds the
    // screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
