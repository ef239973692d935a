/*
 * Binds the subs_activity layout: its root ConstraintLayout plus twenty child views (one
 * AppCompatButton, two ImageViews, four nested ConstraintLayouts and thirteen TextViews) are found
 * once and kept in public final fields. Control flows from either inflate overload into bind,
 * which checks every id in a fixed order and constructs the object only after all are found, so no
 * partly built instance ever exists. Fields are assigned once in the private constructor and never
 * change afterwards.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class SubsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInapp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSaveLife;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLife;

  @NonNull
  public final ConstraintLayout layoutLife1;

  @NonNull
  public final ConstraintLayout layoutWeek;

  @NonNull
  public final TextView renririxPro;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContentLife;

  @NonNull
  public final TextView txtContentWeek;

  @NonNull
  public final TextView txtDesLife;

  @NonNull
  public final TextView txtDesLife1;

  @NonNull
  public final TextView txtDesWeek;

  @NonNull
  public final TextView txtDesWeek1;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtSubscriptio;

  @NonNull
  public final TextView unleashYou;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private SubsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnInapp,
      @NonNull ImageView imgClose, @NonNull ImageView imgSaveLife,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutLife,
      @NonNull ConstraintLayout layoutLife1, @NonNull ConstraintLayout layoutWeek,
      @NonNull TextView renririxPro, @NonNull TextView removeAds, @NonNull TextView txtBottom,
      @NonNull TextView txtCancel, @NonNull TextView txtContentLife,
      @NonNull TextView txtContentWeek, @NonNull TextView txtDesLife, @NonNull TextView txtDesLife1,
      @NonNull TextView txtDesWeek, @NonNull TextView txtDesWeek1, @NonNull TextView txtRestore,
      @NonNull TextView txtSubscriptio, @NonNull TextView unleashYou) {
    this.rootView = rootView;
    this.btnInapp = btnInapp;
    this.imgClose = imgClose;
    this.imgSaveLife = imgSaveLife;
    this.layoutBottom = layoutBottom;
    this.layoutLife = layoutLife;
    this.layoutLife1 = layoutLife1;
    this.layoutWeek = layoutWeek;
    this.renririxPro = renririxPro;
    this.removeAds = removeAds;
    this.txtBottom = txtBottom;
    this.txtCancel = txtCancel;
    this.txtContentLife = txtContentLife;
    this.txtContentWeek = txtContentWeek;
    this.txtDesLife = txtDesLife;
    this.txtDesLife1 = txtDesLife1;
    this.txtDesWeek = txtDesWeek;
    this.txtDesWeek1 = txtDesWeek1;
    this.txtRestore = txtRestore;
    this.txtSubscriptio = txtSubscriptio;
    this.unleashYou = unleashYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until something adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false means the parent is used only to build layout
    // params; adding happens in the next step, so bind always sees the inflated root rather than
    // the parent that LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.subs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsActivityBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order here is the order failures are reported in: with btn_inapp and img_close
      // present but img_save_life absent, the exception names img_save_life and the seventeen
      // later ids are never looked up.
      id = R.id.btn_inapp;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared local type, so a view with this id but another class fails with
      // ClassCastException rather than returning null.
      AppCompatButton btnInapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_save_life;
      ImageView imgSaveLife = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveLife == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_life;
      ConstraintLayout layoutLife = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife == null) {
        break missingId;
      }

      id = R.id.layout_life_1;
      ConstraintLayout layoutLife1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife1 == null) {
        break missingId;
      }

      id = R.id.layout_week;
      ConstraintLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.renririx_pro;
      TextView renririxPro = ViewBindings.findChildViewById(rootView, id);
      if (renririxPro == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      TextView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_content_life;
      TextView txtContentLife = ViewBindings.findChildViewById(rootView, id);
      if (txtContentLife == null) {
        break missingId;
      }

      id = R.id.txt_content_week;
      TextView txtContentWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtContentWeek == null) {
        break missingId;
      }

      id = R.id.txt_des_life;
      TextView txtDesLife = ViewBindings.findChildViewById(rootView, id);
      if (txtDesLife == null) {
        break missingId;
      }

      id = R.id.txt_des_life1;
      TextView txtDesLife1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesLife1 == null) {
        break missingId;
      }

      id = R.id.txt_des_week;
      TextView txtDesWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDesWeek == null) {
        break missingId;
      }

      id = R.id.txt_des_week1;
      TextView txtDesWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesWeek1 == null) {
        break missingId;
      }

      id = R.id.txt_restore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txt_subscriptio;
      TextView txtSubscriptio = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptio == null) {
        break missingId;
      }

      id = R.id.unleash_you;
      TextView unleashYou = ViewBindings.findChildViewById(rootView, id);
      if (unleashYou == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; since many share the type TextView,
      // swapping two here would still compile and bind the wrong views to the fields.
      return new SubsActivityBinding((ConstraintLayout) rootView, btnInapp, imgClose, imgSaveLife,
          layoutBottom, layoutLife, layoutLife1, layoutWeek, renririxPro, removeAds, txtBottom,
          txtCancel, txtContentLife, txtContentWeek, txtDesLife, txtDesLife1, txtDesWeek,
          txtDesWeek1, txtRestore, txtSubscriptio, unleashYou);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message identifies
    // the layout's missing entry; it would itself throw Resources.NotFoundException if id were not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so any handler for layout mismatches must catch
    // that, not a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
