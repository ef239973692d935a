/*
 * Gives typed, non-null access to the views of the dialog_chat_call layout: a ConstraintLayout
 * root and thirteen descendants found by id. Either inflate overload builds the view tree from the
 * layout resource and passes it to bind. bind looks up each descendant and constructs the object
 * only after all lookups succeed; otherwise it throws. The instance holds no state beyond these
 * view references, all fixed at construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;

public final class DialogChatCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final LottieAnimationView imgCall;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHang;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconBorder;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ConstraintLayout layoutHang;

  @NonNull
  public final ConstraintLayout layoutMic;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final TextView txtThe;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup; every
   * public field therefore refers to a real view for the object's whole lifetime.
   */
  private DialogChatCallBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideVertical,
      @NonNull LottieAnimationView imgCall, @NonNull ImageView imgClose,
      @NonNull ImageView imgHang, @NonNull ImageView imgIcon, @NonNull ImageView imgIconBorder,
      @NonNull ImageView imgMic, @NonNull ConstraintLayout layoutHang,
      @NonNull ConstraintLayout layoutMic, @NonNull ConstraintLayout layoutTitle,
      @NonNull LottieAnimationView lottieIcon, @NonNull TextView txtThe,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.guideVertical = guideVertical;
    this.imgCall = imgCall;
    this.imgClose = imgClose;
    this.imgHang = imgHang;
    this.imgIcon = imgIcon;
    this.imgIconBorder = imgIconBorder;
    this.imgMic = imgMic;
    this.layoutHang = layoutHang;
    this.layoutMic = layoutMic;
    this.layoutTitle = layoutTitle;
    this.lottieIcon = lottieIcon;
    this.txtThe = txtThe;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ConstraintLayout through a covariant
   * override, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params for, so the root's own
    // layout_ attributes are not applied; prefer the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params suited to it.
    // Attachment stays false here and is done by hand below, so the returned view is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.dialog_chat_call, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatCallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the one that failed. If
      // img_close and txt_title were both absent, the message would cite img_close, the third
      // checked, since checks stop at the first miss.
      id = R.id.guide_vertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = R.id.img_call;
      LottieAnimationView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_hang;
      ImageView imgHang = ViewBindings.findChildViewById(rootView, id);
      if (imgHang == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_border;
      ImageView imgIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBorder == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.layout_hang;
      ConstraintLayout layoutHang = ViewBindings.findChildViewById(rootView, id);
      if (layoutHang == null) {
        break missingId;
      }

      id = R.id.layout_mic;
      ConstraintLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lottie_icon;
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      id = R.id.txt_the;
      TextView txtThe = ViewBindings.findChildViewById(rootView, id);
      if (txtThe == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even when every descendant was found.
      return new DialogChatCallBinding((ConstraintLayout) rootView, guideVertical, imgCall,
          imgClose, imgHang, imgIcon, imgIconBorder, imgMic, layoutHang, layoutMic, layoutTitle,
          lottieIcon, txtThe, txtTitle);
    }
    // getResourceName yields the package:type/entry form, so the message ends in text such as
    // id/img_call instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
