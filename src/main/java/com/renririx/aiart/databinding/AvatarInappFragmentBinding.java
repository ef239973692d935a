/*
 * Binds the avatar_inapp_fragment layout to typed fields, so callers reach its children without
 * calling findViewById themselves. A caller gets an instance from inflate, which builds the view
 * tree and passes its root to bind, or calls bind directly on a root that is already inflated.
 * bind resolves all 22 children and calls the private constructor only when every one has been
 * found, so each public field on a returned object is non-null. The object holds no other state
 * and only keeps references into that single view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.subs.NoPaddingTextView;
import com.renririx.rabbit.ui.FlowingLightView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final, so a binding always points at the tree it was created for.
 */
@SuppressWarnings("all")
public final class AvatarInappFragmentBinding implements ViewBinding {
  /**
   * Private because getRoot already exposes it, typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FlowingLightView btnInapp;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ConstraintLayout btnSee;

  /**
   * Fields come in three parallel groups ending in 1799, 399 and 799. Each group has a check
   * image, a layout, a description, a price and a title, and code that touches one group's view
   * can find its counterparts by swapping the suffix.
   */
  @NonNull
  public final ImageView imgCheck1799;

  @NonNull
  public final ImageView imgCheck399;

  @NonNull
  public final ImageView imgCheck799;

  @NonNull
  public final ConstraintLayout layout1799;

  @NonNull
  public final ConstraintLayout layout399;

  @NonNull
  public final ConstraintLayout layout799;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtConsume;

  /**
   * Description and title fields use the project's NoPaddingTextView, while the matching price
   * fields are plain TextView.
   */
  @NonNull
  public final NoPaddingTextView txtDes1799;

  @NonNull
  public final NoPaddingTextView txtDes399;

  @NonNull
  public final NoPaddingTextView txtDes799;

  @NonNull
  public final TextView txtGet;

  @NonNull
  public final TextView txtPhoto;

  @NonNull
  public final TextView txtPrice1799;

  @NonNull
  public final TextView txtPrice399;

  @NonNull
  public final TextView txtPrice799;

  @NonNull
  public final NoPaddingTextView txtTitle1799;

  @NonNull
  public final NoPaddingTextView txtTitle399;

  @NonNull
  public final NoPaddingTextView txtTitle799;

  private AvatarInappFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FlowingLightView btnInapp, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ConstraintLayout btnSee, @NonNull ImageView imgCheck1799,
      @NonNull ImageView imgCheck399, @NonNull ImageView imgCheck799,
      @NonNull ConstraintLayout layout1799, @NonNull ConstraintLayout layout399,
      @NonNull ConstraintLayout layout799, @NonNull TextView txtBottom, @NonNull TextView txtConsume,
      @NonNull NoPaddingTextView txtDes1799, @NonNull NoPaddingTextView txtDes399,
      @NonNull NoPaddingTextView txtDes799, @NonNull TextView txtGet, @NonNull TextView txtPhoto,
      @NonNull TextView txtPrice1799, @NonNull TextView txtPrice399, @NonNull TextView txtPrice799,
      @NonNull NoPaddingTextView txtTitle1799, @NonNull NoPaddingTextView txtTitle399,
      @NonNull NoPaddingTextView txtTitle799) {
    this.rootLayout = rootLayout;
    this.btnInapp = btnInapp;
    this.btnInappTxt = btnInappTxt;
    this.btnSee = btnSee;
    this.imgCheck1799 = imgCheck1799;
    this.imgCheck399 = imgCheck399;
    this.imgCheck799 = imgCheck799;
    this.layout1799 = layout1799;
    this.layout399 = layout399;
    this.layout799 = layout799;
    this.txtBottom = txtBottom;
    this.txtConsume = txtConsume;
    this.txtDes1799 = txtDes1799;
    this.txtDes399 = txtDes399;
    this.txtDes799 = txtDes799;
    this.txtGet = txtGet;
    this.txtPhoto = txtPhoto;
    this.txtPrice1799 = txtPrice1799;
    this.txtPrice399 = txtPrice399;
    this.txtPrice799 = txtPrice799;
    this.txtTitle1799 = txtTitle1799;
    this.txtTitle399 = txtTitle399;
    this.txtTitle799 = txtTitle799;
  }

  /**
   * Returns the exact view that bind received, cast to ConstraintLayout. This is the tree's top
   * view, not one of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static AvatarInappFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarInappFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create layout params that suit it. Attaching
    // is always false here, so inflate returns the layout's own root rather than the parent, and
    // that root is what bind needs. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.avatar_inapp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the returned binding refers to views that are
    // already inside the parent.
    return bind(root);
  }

  /**
   * Children are checked in field order, and only the first missing id is reported. For example,
   * if btn_see and txt_get are both absent, the message names btn_see, because btn_see is checked
   * earlier. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException, and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static AvatarInappFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The block ends in a return, so execution can only leave it early through a break. Reaching
    // the code after it therefore means id still holds the id that was not found.
    missingId: {
      id = R.id.btn_inapp;
      // The generic result is cast implicitly to the declared local type. A view of another class
      // under this id fails with ClassCastException rather than returning null.
      FlowingLightView btnInapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.btn_inapp_txt;
      AppCompatTextView btnInappTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnInappTxt == null) {
        break missingId;
      }

      id = R.id.btn_see;
      ConstraintLayout btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.img_check_1799;
      ImageView imgCheck1799 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck1799 == null) {
        break missingId;
      }

      id = R.id.img_check_399;
      ImageView imgCheck399 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck399 == null) {
        break missingId;
      }

      id = R.id.img_check_799;
      ImageView imgCheck799 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck799 == null) {
        break missingId;
      }

      id = R.id.layout_1799;
      ConstraintLayout layout1799 = ViewBindings.findChildViewById(rootView, id);
      if (layout1799 == null) {
        break missingId;
      }

      id = R.id.layout_399;
      ConstraintLayout layout399 = ViewBindings.findChildViewById(rootView, id);
      if (layout399 == null) {
        break missingId;
      }

      id = R.id.layout_799;
      ConstraintLayout layout799 = ViewBindings.findChildViewById(rootView, id);
      if (layout799 == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_consume;
      TextView txtConsume = ViewBindings.findChildViewById(rootView, id);
      if (txtConsume == null) {
        break missingId;
      }

      id = R.id.txt_des_1799;
      NoPaddingTextView txtDes1799 = ViewBindings.findChildViewById(rootView, id);
      if (txtDes1799 == null) {
        break missingId;
      }

      id = R.id.txt_des_399;
      NoPaddingTextView txtDes399 = ViewBindings.findChildViewById(rootView, id);
      if (txtDes399 == null) {
        break missingId;
      }

      id = R.id.txt_des_799;
      NoPaddingTextView txtDes799 = ViewBindings.findChildViewById(rootView, id);
      if (txtDes799 == null) {
        break missingId;
      }

      id = R.id.txt_get;
      TextView txtGet = ViewBindings.findChildViewById(rootView, id);
      if (txtGet == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      id = R.id.txt_price_1799;
      TextView txtPrice1799 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice1799 == null) {
        break missingId;
      }

      id = R.id.txt_price_399;
      TextView txtPrice399 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice399 == null) {
        break missingId;
      }

      id = R.id.txt_price_799;
      TextView txtPrice799 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice799 == null) {
        break missingId;
      }

      id = R.id.txt_title_1799;
      NoPaddingTextView txtTitle1799 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1799 == null) {
        break missingId;
      }

      id = R.id.txt_title_399;
      NoPaddingTextView txtTitle399 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle399 == null) {
        break missingId;
      }

      id = R.id.txt_title_799;
      NoPaddingTextView txtTitle799 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle799 == null) {
        break missingId;
      }

      // All 22 locals are known to be non-null at this point, so the object is fully populated.
      return new AvatarInappFragmentBinding((ConstraintLayout) rootView, btnInapp, btnInappTxt,
          btnSee, imgCheck1799, imgCheck399, imgCheck799, layout1799, layout399, layout799,
          txtBottom, txtConsume, txtDes1799, txtDes399, txtDes799, txtGet, txtPhoto, txtPrice1799,
          txtPrice399, txtPrice799, txtTitle1799, txtTitle399, txtTitle799);
    }
    // getResourceName turns the int id into its full name, ending in id/ followed by the entry.
    // For instance, a failure on the first lookup yields a name ending in id/btn_inapp.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller guarding against a layout mismatch has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
