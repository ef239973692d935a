/*
 * Binds the avatar_two_fragment layout's root and its twelve required children to typed fields, so
 * callers can use each view without looking it up again. A caller either inflates the layout
 * through one of the two inflate methods or passes an existing view tree to bind. Both routes end
 * in bind, which finds every child by id and builds the instance through the private constructor.
 * If any lookup finds nothing, bind throws, so a returned binding always holds all twelve children
 * and the root. The instance holds only these view references and never changes them after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.subs.NoPaddingTextView;

public final class AvatarTwoFragmentBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot; it is the same view object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPerson;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCouple;

  @NonNull
  public final ConstraintLayout layoutPerson;

  @NonNull
  public final ConstraintLayout layoutPet;

  @NonNull
  public final TextView txtAiDes;

  @NonNull
  public final TextView txtAiTitle;

  @NonNull
  public final NoPaddingTextView txtCouple;

  @NonNull
  public final NoPaddingTextView txtPerson;

  @NonNull
  public final NoPaddingTextView txtPet;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments can be null here.
   */
  private AvatarTwoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPerson, @NonNull ImageView img1, @NonNull ImageView imgPerson,
      @NonNull LinearLayoutCompat layoutBottom, @NonNull ConstraintLayout layoutCouple,
      @NonNull ConstraintLayout layoutPerson, @NonNull ConstraintLayout layoutPet,
      @NonNull TextView txtAiDes, @NonNull TextView txtAiTitle, @NonNull NoPaddingTextView txtCouple,
      @NonNull NoPaddingTextView txtPerson, @NonNull NoPaddingTextView txtPet) {
    this.rootView = rootView;
    this.btnPerson = btnPerson;
    this.img1 = img1;
    this.imgPerson = imgPerson;
    this.layoutBottom = layoutBottom;
    this.layoutCouple = layoutCouple;
    this.layoutPerson = layoutPerson;
    this.layoutPet = layoutPet;
    this.txtAiDes = txtAiDes;
    this.txtAiTitle = txtAiTitle;
    this.txtCouple = txtCouple;
    this.txtPerson = txtPerson;
    this.txtPet = txtPet;
  }

  /**
   * Returns the exact root given to bind, already cast to ConstraintLayout there, so callers get
   * the narrow type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AvatarTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attachment stays false
    // so that inflate returns the layout's own root instead of the parent. When attachToParent is
    // true the root is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.avatar_two_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is absent the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Lookups search the views under rootView in a fixed order, and the first null one ends the
   * labeled block with id still set to that child's id. For example, if btn_person is found but
   * img_1 is not, the block is left holding the img_1 id and the ten later lookups never run.
   */
  @NonNull
  public static AvatarTwoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_person;
      ConstraintLayout btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_person;
      ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_couple;
      ConstraintLayout layoutCouple = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouple == null) {
        break missingId;
      }

      id = R.id.layout_person;
      ConstraintLayout layoutPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerson == null) {
        break missingId;
      }

      id = R.id.layout_pet;
      ConstraintLayout layoutPet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPet == null) {
        break missingId;
      }

      id = R.id.txt_ai_des;
      TextView txtAiDes = ViewBindings.findChildViewById(rootView, id);
      if (txtAiDes == null) {
        break missingId;
      }

      id = R.id.txt_ai_title;
      TextView txtAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAiTitle == null) {
        break missingId;
      }

      id = R.id.txt_couple;
      NoPaddingTextView txtCouple = ViewBindings.findChildViewById(rootView, id);
      if (txtCouple == null) {
        break missingId;
      }

      id = R.id.txt_person;
      NoPaddingTextView txtPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtPerson == null) {
        break missingId;
      }

      id = R.id.txt_pet;
      NoPaddingTextView txtPet = ViewBindings.findChildViewById(rootView, id);
      if (txtPet == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new AvatarTwoFragmentBinding((ConstraintLayout) rootView, btnPerson, img1, imgPerson,
          layoutBottom, layoutCouple, layoutPerson, layoutPet, txtAiDes, txtAiTitle, txtCouple,
          txtPerson, txtPet);
    }
    // Converts the numeric id into its full resource name in the package:type/entry form, so the
    // message names the absent view, for example ending in id/img_1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract of bind, which means callers
    // never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
