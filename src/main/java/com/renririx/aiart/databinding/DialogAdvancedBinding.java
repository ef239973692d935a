/*
 * Gives typed, ready-made references to the views of the dialog_advanced layout, so callers look
 * each one up once instead of calling findViewById repeatedly. inflate builds the view tree from
 * R.layout.dialog_advanced and passes its root to bind. bind looks up every child by id in a fixed
 * order and then either builds the binding or throws, naming the first id it could not find. The
 * layout's root must be a ConstraintLayout, because bind casts it to one. Every field is final and
 * set only in the private constructor, so a binding can only come from inflate or bind and never
 * changes afterwards.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

import me.blankm.widget.IndicatorSeekBar;
import me.blankm.widget.IndicatorStayLayout;

/**
 * Implementing ViewBinding lets generic code reach the dialog's root through getRoot without
 * knowing this concrete type.
 */
public final class DialogAdvancedBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; unlike the child views it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final AppCompatEditText editPrompt;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgCloseAdd;

  @NonNull
  public final ImageView imgClosePrompt;

  /**
   * Seek bar type from the me.blankm.widget library, found under R.id.indicator_bar_match; the
   * layout element with that id must be this class or a subclass, or the lookup in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar indicatorBarMatch;

  @NonNull
  public final IndicatorSeekBar indicatorBarRedraw;

  @NonNull
  public final ConstraintLayout layout0;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayoutCompat layout11;

  @NonNull
  public final LinearLayoutCompat layout169;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayoutCompat layout23;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final LinearLayoutCompat layout32;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final LinearLayoutCompat layout916;

  @NonNull
  public final FrameLayout layoutBottom;

  /**
   * Container from the same library, found under R.id.layout_indicator_match; it is a different
   * view from indicatorBarMatch and holds a separate reference.
   */
  @NonNull
  public final IndicatorStayLayout layoutIndicatorMatch;

  @NonNull
  public final IndicatorStayLayout layoutIndicatorRedraw;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The ratio title fields are found under ids named title_ratio_*, with the words in the opposite
   * order to the field names, so search by id when renaming either side.
   */
  @NonNull
  public final TextView ratio11Title;

  @NonNull
  public final TextView ratio169Title;

  @NonNull
  public final TextView ratio23Title;

  @NonNull
  public final TextView ratio32Title;

  @NonNull
  public final TextView ratio916Title;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView addDescText;

  @NonNull
  public final TextView matchText;

  @NonNull
  public final TextView promptText;

  /**
   * Typed as ImageView although its id is R.id.txt_prompt_demo, so the element with that id in the
   * layout must stay an ImageView or a subclass.
   */
  @NonNull
  public final ImageView promptDemo;

  @NonNull
  public final TextView qualityFastText;

  @NonNull
  public final TextView qualityLowText;

  @NonNull
  public final TextView qualityMatchText;

  @NonNull
  public final TextView qualityRedrawText;

  @NonNull
  public final TextView redrawText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final ConstraintLayout uploadLayout;

  @NonNull
  public final TextView uploadText;

  /**
   * Typed as plain View, so any view class under R.id.view_ratio_11 is accepted and no cast can
   * fail for it; the same holds for the other ratio*View fields.
   */
  @NonNull
  public final View ratio11View;

  @NonNull
  public final View ratio169View;

  @NonNull
  public final View ratio23View;

  @NonNull
  public final View ratio32View;

  @NonNull
  public final View ratio916View;

  /**
   * Takes views that bind has already found and checked for null. Many parameters share a type, so
   * swapping two of them in the call from bind would still compile but would wire fields to the
   * wrong views.
   */
  private DialogAdvancedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpgrade, @NonNull NestedScrollView contentView,
      @NonNull AppCompatEditText editPrompt, @NonNull ImageView icClose,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView imgAdd,
      @NonNull ImageView imgCloseAdd, @NonNull ImageView imgClosePrompt,
      @NonNull IndicatorSeekBar indicatorBarMatch, @NonNull IndicatorSeekBar indicatorBarRedraw,
      @NonNull ConstraintLayout layout0, @NonNull ConstraintLayout layout1,
      @NonNull LinearLayoutCompat layout11, @NonNull LinearLayoutCompat layout169,
      @NonNull ConstraintLayout layout2, @NonNull LinearLayoutCompat layout23,
      @NonNull ConstraintLayout layout3, @NonNull LinearLayoutCompat layout32,
      @NonNull ConstraintLayout layout4, @NonNull LinearLayoutCompat layout916,
      @NonNull FrameLayout layoutBottom, @NonNull IndicatorStayLayout layoutIndicatorMatch,
      @NonNull IndicatorStayLayout layoutIndicatorRedraw, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView ratio11Title, @NonNull TextView ratio169Title,
      @NonNull TextView ratio23Title, @NonNull TextView ratio32Title,
      @NonNull TextView ratio916Title, @NonNull TextView topTitle, @NonNull TextView addText,
      @NonNull TextView addDescText, @NonNull TextView matchText, @NonNull TextView promptText,
      @NonNull ImageView promptDemo, @NonNull TextView qualityFastText,
      @NonNull TextView qualityLowText, @NonNull TextView qualityMatchText,
      @NonNull TextView qualityRedrawText, @NonNull TextView redrawText,
      @NonNull TextView sizeText, @NonNull ImageView uploadImage,
      @NonNull ConstraintLayout uploadLayout, @NonNull TextView uploadText,
      @NonNull View ratio11View, @NonNull View ratio169View, @NonNull View ratio23View,
      @NonNull View ratio32View, @NonNull View ratio916View) {
    // No null checks here; the non-null promise on each field rests on bind having rejected any
    // missing view first.
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.contentView = contentView;
    this.editPrompt = editPrompt;
    this.icClose = icClose;
    this.imageLayout = imageLayout;
    this.imgAdd = imgAdd;
    this.imgCloseAdd = imgCloseAdd;
    this.imgClosePrompt = imgClosePrompt;
    this.indicatorBarMatch = indicatorBarMatch;
    this.indicatorBarRedraw = indicatorBarRedraw;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout11 = layout11;
    this.layout169 = layout169;
    this.layout2 = layout2;
    this.layout23 = layout23;
    this.layout3 = layout3;
    this.layout32 = layout32;
    this.layout4 = layout4;
    this.layout916 = layout916;
    this.layoutBottom = layoutBottom;
    this.layoutIndicatorMatch = layoutIndicatorMatch;
    this.layoutIndicatorRedraw = layoutIndicatorRedraw;
    this.layoutTop = layoutTop;
    this.ratio11Title = ratio11Title;
    this.ratio169Title = ratio169Title;
    this.ratio23Title = ratio23Title;
    this.ratio32Title = ratio32Title;
    this.ratio916Title = ratio916Title;
    this.topTitle = topTitle;
    this.addText = addText;
    this.addDescText = addDescText;
    this.matchText = matchText;
    this.promptText = promptText;
    this.promptDemo = promptDemo;
    this.qualityFastText = qualityFastText;
    this.qualityLowText = qualityLowText;
    this.qualityMatchText = qualityMatchText;
    this.qualityRedrawText = qualityRedrawText;
    this.redrawText = redrawText;
    this.sizeText = sizeText;
    this.uploadImage = uploadImage;
    this.uploadLayout = uploadLayout;
    this.uploadText = uploadText;
    this.ratio11View = ratio11View;
    this.ratio169View = ratio169View;
    this.ratio23View = ratio23View;
    this.ratio32View = ratio32View;
    this.ratio916View = ratio916View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout, a narrower type than the View that ViewBinding declares, so
    // callers can use ConstraintLayout methods without a cast.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the layout_
   * attributes on the root element are not applied until the view is added to some parent later.
   */
  @NonNull
  public static DialogAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the null parent from ever
    // reaching parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. Inflating
    // with true would return the parent rather than the layout root, and bind needs the layout
    // root. Passing parent still lets the root's layout params be built from the XML.
    View root = inflater.inflate(R.layout.dialog_advanced, parent, false);
    // A true flag requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, as long as it comes from this layout. Nothing is
   * cached, so each call searches the tree again and returns a new binding.
   */
  @NonNull
  public static DialogAdvancedBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id in the local before searching, so after a break the local still
    // holds the id that failed and the code after the block can name it. The order of the steps
    // decides which id gets reported: if both txt_add and view_ratio_11 are missing, the message
    // names txt_add, because it is checked first.
    missingId: {
      id = R.id.btn_upgrade;
      // findChildViewById is generic, and its result is cast to the declared local type when it is
      // assigned. A view that exists under this id but has an unrelated class therefore throws a
      // ClassCastException here instead of returning null.
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.content_view;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_prompt;
      AppCompatEditText editPrompt = ViewBindings.findChildViewById(rootView, id);
      if (editPrompt == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_close_add;
      ImageView imgCloseAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAdd == null) {
        break missingId;
      }

      id = R.id.img_close_prompt;
      ImageView imgClosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePrompt == null) {
        break missingId;
      }

      id = R.id.indicator_bar_match;
      IndicatorSeekBar indicatorBarMatch = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBarMatch == null) {
        break missingId;
      }

      id = R.id.indicator_bar_redraw;
      IndicatorSeekBar indicatorBarRedraw = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBarRedraw == null) {
        break missingId;
      }

      id = R.id.layout_0;
      ConstraintLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_11;
      LinearLayoutCompat layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      id = R.id.layout_169;
      LinearLayoutCompat layout169 = ViewBindings.findChildViewById(rootView, id);
      if (layout169 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_23;
      LinearLayoutCompat layout23 = ViewBindings.findChildViewById(rootView, id);
      if (layout23 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_32;
      LinearLayoutCompat layout32 = ViewBindings.findChildViewById(rootView, id);
      if (layout32 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_916;
      LinearLayoutCompat layout916 = ViewBindings.findChildViewById(rootView, id);
      if (layout916 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_indicator_match;
      IndicatorStayLayout layoutIndicatorMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorMatch == null) {
        break missingId;
      }

      id = R.id.layout_indicator_redraw;
      IndicatorStayLayout layoutIndicatorRedraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorRedraw == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.title_ratio_11;
      TextView ratio11Title = ViewBindings.findChildViewById(rootView, id);
      if (ratio11Title == null) {
        break missingId;
      }

      id = R.id.title_ratio_169;
      TextView ratio169Title = ViewBindings.findChildViewById(rootView, id);
      if (ratio169Title == null) {
        break missingId;
      }

      id = R.id.title_ratio_23;
      TextView ratio23Title = ViewBindings.findChildViewById(rootView, id);
      if (ratio23Title == null) {
        break missingId;
      }

      id = R.id.title_ratio_32;
      TextView ratio32Title = ViewBindings.findChildViewById(rootView, id);
      if (ratio32Title == null) {
        break missingId;
      }

      id = R.id.title_ratio_916;
      TextView ratio916Title = ViewBindings.findChildViewById(rootView, id);
      if (ratio916Title == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.txt_add_desc;
      TextView addDescText = ViewBindings.findChildViewById(rootView, id);
      if (addDescText == null) {
        break missingId;
      }

      id = R.id.txt_match;
      TextView matchText = ViewBindings.findChildViewById(rootView, id);
      if (matchText == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.txt_prompt_demo;
      // Declared as ImageView despite the txt_ prefix on its id; a TextView under that id would
      // fail the cast on this line.
      ImageView promptDemo = ViewBindings.findChildViewById(rootView, id);
      if (promptDemo == null) {
        break missingId;
      }

      id = R.id.txt_quality_fast;
      TextView qualityFastText = ViewBindings.findChildViewById(rootView, id);
      if (qualityFastText == null) {
        break missingId;
      }

      id = R.id.txt_quality_low;
      TextView qualityLowText = ViewBindings.findChildViewById(rootView, id);
      if (qualityLowText == null) {
        break missingId;
      }

      id = R.id.txt_quality_match;
      TextView qualityMatchText = ViewBindings.findChildViewById(rootView, id);
      if (qualityMatchText == null) {
        break missingId;
      }

      id = R.id.txt_quality_redraw;
      TextView qualityRedrawText = ViewBindings.findChildViewById(rootView, id);
      if (qualityRedrawText == null) {
        break missingId;
      }

      id = R.id.txt_redraw;
      TextView redrawText = ViewBindings.findChildViewById(rootView, id);
      if (redrawText == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      ConstraintLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_txt;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      // As a plain View, this lookup can only fail because the id is absent, never because of the
      // view's class.
      id = R.id.view_ratio_11;
      View ratio11View = ViewBindings.findChildViewById(rootView, id);
      if (ratio11View == null) {
        break missingId;
      }

      id = R.id.view_ratio_169;
      View ratio169View = ViewBindings.findChildViewById(rootView, id);
      if (ratio169View == null) {
        break missingId;
      }

      id = R.id.view_ratio_23;
      View ratio23View = ViewBindings.findChildViewById(rootView, id);
      if (ratio23View == null) {
        break missingId;
      }

      id = R.id.view_ratio_32;
      View ratio32View = ViewBindings.findChildViewById(rootView, id);
      if (ratio32View == null) {
        break missingId;
      }

      id = R.id.view_ratio_916;
      View ratio916View = ViewBindings.findChildViewById(rootView, id);
      if (ratio916View == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a non-null view. The cast fails with a
      // ClassCastException if the layout's root element is not a ConstraintLayout. The arguments
      // follow the constructor's parameter order one for one.
      return new DialogAdvancedBinding((ConstraintLayout) rootView, btnUpgrade, contentView,
          editPrompt, icClose, imageLayout, imgAdd, imgCloseAdd, imgClosePrompt, indicatorBarMatch,
          indicatorBarRedraw, layout0, layout1, layout11, layout169, layout2, layout23, layout3,
          layout32, layout4, layout916, layoutBottom, layoutIndicatorMatch, layoutIndicatorRedraw,
          layoutTop, ratio11Title, ratio169Title, ratio23Title, ratio32Title, ratio916Title,
          topTitle, addText, addDescText, matchText, promptText, promptDemo, qualityFastText,
          qualityLowText, qualityMatchText, qualityRedrawText, redrawText, sizeText, uploadImage,
          uploadLayout, uploadText, ratio11View, ratio169View, ratio23View, ratio32View,
          ratio916View);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // com.renririx.aiart:id/txt_add, so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers of either inflate overload get this same
    // exception when the layout lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
