/*
 * Inflates the avatar2_waiting_fragment layout and binds seventeen of its child views, including a
 * ProgressBar, a LottieAnimationView and three CardView containers, under a CoordinatorLayout
 * root. inflate builds the view tree from the layout and passes the root to bind. bind looks up
 * each child in a fixed sequence, records the id being sought, and on the first miss leaves the
 * labeled block to throw with that id's resource name. Only when every lookup succeeds is the root
 * cast and the private constructor called, so every public field of a binding refers to a view.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;

/**
 * Instances exist only through bind, and the eighteen references, root included, do not change
 * after construction.
 */
public final class Avatar2WaitingFragmentBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, which keeps the CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView hLocalPicture;

  @NonNull
  public final CardView hLocalPictureLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgTopFg;

  @NonNull
  public final ConstraintLayout localPictureLayout;

  /**
   * Exposed as the platform ProgressBar, so any view at this id must be one or a subclass.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final ImageView sLocalPicture;

  @NonNull
  public final CardView sLocalPictureLayout;

  /**
   * Typed as the Lottie library's animation view, so this layout needs that library's view at this
   * id, not a platform view.
   */
  @NonNull
  public final LottieAnimationView styleLottie;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ImageView wLocalPicture;

  @NonNull
  public final CardView wLocalPictureLayout;

  @NonNull
  public final TextView waitTips;

  @NonNull
  public final TextView waitTitle;

  /**
   * Takes the root and seventeen views positionally. Several share a type (five ImageView, four
   * TextView, three CardView, three ConstraintLayout), so swapping two same-typed arguments would
   * still compile and silently bind the wrong views.
   */
  private Avatar2WaitingFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView hLocalPicture, @NonNull CardView hLocalPictureLayout,
      @NonNull ImageView icClose, @NonNull ImageView imgTopFg,
      @NonNull ConstraintLayout localPictureLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTxt, @NonNull ImageView sLocalPicture,
      @NonNull CardView sLocalPictureLayout, @NonNull LottieAnimationView styleLottie,
      @NonNull ConstraintLayout titleBar, @NonNull ConstraintLayout topLayout,
      @NonNull TextView topTitle, @NonNull ImageView wLocalPicture,
      @NonNull CardView wLocalPictureLayout, @NonNull TextView waitTips,
      @NonNull TextView waitTitle) {
    this.rootView = rootView;
    this.hLocalPicture = hLocalPicture;
    this.hLocalPictureLayout = hLocalPictureLayout;
    this.icClose = icClose;
    this.imgTopFg = imgTopFg;
    this.localPictureLayout = localPictureLayout;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.sLocalPicture = sLocalPicture;
    this.sLocalPictureLayout = sLocalPictureLayout;
    this.styleLottie = styleLottie;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
    this.wLocalPicture = wLocalPicture;
    this.wLocalPictureLayout = wLocalPictureLayout;
    this.waitTips = waitTips;
    this.waitTitle = waitTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Avatar2WaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2WaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead, so the
    // value passed to bind is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.avatar2_waiting_fragment, parent, false);
    // When true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Avatar2WaitingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view. With both h_local_picture and
    // wait_title missing, only h_local_picture is reported because it is checked first.
    missingId: {
      id = R.id.h_local_picture;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another class at this id throws ClassCastException here instead of being
      // reported as missing.
      ImageView hLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (hLocalPicture == null) {
        break missingId;
      }

      id = R.id.h_local_picture_layout;
      CardView hLocalPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (hLocalPictureLayout == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_top_fg;
      ImageView imgTopFg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFg == null) {
        break missingId;
      }

      id = R.id.local_picture_layout;
      ConstraintLayout localPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPictureLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.s_local_picture;
      ImageView sLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (sLocalPicture == null) {
        break missingId;
      }

      id = R.id.s_local_picture_layout;
      CardView sLocalPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (sLocalPictureLayout == null) {
        break missingId;
      }

      // Same inferred cast as the other lookups. A non-Lottie view at style_lottie fails on this
      // line with ClassCastException.
      id = R.id.style_lottie;
      LottieAnimationView styleLottie = ViewBindings.findChildViewById(rootView, id);
      if (styleLottie == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.w_local_picture;
      ImageView wLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (wLocalPicture == null) {
        break missingId;
      }

      id = R.id.w_local_picture_layout;
      CardView wLocalPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (wLocalPictureLayout == null) {
        break missingId;
      }

      id = R.id.wait_tips;
      TextView waitTips = ViewBindings.findChildViewById(rootView, id);
      if (waitTips == null) {
        break missingId;
      }

      id = R.id.wait_title;
      TextView waitTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitTitle == null) {
        break missingId;
      }

      // The root cast comes only after all seventeen lookups pass. A root that is not a
      // CoordinatorLayout raises ClassCastException here.
      return new Avatar2WaitingFragmentBinding((CoordinatorLayout) rootView, hLocalPicture,
          hLocalPictureLayout, icClose, imgTopFg, localPictureLayout, progressBar, progressTxt,
          sLocalPicture, sLocalPictureLayout, styleLottie, titleBar, topLayout, topTitle,
          wLocalPicture, wLocalPictureLayout, waitTips, waitTitle);
    }
    // getResourceName converts the id of the first null lookup into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
