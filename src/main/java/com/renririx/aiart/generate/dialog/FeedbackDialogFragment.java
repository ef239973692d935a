/*
 * Shows a tall feedback bottom sheet with a text field, prefilled from setFeedbackText, and a
 * wrapping row of selectable tags built from a string array; the keyboard is requested shortly
 * after setup. The send button takes the active background whenever the text is non-empty or at
 * least one tag is selected. From API 30 a window-insets animation callback lifts the panel above
 * the keyboard frame by frame. Below that, a global layout listener only records whether the
 * keyboard is showing. Visibility uses an activity-scoped Boolean LiveData, and onDismiss detaches
 * the keyboard trackers.
 */
package com.renririx.aiart.generate.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingBottomDialog;
import com.renririx.aiart.databinding.DialogFeedbackSorryBinding;
import com.renririx.aiart.generate.dialog.viewmodel.FeedbackDialogModel;

import java.util.ArrayList;
import java.util.List;

import quadarel.avatar3.TitleNode;
import quadarel.util.DensityUtils;

public class FeedbackDialogFragment extends BaseBindingBottomDialog<DialogFeedbackSorryBinding> {

    private InputMethodManager inputMethodManager;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Read once in initViews, so setFeedbackText must be called before the views are built; a null
     * value leaves the field empty.
     */
    private String feedbackText;

    private FeedbackDialogModel viewModel;

    private ValueAnimator animator;

    private int keyboardHeight;
    private int lastKeyboardHeight;

    /**
     * Written by whichever keyboard tracker onViewCreated installs, and read by the top area click
     * to choose between hiding the keyboard and closing.
     */
    private boolean keyboardVisible;

    /**
     * True while any tag node is expanded. It is recomputed by scanning every node on each tag tap
     * and on send, and read by the text watcher.
     */
    private boolean hasSelectedFeedback;

    @Override
    protected void initViews() {

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with an empty field and one tag selected the button still gets the
                // active background, while an empty field with no tag gets the inactive one. The
                // length check is not trimmed, so a single space counts as text.
                if(s.length()>0){
                    binding.sendButton.setBackgroundResource(R.drawable.rectangle_1);
                }else{
                    binding.sendButton.setBackgroundResource(R.drawable.rectangle_8);

                    if(hasSelectedFeedback){
                        binding.sendButton.setBackgroundResource(R.drawable.rectangle_1);
                    }else{
                        binding.sendButton.setBackgroundResource(R.drawable.rectangle_8);
                    }
                }
            }
        });

        binding.editText.setText(feedbackText);

        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the top area first only hides an open keyboard; a further tap closes
                // the sheet.
                if(keyboardVisible){
                    keyboardVisible=false;
                    hideKeyboard();
                }else{
                    closeDialog();
                }
            }
        });

        // Set after the prefill, so the sheet opens with the inactive background even when
        // prefilled text has already run the watcher.
        binding.sendButton.setBackgroundResource(R.drawable.rectangle_8);

        //创建数据
        String[] feedbacks=requireContext().getResources().getStringArray(R.array.feedback_prompt);

        // Each TitleNode's expanded flag serves as its tag's selected state for the life of this
        // view.
        List<TitleNode> items = new ArrayList<>();
        for (String feedback : feedbacks) {
            TitleNode node=new TitleNode();
            node.setTitle(feedback);
            items.add(node);
        }

        binding.tagsLayout.setFlexDirection(0);
        binding.tagsLayout.setJustifyContent(0);
        binding.tagsLayout.setFlexWrap(1);

        binding.tagsLayout.setDividerDrawable(requireContext().getDrawable(R.drawable.feed_back_divier));
        binding.tagsLayout.setShowDivider(2);

        for (TitleNode child : items) {
            // Inflated without a parent, so flexbox layout params are set explicitly before the
            // view is added.
            final View cView = LayoutInflater.from(requireContext()).inflate(R.layout.item_feedback_txt, null);

            TextView txtView = cView.findViewById(R.id.title);
            txtView.setText(child.getTitle());

            if(child.isExpanded()){
                txtView.setSelected(true);
            }else{
                txtView.setSelected(false);
            }

            cView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(child.isExpanded()){
                        child.setExpanded(false);
                        txtView.setSelected(false);
                    }else{
                        child.setExpanded(true);
                        txtView.setSelected(true);
                    }


                    // Rescans all nodes rather than flipping the flag, so deselecting one of two
                    // selected tags leaves it true.
                    hasSelectedFeedback=false;

                    for (TitleNode cNode : items) {
                        if( cNode.isExpanded()){
                            hasSelectedFeedback=true;
                        }
                    }

                    if(binding.editText.getText().toString().length()>0){
                        binding.sendButton.setBackgroundResource(R.drawable.rectangle_1);
                    }else{
                        binding.sendButton.setBackgroundResource(R.drawable.rectangle_8);

                        if(hasSelectedFeedback){
                            binding.sendButton.setBackgroundResource(R.drawable.rectangle_1);
                        }else{
                            binding.sendButton.setBackgroundResource(R.drawable.rectangle_8);
                        }
                    }
                }
            });

            cView.setLayoutParams(new FlexboxLayout.LayoutParams(-2, -2));
            binding.tagsLayout.addView(cView);
        }



        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hasSelectedFeedback=false;

                for (TitleNode cNode : items) {
                    if( cNode.isExpanded()){
                        hasSelectedFeedback=true;
                    }
                }

                if(hasSelectedFeedback){

                }

            }
        });

        // The keyboard is requested 200 ms after setup rather than at once. showKeyboard reads
        // getContext and binding, so it needs the fragment still attached when the delay ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        },200);

    }


    @Override
    public void applyStyle() {
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogStyle);
    }



    @Override
    public void adjustSheetHeight() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // For example, with the 1920 fallback and dpToPx(56) returning 168, the sheet gets
            // 1752 pixels and leaves a strip above it.
            int screenHeight =getScreenHeight(getContext());
            if (screenHeight == 0) {
                screenHeight = 1920;
            }
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            int deviceHeight = screenHeight-DensityUtils.dpToPx(56);
            layoutParams.height = deviceHeight;
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Detaches both keyboard trackers before notifying listeners, so no later insets or layout
        // pass writes to keyboardVisible or the panel margin.
        ViewCompat.setWindowInsetsAnimationCallback(binding.getRoot(), null);
        if(layoutListener!=null){
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        if(animator!=null){
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator=null;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

        // The shown flag is true only when the observer's false branch did the dismiss. Otherwise,
        // for example after a back press, this clears the observer and resets the value to null
        // here.
        if (viewModel != null && !shown && activity != null) {
            viewModel.getShowState().removeObservers(activity);
            viewModel.getShowState().setValue(null);
        }
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int inputMode;
        // From API 30 the window is told not to resize for the keyboard, because the insets
        // callback below moves the panel itself. Older versions only ask for the keyboard to be
        // visible.
        if (Build.VERSION.SDK_INT >= 30) {
            inputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        }else{
            inputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        }
        
        getDialog().getWindow().setSoftInputMode(inputMode);
        getDialog().getWindow().getAttributes().width= ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().getAttributes().height= ViewGroup.LayoutParams.MATCH_PARENT;

        if (Build.VERSION.SDK_INT >= 30) {
            // DISPATCH_MODE_STOP keeps the animation from being passed on to the root's children.
            ViewCompat.setWindowInsetsAnimationCallback(binding.getRoot(),
                    new WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                        private int rootHeight = 0;
                        private int lastImeHeight = 0;

                        @Override
                        public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
                            super.onPrepare(animation);
                            if(rootHeight==0){
                                rootHeight=binding.getRoot().getHeight();
                            }
                        }

                        @NonNull
                        @Override
                        public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {

                            Insets imeInset = insets.getInsets(WindowInsetsCompat.Type.ime());
                            Insets systemBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                            // Subtracting per side removes the system bars from the keyboard
                            // inset. For example, an ime bottom of 900 and a bar bottom of 120
                            // give 780, while a status bar top of 80 against an ime top of 0 gives
                            // -80, which the clamp turns into 0.
                            Insets imeInsetsWithoutBottomBar = Insets.subtract(imeInset, systemBarInset);
                            // Then we clamp the Insets to ensure that we don't end up with a negative inset
                            imeInsetsWithoutBottomBar = Insets.max(imeInsetsWithoutBottomBar, Insets.NONE);

                            // Move the panel above the keyboard
                            int bottom=(imeInsetsWithoutBottomBar.top-imeInsetsWithoutBottomBar.bottom);
                            // With top 0 the difference is negative, so its absolute value is the
                            // keyboard height (780 in the example), which becomes the panel's
                            // bottom margin.
                            if(bottom<0){
                                //abs
                                bottom=Math.abs(bottom);
                            }

                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.panelLayout.getLayoutParams();
                            layoutParams.bottomMargin = bottom;
                            binding.panelLayout.setLayoutParams(layoutParams);

                            // A frame taller than the previous one marks the keyboard visible, and
                            // an equal or shorter one marks it hidden.
                            if (bottom <= lastImeHeight) {
                                keyboardVisible=false;
                            }else{
                                keyboardVisible=true;
                            }
                            lastImeHeight =bottom;
                            LogUtils.i("android 键盘高度 0:" + lastImeHeight);
                            return insets;
                        }
                    });
        }else{
            // Before API 30 the panel is not moved; this listener only updates keyboardVisible
            // from the root insets on every layout pass.
            layoutListener=new ViewTreeObserver.OnGlobalLayoutListener() {
                int lastBottom=0;

                @Override
                public void onGlobalLayout() {
                    //获取键盘的高度
                    Insets imeInset= ViewCompat.getRootWindowInsets(binding.getRoot()).getInsets(WindowInsetsCompat.Type.ime());
                    // A pass with a keyboard height of 0 marks the keyboard hidden.
                    // Every other pass marks it visible.
                    if(imeInset.bottom==0){
                        keyboardVisible=false;
                    }else{
                        keyboardVisible=true;
                    }
                    lastBottom=imeInset.bottom;
                    LogUtils.i("android 键盘高度 0:" + lastBottom);
                }
            };
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        //重新设置到文字的末尾
        binding.editText.setSelection(binding.editText.getText().length());
        
    }

    /**
     * Only posts false and leaves the dismiss to the observer. The sheet therefore closes
     * asynchronously, and not at all if showDialog was never called.
     */
    public void closeDialog() {
        if (viewModel != null) {
            viewModel.getShowState().postValue(false);
        }
    }

    @Override
    protected DialogFeedbackSorryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogFeedbackSorryBinding.inflate(inflater, parent, false);
    }

    /**
     * The InputMethodManager is fetched lazily and shared with showKeyboard. Nothing happens
     * unless the input method reports itself active.
     */
    public void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager.isActive() && binding.editText != null) {

            binding.editText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }


    /**
     * Used as the fragment manager tag when the observer shows the sheet.
     */
    @Override
    protected String getTitle() {
        return "HistoryFragment";
    }


    /**
     * Focuses the field and moves the caret to the end before asking for the keyboard, since
     * showSoftInput works on the focused view.
     */
    public void showKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (binding.editText != null) {
            binding.editText.requestFocus();
            binding.editText.setSelection(binding.editText.getText().length());
            inputMethodManager.showSoftInput(binding.editText, 0);
        }
    }

    /**
     * One view model per activity is shared by every instance of this sheet there. Only the first
     * call on an instance registers the observer and posts true.
     */
    public void showDialog(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(FeedbackDialogModel.class);
            viewModel.getShowState().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    if (show == null) {
                        return;
                    }
                    if (show) {
                        show(activity.getSupportFragmentManager(), getTitle());

                    } else {
                        viewModel.getShowState().removeObservers(activity);
                        viewModel.getShowState().setValue(null);
                        shown = true;
                        dismiss();
                    }
                }
            });
            viewModel.getShowState().postValue(true);
        }
    }
}
