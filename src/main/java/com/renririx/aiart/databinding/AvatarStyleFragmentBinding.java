/*
 * Binds the avatar_style_fragment layout to two children under a ConstraintLayout root: an
 * AppCompatButton and a RecyclerView. inflate always goes through bind, and bind returns an object
 * only after both lookups succeed, so both public fields are non-null.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

@SuppressWarnings("all")
public final class AvatarStyleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Declared as AppCompatButton, so a view of another class under btn_select10 fails the lookup's
   * cast instead of binding.
   */
  @NonNull
  public final AppCompatButton btnSelect10;

  @NonNull
  public final RecyclerView recyclerStyle;

  private AvatarStyleFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnSelect10, @NonNull RecyclerView recyclerStyle) {
    this.rootLayout = rootLayout;
    this.btnSelect10 = btnSelect10;
    this.recyclerStyle = recyclerStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvatarStyleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarStyleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the view passed to bind is the layout root. It
    // is then added to the parent only when attachToParent is true, and a null parent in that case
    // throws.
    View root = inflater.inflate(R.layout.avatar_style_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_select10 is checked before recycler_style. If both are missing, the message names
   * btn_select10; if only the RecyclerView is missing, it names recycler_style.
   */
  @NonNull
  public static AvatarStyleFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_select10;
      AppCompatButton btnSelect10 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect10 == null) {
        break missingId;
      }

      id = R.id.recycler_style;
      RecyclerView recyclerStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStyle == null) {
        break missingId;
      }

      return new AvatarStyleFragmentBinding((ConstraintLayout) rootView, btnSelect10, recyclerStyle);
    }
    // id holds whichever of the two ids was not found, turned here into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
