/*
 * Binds the alpha_mp4_layout resource to typed view references: inflate builds the view tree and
 * hands it to bind, which looks up the one required child and wraps it with the root in an
 * immutable holder. If that child is absent, binding ends with an exception that names its
 * resource ID.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class AlphaMp4LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerMp4;

  private AlphaMp4LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerMp4) {
    this.rootView = rootView;
    this.containerMp4 = containerMp4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlphaMp4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlphaMp4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and the returned view
    // is the layout root itself. Attaching happens separately below, so a true attachToParent
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alpha_mp4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlphaMp4LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerMp4;
      FrameLayout containerMp4 = ViewBindings.findChildViewById(rootView, id);
      if (containerMp4 == null) {
        break missingId;
      }

      return new AlphaMp4LayoutBinding((ConstraintLayout) rootView, containerMp4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
