/*
 * Binds the welcome_one_fragment layout: a ConstraintLayout root with five required children,
 * namely a button, three TextViews and a VideoView. inflate builds the tree, can add it to a
 * parent, and passes its root to bind. bind checks each child in order. It returns a binding with
 * every field set, or throws a NullPointerException naming the first id not found.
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

public final class WelcomeOneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton continueBtn;

  /**
   * Filled from the layout id intr_desc, not a name matching this field, so changing that id in
   * the layout must be mirrored in bind.
   */
  @NonNull
  public final TextView introDesc;

  /**
   * Filled from the layout id intr_title, so renaming that id requires the matching change in
   * bind.
   */
  @NonNull
  public final TextView introTitle;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final VideoView videoView;

  private WelcomeOneFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton continueBtn, @NonNull TextView introDesc,
      @NonNull TextView introTitle, @NonNull TextView privacyText, @NonNull VideoView videoView) {
    this.root = root;
    this.continueBtn = continueBtn;
    this.introDesc = introDesc;
    this.introTitle = introTitle;
    this.privacyText = privacyText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelcomeOneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeOneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.welcome_one_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeOneFragmentBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // id is updated before each lookup, so a break leaves the failed child's id. For example, if
    // privacy_text is missing, continue_btn, intr_desc and intr_title pass and id ends as
    // R.id.privacy_text.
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

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new WelcomeOneFragmentBinding((ConstraintLayout) rootView, continueBtn, introDesc,
          introTitle, privacyText, videoView);
    }
    // getResourceName yields the full name, package:id/entry, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
