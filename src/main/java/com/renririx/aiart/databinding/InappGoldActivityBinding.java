/*
 * Inflates or wraps the inapp_gold_activity layout and exposes 37 of its views as final public
 * fields, with the layout's CoordinatorLayout kept as the root. Both inflate overloads lead into
 * bind. bind looks up each view by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every lookup succeeded. A missing view ends binding
 * with a NullPointerException naming the first absent id, while a view of the wrong class fails
 * earlier with a ClassCastException at its lookup. The binding holds view references only and
 * keeps no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renririx.aiart.R;
import com.renririx.aiart.subs.adapter.ViewIndicator;
import com.renririx.rabbit.ui.FlowingLightView;

/**
 * Every field is set once in the constructor and never reassigned, and each is the view found
 * under the matching layout id. Any change to the layout's ids or view classes must be matched in
 * bind, or binding fails at runtime.
 */
public final class InappGoldActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind fills it by casting the view it was given, so it is
   * the same object the caller passed or that inflate produced.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout btnFree;

  @NonNull
  public final TextView btnFreeTxt;

  @NonNull
  public final FlowingLightView btnInapp;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGoldOne;

  @NonNull
  public final ImageView imgGoldThree;

  @NonNull
  public final ImageView imgGoldTwo;

  @NonNull
  public final ImageView imgSaveThree;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutRights;

  @NonNull
  public final LinearLayoutCompat layoutSub;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutThree1;

  @NonNull
  public final ConstraintLayout layoutTopItem1;

  @NonNull
  public final ConstraintLayout layoutTopItem3;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutTwo1;

  @NonNull
  public final ViewIndicator magicIndicator;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtDesOne;

  @NonNull
  public final TextView txtDesThree;

  @NonNull
  public final TextView txtDesTwo;

  @NonNull
  public final TextView txtGoldOne;

  @NonNull
  public final TextView txtGoldOneCredits;

  @NonNull
  public final TextView txtGoldThree;

  @NonNull
  public final TextView txtGoldThreeCredits;

  @NonNull
  public final TextView txtGoldTwo;

  @NonNull
  public final TextView txtGoldTwoCredits;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnlimited1;

  @NonNull
  public final TextView txtUnlimited3;

  @NonNull
  public final ViewPager videoPager;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The parameter order must match the argument list in bind: many adjacent parameters share a
   * type, such as the long run of TextViews, and a swap would still compile.
   */
  private InappGoldActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnFree, @NonNull TextView btnFreeTxt,
      @NonNull FlowingLightView btnInapp, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView img1, @NonNull ImageView img3, @NonNull ImageView imgClose,
      @NonNull ImageView imgGoldOne, @NonNull ImageView imgGoldThree,
      @NonNull ImageView imgGoldTwo, @NonNull ImageView imgSaveThree,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutRights, @NonNull LinearLayoutCompat layoutSub,
      @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutThree1,
      @NonNull ConstraintLayout layoutTopItem1, @NonNull ConstraintLayout layoutTopItem3,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutTwo1,
      @NonNull ViewIndicator magicIndicator, @NonNull TextView txtBottom,
      @NonNull TextView txtDesOne, @NonNull TextView txtDesThree, @NonNull TextView txtDesTwo,
      @NonNull TextView txtGoldOne, @NonNull TextView txtGoldOneCredits,
      @NonNull TextView txtGoldThree, @NonNull TextView txtGoldThreeCredits,
      @NonNull TextView txtGoldTwo, @NonNull TextView txtGoldTwoCredits,
      @NonNull TextView txtRestore, @NonNull TextView txtTitle, @NonNull TextView txtUnlimited1,
      @NonNull TextView txtUnlimited3, @NonNull ViewPager videoPager) {
    this.rootView = rootView;
    this.btnFree = btnFree;
    this.btnFreeTxt = btnFreeTxt;
    this.btnInapp = btnInapp;
    this.btnInappTxt = btnInappTxt;
    this.img1 = img1;
    this.img3 = img3;
    this.imgClose = imgClose;
    this.imgGoldOne = imgGoldOne;
    this.imgGoldThree = imgGoldThree;
    this.imgGoldTwo = imgGoldTwo;
    this.imgSaveThree = imgSaveThree;
    this.layoutBottom = layoutBottom;
    this.layoutOne = layoutOne;
    this.layoutRights = layoutRights;
    this.layoutSub = layoutSub;
    this.layoutThree = layoutThree;
    this.layoutThree1 = layoutThree1;
    this.layoutTopItem1 = layoutTopItem1;
    this.layoutTopItem3 = layoutTopItem3;
    this.layoutTwo = layoutTwo;
    this.layoutTwo1 = layoutTwo1;
    this.magicIndicator = magicIndicator;
    this.txtBottom = txtBottom;
    this.txtDesOne = txtDesOne;
    this.txtDesThree = txtDesThree;
    this.txtDesTwo = txtDesTwo;
    this.txtGoldOne = txtGoldOne;
    this.txtGoldOneCredits = txtGoldOneCredits;
    this.txtGoldThree = txtGoldThree;
    this.txtGoldThreeCredits = txtGoldThreeCredits;
    this.txtGoldTwo = txtGoldTwo;
    this.txtGoldTwoCredits = txtGoldTwoCredits;
    this.txtRestore = txtRestore;
    this.txtTitle = txtTitle;
    this.txtUnlimited1 = txtUnlimited1;
    this.txtUnlimited3 = txtUnlimited3;
    this.videoPager = videoPager;
  }

  /**
   * Returns the CoordinatorLayout at the top of the layout, narrowed from the View that
   * ViewBinding declares, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static InappGoldActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly in addView.
   * When false, a parent may still be given so the inflater can build layout params for the root
   * without attaching it.
   */
  @NonNull
  public static InappGoldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. With true the inflater would return the parent
    // instead of the layout's own root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.inapp_gold_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view, which is
      // what bind needs.
      parent.addView(root);
    }
    // Both overloads end here, so freshly inflated hierarchies go through the same checks as ones
    // bound directly.
    return bind(root);
  }

  /**
   * Entry point for a view tree that already exists. It creates no views and returns a new binding
   * on each call, so two calls on the same root give two objects wrapping the same views.
   */
  @NonNull
  public static InappGoldActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path. id is reassigned before each lookup, so at the jump it still holds the id that
    // failed.
    missingId: {
      // Example: if btn_free is found but btn_free_txt is not, the jump happens with id set to
      // R.id.btn_free_txt and no later view is looked up. With several absent views, only the
      // first in this order is reported.
      id = R.id.btn_free;
      // findChildViewById searches the root's child views and their descendants and returns null
      // when none has the id. The result is cast to the declared type, so a view of another class
      // throws ClassCastException here instead of reaching the null check.
      FrameLayout btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.btn_free_txt;
      TextView btnFreeTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTxt == null) {
        break missingId;
      }

      id = R.id.btn_inapp;
      FlowingLightView btnInapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.btn_inapp_txt;
      // Declared as AppCompatTextView rather than TextView, so the layout view here must be of
      // that class or a subclass.
      AppCompatTextView btnInappTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnInappTxt == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_gold_one;
      ImageView imgGoldOne = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldOne == null) {
        break missingId;
      }

      id = R.id.img_gold_three;
      ImageView imgGoldThree = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldThree == null) {
        break missingId;
      }

      id = R.id.img_gold_two;
      ImageView imgGoldTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldTwo == null) {
        break missingId;
      }

      id = R.id.img_save_three;
      ImageView imgSaveThree = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveThree == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_rights;
      ConstraintLayout layoutRights = ViewBindings.findChildViewById(rootView, id);
      if (layoutRights == null) {
        break missingId;
      }

      id = R.id.layout_sub;
      LinearLayoutCompat layoutSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_three_1;
      ConstraintLayout layoutThree1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree1 == null) {
        break missingId;
      }

      id = R.id.layout_top_item_1;
      ConstraintLayout layoutTopItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem1 == null) {
        break missingId;
      }

      id = R.id.layout_top_item_3;
      ConstraintLayout layoutTopItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem3 == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_two_1;
      ConstraintLayout layoutTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo1 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // ViewIndicator comes from this app's subs.adapter package, so the check depends on the
      // layout naming that exact class or a subclass.
      ViewIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_des_one;
      TextView txtDesOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDesOne == null) {
        break missingId;
      }

      id = R.id.txt_des_three;
      TextView txtDesThree = ViewBindings.findChildViewById(rootView, id);
      if (txtDesThree == null) {
        break missingId;
      }

      id = R.id.txt_des_two;
      TextView txtDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtDesTwo == null) {
        break missingId;
      }

      id = R.id.txt_gold_one;
      TextView txtGoldOne = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldOne == null) {
        break missingId;
      }

      id = R.id.txt_gold_one_credits;
      TextView txtGoldOneCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldOneCredits == null) {
        break missingId;
      }

      id = R.id.txt_gold_three;
      TextView txtGoldThree = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldThree == null) {
        break missingId;
      }

      id = R.id.txt_gold_three_credits;
      TextView txtGoldThreeCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldThreeCredits == null) {
        break missingId;
      }

      id = R.id.txt_gold_two;
      TextView txtGoldTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldTwo == null) {
        break missingId;
      }

      id = R.id.txt_gold_two_credits;
      TextView txtGoldTwoCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldTwoCredits == null) {
        break missingId;
      }

      id = R.id.txt_restore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_unlimited_1;
      TextView txtUnlimited1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlimited1 == null) {
        break missingId;
      }

      id = R.id.txt_unlimited_3;
      TextView txtUnlimited3 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlimited3 == null) {
        break missingId;
      }

      id = R.id.video_pager;
      // Last lookup: passing its null check means all 37 views were found.
      ViewPager videoPager = ViewBindings.findChildViewById(rootView, id);
      if (videoPager == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every id was found, so a root of the wrong
      // class surfaces only for an otherwise complete layout.
      return new InappGoldActivityBinding((CoordinatorLayout) rootView, btnFree, btnFreeTxt,
          btnInapp, btnInappTxt, img1, img3, imgClose, imgGoldOne, imgGoldThree, imgGoldTwo,
          imgSaveThree, layoutBottom, layoutOne, layoutRights, layoutSub, layoutThree, layoutThree1,
          layoutTopItem1, layoutTopItem3, layoutTwo, layoutTwo1, magicIndicator, txtBottom,
          txtDesOne, txtDesThree, txtDesTwo, txtGoldOne, txtGoldOneCredits, txtGoldThree,
          txtGoldThreeCredits, txtGoldTwo, txtGoldTwoCredits, txtRestore, txtTitle, txtUnlimited1,
          txtUnlimited3, videoPager);
    }
    // Turns the numeric id into its full resource name, such as com.renririx.aiart:id/btn_free, so
    // the message names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised before any binding object exists, so no partly filled binding can escape. It is
    // unchecked, so nothing in the signature forces callers to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
