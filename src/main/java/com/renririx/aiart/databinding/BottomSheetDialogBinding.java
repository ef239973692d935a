/*
 * Inflates or wraps the bottom sheet dialog layout and keeps typed references to its close icon,
 * style list and title so callers skip repeated id lookups. Both inflate overloads end in bind,
 * which fetches each required child by id and throws a NullPointerException naming the first id it
 * cannot find. The root is a LinearLayoutCompat and is also exposed as sheetLayout, so those two
 * fields hold the same object.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat sheetLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView titleText;

  private BottomSheetDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat sheetLayout, @NonNull ImageView closeIcon,
      @NonNull RecyclerView styleList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.sheetLayout = sheetLayout;
    this.closeIcon = closeIcon;
    this.styleList = styleList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater only uses parent to build layout params;
    // attaching happens just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the lookup that failed
    // and the message below names it.
    missingId: {
      // A root that is not a LinearLayoutCompat fails here with a ClassCastException before any
      // child is checked.
      LinearLayoutCompat sheetLayout = (LinearLayoutCompat) rootView;

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetDialogBinding((LinearLayoutCompat) rootView, sheetLayout, closeIcon,
          styleList, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
