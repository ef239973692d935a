/*
 * Binds the chat sound row layout, R.layout.item_chat_sound. bind looks up four required children
 * in a fixed order: a VoiceWaveView, a play ImageView, an inner ConstraintLayout and a title
 * TextView. The ConstraintLayout root is stored both as rootView and as layoutContainer. The
 * private constructor is reached only when every lookup returns a view, so each public field is
 * non-null for the life of the binding.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.chat.view.VoiceWaveView;

public final class ItemChatSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VoiceWaveView imgBo1;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Receives views that bind has already checked; nothing here validates them again.
   */
  private ItemChatSoundBinding(@NonNull ConstraintLayout rootView, @NonNull VoiceWaveView imgBo1,
      @NonNull ImageView imgPlay, @NonNull ConstraintLayout layoutContainer,
      @NonNull ConstraintLayout layoutImg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBo1 = imgBo1;
    this.imgPlay = imgPlay;
    this.layoutContainer = layoutContainer;
    this.layoutImg = layoutImg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.img_bo1;
      // The generic lookup casts to VoiceWaveView on assignment, so a view with id img_bo1 of
      // another class throws ClassCastException rather than the missing-view NullPointerException.
      VoiceWaveView imgBo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBo1 == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // Cast without a lookup, after img_bo1 and img_play are checked. A missing child among those
      // two is reported before a wrong root type would be.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layout_img;
      // layout_img is searched from the root, not from inside another child, so it only has to sit
      // somewhere beneath the root.
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemChatSoundBinding((ConstraintLayout) rootView, imgBo1, imgPlay, layoutContainer,
          layoutImg, txtTitle);
    }
    // For example, if img_play is absent, id still holds R.id.img_play, so the message names
    // img_play even if later children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
