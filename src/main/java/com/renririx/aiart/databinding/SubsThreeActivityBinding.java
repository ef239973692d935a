/*
 * Wraps the subs_three_activity layout and holds a typed reference to each of its id-bearing
 * views, so callers never look views up by id themselves. The static inflate overloads build the
 * view tree from the layout and pass its root to bind. bind resolves every child view by id in a
 * fixed order and hands them all to the private constructor. If any lookup fails, it stops at the
 * first absent id and throws with that id's resource name. The resulting object is read-only:
 * every field is final and set once in the constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.renririx.aiart.R;
import com.renririx.aiart.subs.NoPaddingTextView;
import com.renririx.aiart.subs.adapter.ViewIndicator;
import com.renririx.rabbit.ui.FlowingLightView;

/**
 * Instances come only from inflate or bind, because the constructor is private; each instance
 * holds views of exactly one inflated tree.
 */
public final class SubsThreeActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what the ViewBinding contract requires
   * callers to attach or pass to setContentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The remaining fields mirror the layout's ids one to one; a view with an id that is absent from
   * this class cannot be reached through the binding.
   */
  @NonNull
  public final FlowingLightView btnInapp;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSaveLife;

  @NonNull
  public final ImageView imgSaveYear;

  @NonNull
  public final ImageView imgSpecialWeek;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * The Gold, Life, Week and Year fields come in parallel sets sharing a suffix; keeping the
   * suffixes aligned matters when code picks one set by option.
   */
  @NonNull
  public final ConstraintLayout layoutGoldLife;

  @NonNull
  public final ConstraintLayout layoutGoldWeek;

  @NonNull
  public final ConstraintLayout layoutGoldYear;

  @NonNull
  public final ConstraintLayout layoutLife;

  @NonNull
  public final ConstraintLayout layoutLife1;

  @NonNull
  public final LinearLayoutCompat layoutSub;

  @NonNull
  public final ConstraintLayout layoutWeek;

  @NonNull
  public final ConstraintLayout layoutWeekContent;

  @NonNull
  public final ConstraintLayout layoutYear;

  @NonNull
  public final ConstraintLayout layoutYear1;

  @NonNull
  public final ViewIndicator magicIndicator;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContentLife;

  @NonNull
  public final TextView txtContentWeek;

  @NonNull
  public final TextView txtContentYear;

  /**
   * Typed as NoPaddingTextView rather than TextView, so code reading these fields can use that
   * class's own members without casting.
   */
  @NonNull
  public final NoPaddingTextView txtDesLife;

  @NonNull
  public final NoPaddingTextView txtDesWeek;

  @NonNull
  public final NoPaddingTextView txtDesYear;

  @NonNull
  public final TextView txtGoldLife;

  @NonNull
  public final TextView txtGoldWeek;

  @NonNull
  public final TextView txtGoldYear;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtSubscriptio;

  @NonNull
  public final TextView txtTitle;

  /**
   * Last field in lookup order, so a layout missing only video_pager fails after every other
   * lookup has already succeeded.
   */
  @NonNull
  public final ViewPager videoPager;

  /**
   * Takes views already resolved by bind and only stores them; it does no lookups or null checks
   * of its own, which is why it must stay private.
   */
  private SubsThreeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlowingLightView btnInapp, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView imgClose, @NonNull ImageView imgIcon, @NonNull ImageView imgSaveLife,
      @NonNull ImageView imgSaveYear, @NonNull ImageView imgSpecialWeek,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutGoldLife,
      @NonNull ConstraintLayout layoutGoldWeek, @NonNull ConstraintLayout layoutGoldYear,
      @NonNull ConstraintLayout layoutLife, @NonNull ConstraintLayout layoutLife1,
      @NonNull LinearLayoutCompat layoutSub, @NonNull ConstraintLayout layoutWeek,
      @NonNull ConstraintLayout layoutWeekContent, @NonNull ConstraintLayout layoutYear,
      @NonNull ConstraintLayout layoutYear1, @NonNull ViewIndicator magicIndicator,
      @NonNull TextView txtBottom, @NonNull TextView txtCancel, @NonNull TextView txtContentLife,
      @NonNull TextView txtContentWeek, @NonNull TextView txtContentYear,
      @NonNull NoPaddingTextView txtDesLife, @NonNull NoPaddingTextView txtDesWeek,
      @NonNull NoPaddingTextView txtDesYear, @NonNull TextView txtGoldLife,
      @NonNull TextView txtGoldWeek, @NonNull TextView txtGoldYear, @NonNull TextView txtRestore,
      @NonNull TextView txtSubscriptio, @NonNull TextView txtTitle,
      @NonNull ViewPager videoPager) {
    this.rootView = rootView;
    this.btnInapp = btnInapp;
    this.btnInappTxt = btnInappTxt;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgSaveLife = imgSaveLife;
    this.imgSaveYear = imgSaveYear;
    this.imgSpecialWeek = imgSpecialWeek;
    this.layoutBottom = layoutBottom;
    this.layoutGoldLife = layoutGoldLife;
    this.layoutGoldWeek = layoutGoldWeek;
    this.layoutGoldYear = layoutGoldYear;
    this.layoutLife = layoutLife;
    this.layoutLife1 = layoutLife1;
    this.layoutSub = layoutSub;
    this.layoutWeek = layoutWeek;
    this.layoutWeekContent = layoutWeekContent;
    this.layoutYear = layoutYear;
    this.layoutYear1 = layoutYear1;
    this.magicIndicator = magicIndicator;
    this.txtBottom = txtBottom;
    this.txtCancel = txtCancel;
    this.txtContentLife = txtContentLife;
    this.txtContentWeek = txtContentWeek;
    this.txtContentYear = txtContentYear;
    this.txtDesLife = txtDesLife;
    this.txtDesWeek = txtDesWeek;
    this.txtDesYear = txtDesYear;
    this.txtGoldLife = txtGoldLife;
    this.txtGoldWeek = txtGoldWeek;
    this.txtGoldYear = txtGoldYear;
    this.txtRestore = txtRestore;
    this.txtSubscriptio = txtSubscriptio;
    this.txtTitle = txtTitle;
    this.videoPager = videoPager;
  }

  /**
   * Covariant return type: callers get the CoordinatorLayout directly instead of a plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root's layout params come only from the
   * layout file and nothing is attached.
   */
  @NonNull
  public static SubsThreeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static SubsThreeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater build layout params suited to parent without
    // adding the view yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.subs_three_activity, parent, false);
    // Attaching only after inflation means bind always runs on the same root, whether or not it
    // was added to a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here too, so a missing id in the layout makes inflate throw
    // rather than return a partial binding.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, such as by a fragment, as long as its root is a
   * CoordinatorLayout and holds all the ids below.
   */
  @NonNull
  public static SubsThreeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Labelled block: every break lands just past its end with id still set to the failing lookup,
    // and only a full pass reaches the return inside it.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // name; a lookup whose id was not assigned first would be misreported as the previous one.
      id = R.id.btn_inapp;
      // Typed assignment relies on the generic return of findChildViewById; a view of another
      // class under this id fails with ClassCastException instead of the missing-view error.
      FlowingLightView btnInapp = ViewBindings.findChildViewById(rootView, id);
      // Null here means no matching view was found under rootView; construction is abandoned and
      // nothing is partly bound.
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.btn_inapp_txt;
      AppCompatTextView btnInappTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnInappTxt == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_save_life;
      ImageView imgSaveLife = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveLife == null) {
        break missingId;
      }

      id = R.id.img_save_year;
      ImageView imgSaveYear = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveYear == null) {
        break missingId;
      }

      id = R.id.img_special_week;
      ImageView imgSpecialWeek = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialWeek == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_gold_life;
      ConstraintLayout layoutGoldLife = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoldLife == null) {
        break missingId;
      }

      id = R.id.layout_gold_week;
      ConstraintLayout layoutGoldWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoldWeek == null) {
        break missingId;
      }

      id = R.id.layout_gold_year;
      ConstraintLayout layoutGoldYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoldYear == null) {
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

      id = R.id.layout_week;
      ConstraintLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.layout_week_content;
      ConstraintLayout layoutWeekContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekContent == null) {
        break missingId;
      }

      id = R.id.layout_year;
      ConstraintLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.layout_year_1;
      ConstraintLayout layoutYear1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear1 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      ViewIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      id = R.id.txt_content_year;
      TextView txtContentYear = ViewBindings.findChildViewById(rootView, id);
      if (txtContentYear == null) {
        break missingId;
      }

      id = R.id.txt_des_life;
      NoPaddingTextView txtDesLife = ViewBindings.findChildViewById(rootView, id);
      if (txtDesLife == null) {
        break missingId;
      }

      id = R.id.txt_des_week;
      NoPaddingTextView txtDesWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDesWeek == null) {
        break missingId;
      }

      id = R.id.txt_des_year;
      NoPaddingTextView txtDesYear = ViewBindings.findChildViewById(rootView, id);
      if (txtDesYear == null) {
        break missingId;
      }

      id = R.id.txt_gold_life;
      TextView txtGoldLife = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldLife == null) {
        break missingId;
      }

      id = R.id.txt_gold_week;
      TextView txtGoldWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldWeek == null) {
        break missingId;
      }

      id = R.id.txt_gold_year;
      TextView txtGoldYear = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldYear == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing only the first is named: if
      // both img_close and txt_title are absent, the message names img_close.
      id = R.id.video_pager;
      ViewPager videoPager = ViewBindings.findChildViewById(rootView, id);
      if (videoPager == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a tree holding every id under
      // a non-CoordinatorLayout root fails here with ClassCastException.
      return new SubsThreeActivityBinding((CoordinatorLayout) rootView, btnInapp, btnInappTxt,
          imgClose, imgIcon, imgSaveLife, imgSaveYear, imgSpecialWeek, layoutBottom, layoutGoldLife,
          layoutGoldWeek, layoutGoldYear, layoutLife, layoutLife1, layoutSub, layoutWeek,
          layoutWeekContent, layoutYear, layoutYear1, magicIndicator, txtBottom, txtCancel,
          txtContentLife, txtContentWeek, txtContentYear, txtDesLife, txtDesWeek, txtDesYear,
          txtGoldLife, txtGoldWeek, txtGoldYear, txtRestore, txtSubscriptio, txtTitle, videoPager);
    }
    // Reached only by a break; id is the failing lookup's, and getResourceName yields its full
    // qualified name, including the package and id type, not just the short id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, which keeps the method's NonNull return
    // promise to inflate and to direct callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
