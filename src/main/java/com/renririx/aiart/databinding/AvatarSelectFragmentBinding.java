/*
 * Binds the avatar_select_fragment layout, exposing its ten children as final fields alongside the
 * root ConstraintLayout. inflate builds the tree and hands it to bind, and bind constructs the
 * object only when no child is missing; otherwise it throws. The children form two matching sets,
 * one named with couple and one with person, and each set has a container, a create text view, an
 * image and two text views.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * Holds direct references only. The fields stay valid for as long as the views in this tree are
 * used.
 */
@SuppressWarnings("all")
public final class AvatarSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout btnCouple;

  @NonNull
  public final AppCompatTextView btnCreateCouple;

  @NonNull
  public final AppCompatTextView btnCreatePerson;

  @NonNull
  public final ConstraintLayout btnPerson;

  @NonNull
  public final ImageView imgCouple;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final TextView txtCouple;

  @NonNull
  public final TextView txtPerson;

  @NonNull
  public final TextView txtTryCouple;

  @NonNull
  public final TextView txtTryPerson;

  /**
   * Reached only from bind, after all ten lookups have succeeded.
   */
  private AvatarSelectFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout btnCouple, @NonNull AppCompatTextView btnCreateCouple,
      @NonNull AppCompatTextView btnCreatePerson, @NonNull ConstraintLayout btnPerson,
      @NonNull ImageView imgCouple, @NonNull ImageView imgPerson, @NonNull TextView txtCouple,
      @NonNull TextView txtPerson, @NonNull TextView txtTryCouple, @NonNull TextView txtTryPerson) {
    this.rootLayout = rootLayout;
    this.btnCouple = btnCouple;
    this.btnCreateCouple = btnCreateCouple;
    this.btnCreatePerson = btnCreatePerson;
    this.btnPerson = btnPerson;
    this.imgCouple = imgCouple;
    this.imgPerson = imgPerson;
    this.txtCouple = txtCouple;
    this.txtPerson = txtPerson;
    this.txtTryCouple = txtTryCouple;
    this.txtTryPerson = txtTryPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvatarSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the layout root itself. The parent
    // is added separately below, and a null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.avatar_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btn_couple and txt_person are both missing, the exception names btn_couple, because the ids
   * are checked in field order. The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static AvatarSelectFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_couple;
      ConstraintLayout btnCouple = ViewBindings.findChildViewById(rootView, id);
      if (btnCouple == null) {
        break missingId;
      }

      id = R.id.btn_create_couple;
      AppCompatTextView btnCreateCouple = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCouple == null) {
        break missingId;
      }

      id = R.id.btn_create_person;
      AppCompatTextView btnCreatePerson = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePerson == null) {
        break missingId;
      }

      id = R.id.btn_person;
      ConstraintLayout btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.img_couple;
      ImageView imgCouple = ViewBindings.findChildViewById(rootView, id);
      if (imgCouple == null) {
        break missingId;
      }

      id = R.id.img_person;
      ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.txt_couple;
      TextView txtCouple = ViewBindings.findChildViewById(rootView, id);
      if (txtCouple == null) {
        break missingId;
      }

      id = R.id.txt_person;
      TextView txtPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtPerson == null) {
        break missingId;
      }

      id = R.id.txt_try_couple;
      TextView txtTryCouple = ViewBindings.findChildViewById(rootView, id);
      if (txtTryCouple == null) {
        break missingId;
      }

      id = R.id.txt_try_person;
      TextView txtTryPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtTryPerson == null) {
        break missingId;
      }

      // Every lookup above has passed, so each argument is non-null.
      return new AvatarSelectFragmentBinding((ConstraintLayout) rootView, btnCouple, btnCreateCouple,
          btnCreatePerson, btnPerson, imgCouple, imgPerson, txtCouple, txtPerson, txtTryCouple,
          txtTryPerson);
    }
    // Converts the failing numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
