/*
 * Binds the batch_fragment layout to public final fields: seventeen children found by id, plus the
 * CoordinatorLayout root exposed a second time as rootView2. Both inflate methods create the tree
 * and pass the root to bind. bind walks the ids in a fixed order, casts the root partway through,
 * and either builds the binding through the private constructor or throws naming the first id it
 * could not find. The root is thus reachable both through getRoot and through the public rootView2
 * field, and both refer to the same object. No field changes after construction.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlyGoldView;

public final class BatchFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as rootView2.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FlyGoldView flyGold;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgGoldGenerate;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final RecyclerView inspireRv;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final ConstraintLayout layoutSelect;

  /**
   * The root itself, not a child; bind fills it by casting rootView, so rootView2 == getRoot()
   * always holds.
   */
  @NonNull
  public final CoordinatorLayout rootView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtGold;

  @NonNull
  public final TextView txtGoldGenerate;

  /**
   * Only bind calls this, passing rootView twice (once as rootView and once as rootView2) along
   * with seventeen non-null children.
   */
  private BatchFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnGenerate,
      @NonNull ConstraintLayout clTitleBar, @NonNull FlyGoldView flyGold,
      @NonNull ImageView icClose, @NonNull ImageView imgAdd, @NonNull ImageView imgGold,
      @NonNull ImageView imgGoldGenerate, @NonNull ImageView imgRight, @NonNull ImageView imgSub,
      @NonNull RecyclerView inspireRv, @NonNull ConstraintLayout layoutBtn,
      @NonNull ConstraintLayout layoutGold, @NonNull ConstraintLayout layoutSelect,
      @NonNull CoordinatorLayout rootView2,
      @NonNull TextView title, @NonNull TextView txtCount, @NonNull TextView txtGold,
      @NonNull TextView txtGoldGenerate) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.clTitleBar = clTitleBar;
    this.flyGold = flyGold;
    this.icClose = icClose;
    this.imgAdd = imgAdd;
    this.imgGold = imgGold;
    this.imgGoldGenerate = imgGoldGenerate;
    this.imgRight = imgRight;
    this.imgSub = imgSub;
    this.inspireRv = inspireRv;
    this.layoutBtn = layoutBtn;
    this.layoutGold = layoutGold;
    this.layoutSelect = layoutSelect;
    this.rootView2 = rootView2;
    this.title = title;
    this.txtCount = txtCount;
    this.txtGold = txtGold;
    this.txtGoldGenerate = txtGoldGenerate;
  }

  /**
   * Returns the root with the CoordinatorLayout type that bind already checked by casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must attach getRoot() itself.
   */
  @NonNull
  public static BatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root get the parent's layout params and still
    // be the returned view. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.batch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The optional addView happens first, so a child not found in bind throws after the root has
    // already joined parent.
    return bind(root);
  }

  /**
   * Lookups follow the field order. The first one that returns null leaves the block with id set
   * to that child's id, and every lookup after it is skipped. For example, if fly_gold is not
   * found, id holds the fly_gold id and the fourteen later lookups never run.
   */
  @NonNull
  public static BatchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_generate;
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.fly_gold;
      FlyGoldView flyGold = ViewBindings.findChildViewById(rootView, id);
      if (flyGold == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.img_gold_generate;
      ImageView imgGoldGenerate = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldGenerate == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_sub;
      ImageView imgSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.inspire_rv;
      RecyclerView inspireRv = ViewBindings.findChildViewById(rootView, id);
      if (inspireRv == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      ConstraintLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      ConstraintLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      // This step needs no lookup, because it casts the root itself. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after the first thirteen children were
      // found and before title is looked up. id still holds the layout_select id at this point,
      // but it is unused because the cast does not break the block.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_gold;
      TextView txtGold = ViewBindings.findChildViewById(rootView, id);
      if (txtGold == null) {
        break missingId;
      }

      id = R.id.txt_gold_generate;
      TextView txtGoldGenerate = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldGenerate == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the root is cast again to fill the
      // private rootView field.
      return new BatchFragmentBinding((CoordinatorLayout) rootView, btnGenerate, clTitleBar,
          flyGold, icClose, imgAdd, imgGold, imgGoldGenerate, imgRight, imgSub, inspireRv, layoutBtn,
          layoutGold, layoutSelect, rootView2, title, txtCount, txtGold, txtGoldGenerate);
    }
    // getResourceName turns the last id assigned before the break into a package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's non-null return contract, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
