/*
 * Gives typed access to the views of the main_fragment layout, whose root is a DrawerLayout.
 * Callers either inflate the layout through one of the two inflate methods or wrap an already
 * inflated tree with bind, and both paths end in bind. bind looks up every required child by id
 * and hands them all to the private constructor. Two of the children, the top bar and the drawer
 * content, are held as their own binding objects rather than as raw views. All fields are final
 * and set once, so an instance always reflects the single tree it was built from.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.navigation.NavigationView;
import com.renririx.aiart.R;
import com.renririx.aiart.main.NoScrollViewPager;
import com.renririx.aiart.subs.FloatingMagnetView;
import com.renririx.rabbit.thinking.BottomNavigationViewApp;
import com.renririx.rabbit.ui.FlyGoldView;

public final class MainFragmentBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as drawer, since bind casts the one root view to fill
   * both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaxAdView bannerSmall;

  @NonNull
  public final FrameLayout bgTop;

  /**
   * Not a view but the binding built by TitleBarLayoutBinding.bind on the view found under
   * cl_top_layout.
   */
  @NonNull
  public final TitleBarLayoutBinding clTopLayout;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * Not a view but the binding built by ItemDrawerLayoutBinding.bind on the view found under
   * drawer_view.
   */
  @NonNull
  public final ItemDrawerLayoutBinding drawerView;

  @NonNull
  public final FlyGoldView flyGold;

  @NonNull
  public final ImageView imgLow;

  @NonNull
  public final ImageView imgPop;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final FrameLayout layoutOffImg;

  @NonNull
  public final ConstraintLayout layoutOffPop;

  @NonNull
  public final ConstraintLayout layoutOffPopContent;

  @NonNull
  public final FloatingMagnetView layoutOffPopFloat;

  @NonNull
  public final ConstraintLayout layoutPopBottom;

  @NonNull
  public final NavigationView navLayout;

  @NonNull
  public final NoScrollViewPager navPager;

  @NonNull
  public final BottomNavigationViewApp navView;

  @NonNull
  public final ConstraintLayout tabBottomLayout;

  @NonNull
  public final AppCompatTextView txtPopTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private MainFragmentBinding(@NonNull DrawerLayout rootView, @NonNull MaxAdView bannerSmall,
      @NonNull FrameLayout bgTop, @NonNull TitleBarLayoutBinding clTopLayout,
      @NonNull DrawerLayout drawer, @NonNull ItemDrawerLayoutBinding drawerView,
      @NonNull FlyGoldView flyGold, @NonNull ImageView imgLow, @NonNull ImageView imgPop,
      @NonNull ImageView imgTop, @NonNull FrameLayout layoutOffImg,
      @NonNull ConstraintLayout layoutOffPop, @NonNull ConstraintLayout layoutOffPopContent,
      @NonNull FloatingMagnetView layoutOffPopFloat, @NonNull ConstraintLayout layoutPopBottom,
      @NonNull NavigationView navLayout, @NonNull NoScrollViewPager navPager,
      @NonNull BottomNavigationViewApp navView, @NonNull ConstraintLayout tabBottomLayout,
      @NonNull AppCompatTextView txtPopTime) {
    this.rootView = rootView;
    this.bannerSmall = bannerSmall;
    this.bgTop = bgTop;
    this.clTopLayout = clTopLayout;
    this.drawer = drawer;
    this.drawerView = drawerView;
    this.flyGold = flyGold;
    this.imgLow = imgLow;
    this.imgPop = imgPop;
    this.imgTop = imgTop;
    this.layoutOffImg = layoutOffImg;
    this.layoutOffPop = layoutOffPop;
    this.layoutOffPopContent = layoutOffPopContent;
    this.layoutOffPopFloat = layoutOffPopFloat;
    this.layoutPopBottom = layoutPopBottom;
    this.navLayout = navLayout;
    this.navPager = navPager;
    this.navView = navView;
    this.tabBottomLayout = tabBottomLayout;
    this.txtPopTime = txtPopTime;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; passing parent still lets
    // the inflater build layout parameters for the root. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any missing view breaks out of this block with id still holding that view's id, and the
    // return at the block's end is reached only when every lookup succeeds. Lookups run in this
    // fixed order, so only the first absent view is reported: if both img_low and nav_view are
    // absent, the message names img_low.
    missingId: {
      id = R.id.banner_small;
      MaxAdView bannerSmall = ViewBindings.findChildViewById(rootView, id);
      if (bannerSmall == null) {
        break missingId;
      }

      id = R.id.bg_top;
      FrameLayout bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      View clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so its own lookups run in the
      // middle of this sequence.
      TitleBarLayoutBinding binding_clTopLayout = TitleBarLayoutBinding.bind(clTopLayout);

      // The drawer is the root itself, not a child lookup. A root that is not a DrawerLayout fails
      // here with ClassCastException, but only after the first three lookups have passed.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_view;
      View drawerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerView == null) {
        break missingId;
      }
      ItemDrawerLayoutBinding binding_drawerView = ItemDrawerLayoutBinding.bind(drawerView);

      id = R.id.fly_gold;
      FlyGoldView flyGold = ViewBindings.findChildViewById(rootView, id);
      if (flyGold == null) {
        break missingId;
      }

      id = R.id.img_low;
      ImageView imgLow = ViewBindings.findChildViewById(rootView, id);
      if (imgLow == null) {
        break missingId;
      }

      id = R.id.img_pop;
      ImageView imgPop = ViewBindings.findChildViewById(rootView, id);
      if (imgPop == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_off_img;
      FrameLayout layoutOffImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffImg == null) {
        break missingId;
      }

      id = R.id.layout_off_pop;
      ConstraintLayout layoutOffPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffPop == null) {
        break missingId;
      }

      id = R.id.layout_off_pop_content;
      ConstraintLayout layoutOffPopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffPopContent == null) {
        break missingId;
      }

      id = R.id.layout_off_pop_float;
      FloatingMagnetView layoutOffPopFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffPopFloat == null) {
        break missingId;
      }

      id = R.id.layout_pop_bottom;
      ConstraintLayout layoutPopBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopBottom == null) {
        break missingId;
      }

      id = R.id.nav_layout;
      NavigationView navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.nav_pager;
      NoScrollViewPager navPager = ViewBindings.findChildViewById(rootView, id);
      if (navPager == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationViewApp navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tab_bottom_layout;
      ConstraintLayout tabBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomLayout == null) {
        break missingId;
      }

      id = R.id.txt_pop_time;
      AppCompatTextView txtPopTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPopTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, which yields the same object already stored
      // as drawer.
      return new MainFragmentBinding((DrawerLayout) rootView, bannerSmall, bgTop,
          binding_clTopLayout, drawer, binding_drawerView, flyGold, imgLow, imgPop, imgTop,
          layoutOffImg, layoutOffPop, layoutOffPopContent, layoutOffPopFloat, layoutPopBottom,
          navLayout, navPager, navView, tabBottomLayout, txtPopTime);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
