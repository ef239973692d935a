/*
 * Binds the more_fragment layout to typed fields, so callers reach each child view without their
 * own findViewById calls. Both inflate methods turn the layout into views and pass the root to
 * bind. bind also accepts a view inflated elsewhere; it looks each child up by ID and hands the
 * results to the private constructor. Construction happens only through bind, and bind throws on
 * the first absent view, so every field of a returned object is non-null. All fields are final, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;
import com.renririx.aiart.subs.NoPaddingTextView;

/**
 * Holds only references; nothing is computed or cached beyond the views found by bind.
 */
public final class MoreFragmentBinding implements ViewBinding {
  /**
   * The same object bind received, already cast to ConstraintLayout; it stays private and is
   * exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout batchButton;

  /**
   * Looked up with R.id.img_batch_history, yet typed as a ConstraintLayout rather than an
   * ImageView.
   */
  @NonNull
  public final ConstraintLayout batchHistoryLayout;

  @NonNull
  public final ImageView batchImage;

  @NonNull
  public final ImageView batchForeground;

  @NonNull
  public final ConstraintLayout batchLayout;

  @NonNull
  public final ConstraintLayout batchRootLayout;

  /**
   * Looked up with R.id.img_batch_wait; like videoWaitAnimation it is a LottieAnimationView, not a
   * plain ImageView.
   */
  @NonNull
  public final LottieAnimationView batchWaitAnimation;

  /**
   * Typed as NoPaddingTextView, so the view under R.id.txt_batch must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final NoPaddingTextView batchText;

  @NonNull
  public final TextView batchDescription;

  @NonNull
  public final TextView batchTitle;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ConstraintLayout objButton;

  @NonNull
  public final ConstraintLayout objHistoryLayout;

  /**
   * Looked up with R.id.obj_history; the field name does not follow the ID.
   */
  @NonNull
  public final TextView objHistoryText;

  @NonNull
  public final ImageView objImage;

  @NonNull
  public final ConstraintLayout objLayout;

  @NonNull
  public final NoPaddingTextView objText;

  @NonNull
  public final TextView objDescription;

  @NonNull
  public final TextView objTitle;

  /**
   * Kept as plain View, so any view type under R.id.layout_top passes bind, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View topLayout;

  @NonNull
  public final ConstraintLayout videoButton;

  @NonNull
  public final ConstraintLayout videoCard;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final ConstraintLayout videoHistoryLayout;

  /**
   * Looked up with R.id.video_history.
   */
  @NonNull
  public final TextView videoHistoryText;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final LottieAnimationView videoWaitAnimation;

  @NonNull
  public final NoPaddingTextView videoText;

  @NonNull
  public final TextView videoTitle;

  private MoreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout batchButton, @NonNull ConstraintLayout batchHistoryLayout,
      @NonNull ImageView batchImage, @NonNull ImageView batchForeground,
      @NonNull ConstraintLayout batchLayout, @NonNull ConstraintLayout batchRootLayout,
      @NonNull LottieAnimationView batchWaitAnimation, @NonNull NoPaddingTextView batchText,
      @NonNull TextView batchDescription, @NonNull TextView batchTitle,
      @NonNull TextView historyText,
      @NonNull ConstraintLayout objButton, @NonNull ConstraintLayout objHistoryLayout,
      @NonNull TextView objHistoryText,
      @NonNull ImageView objImage, @NonNull ConstraintLayout objLayout,
      @NonNull NoPaddingTextView objText,
      @NonNull TextView objDescription, @NonNull TextView objTitle, @NonNull View topLayout,
      @NonNull ConstraintLayout videoButton, @NonNull ConstraintLayout videoCard,
      @NonNull TextView videoDescription, @NonNull ConstraintLayout videoHistoryLayout,
      @NonNull TextView videoHistoryText,
      @NonNull ImageView videoImage, @NonNull ConstraintLayout videoLayout,
      @NonNull LottieAnimationView videoWaitAnimation, @NonNull NoPaddingTextView videoText,
      @NonNull TextView videoTitle) {
    // Plain assignments with no checks; the annotations are not enforced at runtime.
    this.rootView = rootView;
    this.batchButton = batchButton;
    this.batchHistoryLayout = batchHistoryLayout;
    this.batchImage = batchImage;
    this.batchForeground = batchForeground;
    this.batchLayout = batchLayout;
    this.batchRootLayout = batchRootLayout;
    this.batchWaitAnimation = batchWaitAnimation;
    this.batchText = batchText;
    this.batchDescription = batchDescription;
    this.batchTitle = batchTitle;
    this.historyText = historyText;
    this.objButton = objButton;
    this.objHistoryLayout = objHistoryLayout;
    this.objHistoryText = objHistoryText;
    this.objImage = objImage;
    this.objLayout = objLayout;
    this.objText = objText;
    this.objDescription = objDescription;
    this.objTitle = objTitle;
    this.topLayout = topLayout;
    this.videoButton = videoButton;
    this.videoCard = videoCard;
    this.videoDescription = videoDescription;
    this.videoHistoryLayout = videoHistoryLayout;
    this.videoHistoryText = videoHistoryText;
    this.videoImage = videoImage;
    this.videoLayout = videoLayout;
    this.videoWaitAnimation = videoWaitAnimation;
    this.videoText = videoText;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here; it returns the view bind received.
    return rootView;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's layout_
    // attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with true would
    // return the parent instead of the layout root, and bind needs the root. A non-null parent
    // still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so a missing child throws only after the
    // view is already attached.
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID that failed;
    // the return at the block's end runs only when every lookup found its view.
    missingId: {
      // Lookups run in alphabetical order of ID name. When several views are absent, the earliest
      // name is reported: with both btn_video and txt_history missing, the message names
      // btn_video.
      id = R.id.btn_batch;
      // findChildViewById is generic, so this assignment casts. A view with this ID but of another
      // type throws ClassCastException here instead of reaching the missing-ID message.
      ConstraintLayout batchButton = ViewBindings.findChildViewById(rootView, id);
      if (batchButton == null) {
        break missingId;
      }

      id = R.id.btn_obj;
      ConstraintLayout objButton = ViewBindings.findChildViewById(rootView, id);
      if (objButton == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ConstraintLayout videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.card_video;
      ConstraintLayout videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.img_batch;
      ImageView batchImage = ViewBindings.findChildViewById(rootView, id);
      if (batchImage == null) {
        break missingId;
      }

      id = R.id.img_batch_fg;
      ImageView batchForeground = ViewBindings.findChildViewById(rootView, id);
      if (batchForeground == null) {
        break missingId;
      }

      id = R.id.img_batch_history;
      ConstraintLayout batchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.img_batch_wait;
      LottieAnimationView batchWaitAnimation = ViewBindings.findChildViewById(rootView, id);
      if (batchWaitAnimation == null) {
        break missingId;
      }

      id = R.id.img_obj;
      ImageView objImage = ViewBindings.findChildViewById(rootView, id);
      if (objImage == null) {
        break missingId;
      }

      id = R.id.img_obj_history;
      ConstraintLayout objHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (objHistoryLayout == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.img_video_history;
      ConstraintLayout videoHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoHistoryLayout == null) {
        break missingId;
      }

      id = R.id.img_video_wait;
      LottieAnimationView videoWaitAnimation = ViewBindings.findChildViewById(rootView, id);
      if (videoWaitAnimation == null) {
        break missingId;
      }

      id = R.id.layout_batch;
      ConstraintLayout batchLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchLayout == null) {
        break missingId;
      }

      id = R.id.layout_batch_root;
      ConstraintLayout batchRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchRootLayout == null) {
        break missingId;
      }

      id = R.id.layout_obj;
      ConstraintLayout objLayout = ViewBindings.findChildViewById(rootView, id);
      if (objLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // The only lookup kept as plain View, so its type is never checked.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.obj_history;
      TextView objHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (objHistoryText == null) {
        break missingId;
      }

      id = R.id.txt_batch;
      // The first of three NoPaddingTextView lookups; the class must match exactly or be a
      // subclass, or the cast fails.
      NoPaddingTextView batchText = ViewBindings.findChildViewById(rootView, id);
      if (batchText == null) {
        break missingId;
      }

      id = R.id.txt_batch_des;
      TextView batchDescription = ViewBindings.findChildViewById(rootView, id);
      if (batchDescription == null) {
        break missingId;
      }

      id = R.id.txt_batch_title;
      TextView batchTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchTitle == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.txt_obj;
      NoPaddingTextView objText = ViewBindings.findChildViewById(rootView, id);
      if (objText == null) {
        break missingId;
      }

      id = R.id.txt_obj_des;
      TextView objDescription = ViewBindings.findChildViewById(rootView, id);
      if (objDescription == null) {
        break missingId;
      }

      id = R.id.txt_obj_title;
      TextView objTitle = ViewBindings.findChildViewById(rootView, id);
      if (objTitle == null) {
        break missingId;
      }

      id = R.id.txt_video;
      NoPaddingTextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.txt_video_des;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_history;
      TextView videoHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (videoHistoryText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException even after every child was found.
      return new MoreFragmentBinding((ConstraintLayout) rootView, batchButton, batchHistoryLayout,
          batchImage, batchForeground, batchLayout, batchRootLayout, batchWaitAnimation, batchText,
          batchDescription, batchTitle, historyText, objButton, objHistoryLayout, objHistoryText,
          objImage, objLayout, objText, objDescription, objTitle, topLayout, videoButton, videoCard,
          videoDescription, videoHistoryLayout, videoHistoryText, videoImage, videoLayout,
          videoWaitAnimation, videoText, videoTitle);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // "com.renririx.aiart:id/btn_batch", which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. Callers can tell this error
    // from other null errors only by that text, not by its type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
