/*
 * Exposes the dialog_chat_recommend layout as eleven typed view references plus its
 * ConstraintLayout root, including a FadingEdgeRecyclerView from the project's chat.view package.
 * Control runs from inflate, which creates the tree, to bind. bind resolves each id in a fixed
 * order and either returns a fully populated instance or throws naming the first id it could not
 * find. Nothing is shared or mutable beyond the final view fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renririx.aiart.R;
import com.renririx.aiart.chat.view.FadingEdgeRecyclerView;

public final class DialogChatRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ShapeableImageView imgBg;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutBottomBg;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final FrameLayout layoutTopBg;

  @NonNull
  public final FadingEdgeRecyclerView recyclerChat;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView txtSee;

  /**
   * Private constructor: bind is the single entry point, so all eleven fields are non-null once an
   * instance exists.
   */
  private DialogChatRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull ImageView icClose,
      @NonNull ShapeableImageView imgBg, @NonNull ImageView imgSend,
      @NonNull ConstraintLayout layoutBottom, @NonNull FrameLayout layoutBottomBg,
      @NonNull ConstraintLayout layoutTop, @NonNull FrameLayout layoutTopBg,
      @NonNull FadingEdgeRecyclerView recyclerChat, @NonNull TextView topTitle,
      @NonNull TextView txtSee) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.icClose = icClose;
    this.imgBg = imgBg;
    this.imgSend = imgSend;
    this.layoutBottom = layoutBottom;
    this.layoutBottomBg = layoutBottomBg;
    this.layoutTop = layoutTop;
    this.layoutTopBg = layoutTopBg;
    this.recyclerChat = recyclerChat;
    this.topTitle = topTitle;
    this.txtSee = txtSee;
  }

  /**
   * Returns the same ConstraintLayout instance on each call; the covariant type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached tree the caller
    // must place somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false on the inflater and handled in the branch below, which keeps root
    // pointing at the inflated layout instead of at parent.
    View root = inflater.inflate(R.layout.dialog_chat_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup's declared type must match the inflated view, because the generic result is
      // cast on assignment; a view under btn_send that is not an AppCompatButton or a subclass of
      // it would throw ClassCastException here.
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ShapeableImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bg;
      FrameLayout layoutBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBg == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_bg;
      FrameLayout layoutTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBg == null) {
        break missingId;
      }

      id = R.id.recycler_chat;
      // The same rule holds for the custom class: the view inflated under recycler_chat must be a
      // FadingEdgeRecyclerView or a subclass.
      FadingEdgeRecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.txt_see;
      TextView txtSee = ViewBindings.findChildViewById(rootView, id);
      if (txtSee == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; the first missing id in the order above
      // is the only one reported.
      return new DialogChatRecommendBinding((ConstraintLayout) rootView, btnSend, icClose, imgBg,
          imgSend, layoutBottom, layoutBottomBg, layoutTop, layoutTopBg, recyclerChat, topTitle,
          txtSee);
    }
    // Builds the message from the resource's full package:type/entry name, so a missing img_bg
    // shows up as text ending in id/img_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
