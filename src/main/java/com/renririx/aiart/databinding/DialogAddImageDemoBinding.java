/*
 * Gives typed access to the views of the dialog_add_image_demo layout: a continue button, a close
 * icon, three numbered before/after image demos with example captions, two ConstraintLayouts and
 * two title texts. Callers either inflate the layout through one of two inflate overloads or wrap
 * an existing tree with bind; both paths meet in bind. bind resolves fifteen children in a fixed
 * order and constructs the binding only when every one is present. A missing child stops the
 * lookups and raises a NullPointerException naming its id, and the root must be a
 * ConstraintLayout.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlowingLightView;

public final class DialogAddImageDemoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout only after all
   * fifteen lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FlowingLightView from com.renririx.rabbit.ui, so the layout must declare that class
   * or a subclass for this id. findChildViewById's generic result is assigned without an explicit
   * cast, so a view of another type fails with ClassCastException at the assignment.
   */
  @NonNull
  public final FlowingLightView btnContinue;

  @NonNull
  public final ImageView icClose;

  /**
   * The numbered fields come in groups of three for demos 1 to 3: an after image, a before image
   * and an example caption. bind looks each group up in that after, before, example order.
   */
  @NonNull
  public final AppCompatImageView imageDemo1After;

  @NonNull
  public final AppCompatImageView imageDemo1Before;

  @NonNull
  public final TextView imageDemo1Example;

  @NonNull
  public final AppCompatImageView imageDemo2After;

  @NonNull
  public final AppCompatImageView imageDemo2Before;

  @NonNull
  public final TextView imageDemo2Example;

  @NonNull
  public final AppCompatImageView imageDemo3After;

  @NonNull
  public final AppCompatImageView imageDemo3Before;

  @NonNull
  public final TextView imageDemo3Example;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView topExamples;

  @NonNull
  public final TextView topTitle;

  /**
   * Only stores references. It is private so that instances come only from bind, after every field
   * has been found non-null.
   */
  private DialogAddImageDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowingLightView btnContinue, @NonNull ImageView icClose,
      @NonNull AppCompatImageView imageDemo1After, @NonNull AppCompatImageView imageDemo1Before,
      @NonNull TextView imageDemo1Example, @NonNull AppCompatImageView imageDemo2After,
      @NonNull AppCompatImageView imageDemo2Before, @NonNull TextView imageDemo2Example,
      @NonNull AppCompatImageView imageDemo3After, @NonNull AppCompatImageView imageDemo3Before,
      @NonNull TextView imageDemo3Example, @NonNull ConstraintLayout layoutMiddle,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView topExamples,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.icClose = icClose;
    this.imageDemo1After = imageDemo1After;
    this.imageDemo1Before = imageDemo1Before;
    this.imageDemo1Example = imageDemo1Example;
    this.imageDemo2After = imageDemo2After;
    this.imageDemo2Before = imageDemo2Before;
    this.imageDemo2Example = imageDemo2Example;
    this.imageDemo3After = imageDemo3After;
    this.imageDemo3Before = imageDemo3Before;
    this.imageDemo3Example = imageDemo3Example;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.topExamples = topExamples;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddImageDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no layout params from a container
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddImageDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to parent
    // afterwards, so bind always gets the inflated root and never parent.
    View root = inflater.inflate(R.layout.dialog_add_image_demo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddImageDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if both imageDemo2Before and topTitle were
      // absent, the exception names image_demo2_before, since the break fires at the first null.
      id = R.id.btn_continue;
      FlowingLightView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.image_demo1_after;
      AppCompatImageView imageDemo1After = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo1After == null) {
        break missingId;
      }

      id = R.id.image_demo1_before;
      AppCompatImageView imageDemo1Before = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo1Before == null) {
        break missingId;
      }

      id = R.id.image_demo1_example;
      TextView imageDemo1Example = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo1Example == null) {
        break missingId;
      }

      id = R.id.image_demo2_after;
      AppCompatImageView imageDemo2After = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo2After == null) {
        break missingId;
      }

      id = R.id.image_demo2_before;
      AppCompatImageView imageDemo2Before = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo2Before == null) {
        break missingId;
      }

      id = R.id.image_demo2_example;
      TextView imageDemo2Example = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo2Example == null) {
        break missingId;
      }

      id = R.id.image_demo3_after;
      AppCompatImageView imageDemo3After = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo3After == null) {
        break missingId;
      }

      id = R.id.image_demo3_before;
      AppCompatImageView imageDemo3Before = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo3Before == null) {
        break missingId;
      }

      id = R.id.image_demo3_example;
      TextView imageDemo3Example = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo3Example == null) {
        break missingId;
      }

      // The two ConstraintLayouts are looked up after the demo views. The order only decides which
      // missing id is reported, not the result when every view is present.
      id = R.id.layout_middle;
      ConstraintLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.top_examples;
      TextView topExamples = ViewBindings.findChildViewById(rootView, id);
      if (topExamples == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type throws
      // ClassCastException only after all children have been found.
      return new DialogAddImageDemoBinding((ConstraintLayout) rootView, btnContinue, icClose,
          imageDemo1After, imageDemo1Before, imageDemo1Example, imageDemo2After, imageDemo2Before,
          imageDemo2Example, imageDemo3After, imageDemo3Before, imageDemo3Example, layoutMiddle,
          layoutTop, topExamples, topTitle);
    }
    // getResourceName turns the int id into a full name such as "com.renririx.aiart:id/top_title",
    // so the message identifies the view by its layout id rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
