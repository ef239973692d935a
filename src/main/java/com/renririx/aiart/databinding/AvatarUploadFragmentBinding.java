/*
 * Binds the avatar_upload_fragment layout's eight required children to public final fields: one
 * button, two RecyclerViews and five TextViews. Both inflate methods build the view tree and pass
 * its root to bind. bind finds each child by id in turn and then either constructs the binding or
 * throws with the name of the first absent id. Callers read the fields directly and use getRoot to
 * reach the tree itself. Nothing in the instance can be reassigned after construction.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class AvatarUploadFragmentBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelect10;

  @NonNull
  public final RecyclerView recyclerError;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final TextView txtBadPhoto;

  @NonNull
  public final TextView txtCloseUpSe;

  @NonNull
  public final TextView txtGoodPhoto;

  @NonNull
  public final TextView txtGroupShots;

  @NonNull
  public final TextView txtPhoto;

  /**
   * Private; bind is its only caller and passes only views it has already found, in the same order
   * as the fields.
   */
  private AvatarUploadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelect10, @NonNull RecyclerView recyclerError,
      @NonNull RecyclerView recyclerRight, @NonNull TextView txtBadPhoto,
      @NonNull TextView txtCloseUpSe, @NonNull TextView txtGoodPhoto,
      @NonNull TextView txtGroupShots, @NonNull TextView txtPhoto) {
    this.rootView = rootView;
    this.btnSelect10 = btnSelect10;
    this.recyclerError = recyclerError;
    this.recyclerRight = recyclerRight;
    this.txtBadPhoto = txtBadPhoto;
    this.txtCloseUpSe = txtCloseUpSe;
    this.txtGoodPhoto = txtGoodPhoto;
    this.txtGroupShots = txtGroupShots;
    this.txtPhoto = txtPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller must place getRoot() in a
   * container itself.
   */
  @NonNull
  public static AvatarUploadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout params
    // while inflate still returns the root itself. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.avatar_upload_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The optional addView runs before bind, so if a child is absent the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Children are checked in field order. For example, if btn_select10 and recycler_error are found
   * but recycler_right is not, the block is left with id set to the recycler_right id and the five
   * TextView lookups are skipped.
   */
  @NonNull
  public static AvatarUploadFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_select10;
      AppCompatButton btnSelect10 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect10 == null) {
        break missingId;
      }

      id = R.id.recycler_error;
      RecyclerView recyclerError = ViewBindings.findChildViewById(rootView, id);
      if (recyclerError == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.txt_bad_photo;
      TextView txtBadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtBadPhoto == null) {
        break missingId;
      }

      id = R.id.txt_close_up_se;
      TextView txtCloseUpSe = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseUpSe == null) {
        break missingId;
      }

      id = R.id.txt_good_photo;
      TextView txtGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodPhoto == null) {
        break missingId;
      }

      id = R.id.txt_group_shots;
      TextView txtGroupShots = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupShots == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the cast fails with ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new AvatarUploadFragmentBinding((ConstraintLayout) rootView, btnSelect10,
          recyclerError, recyclerRight, txtBadPhoto, txtCloseUpSe, txtGoodPhoto, txtGroupShots,
          txtPhoto);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // message identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
