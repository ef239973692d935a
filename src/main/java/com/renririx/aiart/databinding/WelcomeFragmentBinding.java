/*
 * Binds the welcome_fragment layout: a CoordinatorLayout root holding a ViewPager2 and two
 * TextViews. inflate builds the tree, can add it to a parent, and passes the root to bind. bind
 * looks up the three children in order. It returns a binding with all of them, or throws a
 * NullPointerException naming the first missing id.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renririx.aiart.R;

public final class WelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ViewPager2 navPager;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtWelcome;

  private WelcomeFragmentBinding(@NonNull CoordinatorLayout root, @NonNull ViewPager2 navPager,
      @NonNull TextView txtSkip, @NonNull TextView txtWelcome) {
    this.root = root;
    this.navPager = navPager;
    this.txtSkip = txtSkip;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root. The parent, which must be
    // non-null if attachToParent is true, is joined by addView instead.
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Because id is set before each lookup, a break leaves the failed child's id. For example, if
    // txt_skip is absent, nav_pager passes and id ends as R.id.txt_skip, while txt_welcome is
    // never checked.
    missingId: {
      id = R.id.nav_pager;
      ViewPager2 navPager = ViewBindings.findChildViewById(rootView, id);
      if (navPager == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txt_welcome;
      TextView txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new WelcomeFragmentBinding((CoordinatorLayout) rootView, navPager, txtSkip,
          txtWelcome);
    }
    // Converts the id to its full resource name, package:id/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
