/*
 * Wraps the view tree inflated from R.layout.subs_two_activity and keeps a final, typed reference
 * to each of its 41 required child views, so callers reach them without their own findViewById
 * calls. Both inflate overloads inflate the layout and pass the root to bind. bind looks each
 * child up by resource id in a fixed order and only then calls the private constructor, so every
 * instance has all references filled in. A missing child makes bind throw a NullPointerException
 * that names that id, and a root of another class fails on the cast to CoordinatorLayout. The
 * object holds no other state, and its references never change after construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlowingLightView;

/**
 * Instances come only from bind, because the constructor is private. Every public field points
 * into the tree that getRoot returns.
 */
public final class SubsTwoActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Declared as FlowingLightView from the com.renririx.rabbit.ui package. If the view under
   * btn_inapp has another class, the assignment in bind throws a ClassCastException rather than
   * producing null.
   */
  @NonNull
  public final FlowingLightView btnInapp;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view found under btn_inapp_txt must
   * be that class or a subclass of it, or bind fails on the assignment.
   */
  @NonNull
  public final AppCompatTextView btnInappTxt;

  /**
   * img1 through img4 are read from R.id.img_1 through R.id.img_4. The Java names drop the
   * underscore that the resource names carry.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSaveLife;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTopFg;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutLife;

  @NonNull
  public final ConstraintLayout layoutLife1;

  /**
   * layoutSub is the only LinearLayoutCompat here. The other container fields are
   * ConstraintLayout, and each must match its declared class or a subclass when bind assigns it.
   */
  @NonNull
  public final LinearLayoutCompat layoutSub;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTopItem1;

  @NonNull
  public final ConstraintLayout layoutTopItem2;

  @NonNull
  public final ConstraintLayout layoutTopItem3;

  @NonNull
  public final ConstraintLayout layoutTopItem4;

  @NonNull
  public final ConstraintLayout layoutWeek;

  /**
   * The fields from here through unleashYou are typed only as TextView, so any TextView subclass
   * in the layout, AppCompatTextView included, satisfies them.
   */
  @NonNull
  public final TextView renririxPro;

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

  /**
   * Bound to R.id.txt_des_life1, which has no underscore before the digit, unlike txt_no_limits_1.
   * Renaming an id in the layout requires the matching R.id reference in bind to change with it.
   */
  @NonNull
  public final TextView txtDesLife1;

  @NonNull
  public final TextView txtDesWeek;

  @NonNull
  public final TextView txtDesWeek1;

  @NonNull
  public final TextView txtNoLimits1;

  @NonNull
  public final TextView txtNoLimits2;

  @NonNull
  public final TextView txtNoLimits3;

  @NonNull
  public final TextView txtNoLimits4;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtSubscriptio;

  @NonNull
  public final TextView txtUnlimited1;

  @NonNull
  public final TextView txtUnlimited2;

  @NonNull
  public final TextView txtUnlimited3;

  @NonNull
  public final TextView txtUnlimited4;

  @NonNull
  public final TextView unleashYou;

  private SubsTwoActivityBinding(@NonNull CoordinatorLayout root, @NonNull FlowingLightView btnInapp,
      @NonNull AppCompatTextView btnInappTxt, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView imgClose,
      @NonNull ImageView imgSaveLife, @NonNull ImageView imgTop, @NonNull ImageView imgTopFg,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutCenter,
      @NonNull ConstraintLayout layoutLife, @NonNull ConstraintLayout layoutLife1,
      @NonNull LinearLayoutCompat layoutSub, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutTopItem1, @NonNull ConstraintLayout layoutTopItem2,
      @NonNull ConstraintLayout layoutTopItem3, @NonNull ConstraintLayout layoutTopItem4,
      @NonNull ConstraintLayout layoutWeek, @NonNull TextView renririxPro,
      @NonNull TextView txtBottom, @NonNull TextView txtCancel, @NonNull TextView txtContentLife,
      @NonNull TextView txtContentWeek, @NonNull TextView txtDesLife, @NonNull TextView txtDesLife1,
      @NonNull TextView txtDesWeek, @NonNull TextView txtDesWeek1, @NonNull TextView txtNoLimits1,
      @NonNull TextView txtNoLimits2, @NonNull TextView txtNoLimits3, @NonNull TextView txtNoLimits4,
      @NonNull TextView txtRestore, @NonNull TextView txtSubscriptio,
      @NonNull TextView txtUnlimited1, @NonNull TextView txtUnlimited2,
      @NonNull TextView txtUnlimited3, @NonNull TextView txtUnlimited4,
      @NonNull TextView unleashYou) {
    this.root = root;
    this.btnInapp = btnInapp;
    this.btnInappTxt = btnInappTxt;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgClose = imgClose;
    this.imgSaveLife = imgSaveLife;
    this.imgTop = imgTop;
    this.imgTopFg = imgTopFg;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutLife = layoutLife;
    this.layoutLife1 = layoutLife1;
    this.layoutSub = layoutSub;
    this.layoutTop = layoutTop;
    this.layoutTopItem1 = layoutTopItem1;
    this.layoutTopItem2 = layoutTopItem2;
    this.layoutTopItem3 = layoutTopItem3;
    this.layoutTopItem4 = layoutTopItem4;
    this.layoutWeek = layoutWeek;
    this.renririxPro = renririxPro;
    this.txtBottom = txtBottom;
    this.txtCancel = txtCancel;
    this.txtContentLife = txtContentLife;
    this.txtContentWeek = txtContentWeek;
    this.txtDesLife = txtDesLife;
    this.txtDesLife1 = txtDesLife1;
    this.txtDesWeek = txtDesWeek;
    this.txtDesWeek1 = txtDesWeek1;
    this.txtNoLimits1 = txtNoLimits1;
    this.txtNoLimits2 = txtNoLimits2;
    this.txtNoLimits3 = txtNoLimits3;
    this.txtNoLimits4 = txtNoLimits4;
    this.txtRestore = txtRestore;
    this.txtSubscriptio = txtSubscriptio;
    this.txtUnlimited1 = txtUnlimited1;
    this.txtUnlimited2 = txtUnlimited2;
    this.txtUnlimited3 = txtUnlimited3;
    this.txtUnlimited4 = txtUnlimited4;
    this.unleashYou = unleashYou;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubsTwoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // parent and the caller must place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsTwoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the root's layout params are generated from it. With attachToRoot true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.subs_two_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException before bind runs. The view is added before bind runs, so if bind then
    // throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a tree inflated elsewhere. rootView must be the layout's root
   * itself, because the lookups search only below it and the final cast needs a CoordinatorLayout.
   */
  @NonNull
  public static SubsTwoActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, which is what the
    // code after the block reports. Only a pass in which all 41 lookups succeed reaches the return
    // inside the block.
    missingId: {
      // Lookups run in this fixed order. When several views are absent, only the first one in this
      // order appears in the exception, so fixing one can reveal the next.
      id = R.id.btn_inapp;
      // findChildViewById searches the children of rootView and their descendants but never
      // rootView itself, and it returns null when rootView is not a ViewGroup. That null also ends
      // here as a missing-view error.
      FlowingLightView btnInapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.btn_inapp_txt;
      AppCompatTextView btnInappTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnInappTxt == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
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

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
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

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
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

      id = R.id.layout_sub;
      LinearLayoutCompat layoutSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_item_1;
      ConstraintLayout layoutTopItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem1 == null) {
        break missingId;
      }

      id = R.id.layout_top_item_2;
      ConstraintLayout layoutTopItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem2 == null) {
        break missingId;
      }

      id = R.id.layout_top_item_3;
      ConstraintLayout layoutTopItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem3 == null) {
        break missingId;
      }

      id = R.id.layout_top_item_4;
      ConstraintLayout layoutTopItem4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem4 == null) {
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

      id = R.id.txt_no_limits_1;
      TextView txtNoLimits1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLimits1 == null) {
        break missingId;
      }

      id = R.id.txt_no_limits_2;
      TextView txtNoLimits2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLimits2 == null) {
        break missingId;
      }

      id = R.id.txt_no_limits_3;
      TextView txtNoLimits3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLimits3 == null) {
        break missingId;
      }

      id = R.id.txt_no_limits_4;
      TextView txtNoLimits4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLimits4 == null) {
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

      id = R.id.txt_unlimited_1;
      TextView txtUnlimited1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlimited1 == null) {
        break missingId;
      }

      id = R.id.txt_unlimited_2;
      TextView txtUnlimited2 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlimited2 == null) {
        break missingId;
      }

      id = R.id.txt_unlimited_3;
      TextView txtUnlimited3 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlimited3 == null) {
        break missingId;
      }

      id = R.id.txt_unlimited_4;
      TextView txtUnlimited4 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlimited4 == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local declared above is non-null and of its
      // declared type.
      id = R.id.unleash_you;
      TextView unleashYou = ViewBindings.findChildViewById(rootView, id);
      if (unleashYou == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root of the wrong class therefore
      // shows up as a ClassCastException, not as a missing-view error, and only when all children
      // exist.
      return new SubsTwoActivityBinding((CoordinatorLayout) rootView, btnInapp, btnInappTxt, img1,
          img2, img3, img4, imgClose, imgSaveLife, imgTop, imgTopFg, layoutBottom, layoutCenter,
          layoutLife, layoutLife1, layoutSub, layoutTop, layoutTopItem1, layoutTopItem2,
          layoutTopItem3, layoutTopItem4, layoutWeek, renririxPro, txtBottom, txtCancel,
          txtContentLife, txtContentWeek, txtDesLife, txtDesLife1, txtDesWeek, txtDesWeek1,
          txtNoLimits1, txtNoLimits2, txtNoLimits3, txtNoLimits4, txtRestore, txtSubscriptio,
          txtUnlimited1, txtUnlimited2, txtUnlimited3, txtUnlimited4, unleashYou);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in
    // id/txt_restore when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so bind and both inflate
    // overloads either return a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
