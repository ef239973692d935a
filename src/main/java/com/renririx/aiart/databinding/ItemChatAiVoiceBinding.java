/*
 * Binds the views of the item_chat_ai_voice layout into one object holding seven children plus the
 * root. The children are a VoiceWaveView, a ProgressBar, an ImageView, a RadiusCardView, two inner
 * ConstraintLayouts and an AppCompatTextView, and the root ConstraintLayout is exposed as both
 * rootView and layoutRoot. bind checks the children in field order and stops at the first one it
 * cannot find. After construction every field is final and non-null, so callers can read them
 * without null checks.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.chat.view.RadiusCardView;
import com.renririx.aiart.chat.view.VoiceWaveView;

public final class ItemChatAiVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VoiceWaveView imgBo1;

  @NonNull
  public final ProgressBar imgLoading;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RadiusCardView layoutCard;

  @NonNull
  public final ConstraintLayout layoutPlay;

  @NonNull
  public final ConstraintLayout layoutVoice;

  @NonNull
  public final AppCompatTextView txtMsg;

  /**
   * Takes the root twice, once as rootView and once as layoutRoot; bind passes the same object for
   * both.
   */
  private ItemChatAiVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull VoiceWaveView imgBo1,
      @NonNull ProgressBar imgLoading, @NonNull ImageView imgPlay,
      @NonNull ConstraintLayout layoutRoot, @NonNull RadiusCardView layoutCard,
      @NonNull ConstraintLayout layoutPlay, @NonNull ConstraintLayout layoutVoice,
      @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.imgBo1 = imgBo1;
    this.imgLoading = imgLoading;
    this.imgPlay = imgPlay;
    this.layoutRoot = layoutRoot;
    this.layoutCard = layoutCard;
    this.layoutPlay = layoutPlay;
    this.layoutVoice = layoutVoice;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. A true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_ai_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.img_bo1;
      // Lookups are typed, so a view with this id but of another class throws ClassCastException
      // at this assignment rather than breaking out.
      VoiceWaveView imgBo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBo1 == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ProgressBar imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // This cast sits between img_play and layout_card, so a root that is not a ConstraintLayout
      // throws ClassCastException only if the three views before it were found.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_card;
      RadiusCardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_play;
      ConstraintLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      ConstraintLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      // txt_msg is checked last, so it is reported only when all six views before it exist.
      id = R.id.txt_msg;
      AppCompatTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new ItemChatAiVoiceBinding((ConstraintLayout) rootView, imgBo1, imgLoading, imgPlay,
          layoutRoot, layoutCard, layoutPlay, layoutVoice, txtMsg);
    }
    // The id left by the break is turned into its resource name. For example, a tree missing both
    // layout_play and txt_msg reports layout_play, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
