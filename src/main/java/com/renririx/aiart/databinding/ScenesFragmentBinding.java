/*
 * Binds the scenes_fragment layout, whose ConstraintLayout root must contain one RecyclerView with
 * id recycler_scene. Either inflate overload builds the tree and hands it to bind, which returns
 * the binding or throws an exception naming recycler_scene if it is absent.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ScenesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerScene;

  private ScenesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerScene) {
    this.rootLayout = rootView;
    this.recyclerScene = recyclerScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScenesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned. When
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scenes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recycler_scene;
      RecyclerView recyclerScene = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScene == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, but only after
      // recycler_scene was found.
      return new ScenesFragmentBinding((ConstraintLayout) rootView, recyclerScene);
    }
    // There is only one lookup, so reaching this line always means id is R.id.recycler_scene.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
