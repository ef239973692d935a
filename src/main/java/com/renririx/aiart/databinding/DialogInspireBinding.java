/*
 * Wraps the dialog_inspire layout in a typed holder. inflate builds the view tree and passes its
 * root to bind, which finds seven required children by id and hands them to the private
 * constructor along with the root. If any child is missing, bind throws a NullPointerException
 * whose message names the first id that was not found. The returned object keeps final references
 * to those views and returns the root from getRoot().
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * Every field refers to a view inside the tree held in rootView; none is null, since construction
 * happens only after all lookups succeed.
 */
public final class DialogInspireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView inspireImg;

  @NonNull
  public final TextView inspireKeywords;

  @NonNull
  public final ConstraintLayout inspireLayout;

  @NonNull
  public final TextView promptTips;

  @NonNull
  public final AppCompatButton tryInspire;

  @NonNull
  public final ConstraintLayout txtLayout;

  private DialogInspireBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
                               @NonNull ImageView inspireImg, @NonNull TextView inspireKeywords,
                               @NonNull ConstraintLayout inspireLayout,
                               @NonNull TextView promptTips, @NonNull AppCompatButton tryInspire,
                               @NonNull ConstraintLayout txtLayout) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.inspireImg = inspireImg;
    this.inspireKeywords = inspireKeywords;
    this.inspireLayout = inspireLayout;
    this.promptTips = promptTips;
    this.tryInspire = tryInspire;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the view is added by hand
    // below so that bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_inspire, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspireBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Children are searched in the order written; if try_inspire and txt_layout were both missing,
    // only try_inspire would appear in the message, because the block exits at the first null.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.inspire_img;
      ImageView inspireImg = ViewBindings.findChildViewById(rootView, id);
      if (inspireImg == null) {
        break missingId;
      }

      id = R.id.inspire_keywords;
      TextView inspireKeywords = ViewBindings.findChildViewById(rootView, id);
      if (inspireKeywords == null) {
        break missingId;
      }

      id = R.id.inspire_layout;
      ConstraintLayout inspireLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspireLayout == null) {
        break missingId;
      }

      id = R.id.prompt_tips;
      TextView promptTips = ViewBindings.findChildViewById(rootView, id);
      if (promptTips == null) {
        break missingId;
      }

      id = R.id.try_inspire;
      AppCompatButton tryInspire = ViewBindings.findChildViewById(rootView, id);
      if (tryInspire == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      ConstraintLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new DialogInspireBinding((ConstraintLayout) rootView, icClose, inspireImg,
          inspireKeywords, inspireLayout, promptTips, tryInspire, txtLayout);
    }
    // getResourceName turns the numeric id into its name, such as
    // "com.renririx.aiart:id/prompt_tips", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
