/*
 * Binds the drawer layout R.layout.item_drawer_layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. The root is exposed only through getRoot; there is no container field for it.
 * bind checks thirteen required children in a fixed order: btn_unlock, layout_0 through layout_7,
 * layout_create, layout_pro, toggle_button and view_pro. Each one is typed as the widget class it
 * is read as. The private constructor runs only when all thirteen are found. Otherwise one
 * NullPointerException reports the first id in that order that is missing.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUnlock;

  @NonNull
  public final ConstraintLayout layout0;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ConstraintLayout layoutCreate;

  @NonNull
  public final LinearLayoutCompat layoutPro;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final View viewPro;

  /**
   * Takes the root plus thirteen children in the same order bind finds them. Only bind calls this,
   * so no argument is null.
   */
  private ItemDrawerLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnUnlock,
      @NonNull ConstraintLayout layout0, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
      @NonNull ConstraintLayout layout6, @NonNull ConstraintLayout layout7,
      @NonNull ConstraintLayout layoutCreate, @NonNull LinearLayoutCompat layoutPro,
      @NonNull ToggleButton toggleButton, @NonNull View viewPro) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layoutCreate = layoutCreate;
    this.layoutPro = layoutPro;
    this.toggleButton = toggleButton;
    this.viewPro = viewPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which throws a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btn_unlock;
      // The lookup's generic type casts on assignment, so a btn_unlock that is not an
      // AppCompatButton throws ClassCastException here rather than reaching the missing-id report.
      AppCompatButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.layout_0;
      // The eight numbered containers are checked in ascending order, so if layout_2 and layout_5
      // are both absent, only layout_2 is reported.
      ConstraintLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout_7;
      ConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout_create;
      ConstraintLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      LinearLayoutCompat layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      // Read as ToggleButton; a view with this id of another class throws ClassCastException on
      // assignment.
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.view_pro;
      View viewPro = ViewBindings.findChildViewById(rootView, id);
      if (viewPro == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces only when
      // the layout is otherwise complete.
      return new ItemDrawerLayoutBinding((LinearLayout) rootView, btnUnlock, layout0, layout1,
          layout2, layout3, layout4, layout5, layout6, layout7, layoutCreate, layoutPro,
          toggleButton, viewPro);
    }
    // id holds the id whose lookup failed, because each step sets id before its lookup and the
    // block exits right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
