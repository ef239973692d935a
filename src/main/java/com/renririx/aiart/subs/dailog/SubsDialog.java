/*
 * Shows a bottom-sheet upsell offering to remove limits or ads, with an animated Lottie preview
 * built from the first three stored prompt items. showSubs observes a Boolean LiveData in an
 * activity-scoped SubsDialogModel and posts true to show the sheet. requestDismiss posts false,
 * and the observer then unregisters, clears the value and dismisses. The variant, set before
 * showing, selects the texts, the analytics event and the sheet height. The cancel, ad and dismiss
 * listeners let the caller react to the close button, the back key, the ad buttons and each
 * dismissal, while initViews loads three images with Glide and feeds them and their keywords into
 * the animation.
 */
package com.renririx.aiart.subs.dailog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingBottomDialog;
import com.renririx.aiart.databinding.DialogSubsBinding;
import com.renririx.aiart.subs.dailog.viewmodel.SubsDialogModel;

import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.TextDelegate;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import quadarel.transform.TopCropTransformation;
import quadarel.prefs.AppPrefs;
import quadarel.model5.ImageSearchResult;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.transition.Transition;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;
import quadarel.util.DensityUtils;

public class SubsDialog extends BaseBindingBottomDialog<DialogSubsBinding> {

    private SubsDialogModel viewModel;

    private View.OnClickListener cancelClickListener;

    private View.OnClickListener adClickListener;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * 0 selects the remove-limits texts and hides the watch button; any other value selects the
     * watch-or-remove-ads texts. Read in initViews and adjustSheetHeight, so setVariant must run
     * before the views are built.
     */
    private int variant = 0;

    @Override
    protected String getTitle() {
        return "SubsDialog";
    }

    @Override
    protected void initViews() {

        // Each variant reports its own show event, with a type parameter of 1 for variant 0 and 2
        // otherwise.
        if (variant == 0) {
            binding.txtTitle.setText(R.string.unleash_you_creativity);
            binding.txtRemove.setText(R.string.you_can_reached);
            binding.btnRemove.setText(R.string.remove_limits);
            binding.txtWatch.setVisibility(View.GONE);


            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 1);
            AnalyticsReporter.getInstance().trackEventWithParams("Guidepuchase_show", map);

        } else {
            binding.txtTitle.setText(R.string.watch_or_remove);
            binding.txtRemove.setText(R.string.you_can_remove);
            binding.btnRemove.setText(R.string.remove_ads);

            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 2);
            AnalyticsReporter.getInstance().trackEventWithParams("Guidepuchasead_show", map);
        }

        // A backShow of 0 in the user config removes the close button and stops taps outside the
        // sheet from cancelling it.
        if (AppPrefs.getUserConfig().getBackShow() == 0) {

            binding.imgClose.setVisibility(View.GONE);
            getDialog().setCanceledOnTouchOutside(false);

        } else {

            binding.imgClose.setVisibility(View.VISIBLE);
        }



        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release is acted on, so one back press calls the cancel listener
                // once rather than for both down and up; the listener receives a null view.
                if (event.getAction() == KeyEvent.ACTION_UP) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        if (SubsDialog.this.cancelClickListener != null) {

                            SubsDialog.this.cancelClickListener.onClick(null);
                        }
                    }

                }

                // Returning false leaves the event unconsumed, so the dialog still runs its own
                // back handling after the listener.
                return false;
            }
        });

        Dialog dialog = getDialog();
        // The size and drag settings apply only when the dialog is a BottomSheetDialog.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            // A peek height of 0 together with the expanded state opens the sheet fully at once,
            // with no partly shown stage.
            behavior.setPeekHeight(0);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // Keep the sheet expanded: a drag snaps it back.
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {

                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }

        // Every font family the animation asks for is served from the same bundled Roboto Bold
        // asset.
        binding.lottieView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                return Typeface.createFromAsset(requireContext().getAssets(), "fonts/Roboto-Bold.ttf");
            }
        });

        // Needs at least three items, each with a non-null keyword, or the get and length calls
        // below throw.
        List<ImageSearchResult.ImageItem> items = AppPrefs.getInputPrompt().getItems();

        ImageSearchResult.ImageItem imageItem_0 = items.get(0);
        ImageSearchResult.ImageItem imageItem_1 = items.get(1);
        ImageSearchResult.ImageItem imageItem_2 = items.get(2);

        if (!TextUtils.isEmpty(imageItem_0.getImgPath())) {

            // Each image is requested at 193*2 = 386 pixels square, top-cropped and then rounded;
            // an empty path skips the request for that item.
            Glide.with(this)
                    .asBitmap()
                    .load(imageItem_0.getImgPath())
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0F)))).placeholder(R.drawable.img_place_holder)
                    .override(193 * 2, 193 * 2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {

                            // The bitmap is applied from a composition-loaded listener, so the
                            // swap waits for the animation's composition; item 0 fills the image
                            // asset image_2.
                            binding.lottieView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                                @Override
                                public void onCompositionLoaded(LottieComposition layer) {
                                    binding.lottieView.updateBitmap("image_2", resource);
                                }
                            });

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                    });

        }

        if (!TextUtils.isEmpty(imageItem_1.getImgPath())) {
            Glide.with(this)
                    .asBitmap()
                    .load(imageItem_1.getImgPath())
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0F)))).placeholder(R.drawable.img_place_holder)
                    .override(193 * 2, 193 * 2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {

                            binding.lottieView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                                @Override
                                public void onCompositionLoaded(LottieComposition layer) {
                                    // Item 1 fills image_1; the order runs in reverse, with item 0
                                    // in image_2 and item 2 in image_0.
                                    binding.lottieView.updateBitmap("image_1", resource);
                                }
                            });

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                    });
        }

        if (!TextUtils.isEmpty(imageItem_2.getImgPath())) {
            Glide.with(this)
                    .asBitmap()
                    .load(imageItem_2.getImgPath())
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0F)))).placeholder(R.drawable.img_place_holder)
                    .override(193 * 2, 193 * 2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {

                            binding.lottieView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                                @Override
                                public void onCompositionLoaded(LottieComposition layer) {
                                    binding.lottieView.updateBitmap("image_0", resource);
                                }
                            });

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                    });
        }

        // Keywords of 30 or more characters are cut to their first 29.
        TextDelegate textDelegate = new TextDelegate(binding.lottieView);

        // Example: a 40-character keyword becomes its first 29 characters, while one of exactly 29
        // is kept whole.
        if (imageItem_0.getKeyWord().length() >= 30) {

            // TextDelegate swaps animation text that matches the first argument exactly for the
            // second, so each sample phrase here must match the text in the animation.
            textDelegate.setText("A surprised cat wearing a silver hat", imageItem_0.getKeyWord().substring(0, 29));
        } else {
            textDelegate.setText("A surprised cat wearing a silver hat", imageItem_0.getKeyWord());
        }

        if (imageItem_1.getKeyWord().length() >= 30) {

            textDelegate.setText("Realism white haired Beauty", imageItem_1.getKeyWord().substring(0, 29));
        } else {
            textDelegate.setText("Realism white haired Beauty", imageItem_1.getKeyWord());
        }

        if (imageItem_2.getKeyWord().length() >= 30) {

            textDelegate.setText("Giant toothed sharks in cities", imageItem_2.getKeyWord().substring(0, 29));
        } else {
            textDelegate.setText("Giant toothed sharks in cities", imageItem_2.getKeyWord());
        }

        binding.lottieView.setTextDelegate(textDelegate);

        binding.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismissal is posted first, so the sheet closes whatever the tap goes on to
                // do.
                requestDismiss();
                AnalyticsReporter.getInstance().trackEvent("Guidepuchase_click");

                AppPrefs.addInappSubsCount();
                // Opens the subscription page from the hosting activity for a result; the tap has
                // already been counted in AppPrefs.
                AppIntents.openSubscriptionPageForResult(requireActivity(), 4, 4, 0, "");
            }
        });

        binding.viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickGuard drops rapid repeat taps so the ad listener does not run twice; the
                // close and remove buttons have no such guard.
                if (ClickGuard.isFastClick()) return;
                requestDismiss();

                if (SubsDialog.this.adClickListener != null) {
                    SubsDialog.this.adClickListener.onClick(view);
                }
                AnalyticsReporter.getInstance().trackEvent("Guidepuchase_ad");
            }
        });

        // Same action as the bottom area; in variant 0 this view is hidden, so only the bottom
        // area triggers it there.
        binding.txtWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) return;
                requestDismiss();

                if (SubsDialog.this.adClickListener != null) {
                    SubsDialog.this.adClickListener.onClick(view);
                }

                AnalyticsReporter.getInstance().trackEvent("Guidepuchase_ad");
            }
        });

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes through the LiveData and then passes the tapped view to the caller's
                // cancel handler, unlike the back key, which passes null.
                requestDismiss();
                if (SubsDialog.this.cancelClickListener != null) {
                    SubsDialog.this.cancelClickListener.onClick(view);
                }
            }
        });


    }

    @Override
    public void adjustSheetHeight() {
        // Does nothing until a dialog exists. Variant 0 gets the dp_600 dimension and other
        // variants dp_640, written straight into the sheet's layout params.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (variant == 0) {
                bottomSheet.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_600);
            } else {
                bottomSheet.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_640);
            }

        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

        // The observer sets shown just before it dismisses, so this cleanup runs only for
        // dismissals that bypassed it.
        if (viewModel != null && !shown && activity != null) {

            viewModel.getLoadingState().removeObservers(activity);
            viewModel.getLoadingState().setValue(null);
        }

        this.activity = null;
    }

    public void requestDismiss() {

        if (viewModel != null) {

            // Posted, so the dismissal happens later on the main thread; before showSubs has run,
            // viewModel is null and nothing happens.
            viewModel.getLoadingState().postValue(false);
        }

    }

    @Override
    protected DialogSubsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSubsBinding.inflate(inflater, container, false);
    }


    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setAdClickListener(View.OnClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public void showSubs(FragmentActivity fragmentActivity) {

        this.activity = fragmentActivity;

        if (viewModel == null) {
            viewModel = new ViewModelProvider(fragmentActivity).get(SubsDialogModel.class);

            // With the activity as owner, values arrive only while it is at least started, so a
            // posted show waits for the activity to return to the foreground.
            viewModel.getLoadingState().observe(fragmentActivity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {

                    if (isShow == null) {

                        return;
                    }

                    if (isShow) {
                        show(fragmentActivity.getSupportFragmentManager(), getTitle());
                    } else {

                        viewModel.getLoadingState().removeObservers(fragmentActivity);
                        // Clearing to null stops a later observer on the shared model from
                        // receiving the old false.
                        viewModel.getLoadingState().setValue(null);

                        shown = true;
                        dismiss();
                    }
                }
            });
            // Posted after observe so the observer shows the sheet under the tag returned by
            // getTitle.
            viewModel.getLoadingState().postValue(true);
        }
    }
}
