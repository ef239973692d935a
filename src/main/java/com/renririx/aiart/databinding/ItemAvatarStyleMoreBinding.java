/*
 * Wraps the item_avatar_style_more layout, whose one required child is an AppCompatButton under a
 * LinearLayoutCompat root. Both inflate overloads funnel into bind, which checks that child, casts
 * the root and returns the holder. The one-argument form inflates with no parent and no
 * attachment.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemAvatarStyleMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton txtTitleMore;

  private ItemAvatarStyleMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton txtTitleMore) {
    this.rootView = rootView;
    this.txtTitleMore = txtTitleMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarStyleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarStyleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only shapes the layout params.
    // The root is added afterward only on request.
    View root = inflater.inflate(R.layout.item_avatar_style_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarStyleMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The break below jumps out of this labelled block to the throw, so the return inside the
    // block runs only when the button was found.
    missingId: {
      AppCompatButton txtTitleMore = ViewBindings.findChildViewById(rootView, R.id.txt_title_more);
      if (txtTitleMore == null) {
        id = R.id.txt_title_more;
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a LinearLayoutCompat.
      return new ItemAvatarStyleMoreBinding((LinearLayoutCompat) rootView, txtTitleMore);
    }
    // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
    // com.renririx.aiart:id/txt_title_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
