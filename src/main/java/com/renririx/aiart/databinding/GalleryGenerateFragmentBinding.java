/*
 * Binds the gallery_generate_fragment layout to typed fields. These are a select button, a delete
 * icon and delete text, two constraint layouts and a results RecyclerView. The inflate overloads
 * build the view tree and pass its root to bind, which resolves the six children in a fixed order.
 * bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID. The root itself is not looked up but cast to
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class GalleryGenerateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView selectButton;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final TextView deleteText;

  private GalleryGenerateFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView selectButton, @NonNull ImageView deleteIcon,
      @NonNull ConstraintLayout buttonLayout, @NonNull ConstraintLayout deleteLayout,
      @NonNull RecyclerView resultRecycler, @NonNull TextView deleteText) {
    this.root = root;
    this.selectButton = selectButton;
    this.deleteIcon = deleteIcon;
    this.buttonLayout = buttonLayout;
    this.deleteLayout = deleteLayout;
    this.resultRecycler = resultRecycler;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryGenerateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryGenerateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root; any attachment to parent
    // happens afterwards and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.gallery_generate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryGenerateFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report it. If every view except txt_delete
    // exists, id still holds R.id.txt_delete at the break, and the message names that resource.
    int id;
    missingId: {
      id = R.id.btn_select10;
      AppCompatTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.magen_rv;
      RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultRecycler == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, so every @NonNull field is
      // populated. The root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new GalleryGenerateFragmentBinding((ConstraintLayout) rootView, selectButton,
          deleteIcon, buttonLayout, deleteLayout, resultRecycler, deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
