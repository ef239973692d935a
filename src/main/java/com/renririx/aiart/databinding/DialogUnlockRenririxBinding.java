/*
 * inflate expands the dialog_unlock_renririx layout and hands the root to bind. bind resolves each
 * child by id in sequence and returns a binding only when every one is found; otherwise it throws
 * with the first missing id's name. Both paths share bind, so a tree inflated elsewhere gets the
 * same checks. The binding keeps fixed references and does no lookups after construction.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renririx.aiart.R;

/**
 * Typed references to the views of the dialog_unlock_renririx layout. All seven children must be
 * present under a ConstraintLayout root.
 */
public final class DialogUnlockRenririxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from id banner_default, an id that does not match the field name.
   */
  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUnlock;

  @NonNull
  public final LinearLayoutCompat functionBtn;

  @NonNull
  public final ConstraintLayout topDemo;

  @NonNull
  public final TextView unlockDialogDesc;

  @NonNull
  public final TextView unlockDialogTitle;

  /**
   * Called only from bind after all lookups succeeded.
   */
  private DialogUnlockRenririxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager bannerPager, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnUnlock, @NonNull LinearLayoutCompat functionBtn,
      @NonNull ConstraintLayout topDemo, @NonNull TextView unlockDialogDesc,
      @NonNull TextView unlockDialogTitle) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.btnCancel = btnCancel;
    this.btnUnlock = btnUnlock;
    this.functionBtn = functionBtn;
    this.topDemo = topDemo;
    this.unlockDialogDesc = unlockDialogDesc;
    this.unlockDialogTitle = unlockDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockRenririxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockRenririxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A given parent only supplies layout params for
    // the root, and addView below attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unlock_renririx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockRenririxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Order decides what is reported: with btn_cancel and unlock_dialog_desc both missing, the
      // break happens at btn_cancel, so only that id appears in the message.
      id = R.id.banner_default;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      AppCompatButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.function_btn;
      LinearLayoutCompat functionBtn = ViewBindings.findChildViewById(rootView, id);
      if (functionBtn == null) {
        break missingId;
      }

      id = R.id.top_demo;
      ConstraintLayout topDemo = ViewBindings.findChildViewById(rootView, id);
      if (topDemo == null) {
        break missingId;
      }

      id = R.id.unlock_dialog_desc;
      TextView unlockDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (unlockDialogDesc == null) {
        break missingId;
      }

      id = R.id.unlock_dialog_title;
      TextView unlockDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockDialogTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found; a root of another type then
      // throws ClassCastException instead of the missing-view exception.
      return new DialogUnlockRenririxBinding((ConstraintLayout) rootView, bannerPager, btnCancel,
          btnUnlock, functionBtn, topDemo, unlockDialogDesc, unlockDialogTitle);
    }
    // getResourceName gives the id's full name for the message, and itself throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
