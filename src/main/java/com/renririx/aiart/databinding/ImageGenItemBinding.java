/*
 * Connects the views of the image_gen_item layout to typed, final fields, so callers use fields
 * and skip repeated id lookups. Callers either inflate the layout through inflate, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every listed id under the
 * root in a fixed order. bind builds the object only when all ids are present; otherwise it throws
 * and names the first missing id. After construction the instance holds references only and does
 * no further lookups, so the fields stay valid as long as the root view is in use.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each public field refers to one view under the root and is set once in the constructor. Callers
 * change what the views show through these references, not by replacing them.
 */
public final class ImageGenItemBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field typed as AppCompatButton. A listener set on it stays attached for as long as
   * the view exists, independent of this binding object.
   */
  @NonNull
  public final AppCompatButton btnShow;

  @NonNull
  public final ConstraintLayout cardChatCreate;

  @NonNull
  public final ConstraintLayout cardEditPrompt;

  @NonNull
  public final ConstraintLayout cardHdPrompt;

  @NonNull
  public final ConstraintLayout cardVideo;

  @NonNull
  public final ConstraintLayout chatCreate;

  @NonNull
  public final ConstraintLayout chatImageLayout;

  @NonNull
  public final ConstraintLayout editImageLayout;

  @NonNull
  public final ConstraintLayout editPrompt;

  /**
   * The first of six parallel groups named by the prefixes h, hb, hm, s, w and wm. Each group is
   * one FrameLayout card, one plain ImageView ending in ImageHd, and two RoundedImageViews ending
   * in ImageItem and ImageItemHd. Code that handles one group usually has a matching spot for the
   * other five.
   */
  @NonNull
  public final FrameLayout hCard;

  @NonNull
  public final ImageView hImageHd;

  @NonNull
  public final RoundedImageView hImageItem;

  @NonNull
  public final RoundedImageView hImageItemHd;

  /**
   * Second group of the same four-view shape, with the hb prefix.
   */
  @NonNull
  public final FrameLayout hbCard;

  @NonNull
  public final ImageView hbImageHd;

  @NonNull
  public final RoundedImageView hbImageItem;

  @NonNull
  public final RoundedImageView hbImageItemHd;

  @NonNull
  public final ConstraintLayout hdImageLayout;

  /**
   * Typed as a plain ImageView, so any loading animation on it must be driven from outside this
   * class.
   */
  @NonNull
  public final ImageView hdLoading;

  @NonNull
  public final ConstraintLayout hdPrompt;

  /**
   * Third group of the same four-view shape, with the hm prefix.
   */
  @NonNull
  public final FrameLayout hmCard;

  @NonNull
  public final ImageView hmImageHd;

  @NonNull
  public final RoundedImageView hmImageItem;

  @NonNull
  public final RoundedImageView hmImageItemHd;

  @NonNull
  public final ConstraintLayout imageFeedbackLayout;

  @NonNull
  public final ImageView imageHd;

  /**
   * The one Lottie view in the layout. Playing, pausing and choosing its animation are left to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView imgFeedback;

  /**
   * The only LinearLayout field; its children are laid out linearly rather than by constraints.
   */
  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final ConstraintLayout layoutLoadingHb;

  @NonNull
  public final ConstraintLayout layoutMask;

  /**
   * Shares the RoundedImageView type with the ImageItem fields, so the same corner and image calls
   * apply to it.
   */
  @NonNull
  public final RoundedImageView mask;

  /**
   * Paired with txtProgress, so a caller can show progress as a bar and as text at the same time.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Fourth group of the same four-view shape, with the s prefix.
   */
  @NonNull
  public final FrameLayout sCard;

  @NonNull
  public final ImageView sImageHd;

  @NonNull
  public final RoundedImageView sImageItem;

  @NonNull
  public final RoundedImageView sImageItemHd;

  @NonNull
  public final TextView textHd;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ConstraintLayout videoPrompt;

  /**
   * Fifth group of the same four-view shape, with the w prefix.
   */
  @NonNull
  public final FrameLayout wCard;

  @NonNull
  public final ImageView wImageHd;

  @NonNull
  public final RoundedImageView wImageItem;

  @NonNull
  public final RoundedImageView wImageItemHd;

  /**
   * Sixth and last group of the same four-view shape, with the wm prefix.
   */
  @NonNull
  public final FrameLayout wmCard;

  @NonNull
  public final ImageView wmImageHd;

  @NonNull
  public final RoundedImageView wmImageItem;

  @NonNull
  public final RoundedImageView wmImageItemHd;

  /**
   * Private, so bind is the only way to create an instance. Because bind passes only lookups that
   * came back non-null, every field here is non-null by construction.
   */
  private ImageGenItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnShow,
      @NonNull ConstraintLayout cardChatCreate, @NonNull ConstraintLayout cardEditPrompt,
      @NonNull ConstraintLayout cardHdPrompt, @NonNull ConstraintLayout cardVideo,
      @NonNull ConstraintLayout chatCreate, @NonNull ConstraintLayout chatImageLayout,
      @NonNull ConstraintLayout editImageLayout, @NonNull ConstraintLayout editPrompt,
      @NonNull FrameLayout hCard, @NonNull ImageView hImageHd,
      @NonNull RoundedImageView hImageItem, @NonNull RoundedImageView hImageItemHd,
      @NonNull FrameLayout hbCard, @NonNull ImageView hbImageHd,
      @NonNull RoundedImageView hbImageItem, @NonNull RoundedImageView hbImageItemHd,
      @NonNull ConstraintLayout hdImageLayout, @NonNull ImageView hdLoading,
      @NonNull ConstraintLayout hdPrompt, @NonNull FrameLayout hmCard, @NonNull ImageView hmImageHd,
      @NonNull RoundedImageView hmImageItem, @NonNull RoundedImageView hmImageItemHd,
      @NonNull ConstraintLayout imageFeedbackLayout, @NonNull ImageView imageHd,
      @NonNull LottieAnimationView imgFeedback, @NonNull LinearLayout layoutEdit,
      @NonNull ConstraintLayout layoutImg, @NonNull ConstraintLayout layoutLoadingHb,
      @NonNull ConstraintLayout layoutMask, @NonNull RoundedImageView mask,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout sCard, @NonNull ImageView sImageHd,
      @NonNull RoundedImageView sImageItem, @NonNull RoundedImageView sImageItemHd,
      @NonNull TextView textHd, @NonNull TextView txtProgress,
      @NonNull ConstraintLayout videoLayout, @NonNull ConstraintLayout videoPrompt,
      @NonNull FrameLayout wCard, @NonNull ImageView wImageHd,
      @NonNull RoundedImageView wImageItem, @NonNull RoundedImageView wImageItemHd,
      @NonNull FrameLayout wmCard, @NonNull ImageView wmImageHd,
      @NonNull RoundedImageView wmImageItem, @NonNull RoundedImageView wmImageItemHd) {
    // Plain reference copies. The order of these assignments has no effect, since no assignment
    // reads another field.
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.cardChatCreate = cardChatCreate;
    this.cardEditPrompt = cardEditPrompt;
    this.cardHdPrompt = cardHdPrompt;
    this.cardVideo = cardVideo;
    this.chatCreate = chatCreate;
    this.chatImageLayout = chatImageLayout;
    this.editImageLayout = editImageLayout;
    this.editPrompt = editPrompt;
    this.hCard = hCard;
    this.hImageHd = hImageHd;
    this.hImageItem = hImageItem;
    this.hImageItemHd = hImageItemHd;
    this.hbCard = hbCard;
    this.hbImageHd = hbImageHd;
    this.hbImageItem = hbImageItem;
    this.hbImageItemHd = hbImageItemHd;
    this.hdImageLayout = hdImageLayout;
    this.hdLoading = hdLoading;
    this.hdPrompt = hdPrompt;
    this.hmCard = hmCard;
    this.hmImageHd = hmImageHd;
    this.hmImageItem = hmImageItem;
    this.hmImageItemHd = hmImageItemHd;
    this.imageFeedbackLayout = imageFeedbackLayout;
    this.imageHd = imageHd;
    this.imgFeedback = imgFeedback;
    this.layoutEdit = layoutEdit;
    this.layoutImg = layoutImg;
    this.layoutLoadingHb = layoutLoadingHb;
    this.layoutMask = layoutMask;
    this.mask = mask;
    this.progressBar = progressBar;
    this.sCard = sCard;
    this.sImageHd = sImageHd;
    this.sImageItem = sImageItem;
    this.sImageItemHd = sImageItemHd;
    this.textHd = textHd;
    this.txtProgress = txtProgress;
    this.videoLayout = videoLayout;
    this.videoPrompt = videoPrompt;
    this.wCard = wCard;
    this.wImageHd = wImageHd;
    this.wImageItem = wImageItem;
    this.wImageItemHd = wImageItemHd;
    this.wmCard = wmCard;
    this.wmImageHd = wmImageHd;
    this.wmImageItem = wmImageItem;
    this.wmImageItemHd = wmImageItemHd;
  }

  /**
   * Returns the same root that bind received. Host code attaches this view to a parent or returns
   * it as the item's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. LayoutInflater then ignores the root element's
   * layout parameters, because it has no parent to build them for.
   */
  @NonNull
  public static ImageGenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly.
   */
  @NonNull
  public static ImageGenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when a parent is given. The parent is still used
    // here to build layout parameters for the root. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.image_gen_item, parent, false);
    // Separate addView call, so the root is attached to parent after it has been inflated with
    // parent-based layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same lookup as callers who pass their own root, so both paths
    // fail the same way on a missing id.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout carrying every listed id below it. Otherwise the cast at
   * the end or the missing-id check fails.
   */
  @NonNull
  public static ImageGenItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Labelled block; any break jumps straight past the return to the error code that follows the
    // block.
    missingId: {
      // id is assigned before each lookup. After a break, it still holds the id that was not
      // found, which is the id the error reports.
      id = R.id.btn_show;
      // findChildViewById returns null when no view under rootView has the id. If the view is
      // present but of another class, the generic result fails with a ClassCastException at this
      // assignment instead.
      AppCompatButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.card_chat_create;
      ConstraintLayout cardChatCreate = ViewBindings.findChildViewById(rootView, id);
      if (cardChatCreate == null) {
        break missingId;
      }

      id = R.id.card_edit_prompt;
      ConstraintLayout cardEditPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cardEditPrompt == null) {
        break missingId;
      }

      id = R.id.card_hd_prompt;
      ConstraintLayout cardHdPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cardHdPrompt == null) {
        break missingId;
      }

      id = R.id.card_video;
      ConstraintLayout cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.chat_create;
      ConstraintLayout chatCreate = ViewBindings.findChildViewById(rootView, id);
      if (chatCreate == null) {
        break missingId;
      }

      id = R.id.chat_image_layout;
      ConstraintLayout chatImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatImageLayout == null) {
        break missingId;
      }

      id = R.id.edit_image_layout;
      ConstraintLayout editImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (editImageLayout == null) {
        break missingId;
      }

      id = R.id.edit_prompt;
      ConstraintLayout editPrompt = ViewBindings.findChildViewById(rootView, id);
      if (editPrompt == null) {
        break missingId;
      }

      // The group lookups run in field order; one missing view stops the whole bind, even if the
      // other groups are complete.
      id = R.id.h_card;
      FrameLayout hCard = ViewBindings.findChildViewById(rootView, id);
      if (hCard == null) {
        break missingId;
      }

      id = R.id.h_image_hd;
      ImageView hImageHd = ViewBindings.findChildViewById(rootView, id);
      if (hImageHd == null) {
        break missingId;
      }

      id = R.id.h_image_item;
      RoundedImageView hImageItem = ViewBindings.findChildViewById(rootView, id);
      if (hImageItem == null) {
        break missingId;
      }

      id = R.id.h_image_item_hd;
      RoundedImageView hImageItemHd = ViewBindings.findChildViewById(rootView, id);
      if (hImageItemHd == null) {
        break missingId;
      }

      id = R.id.hb_card;
      FrameLayout hbCard = ViewBindings.findChildViewById(rootView, id);
      if (hbCard == null) {
        break missingId;
      }

      id = R.id.hb_image_hd;
      ImageView hbImageHd = ViewBindings.findChildViewById(rootView, id);
      if (hbImageHd == null) {
        break missingId;
      }

      id = R.id.hb_image_item;
      RoundedImageView hbImageItem = ViewBindings.findChildViewById(rootView, id);
      if (hbImageItem == null) {
        break missingId;
      }

      id = R.id.hb_image_item_hd;
      RoundedImageView hbImageItemHd = ViewBindings.findChildViewById(rootView, id);
      if (hbImageItemHd == null) {
        break missingId;
      }

      id = R.id.hd_image_layout;
      ConstraintLayout hdImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (hdImageLayout == null) {
        break missingId;
      }

      id = R.id.hd_loading;
      ImageView hdLoading = ViewBindings.findChildViewById(rootView, id);
      if (hdLoading == null) {
        break missingId;
      }

      id = R.id.hd_prompt;
      ConstraintLayout hdPrompt = ViewBindings.findChildViewById(rootView, id);
      if (hdPrompt == null) {
        break missingId;
      }

      id = R.id.hm_card;
      FrameLayout hmCard = ViewBindings.findChildViewById(rootView, id);
      if (hmCard == null) {
        break missingId;
      }

      id = R.id.hm_image_hd;
      ImageView hmImageHd = ViewBindings.findChildViewById(rootView, id);
      if (hmImageHd == null) {
        break missingId;
      }

      id = R.id.hm_image_item;
      RoundedImageView hmImageItem = ViewBindings.findChildViewById(rootView, id);
      if (hmImageItem == null) {
        break missingId;
      }

      id = R.id.hm_image_item_hd;
      RoundedImageView hmImageItemHd = ViewBindings.findChildViewById(rootView, id);
      if (hmImageItemHd == null) {
        break missingId;
      }

      // Each check is independent. For example, if image_hd is absent while image_feedback_layout
      // is present, the break happens at the next step with id set to R.id.image_hd.
      id = R.id.image_feedback_layout;
      ConstraintLayout imageFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.image_hd;
      ImageView imageHd = ViewBindings.findChildViewById(rootView, id);
      if (imageHd == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      LottieAnimationView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_img;
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_loading_hb;
      ConstraintLayout layoutLoadingHb = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingHb == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      ConstraintLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing: the first
      // absent one in this sequence wins.
      id = R.id.mask;
      RoundedImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.s_card;
      FrameLayout sCard = ViewBindings.findChildViewById(rootView, id);
      if (sCard == null) {
        break missingId;
      }

      id = R.id.s_image_hd;
      ImageView sImageHd = ViewBindings.findChildViewById(rootView, id);
      if (sImageHd == null) {
        break missingId;
      }

      id = R.id.s_image_item;
      RoundedImageView sImageItem = ViewBindings.findChildViewById(rootView, id);
      if (sImageItem == null) {
        break missingId;
      }

      id = R.id.s_image_item_hd;
      RoundedImageView sImageItemHd = ViewBindings.findChildViewById(rootView, id);
      if (sImageItemHd == null) {
        break missingId;
      }

      id = R.id.text_hd;
      TextView textHd = ViewBindings.findChildViewById(rootView, id);
      if (textHd == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // Past this point only the video and w/wm lookups remain. A failure here means the earlier
      // ids were all found.
      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_prompt;
      ConstraintLayout videoPrompt = ViewBindings.findChildViewById(rootView, id);
      if (videoPrompt == null) {
        break missingId;
      }

      id = R.id.w_card;
      FrameLayout wCard = ViewBindings.findChildViewById(rootView, id);
      if (wCard == null) {
        break missingId;
      }

      id = R.id.w_image_hd;
      ImageView wImageHd = ViewBindings.findChildViewById(rootView, id);
      if (wImageHd == null) {
        break missingId;
      }

      id = R.id.w_image_item;
      RoundedImageView wImageItem = ViewBindings.findChildViewById(rootView, id);
      if (wImageItem == null) {
        break missingId;
      }

      id = R.id.w_image_item_hd;
      RoundedImageView wImageItemHd = ViewBindings.findChildViewById(rootView, id);
      if (wImageItemHd == null) {
        break missingId;
      }

      id = R.id.wm_card;
      FrameLayout wmCard = ViewBindings.findChildViewById(rootView, id);
      if (wmCard == null) {
        break missingId;
      }

      id = R.id.wm_image_hd;
      ImageView wmImageHd = ViewBindings.findChildViewById(rootView, id);
      if (wmImageHd == null) {
        break missingId;
      }

      id = R.id.wm_image_item;
      RoundedImageView wmImageItem = ViewBindings.findChildViewById(rootView, id);
      if (wmImageItem == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves all listed ids exist under rootView.
      id = R.id.wm_image_item_hd;
      RoundedImageView wmImageItemHd = ViewBindings.findChildViewById(rootView, id);
      if (wmImageItemHd == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. A root of another type throws
      // a ClassCastException here, even when every child id was found.
      return new ImageGenItemBinding((ConstraintLayout) rootView, btnShow, cardChatCreate,
          cardEditPrompt, cardHdPrompt, cardVideo, chatCreate, chatImageLayout, editImageLayout,
          editPrompt, hCard, hImageHd, hImageItem, hImageItemHd, hbCard, hbImageHd, hbImageItem,
          hbImageItemHd, hdImageLayout, hdLoading, hdPrompt, hmCard, hmImageHd, hmImageItem,
          hmImageItemHd, imageFeedbackLayout, imageHd, imgFeedback, layoutEdit, layoutImg,
          layoutLoadingHb, layoutMask, mask, progressBar, sCard, sImageHd, sImageItem, sImageItemHd,
          textHd, txtProgress, videoLayout, videoPrompt, wCard, wImageHd, wImageItem, wImageItemHd,
          wmCard, wmImageHd, wmImageItem, wmImageItemHd);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, such
    // as package:id/card_chat_create.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException with a readable id name, not a null field
    // discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
