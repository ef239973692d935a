/*
 * Wraps a ConstraintLayout root that holds a continue button, three text views and a VideoView,
 * giving callers typed fields for each. The inflate overloads build the welcome_two_fragment
 * layout, attach it only on request, and delegate to bind. bind resolves the children in a fixed
 * order: continue_btn, intr_desc, intr_title, privacy_text, video_view. Construction happens only
 * after every child is found. Otherwise bind throws an exception naming the first ID that was not
 * found.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class WelcomeTwoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  /**
   * Taken from the view with ID intr_desc; the field name and the resource ID differ.
   */
  @NonNull
  public final TextView introDesc;

  /**
   * Taken from the view with ID intr_title, not from an ID that matches the field name.
   */
  @NonNull
  public final TextView introTitle;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final VideoView videoView;

  private WelcomeTwoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull TextView introDesc,
      @NonNull TextView introTitle, @NonNull TextView privacyText, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.introDesc = introDesc;
    this.introTitle = introTitle;
    this.privacyText = privacyText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The addView
    // below attaches the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.welcome_two_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeTwoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the ID it tried. For example, if privacy_text
    // is absent, the message names privacy_text, even though video_view is never checked.
    missingId: {
      id = R.id.continue_btn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.intr_desc;
      TextView introDesc = ViewBindings.findChildViewById(rootView, id);
      if (introDesc == null) {
        break missingId;
      }

      id = R.id.intr_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a ConstraintLayout.
      return new WelcomeTwoFragmentBinding((ConstraintLayout) rootView, continueBtn, introDesc,
          introTitle, privacyText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
