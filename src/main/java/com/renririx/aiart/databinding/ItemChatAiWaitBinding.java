/*
 * Binds the views of the item_chat_ai_wait layout: the root ConstraintLayout, exposed as both
 * rootView and layoutRoot, and one LottieAnimationView. bind has only one required child to look
 * up.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;

public final class ItemChatAiWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LottieAnimationView lottieWait;

  private ItemChatAiWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull LottieAnimationView lottieWait) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.lottieWait = lottieWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // without adding it. addView runs only when attachToParent is true, and then the parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_chat_ai_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiWaitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before any id is set, which does not affect the throw below because its
      // only way in is the break after id = R.id.lottie_wait. A non-ConstraintLayout root throws
      // ClassCastException here at once.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.lottie_wait;
      LottieAnimationView lottieWait = ViewBindings.findChildViewById(rootView, id);
      if (lottieWait == null) {
        break missingId;
      }

      return new ItemChatAiWaitBinding((ConstraintLayout) rootView, layoutRoot, lottieWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
