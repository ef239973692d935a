/*
 * Binds a title bar layout that is inflated straight into a caller-supplied parent, and exposes
 * its icons, album area, text views, layout, divider line and status bar spacer. Unlike a detached
 * inflate, inflate attaches the layout's views to parent and then runs bind on parent itself. As a
 * result the binding's root is the parent, typed only as View. bind resolves all eleven children
 * in a fixed order and throws on the first one missing.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MarqueeTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.renririx.aiart.R;

import java.util.Objects;

public final class PsCustomTitleBarBinding implements ViewBinding {
  /**
   * A plain View rather than a layout class, because the root here is whatever parent the caller
   * passed to inflate or bind, and bind does no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView leftBackIcon;

  @NonNull
  public final RelativeLayout albumBackground;

  @NonNull
  public final View albumClickArea;

  @NonNull
  public final MediumBoldTextView cancelText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final View titleBarLine;

  @NonNull
  public final View statusBarSpacer;

  private PsCustomTitleBarBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView leftBackIcon,
      @NonNull RelativeLayout albumBackground, @NonNull View albumClickArea,
      @NonNull MediumBoldTextView cancelText, @NonNull AppCompatTextView numberText,
      @NonNull MarqueeTextView titleText, @NonNull RelativeLayout titleBarLayout,
      @NonNull View titleBarLine, @NonNull View statusBarSpacer) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.deleteIcon = deleteIcon;
    this.leftBackIcon = leftBackIcon;
    this.albumBackground = albumBackground;
    this.albumClickArea = albumClickArea;
    this.cancelText = cancelText;
    this.numberText = numberText;
    this.titleText = titleText;
    this.titleBarLayout = titleBarLayout;
    this.titleBarLine = titleBarLine;
    this.statusBarSpacer = statusBarSpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent". This comes before inflate
    // runs, since this layout has to be added into a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. No separate addView is
    // needed, and no detached overload exists.
    inflater.inflate(R.layout.ps_custom_title_bar, parent);
    // Binding on parent, not on the value inflate returned, makes parent the root. The lookups
    // then search everything the inflate just added to it.
    return bind(parent);
  }

  @NonNull
  public static PsCustomTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break leaves id on the first missing view. If the
    // three icons are found but ps_rl_album_bg is absent, id ends as R.id.ps_rl_album_bg.
    missingId: {
      id = R.id.ps_iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ps_iv_left_back;
      ImageView leftBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftBackIcon == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_bg;
      RelativeLayout albumBackground = ViewBindings.findChildViewById(rootView, id);
      if (albumBackground == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_click;
      // Typed as plain View, so any view class with this id passes.
      View albumClickArea = ViewBindings.findChildViewById(rootView, id);
      if (albumClickArea == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      MediumBoldTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.ps_tv_num;
      AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.ps_tv_title;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_line;
      View titleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      // The last lookup, so it is reported only when the ten views before it were all found.
      id = R.id.top_status_bar;
      View statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      // rootView is stored uncast, which keeps any View usable as root as long as the eleven
      // children exist under it.
      return new PsCustomTitleBarBinding(rootView, arrowIcon, deleteIcon, leftBackIcon,
          albumBackground, albumClickArea, cancelText, numberText, titleText, titleBarLayout,
          titleBarLine, statusBarSpacer);
    }
    // The resolved resource name, not the int, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
