/*
 * Wraps a ConstraintLayout root that holds a button, an image and two text views, so callers get
 * all four as typed fields instead of repeated lookups. Both inflate overloads build the
 * welcome_skip_three_fragment layout, attach it only when asked, and pass the root to bind. bind
 * can also be called on an existing view. It checks the children in a fixed order: continue_btn,
 * img_top, txt_title, txt_title2. It builds the instance only when all four are found, and
 * otherwise throws an exception naming the first missing ID.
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

public final class WelcomeSkipThreeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  private WelcomeSkipThreeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull ImageView imgTop, @NonNull TextView txtTitle,
      @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.imgTop = imgTop;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSkipThreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSkipThreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The explicit
    // addView below does the attaching, so attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.welcome_skip_three_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSkipThreeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still set to the failing ID. For example, if
    // img_top is absent, the message names img_top even when later children are absent too.
    missingId: {
      id = R.id.continue_btn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the bound root is not a ConstraintLayout.
      return new WelcomeSkipThreeFragmentBinding((ConstraintLayout) rootView, continueBtn, imgTop,
          txtTitle, txtTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
