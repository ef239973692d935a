package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renririx.aiart.R;

/**
 * The {@link ItemGenerateEmptyFooterBinding} class is a generated view binding implementation for the {@code item_generate_empty_footer.xml} layout file.
 * @see ViewBinding
 */
public final class ItemGenerateEmptyFooterBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  // Private constructor to initialize the binding with the root view
  private ItemGenerateEmptyFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Retrieves the root view of the binding.
   * @return The root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the given layout into a new hierarchy and returns the associated binding object.
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new binding object linked to a new view.
   */
  @NonNull
  public static ItemGenerateEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the footer root produce no layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaching it to the given parent, and returns the associated binding object.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view used for layout parameters and, if requested, attachment.
   * @param attachToParent Whether the inflated hierarchy is attached to the parent view.
   * @return A binding object linked to the inflated view.
   */
  @NonNull
  public static ItemGenerateEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterwards so bind() receives
    // the footer root. If attachToParent is true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_generate_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view.
   * @param rootView The root view from which the binding is created.
   * @return A binding object linked to the provided view.
   * @throws NullPointerException if the provided view is null.
   */
  @NonNull
  public static ItemGenerateEmptyFooterBinding bind(@NonNull View rootView) {
    // If the view is null, throw a NullPointerException
    if (rootView == null) {
      // @NonNull is not enforced at runtime, so a null root is rejected here.
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, so any ConstraintLayout binds. Any other root type throws
    // ClassCastException.
    return new ItemGenerateEmptyFooterBinding((ConstraintLayout) rootView);
  }
}
