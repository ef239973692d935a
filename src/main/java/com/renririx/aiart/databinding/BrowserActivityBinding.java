/*
 * Gives typed access to the views of the browser_activity layout: a WebView plus a top bar made of
 * an image, a back container and a title. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind; both paths end with bind checking four
 * ids in order. If any is absent it throws a NullPointerException naming the first missing one;
 * otherwise the root, which must be a ConstraintLayout, is cast and stored.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class BrowserActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView browserWeb;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final TextView txtTop;

  private BrowserActivityBinding(@NonNull ConstraintLayout rootView, @NonNull WebView browserWeb,
      @NonNull ImageView imgTop, @NonNull ConstraintLayout layoutBack, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.browserWeb = browserWeb;
    this.imgTop = imgTop;
    this.layoutBack = layoutBack;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.browser_activity, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run browser_web, img_top, layout_back, txt_top; if both of the last two are absent
    // the message reports layout_back, because the block exits at the first null.
    missingId: {
      id = R.id.browser_web;
      WebView browserWeb = ViewBindings.findChildViewById(rootView, id);
      if (browserWeb == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.txt_top;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type shows up as a
      // ClassCastException only when every id was found.
      return new BrowserActivityBinding((ConstraintLayout) rootView, browserWeb, imgTop, layoutBack,
          txtTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
