/*
 * Binds the title_bar_layout layout: bind takes the ConstraintLayout root as titleLayout, then
 * requires nine descendant views, from img_chat to txt_gold, and hands all of them to the private
 * constructor. Inflate either creates the tree and then binds it, or bind accepts a tree that
 * already exists, for example one included in a larger layout. A missing id stops the process with
 * an exception naming it, so each field of a returned binding is non-null.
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

import com.renririx.aiart.R;

public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as the private root, exposed publicly. getRoot and titleLayout
   * always return one object.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final ConstraintLayout layoutPro;

  @NonNull
  public final ImageView sePro;

  @NonNull
  public final TextView txtGold;

  /**
   * The five ImageView parameters from imgChat to ivPro sit side by side, so a reordered argument
   * in bind compiles and silently assigns the wrong view. The bind call and this list must change
   * together.
   */
  private TitleBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView imgChat,
      @NonNull ImageView imgGold, @NonNull ImageView imgLogo, @NonNull ImageView imgMenu,
      @NonNull ImageView ivPro, @NonNull ConstraintLayout layoutGold,
      @NonNull ConstraintLayout layoutPro, @NonNull ImageView sePro, @NonNull TextView txtGold) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.imgChat = imgChat;
    this.imgGold = imgGold;
    this.imgLogo = imgLogo;
    this.imgMenu = imgMenu;
    this.ivPro = ivPro;
    this.layoutGold = layoutGold;
    this.layoutPro = layoutPro;
    this.sePro = sePro;
    this.txtGold = txtGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always returns the layout root for
    // bind to search. The inflater still uses parent, when one is given, to shape the root's
    // layout params.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup because it is never returned by the descendant search.
      // A non-ConstraintLayout root fails here with ClassCastException, ahead of any missing-view
      // check.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      id = R.id.img_chat;
      // The first failing lookup decides the message: if img_chat and txt_gold are both absent,
      // only img_chat is reported and the later searches never run.
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      ConstraintLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      ConstraintLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.se_pro;
      ImageView sePro = ViewBindings.findChildViewById(rootView, id);
      if (sePro == null) {
        break missingId;
      }

      id = R.id.txt_gold;
      TextView txtGold = ViewBindings.findChildViewById(rootView, id);
      if (txtGold == null) {
        break missingId;
      }

      // This is reached only after all nine lookups found a view; the root appears twice, once as
      // the root and once as titleLayout.
      return new TitleBarLayoutBinding((ConstraintLayout) rootView, titleLayout, imgChat, imgGold,
          imgLogo, imgMenu, ivPro, layoutGold, layoutPro, sePro, txtGold);
    }
    // id still holds the value set before the failed search, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
