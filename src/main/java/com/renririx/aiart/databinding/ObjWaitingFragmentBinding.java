/*
 * Binds the obj_waiting_fragment layout, whose CoordinatorLayout root holds a progress bar, text
 * views, a close icon, several ConstraintLayouts, and five ImageView and CardView pairs. inflate
 * creates the tree and passes it to bind. bind looks up twenty ids below the root and throws on
 * the first absent one; otherwise it builds an instance whose fields are all non-null and never
 * reassigned. Callers then read views straight from the fields.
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

import com.renririx.aiart.R;

public final class ObjWaitingFragmentBinding implements ViewBinding {
  /**
   * The root is not looked up but cast in bind, so the layout's root must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The image and card fields come in pairs named X and XLayout for h, hs, s, w and ws. Each
   * member of a pair is found separately, so bind does not check that an image sits inside its
   * card.
   */
  @NonNull
  public final ImageView hLocalPicture;

  @NonNull
  public final CardView hLocalPictureLayout;

  @NonNull
  public final ImageView hsLocalPicture;

  @NonNull
  public final CardView hsLocalPictureLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgTopFg;

  @NonNull
  public final ConstraintLayout localPictureLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final ImageView sLocalPicture;

  @NonNull
  public final CardView sLocalPictureLayout;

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

  @NonNull
  public final ImageView wsLocalPicture;

  @NonNull
  public final CardView wsLocalPictureLayout;

  /**
   * The constructor is private, so an instance can only be obtained through inflate or bind, which
   * supply all twenty views already checked.
   */
  private ObjWaitingFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView hLocalPicture, @NonNull CardView hLocalPictureLayout,
      @NonNull ImageView hsLocalPicture, @NonNull CardView hsLocalPictureLayout,
      @NonNull ImageView icClose, @NonNull ImageView imgTopFg,
      @NonNull ConstraintLayout localPictureLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTxt, @NonNull ImageView sLocalPicture,
      @NonNull CardView sLocalPictureLayout, @NonNull ConstraintLayout titleBar,
      @NonNull ConstraintLayout topLayout, @NonNull TextView topTitle,
      @NonNull ImageView wLocalPicture, @NonNull CardView wLocalPictureLayout,
      @NonNull TextView waitTips, @NonNull TextView waitTitle, @NonNull ImageView wsLocalPicture,
      @NonNull CardView wsLocalPictureLayout) {
    this.rootView = rootView;
    this.hLocalPicture = hLocalPicture;
    this.hLocalPictureLayout = hLocalPictureLayout;
    this.hsLocalPicture = hsLocalPicture;
    this.hsLocalPictureLayout = hsLocalPictureLayout;
    this.icClose = icClose;
    this.imgTopFg = imgTopFg;
    this.localPictureLayout = localPictureLayout;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.sLocalPicture = sLocalPicture;
    this.sLocalPictureLayout = sLocalPictureLayout;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
    this.wLocalPicture = wLocalPicture;
    this.wLocalPictureLayout = wLocalPictureLayout;
    this.waitTips = waitTips;
    this.waitTitle = waitTitle;
    this.wsLocalPicture = wsLocalPicture;
    this.wsLocalPictureLayout = wsLocalPictureLayout;
  }

  /**
   * Returns the CoordinatorLayout root; the twenty fields are views found below it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a container and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. Attaching is
    // done by addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.obj_waiting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first absent id in lookup order. If both progress_bar and wait_tips were
   * absent, the message names progress_bar, since the block ends before wait_tips is checked.
   */
  @NonNull
  public static ObjWaitingFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.h_local_picture;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // A view of the wrong class under the id throws ClassCastException instead of the
      // missing-view exception.
      ImageView hLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (hLocalPicture == null) {
        break missingId;
      }

      id = R.id.h_local_picture_layout;
      CardView hLocalPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (hLocalPictureLayout == null) {
        break missingId;
      }

      id = R.id.hs_local_picture;
      ImageView hsLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (hsLocalPicture == null) {
        break missingId;
      }

      id = R.id.hs_local_picture_layout;
      CardView hsLocalPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (hsLocalPictureLayout == null) {
        break missingId;
      }

      // ic_close and img_top_fg are also used by ObjResultFragmentBinding. The lookup searches
      // only this rootView, so the shared id cannot pick up a view from another tree.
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

      // progressBar and progressTxt are resolved independently; no relation between them is
      // enforced here.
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

      // title_bar and top_title are also looked up by PersonalActivityBinding; each binding
      // searches only its own root.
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

      id = R.id.ws_local_picture;
      ImageView wsLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (wsLocalPicture == null) {
        break missingId;
      }

      id = R.id.ws_local_picture_layout;
      CardView wsLocalPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (wsLocalPictureLayout == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the rootView cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ObjWaitingFragmentBinding((CoordinatorLayout) rootView, hLocalPicture,
          hLocalPictureLayout, hsLocalPicture, hsLocalPictureLayout, icClose, imgTopFg,
          localPictureLayout, progressBar, progressTxt, sLocalPicture, sLocalPictureLayout,
          titleBar, topLayout, topTitle, wLocalPicture, wLocalPictureLayout, waitTips,
          waitTitle, wsLocalPicture, wsLocalPictureLayout);
    }
    // id still holds the constant set just before the failed lookup, and getResourceName turns it
    // into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
