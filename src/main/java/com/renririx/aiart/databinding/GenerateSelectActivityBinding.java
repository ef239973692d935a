/*
 * Gives final, non-null references to the six child views of the generate_select_activity layout,
 * whose root must be a CoordinatorLayout. inflate builds the tree and passes its root to bind.
 * bind finds each child by id before calling the private constructor, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class GenerateSelectActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A LinearLayout under empty_view, paired with tvEmptyTitle under tv_empty_title. Both are bound
   * whether or not they are shown.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ConstraintLayout layoutBack;

  /**
   * Found under recycler_photo.
   */
  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView txtTop;

  /**
   * Only bind calls this; tvEmptyTitle and txtTop share a type, so swapping them in a call still
   * compiles.
   */
  private GenerateSelectActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgTop,
      @NonNull ConstraintLayout layoutBack, @NonNull RecyclerView recyclerPhoto,
      @NonNull TextView tvEmptyTitle, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgTop = imgTop;
    this.layoutBack = layoutBack;
    this.recyclerPhoto = recyclerPhoto;
    this.tvEmptyTitle = tvEmptyTitle;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attachToParent true needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.generate_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateSelectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Ids are checked in ascending name order: empty_view, img_top, layout_back, recycler_photo,
    // tv_empty_title, txt_top. If both layout_back and txt_top are missing, layout_back is
    // reported.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.txt_top;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all six lookups succeed; any other root type
      // raises ClassCastException.
      return new GenerateSelectActivityBinding((CoordinatorLayout) rootView, emptyView, imgTop,
          layoutBack, recyclerPhoto, tvEmptyTitle, txtTop);
    }
    // Gives the full name, e.g. "com.renririx.aiart:id/recycler_photo".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view reaches callers as a NullPointerException carrying this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
