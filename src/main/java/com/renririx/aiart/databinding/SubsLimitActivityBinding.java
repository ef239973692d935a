/*
 * Wraps the views of the subs_limit_activity layout so callers reach each child through a typed
 * final field instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or hands an already inflated tree straight to
 * bind. bind looks up nineteen required children by resource ID in a fixed order and calls the
 * private constructor only when all of them are found. The first missing child aborts with an
 * exception naming its ID. Once built, the object's fields never change.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * A view binding class for the layout file {@code subs_limit_activity.xml}.
 */
public final class SubsLimitActivityBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot. bind casts the
   * passed view to CoordinatorLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Filled from R.id.anime, not from an ID matching the field name, so a search of the layout for
   * this view must use anime.
   */
  @NonNull
  public final SVGAImageView animeView;

  @NonNull
  public final AppCompatButton btnInapp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSaveLife;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLife;

  /**
   * Read from R.id.layout_life_1 with an underscore, while txtDesLife1 reads txt_des_life1 without
   * one. Renaming either ID in the layout must keep these exact spellings in bind.
   */
  @NonNull
  public final ConstraintLayout layoutLife1;

  @NonNull
  public final ConstraintLayout layoutWeek;

  /**
   * Filled from R.id.realistic; like animeView it is an SVGAImageView, and the lookup fails with a
   * cast error if the layout declares another class there.
   */
  @NonNull
  public final SVGAImageView realisticView;

  @NonNull
  public final TextView removeNsfw;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContentLife;

  @NonNull
  public final TextView txtContentWeek;

  @NonNull
  public final TextView txtDesLife;

  @NonNull
  public final TextView txtDesLife1;

  @NonNull
  public final TextView txtDesWeek;

  @NonNull
  public final TextView txtDesWeek1;

  @NonNull
  public final TextView txtSubscriptio;

  private SubsLimitActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SVGAImageView animeView, @NonNull AppCompatButton btnInapp,
      @NonNull ImageView imgClose, @NonNull ImageView imgSaveLife,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutLife,
      @NonNull ConstraintLayout layoutLife1, @NonNull ConstraintLayout layoutWeek,
      @NonNull SVGAImageView realisticView, @NonNull TextView removeNsfw,
      @NonNull TextView txtBottom, @NonNull TextView txtCancel, @NonNull TextView txtContentLife,
      @NonNull TextView txtContentWeek, @NonNull TextView txtDesLife, @NonNull TextView txtDesLife1,
      @NonNull TextView txtDesWeek, @NonNull TextView txtDesWeek1, @NonNull TextView txtSubscriptio) {
    this.root = rootView;
    this.animeView = animeView;
    this.btnInapp = btnInapp;
    this.imgClose = imgClose;
    this.imgSaveLife = imgSaveLife;
    this.layoutBottom = layoutBottom;
    this.layoutLife = layoutLife;
    this.layoutLife1 = layoutLife1;
    this.layoutWeek = layoutWeek;
    this.realisticView = realisticView;
    this.removeNsfw = removeNsfw;
    this.txtBottom = txtBottom;
    this.txtCancel = txtCancel;
    this.txtContentLife = txtContentLife;
    this.txtContentWeek = txtContentWeek;
    this.txtDesLife = txtDesLife;
    this.txtDesLife1 = txtDesLife1;
    this.txtDesWeek = txtDesWeek;
    this.txtDesWeek1 = txtDesWeek1;
    this.txtSubscriptio = txtSubscriptio;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view handed to bind; after inflate this is the freshly inflated layout root,
    // which the caller must place on screen itself unless inflate attached it.
    return root;
  }

  @NonNull
  public static SubsLimitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsLimitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build matching LayoutParams for the root, but
    // attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.subs_limit_activity, parent, false);
    // With attachToParent true the caller must also pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the root is already inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SubsLimitActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; declared outside the labeled block so the error path
    // below can still read the ID that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the remaining lookups and the
    // constructor and falling through to the error code. Reaching the return means every child
    // exists.
    missingId: {
      id = R.id.anime;
      // findChildViewById searches rootView's descendants and its result is cast to the declared
      // type. A view of another class under this ID therefore throws ClassCastException instead of
      // reaching the null check.
      SVGAImageView animeView = ViewBindings.findChildViewById(rootView, id);
      if (animeView == null) {
        break missingId;
      }

      id = R.id.btn_inapp;
      AppCompatButton btnInapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_save_life;
      ImageView imgSaveLife = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveLife == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_life;
      ConstraintLayout layoutLife = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife == null) {
        break missingId;
      }

      id = R.id.layout_life_1;
      ConstraintLayout layoutLife1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife1 == null) {
        break missingId;
      }

      id = R.id.layout_week;
      ConstraintLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.realistic;
      SVGAImageView realisticView = ViewBindings.findChildViewById(rootView, id);
      if (realisticView == null) {
        break missingId;
      }

      id = R.id.remove_nsfw;
      TextView removeNsfw = ViewBindings.findChildViewById(rootView, id);
      if (removeNsfw == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_content_life;
      TextView txtContentLife = ViewBindings.findChildViewById(rootView, id);
      if (txtContentLife == null) {
        break missingId;
      }

      id = R.id.txt_content_week;
      TextView txtContentWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtContentWeek == null) {
        break missingId;
      }

      id = R.id.txt_des_life;
      TextView txtDesLife = ViewBindings.findChildViewById(rootView, id);
      if (txtDesLife == null) {
        break missingId;
      }

      id = R.id.txt_des_life1;
      TextView txtDesLife1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesLife1 == null) {
        break missingId;
      }

      id = R.id.txt_des_week;
      TextView txtDesWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDesWeek == null) {
        break missingId;
      }

      id = R.id.txt_des_week1;
      TextView txtDesWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesWeek1 == null) {
        break missingId;
      }

      id = R.id.txt_subscriptio;
      TextView txtSubscriptio = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptio == null) {
        break missingId;
      }

      // The cast requires the passed root to be a CoordinatorLayout; any other root fails here
      // with ClassCastException, even after all children were found.
      return new SubsLimitActivityBinding((CoordinatorLayout) rootView, animeView, btnInapp,
          imgClose, imgSaveLife, layoutBottom, layoutLife, layoutLife1, layoutWeek, realisticView,
          removeNsfw, txtBottom, txtCancel, txtContentLife, txtContentWeek, txtDesLife, txtDesLife1,
          txtDesWeek, txtDesWeek1, txtSubscriptio);
    }
    // getResourceName turns the failing number into its full name; for example, a missing
    // txt_cancel is reported with a name ending in id/txt_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several children are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
