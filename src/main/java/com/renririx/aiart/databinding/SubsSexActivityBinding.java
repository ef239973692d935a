/*
 * Gives typed access to the twenty views of the subs_sex_activity layout: the root plus nineteen
 * required children, including a ClearBlackVideoView and a LinearLayoutCompat. inflate builds the
 * tree, optionally attaches it to a parent, and passes it to bind. bind fills a local for each
 * child in a fixed order and hands them all to the private constructor. A single missing ID stops
 * the process with an exception that names it. Every field is final, so a binding stays tied to
 * one view tree for its whole life.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.ClearBlackVideoView;
import com.renririx.rabbit.ui.FlowingLightView;

/**
 * A view binding class for the layout file {@code subs_sex_activity.xml}.
 */
public final class SubsSexActivityBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the supplied view to CoordinatorLayout, so a layout
   * with any other root type cannot be bound.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Bound from R.id.btn_inapp as a FlowingLightView, the same type the off screen's binding uses
   * for that ID.
   */
  @NonNull
  public final FlowingLightView btnInappView;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSaveLife;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLife;

  /**
   * Read from R.id.layout_life_1, whereas txtDesLife1 and txtDesWeek1 read IDs without the
   * underscore; bind must keep these spellings in step with the layout.
   */
  @NonNull
  public final ConstraintLayout layoutLife1;

  /**
   * Filled from R.id.layout_sub and typed as LinearLayoutCompat, the only field of that type here,
   * so the layout must declare that class or a subclass for the cast to hold.
   */
  @NonNull
  public final LinearLayoutCompat layoutSub;

  @NonNull
  public final ConstraintLayout layoutWeek;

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

  /**
   * Filled from R.id.video_view, the last ID bind resolves, so its absence is reported only after
   * all other children were found.
   */
  @NonNull
  public final ClearBlackVideoView videoView;

  /**
   * Private so that instances come only from bind, where each view argument has already passed its
   * null check.
   */
  private SubsSexActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlowingLightView btnInappView, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView imgClose, @NonNull ImageView imgSaveLife,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutLife,
      @NonNull ConstraintLayout layoutLife1, @NonNull LinearLayoutCompat layoutSub,
      @NonNull ConstraintLayout layoutWeek, @NonNull TextView txtBottom,
      @NonNull TextView txtCancel, @NonNull TextView txtContentLife,
      @NonNull TextView txtContentWeek, @NonNull TextView txtDesLife, @NonNull TextView txtDesLife1,
      @NonNull TextView txtDesWeek, @NonNull TextView txtDesWeek1, @NonNull TextView txtSubscriptio,
      @NonNull ClearBlackVideoView videoView) {
    this.root = rootView;
    this.btnInappView = btnInappView;
    this.btnInappTxt = btnInappTxt;
    this.imgClose = imgClose;
    this.imgSaveLife = imgSaveLife;
    this.layoutBottom = layoutBottom;
    this.layoutLife = layoutLife;
    this.layoutLife1 = layoutLife1;
    this.layoutSub = layoutSub;
    this.layoutWeek = layoutWeek;
    this.txtBottom = txtBottom;
    this.txtCancel = txtCancel;
    this.txtContentLife = txtContentLife;
    this.txtContentWeek = txtContentWeek;
    this.txtDesLife = txtDesLife;
    this.txtDesLife1 = txtDesLife1;
    this.txtDesWeek = txtDesWeek;
    this.txtDesWeek1 = txtDesWeek1;
    this.txtSubscriptio = txtSubscriptio;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubsSexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller receives a detached root via
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsSexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for LayoutParams; attachment is controlled solely by
    // the addView call below.
    View root = inflater.inflate(R.layout.subs_sex_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent cannot succeed, because addView is called on the
      // parent directly.
      parent.addView(root);
    }
    // bind runs after any addView, so on a missing child the exception leaves the root already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static SubsSexActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; it lives outside the labeled block so the error path can name
    // the child that was not found.
    int id;
    // Breaking out of this block is the only way to reach the exception below; falling off its end
    // is impossible because the block ends with a return.
    missingId: {
      id = R.id.btn_inapp;
      FlowingLightView btnInappView = ViewBindings.findChildViewById(rootView, id);
      if (btnInappView == null) {
        break missingId;
      }

      id = R.id.btn_inapp_txt;
      AppCompatTextView btnInappTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnInappTxt == null) {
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

      id = R.id.layout_sub;
      LinearLayoutCompat layoutSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = R.id.layout_week;
      ConstraintLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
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

      id = R.id.video_view;
      // The cast to ClearBlackVideoView happens on assignment, so a plain VideoView or other class
      // under video_view throws ClassCastException instead of taking the null path.
      ClearBlackVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all nineteen lookups succeed; a wrong
      // root type therefore fails last, with ClassCastException.
      return new SubsSexActivityBinding((CoordinatorLayout) rootView, btnInappView, btnInappTxt,
          imgClose, imgSaveLife, layoutBottom, layoutLife, layoutLife1, layoutSub, layoutWeek,
          txtBottom, txtCancel, txtContentLife, txtContentWeek, txtDesLife, txtDesLife1,
          txtDesWeek, txtDesWeek1, txtSubscriptio, videoView);
    }
    // Converts the failing ID to its resource name, e.g. one ending in id/video_view, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is reported per failure, namely the first missing one in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
