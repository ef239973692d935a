/*
 * Binds avatar2_fragment: the ConstraintLayout root plus one required child, a
 * BetterGesturesRecyclerView from the main package. inflate builds the tree and bind checks and
 * wraps it. Only the recycler view is looked up by ID; the second public view is the root itself.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.main.BetterGesturesRecyclerView;

public final class Avatar2FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetterGesturesRecyclerView modelRv;

  /**
   * The same object as rootView, just exposed as a public field. Changing it changes the view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  private Avatar2FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetterGesturesRecyclerView modelRv, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.modelRv = modelRv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Avatar2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; any attaching happens on
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Avatar2FragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only ID lookup. If it fails, the error names model_rv, and the binding's behaviour
      // depends only on this child existing.
      id = R.id.model_rv;
      BetterGesturesRecyclerView modelRv = ViewBindings.findChildViewById(rootView, id);
      if (modelRv == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID lookup, because findChildViewById searches only
      // below the root. It needs no null check, since rootView is non-null.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new Avatar2FragmentBinding((ConstraintLayout) rootView, modelRv, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
