/*
 * Binds the chat_fragment layout to typed view references. inflate builds the view tree from
 * R.layout.chat_fragment and hands its root to bind. bind looks up each required child by id and
 * passes them all to the private constructor, whose final fields then expose them. Callers start
 * with inflate, or with bind on an existing tree, and then use getRoot for the top view the host
 * displays. A layout missing any required id makes bind throw, so an instance never holds a null
 * field.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renririx.aiart.R;
import com.renririx.aiart.chat.view.FadingEdgeRecyclerView;
import com.renririx.aiart.chat.view.VideoWaveView;
import com.renririx.aiart.chat.view.VoiceWaveView;
import com.renririx.rabbit.ui.FlyGoldView;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. Each field is
 * final and set once by the constructor, so a reference stays valid for the life of the instance
 * even if the views are later detached.
 */
public final class ChatFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind passes the same CoordinatorLayout object here
   * and to layoutRoot, so both fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final AppCompatEditText editPrompt;

  @NonNull
  public final FlyGoldView flyGold;

  /**
   * A ConstraintLayout guideline only positions constraints for sibling views and draws nothing
   * itself.
   */
  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgCallBottomBg;

  @NonNull
  public final ImageView imgCallTopBg;

  @NonNull
  public final ImageView imgConnecting;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgHang;

  /**
   * Declared as the Material CircularProgressIndicator although the other img fields are
   * ImageView, so calls through it use the indicator's API.
   */
  @NonNull
  public final CircularProgressIndicator imgLoading;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgOutHang;

  @NonNull
  public final ImageView imgOutMic;

  @NonNull
  public final ImageView imgOutTest;

  @NonNull
  public final ImageView imgPhotos;

  @NonNull
  public final VoiceWaveView imgPlay;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTest;

  @NonNull
  public final ImageView imgTopFg;

  @NonNull
  public final ImageView imgTopFgFg;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ConstraintLayout layoutBo;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutBottomBg;

  @NonNull
  public final FrameLayout layoutBottomBg1;

  @NonNull
  public final ConstraintLayout layoutCall;

  @NonNull
  public final ConstraintLayout layoutChat;

  @NonNull
  public final ConstraintLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutConnecting;

  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final ConstraintLayout layoutHang;

  @NonNull
  public final ConstraintLayout layoutMic;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final ConstraintLayout layoutPhotos;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final ConstraintLayout layoutTest;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final FrameLayout layoutTopBg;

  @NonNull
  public final ConstraintLayout layoutVoice;

  @NonNull
  public final FadingEdgeRecyclerView recyclerChat;

  /**
   * Not found by id like the other fields: bind casts the root itself, so this is the same object
   * as rootView.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtConnecting;

  @NonNull
  public final TextView txtGold;

  @NonNull
  public final TextView txtHang;

  @NonNull
  public final TextView txtMic;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTest;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewBottomBg1;

  @NonNull
  public final VideoWaveView viewWave;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling. Each parameter is stored unchanged in the field of the same name.
   */
  private ChatFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull AppCompatEditText editPrompt,
      @NonNull FlyGoldView flyGold, @NonNull Guideline guideVertical, @NonNull ImageView icClose,
      @NonNull ImageView imgCallBottomBg, @NonNull ImageView imgCallTopBg,
      @NonNull ImageView imgConnecting, @NonNull ImageView imgError, @NonNull ImageView imgGold,
      @NonNull ImageView imgHang, @NonNull CircularProgressIndicator imgLoading,
      @NonNull ImageView imgMic, @NonNull ImageView imgOutHang, @NonNull ImageView imgOutMic,
      @NonNull ImageView imgOutTest, @NonNull ImageView imgPhotos, @NonNull VoiceWaveView imgPlay,
      @NonNull ImageView imgSend, @NonNull ImageView imgSetting, @NonNull ImageView imgTest,
      @NonNull ImageView imgTopFg, @NonNull ImageView imgTopFgFg, @NonNull ImageView imgVoice,
      @NonNull ConstraintLayout layoutBo, @NonNull ConstraintLayout layoutBottom,
      @NonNull FrameLayout layoutBottomBg, @NonNull FrameLayout layoutBottomBg1,
      @NonNull ConstraintLayout layoutCall, @NonNull ConstraintLayout layoutChat,
      @NonNull ConstraintLayout layoutClose, @NonNull ConstraintLayout layoutConnecting,
      @NonNull ConstraintLayout layoutGold, @NonNull ConstraintLayout layoutHang,
      @NonNull ConstraintLayout layoutMic, @NonNull LinearLayout layoutMore,
      @NonNull ConstraintLayout layoutPhotos, @NonNull NestedScrollView layoutScroll,
      @NonNull ConstraintLayout layoutTest, @NonNull ConstraintLayout layoutTitle,
      @NonNull FrameLayout layoutTopBg, @NonNull ConstraintLayout layoutVoice,
      @NonNull FadingEdgeRecyclerView recyclerChat, @NonNull CoordinatorLayout layoutRoot,
      @NonNull TextView title,
      @NonNull TextView txtConnecting, @NonNull TextView txtGold, @NonNull TextView txtHang,
      @NonNull TextView txtMic, @NonNull TextView txtMsg, @NonNull TextView txtTest,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull View viewBottomBg1,
      @NonNull VideoWaveView viewWave) {
    // No argument is checked here; the non-null guarantee of the fields rests entirely on bind's
    // checks.
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.editPrompt = editPrompt;
    this.flyGold = flyGold;
    this.guideVertical = guideVertical;
    this.icClose = icClose;
    this.imgCallBottomBg = imgCallBottomBg;
    this.imgCallTopBg = imgCallTopBg;
    this.imgConnecting = imgConnecting;
    this.imgError = imgError;
    this.imgGold = imgGold;
    this.imgHang = imgHang;
    this.imgLoading = imgLoading;
    this.imgMic = imgMic;
    this.imgOutHang = imgOutHang;
    this.imgOutMic = imgOutMic;
    this.imgOutTest = imgOutTest;
    this.imgPhotos = imgPhotos;
    this.imgPlay = imgPlay;
    this.imgSend = imgSend;
    this.imgSetting = imgSetting;
    this.imgTest = imgTest;
    this.imgTopFg = imgTopFg;
    this.imgTopFgFg = imgTopFgFg;
    this.imgVoice = imgVoice;
    this.layoutBo = layoutBo;
    this.layoutBottom = layoutBottom;
    this.layoutBottomBg = layoutBottomBg;
    this.layoutBottomBg1 = layoutBottomBg1;
    this.layoutCall = layoutCall;
    this.layoutChat = layoutChat;
    this.layoutClose = layoutClose;
    this.layoutConnecting = layoutConnecting;
    this.layoutGold = layoutGold;
    this.layoutHang = layoutHang;
    this.layoutMic = layoutMic;
    this.layoutMore = layoutMore;
    this.layoutPhotos = layoutPhotos;
    this.layoutScroll = layoutScroll;
    this.layoutTest = layoutTest;
    this.layoutTitle = layoutTitle;
    this.layoutTopBg = layoutTopBg;
    this.layoutVoice = layoutVoice;
    this.recyclerChat = recyclerChat;
    this.layoutRoot = layoutRoot;
    this.title = title;
    this.txtConnecting = txtConnecting;
    this.txtGold = txtGold;
    this.txtHang = txtHang;
    this.txtMic = txtMic;
    this.txtMsg = txtMsg;
    this.txtTest = txtTest;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.viewBottomBg1 = viewBottomBg1;
    this.viewWave = viewWave;
  }

  /**
   * Returns the CoordinatorLayout itself, narrowing ViewBinding's View return type, so a host can
   * use it as its content view without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. With no parent, the layout_* attributes on the root
   * tag get no LayoutParams until something adds the root to a container.
   */
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates chat_fragment and binds it. When attachToParent is true, parent must be non-null,
   * because the root is then added to it with addView.
   */
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, even when attachToParent is true. Passing parent still
    // lets LayoutInflater build LayoutParams from the root's layout attributes. With attachToRoot
    // false the call returns the inflated root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, which adds the root as the parent's last child.
      parent.addView(root);
    }
    // Binding runs after attachment. bind only searches below root, so being inside parent does
    // not change which views it finds.
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a CoordinatorLayout with all required ids below it,
   * including one inflated elsewhere. Lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // id is declared outside the block and set before each lookup. After a break it still holds
    // the id of the view that was not found, which the code after the block reports.
    missingId: {
      id = R.id.cl_title_bar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. The generic result is cast to the declared type, so a view
      // with the right id but another class throws ClassCastException here instead of taking the
      // missing-id path.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.edit_prompt;
      // Lookup order decides which id is reported. If both edit_prompt and fly_gold were absent,
      // the break here ends the search, and the error names only edit_prompt.
      AppCompatEditText editPrompt = ViewBindings.findChildViewById(rootView, id);
      if (editPrompt == null) {
        break missingId;
      }

      id = R.id.fly_gold;
      FlyGoldView flyGold = ViewBindings.findChildViewById(rootView, id);
      if (flyGold == null) {
        break missingId;
      }

      id = R.id.guide_vertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_call_bottom_bg;
      ImageView imgCallBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCallBottomBg == null) {
        break missingId;
      }

      id = R.id.img_call_top_bg;
      ImageView imgCallTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCallTopBg == null) {
        break missingId;
      }

      id = R.id.img_connecting;
      ImageView imgConnecting = ViewBindings.findChildViewById(rootView, id);
      if (imgConnecting == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.img_hang;
      ImageView imgHang = ViewBindings.findChildViewById(rootView, id);
      if (imgHang == null) {
        break missingId;
      }

      id = R.id.img_loading;
      CircularProgressIndicator imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.img_out_hang;
      ImageView imgOutHang = ViewBindings.findChildViewById(rootView, id);
      if (imgOutHang == null) {
        break missingId;
      }

      id = R.id.img_out_mic;
      ImageView imgOutMic = ViewBindings.findChildViewById(rootView, id);
      if (imgOutMic == null) {
        break missingId;
      }

      id = R.id.img_out_test;
      ImageView imgOutTest = ViewBindings.findChildViewById(rootView, id);
      if (imgOutTest == null) {
        break missingId;
      }

      id = R.id.img_photos;
      ImageView imgPhotos = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotos == null) {
        break missingId;
      }

      id = R.id.img_play;
      // As with imgLoading, the img-prefixed name expects a class other than ImageView, and the
      // cast follows the local's declared type.
      VoiceWaveView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_test;
      ImageView imgTest = ViewBindings.findChildViewById(rootView, id);
      if (imgTest == null) {
        break missingId;
      }

      id = R.id.img_top_fg;
      ImageView imgTopFg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFg == null) {
        break missingId;
      }

      id = R.id.img_top_fg_fg;
      ImageView imgTopFgFg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFgFg == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.layout_bo;
      ConstraintLayout layoutBo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bg;
      FrameLayout layoutBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bg1;
      FrameLayout layoutBottomBg1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBg1 == null) {
        break missingId;
      }

      id = R.id.layout_call;
      ConstraintLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      ConstraintLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_close;
      ConstraintLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_connecting;
      ConstraintLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      ConstraintLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.layout_hang;
      ConstraintLayout layoutHang = ViewBindings.findChildViewById(rootView, id);
      if (layoutHang == null) {
        break missingId;
      }

      id = R.id.layout_mic;
      ConstraintLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_photos;
      ConstraintLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layout_test;
      ConstraintLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top_bg;
      FrameLayout layoutTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBg == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      ConstraintLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.recycler_chat;
      FadingEdgeRecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, because the child search never examines
      // rootView itself. If the layout's top view is not a CoordinatorLayout, this cast throws
      // ClassCastException before any later lookup runs.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_connecting;
      TextView txtConnecting = ViewBindings.findChildViewById(rootView, id);
      if (txtConnecting == null) {
        break missingId;
      }

      id = R.id.txt_gold;
      TextView txtGold = ViewBindings.findChildViewById(rootView, id);
      if (txtGold == null) {
        break missingId;
      }

      id = R.id.txt_hang;
      TextView txtHang = ViewBindings.findChildViewById(rootView, id);
      if (txtHang == null) {
        break missingId;
      }

      id = R.id.txt_mic;
      TextView txtMic = ViewBindings.findChildViewById(rootView, id);
      if (txtMic == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_test;
      TextView txtTest = ViewBindings.findChildViewById(rootView, id);
      if (txtTest == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class carrying this id passes the check.
      id = R.id.view_bottom_bg1;
      View viewBottomBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg1 == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup found a view.
      id = R.id.view_wave;
      VideoWaveView viewWave = ViewBindings.findChildViewById(rootView, id);
      if (viewWave == null) {
        break missingId;
      }

      // The cast root is passed twice, as the root argument and as layoutRoot, which makes the two
      // fields one object.
      return new ChatFragmentBinding(layoutRoot, clTitleBar, editPrompt, flyGold,
          guideVertical, icClose, imgCallBottomBg, imgCallTopBg, imgConnecting, imgError, imgGold,
          imgHang, imgLoading, imgMic, imgOutHang, imgOutMic, imgOutTest, imgPhotos, imgPlay,
          imgSend, imgSetting, imgTest, imgTopFg, imgTopFgFg, imgVoice, layoutBo, layoutBottom,
          layoutBottomBg, layoutBottomBg1, layoutCall, layoutChat, layoutClose, layoutConnecting,
          layoutGold, layoutHang, layoutMic, layoutMore, layoutPhotos, layoutScroll, layoutTest,
          layoutTitle, layoutTopBg, layoutVoice, recyclerChat, layoutRoot, title, txtConnecting,
          txtGold, txtHang, txtMic, txtMsg, txtTest, txtTime, txtTitle, viewBottomBg1, viewWave);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, for example com.renririx.aiart:id/edit_prompt, so the message names the view the
    // layout lacks. This local reuses the label's name, which Java allows because labels and
    // variables live in separate name spaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a dedicated type, so code that wants to handle a
    // missing view must catch that class. concat appends the resolved name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
