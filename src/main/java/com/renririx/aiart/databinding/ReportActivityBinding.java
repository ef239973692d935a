/*
 * Gives typed access to the report_activity layout. bind resolves fifteen required child views in
 * declaration order and stores them, together with the CoordinatorLayout root, in final fields.
 * Either inflate overload builds the tree and then delegates to bind, so every entry point fails
 * the same way when a child is absent: an exception naming that child's resource. The root is kept
 * twice, in the private rootLayout returned by getRoot and in the public rootView field. bind sets
 * both from the same argument, so they always reference one object.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ReportActivityBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText editReason;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgCloseAdd;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * Bound from id reason_rv, so search the layout by that id rather than by the field name.
   */
  @NonNull
  public final RecyclerView reasonRecycler;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView topTitle;

  /**
   * A public alias of getRoot(), assigned from rootView2, which bind casts from the same root
   * view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtPrompt;

  @NonNull
  public final TextView txtReason;

  /**
   * The names cross here: parameter rootView goes to rootLayout and parameter rootView2 goes to
   * the field rootView. Keep this mapping if parameters are added or reordered.
   */
  private ReportActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatEditText editReason,
      @NonNull ImageView icClose, @NonNull ImageView icSetting, @NonNull ImageView imgAdd,
      @NonNull ImageView imgCloseAdd, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull RecyclerView reasonRecycler, @NonNull ConstraintLayout titleBar,
      @NonNull TextView topTitle, @NonNull CoordinatorLayout rootView2, @NonNull TextView txtAdd,
      @NonNull TextView txtPrompt, @NonNull TextView txtReason) {
    this.rootLayout = rootView;
    this.btnSend = btnSend;
    this.editReason = editReason;
    this.icClose = icClose;
    this.icSetting = icSetting;
    this.imgAdd = imgAdd;
    this.imgCloseAdd = imgCloseAdd;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.reasonRecycler = reasonRecycler;
    this.titleBar = titleBar;
    this.topTitle = topTitle;
    this.rootView = rootView2;
    this.txtAdd = txtAdd;
    this.txtPrompt = txtPrompt;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no layout params from a parent and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given. The parent only supplies layout params, and
    // the returned View is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.report_activity, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      AppCompatEditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_close_add;
      ImageView imgCloseAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAdd == null) {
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

      // The id name differs from the field name reasonRecycler.
      id = R.id.reason_rv;
      RecyclerView reasonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reasonRecycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // This cast runs after the twelfth lookup (top_title) and before txt_add. A root that is not
      // a CoordinatorLayout therefore throws ClassCastException here only if those twelve children
      // were all found; otherwise the missing-view error comes first.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      // The same root is passed twice, once cast inline for rootLayout and once as rootView2 for
      // the public rootView field.
      return new ReportActivityBinding((CoordinatorLayout) rootView, btnSend, editReason, icClose,
          icSetting, imgAdd, imgCloseAdd, layout1, layout2, layout3, reasonRecycler, titleBar,
          topTitle, rootView2, txtAdd, txtPrompt, txtReason);
    }
    // id names the first child not found. For example, if every child up to txt_add is present but
    // txt_prompt is not, id is R.id.txt_prompt and txt_reason is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
