/*
 * Binds the tab_item layout, whose ConstraintLayout root doubles as the public field tabLayout,
 * and it requires one child, tab_text. bind is the only path to an instance, through inflate or
 * directly, and it throws a NullPointerException naming tab_text when that view is absent.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView tabText;

  private TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout tabLayout,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // The lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken directly and not searched for, because findChildViewById only looks
      // below the view it is given. The cast throws ClassCastException before any lookup if the
      // root is not a ConstraintLayout.
      ConstraintLayout tabLayout = (ConstraintLayout) rootView;

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // tabLayout and the root are the same object, so getRoot and tabLayout are interchangeable.
      return new TabItemBinding((ConstraintLayout) rootView, tabLayout, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
