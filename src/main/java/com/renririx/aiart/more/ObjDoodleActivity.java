/*
 * Lets the user paint over an image from the "INTENT_LOCAL_MEDIA" extra, then saves the painted
 * layer and its mask as PNG files and hands them on to ObjResultActivity. The image is decoded at
 * roughly screen size and wrapped in a DoodleView whose touches go through a
 * DoodleOnTouchGestureListener. A brush or eraser pen is chosen from the toolbar, and the shared
 * seek bar sets that pen's size. The done button opens a bottom sheet for the style and the text;
 * generation calls doodleView.save(), whose onSaved callback writes both files and then calls
 * openResultPage. The shared ObjViewModel carries the paths, style and size to the next screen.
 */
package com.renririx.aiart.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.MoreDoodleActivityBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import quadarel.analytics.AnalyticsReporter;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.image.BitmapHelper;
import com.blankj.utilcode.util.CloseUtils;
import quadarel.prefs.AppPrefs;
import quadarel.events.ToggleState;
import quadarel.picture.FileNameUtils;
import quadarel.util.DensityUtils;
import quadarel.util.AppIntents;

public class ObjDoodleActivity extends BaseBindingActivity<MoreDoodleActivityBinding> {
    private String mediaPath;
    private String doodlePath;
    private String maskPath;
    private DoodleOnTouchGestureListener doodleController;
    private DoodleView doodleView;
    private ObjViewModel viewModel;
    /**
     * Stroke size in pixels for each pen. onReady seeds both BRUSH and ERASER, the seek bar
     * overwrites the entry for the current pen, and pen switches and openResultPage read it back.
     */
    private Map<IDoodlePen, Float> penSizes = new HashMap<>();
    private EditText sheetInput;
    /**
     * Makes sure the ToggleState listener is registered only once, even though the sheet can be
     * opened many times; sheetInput is replaced on each opening, so the listener always reads the
     * newest sheet's text.
     */
    private boolean toggleObserved;

    /**
     * Returns the "SandboxMore" folder under the app's external files directory, with a trailing
     * separator, creating the folder first if it does not exist.
     */
    private String getSandboxDir() {
        File externalFilesDir = getExternalFilesDir("");
        File file = new File(externalFilesDir.getAbsolutePath(), "SandboxMore");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }


    /**
     * Builds and shows the style-and-text bottom sheet. It opens with the realistic option
     * highlighted and model id 7 set, so the view model holds a valid choice even if the user
     * never taps an option. Anime sets model id 3.
     */
    private void showTextInputSheet() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_obj_txt, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        dialog.setContentView(view);
        FrameLayout realisticLayout = view.findViewById(R.id.layout_realistic);
        TextView realisticText = view.findViewById(R.id.txt_realistic);
        FrameLayout animeLayout = view.findViewById(R.id.layout_anime);
        TextView animeText = view.findViewById(R.id.txt_anime);
        EditText inputText = view.findViewById(R.id.txt_input);
        ConstraintLayout generateButton = view.findViewById(R.id.btn_generate);

        realisticLayout.setBackgroundResource(R.drawable.shape_doodle_txt_press_bg);
        realisticText.setTextColor(Color.parseColor("#FFFFFF"));
        animeLayout.setBackgroundResource(0);
        animeText.setTextColor(Color.parseColor("#4cFFFFFF"));
        viewModel.setModelId(7);

        realisticLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realisticLayout.setBackgroundResource(R.drawable.shape_doodle_txt_press_bg);
                realisticText.setTextColor(Color.parseColor("#FFFFFF"));
                animeLayout.setBackgroundResource(0);
                animeText.setTextColor(Color.parseColor("#4cFFFFFF"));
                viewModel.setModelId(7);
            }
        });
        animeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realisticLayout.setBackgroundResource(0);
                realisticText.setTextColor(Color.parseColor("#4cFFFFFF"));
                animeLayout.setBackgroundResource(R.drawable.shape_doodle_txt_press_bg);
                animeText.setTextColor(Color.parseColor("#FFFFFF"));
                viewModel.setModelId(3);
            }
        });

        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                objectObjectHashMap.put("from", viewModel.getStyleIndex());
                AnalyticsReporter.getInstance()
                        .trackEventWithParams("Replace_objects_click_generate", objectObjectHashMap);
                // Non-VIP users go to the subscription page. The ToggleState listener below
                // resumes generation on the count passed for either style.
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    // 跳转会员
                    if (viewModel.getStyleIndex() == 2) {
                        // Style index 2 opens the subscription page with 46, and every other index
                        // uses 39. These are the two counts the ToggleState listener below
                        // accepts.
                        AppIntents.openSubscriptionPage(ObjDoodleActivity.this, 46, 1, "");
                    } else {
                        AppIntents.openSubscriptionPage(ObjDoodleActivity.this, 39, 1, "");
                    }
                } else {
                    // The typed text is stored in the shared view model before save() runs,
                    // because save's onSaved callback leads straight to openResultPage and the
                    // next activity.
                    viewModel.setStyleId(inputText.getText().toString());
                    doodleView.save();
                }
            }
        });

        // The sheet's container is the parent of the inflated view once setContentView has run.
        // Setting the peek height to the full layout height and then expanding makes the sheet
        // open at full size.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) (view.getParent()));
        behavior.setPeekHeight(view.getLayoutParams().height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Without this, dragging the sheet down would leave it parked at its peek height
                // instead of closing it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        // The window's background is set to transparent right after show().
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // 延迟获取焦点并弹出软键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputText.setFocusable(true);
                inputText.setFocusableInTouchMode(true);
                inputText.requestFocus();

                InputMethodManager manager = (InputMethodManager) inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(inputText, 0);
            }
        }, 100L);
        // Continues generation with the typed text once a ToggleState arrives that is active with
        // count 39 or 46.
        sheetInput = inputText;
        // The listener calls the same setStyleId and save() pair as the VIP branch. It reads
        // sheetInput at event time rather than a captured EditText, so it uses the sheet shown
        // most recently.
        if (!toggleObserved) {
            toggleObserved = true;
            EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
                @Override
                public void onEvent(ToggleState toggleState) {
                    if (toggleState.isActive() && (toggleState.getCount() == 39 || toggleState.getCount() == 46)) {
                        viewModel.setStyleId(sheetInput.getText().toString());
                        doodleView.save();
                    }
                }
            });
        }
    }

    /**
     * Copies the source image path, the mask path and the doodle path into the shared view model,
     * together with a size option. The size option is the brush size turned back into seek-bar
     * progress. For example, a size of 24 units gives (24 − 10) / 28 × 100 = 50. If there is no
     * brush entry, the fallback is the string "24", not a progress value.
     */
    private void openResultPage() {
        viewModel.setLocalImagePath(mediaPath);
        viewModel.setMaskPath(maskPath);
        viewModel.setImageUrl(doodlePath);
        viewModel.setSizeOption("");
        Float size = penSizes.get(DoodlePen.BRUSH);
        if (size != null) {
            float unitSize = doodleView.getUnitSize();
            float divideRound = DensityUtils.divideRound(size, unitSize);
            int sizeProgress = (int) (((divideRound - 10) / 28) * 100);
            viewModel.setSizeOption(String.valueOf(sizeProgress));
        } else {
            viewModel.setSizeOption(String.valueOf(24));
        }
        // The result screen is started before this page is closed with onBackPressed. A
        // "CropFinish" string is then posted on the greenrobot bus.
        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, ObjResultActivity.class));
        onBackPressed();
        org.greenrobot.eventbus.EventBus.getDefault().post("CropFinish");
    }

    /**
     * Decodes the file at a reduced sample size, or returns a mini video thumbnail for ".3gp"
     * paths. A bounds-only pass reads the source dimensions first. The sample size then comes from
     * BitmapHelper.computeSampleSize, using the source pixel count against a budget of twice the
     * requested area: a 1080×2400 target allows 5,184,000 pixels. On OutOfMemoryError it retries
     * once with double the sample size. Any other exception returns null, which initViews treats
     * as a reason to finish.
     */
    public Bitmap decodeScaledBitmap(String path, int width, int height) {
        if (path.endsWith(".3gp")) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        } else {
            BitmapFactory.Options options = null;
            try {
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = BitmapHelper.computeSampleSize(options.outWidth * options.outHeight, width * height * 2);
                options.inPurgeable = true;
                options.inDither = false;
                options.inJustDecodeBounds = false;
                Bitmap scaledBitmap = BitmapFactory.decodeFile(path, options);
                // Rotation is corrected using the file path after decoding, so the drawing surface
                // matches how the photo is displayed.
                return BitmapHelper.correctOrientation(scaledBitmap, path, true);
            } catch (OutOfMemoryError e) {
                options.inSampleSize *= 2;
                Bitmap scaledBitmap = BitmapFactory.decodeFile(path, options);
                return BitmapHelper.correctOrientation(scaledBitmap, path, true);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Uses the default display's width and height as the target, so the decode budget is twice the
     * screen's area.
     */
    public Bitmap decodeBitmapForScreen(String path, Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        return decodeScaledBitmap(path, defaultDisplay.getWidth(), defaultDisplay.getHeight());
    }

    @Override
    protected MoreDoodleActivityBinding createBinding() {
        return MoreDoodleActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Fades the brush-size preview out over 180 ms. It ends INVISIBLE rather than GONE, so the
     * layout keeps its space.
     */
    public void fadeOutSizeHint() {
        Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(180L);
        binding.layoutSize.setAnimation(animation);
        binding.layoutSize.setVisibility(View.INVISIBLE);
    }

    /**
     * Fades the preview back in over 180 ms. It is shown only while the seek bar is being dragged.
     */
    public void fadeInSizeHint() {
        Animation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(180L);
        binding.layoutSize.setAnimation(animation);
        binding.layoutSize.setVisibility(View.VISIBLE);
    }
    /**
     * Wires up the whole editor. If the image cannot be decoded, the activity finishes before any
     * view model or view is created, which is why onRelease checks for null.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        mediaPath = getIntent().getStringExtra("INTENT_LOCAL_MEDIA");
        Bitmap mainBitmap = decodeBitmapForScreen(mediaPath, this);
        if (mainBitmap == null) {
            finish();
            return;
        }
        viewModel = ShareViewModelProvider.get2(this, ObjViewModel.class);
        doodleView = new DoodleView(this, mainBitmap, false, new IDoodleListener() {
            @Override
            public void onReady(IDoodle doodle) {
                // Sets the initial state to match the seek-bar formula: progress 50 maps to 10 +
                // 0.28 × 50 = 24 units, and the preview scale is 24 / 10 = 2.4.
                binding.doodleSeekbarSize.setProgress(50);
                binding.txtSize.setText(getString(R.string.size_progress, String.valueOf(50) + "%"));
                doodleView.setSize(DensityUtils.multiplyRound(24, doodleView.getUnitSize()));
                binding.viewSize.setScaleX(2.4f);
                binding.viewSize.setScaleY(2.4f);
                doodleView.setPen(DoodlePen.BRUSH);
                doodleView.setShape(DoodleShape.HAND_WRITE);
                doodleView.setColor(new cn.hzw.doodle.DoodleColor(getColor(R.color.theme_btn_4C)));
                doodleView.setZoomerScale(1);
                doodleController.setSupportScaleItem(true);
                // Both pens are seeded with the same starting size, so a pen switch always finds
                // an entry.
                penSizes.put(DoodlePen.BRUSH, doodleView.getSize());
                penSizes.put(DoodlePen.ERASER, doodleView.getSize());
            }

            @Override
            public void onSaved(IDoodle doodle, Bitmap doodleBitmap, Bitmap maskBitmap, Runnable callback) {
                // Writes the doodle PNG, then the mask PNG, and closes each stream in its own
                // finally block. A write failure or a false result from compress runs the callback
                // and returns early. Paths are assigned only after both files succeed, so
                // openResultPage never sees a half-saved pair. PNG is lossless, so the quality
                // value 90 has no effect.
                FileOutputStream fileOutputStream = null;
                File doodleFile = new File(getSandboxDir(), FileNameUtils.timestampName("DOODLE_") + ".png");
                try {
                    fileOutputStream = new FileOutputStream(doodleFile);
                    if (!doodleBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
                        throw new java.io.IOException("compress failed");
                    }
                } catch (Exception e) {
                    // Write failures are logged, and no result page is opened.
                    e.printStackTrace();
                    callback.run();
                    return;
                } finally {
                    CloseUtils.closeIOQuietly(fileOutputStream);
                }
                File maskFile = new File(getSandboxDir(), FileNameUtils.timestampName("MASK_") + ".png");
                try {
                    fileOutputStream = new FileOutputStream(maskFile);
                    if (!maskBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
                        throw new java.io.IOException("compress failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.run();
                    return;
                } finally {
                    CloseUtils.closeIOQuietly(fileOutputStream);
                }
                doodlePath = doodleFile.getAbsolutePath();
                maskPath = maskFile.getAbsolutePath();
                // The library's callback is run before moving on to the result page.
                callback.run();
                openResultPage();
            }
        });
        doodleController = new DoodleOnTouchGestureListener(doodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onCreateSelectableItem(IDoodle item, float widthInParent, float heightInParent) {

            }
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean touchDown) {

            }
        });


        // Hides the size preview at start-up, so it appears only during seek-bar drags.
        fadeOutSizeHint();

        // Touches on the DoodleView reach doodleController through this detector.
        DoodleTouchDetector doodleTouchDetector = new DoodleTouchDetector(getApplicationContext(), doodleController);
        doodleView.setDefaultTouchDetector(doodleTouchDetector);
        doodleView.setIsDrawableOutside(false);
        // The view is inserted at index 0, so it sits beneath the other children of layoutCrop.
        binding.layoutCrop.addView(doodleView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Zoom is limited to between 1× and 2× of the fitted image.
        doodleView.setDoodleMinScale(1);
        doodleView.setDoodleMaxScale(2);
        binding.doodleSeekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 进度 0~100 对应画笔尺寸 10~38
                penSizes.put(doodleView.getPen(), (float) DensityUtils.multiplyRound(10 + 0.28f * progress, doodleView.getUnitSize()));
                // For example, progress 50 gives 24 units, which multiplyRound scales by the
                // view's unit size, and a preview scale of 2.4. The preview scale is relative to
                // the 10-unit minimum.
                doodleView.setSize(DensityUtils.multiplyRound(10 + 0.28f * progress, doodleView.getUnitSize()));
                binding.viewSize.setScaleX((10 + 0.28f * progress) / 10);
                binding.viewSize.setScaleY((10 + 0.28f * progress) / 10);
                // Progress 0 still means 10 units, but the label shows 1% rather than 0%.
                int shownProgress = progress == 0 ? 1 : progress;
                binding.txtSize.setText(getString(R.string.size_progress, String.valueOf(shownProgress) + "%"));
                // A selected item gets the raw progress value as its size, not the unit-converted
                // pixel size used for the pen.
                if (doodleController.getSelectedItem() != null) {
                    doodleController.getSelectedItem().setSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                fadeInSizeHint();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                fadeOutSizeHint();
            }
        });
        // The brush starts highlighted, to match the pen set in onReady.
        binding.layoutBrush.setBackgroundResource(R.drawable.ic_doodle_select_bg);
        binding.imgBrush.setImageResource(R.drawable.ic_doodle_brush_select);
        binding.layoutEraser.setBackgroundResource(0);
        binding.imgEraser.setImageResource(R.drawable.ic_doodle_eraser);

        // Because the seek bar is shared between pens, switching pens restores that pen's stored
        // size. The size is converted back to progress with the inverse of the seek-bar formula,
        // and (int) truncates the result. If the new progress differs from the current one,
        // setProgress fires onProgressChanged, which stores the recomputed size for the current
        // pen again.
        binding.layoutBrush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutBrush.setBackgroundResource(R.drawable.ic_doodle_select_bg);
                binding.imgBrush.setImageResource(R.drawable.ic_doodle_brush_select);
                binding.layoutEraser.setBackgroundResource(0);
                binding.imgEraser.setImageResource(R.drawable.ic_doodle_eraser);
                doodleView.setPen(DoodlePen.BRUSH);
                Float size = penSizes.get(doodleView.getPen());
                if (size != null) {
                    doodleView.setSize(size);
                    float unitSize = doodleView.getUnitSize();
                    float divideRound = DensityUtils.divideRound(size, unitSize);
                    int sizeProgress = (int) (((divideRound - 10) / 28) * 100);
                    binding.doodleSeekbarSize.setProgress(sizeProgress);
                    binding.viewSize.setScaleX((10 + 0.28f * binding.doodleSeekbarSize.getProgress()) / 10);
                    binding.viewSize.setScaleY((10 + 0.28f * binding.doodleSeekbarSize.getProgress()) / 10);
                }
            }
        });
        // Mirrors the brush handler for the eraser, restoring the eraser's own stored size and
        // progress.
        binding.layoutEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutBrush.setBackgroundResource(0);
                binding.imgBrush.setImageResource(R.drawable.ic_doodle_brush);
                binding.layoutEraser.setBackgroundResource(R.drawable.ic_doodle_select_bg);
                binding.imgEraser.setImageResource(R.drawable.ic_doodle_eraser_select);
                doodleView.setPen(DoodlePen.ERASER);
                Float size = penSizes.get(doodleView.getPen());
                if (size != null) {
                    doodleView.setSize(size);
                    float unitSize = doodleView.getUnitSize();
                    float divideRound = DensityUtils.divideRound(size, unitSize);
                    int sizeProgress = (int) (((divideRound - 10) / 28) * 100);
                    binding.doodleSeekbarSize.setProgress(sizeProgress);
                    binding.viewSize.setScaleX((10 + 0.28f * binding.doodleSeekbarSize.getProgress()) / 10);
                    binding.viewSize.setScaleY((10 + 0.28f * binding.doodleSeekbarSize.getProgress()) / 10);
                }
            }
        });

        binding.layoutUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doodleView.undo();
            }
        });
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the button only reports the click and opens the sheet. Saving starts from the
        // sheet's generate button or from the ToggleState event.
        binding.imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                objectObjectHashMap.put("from", viewModel.getStyleIndex());
                AnalyticsReporter.getInstance()
                        .trackEventWithParams("Replace_objects_page_click_done", objectObjectHashMap);
                showTextInputSheet();
            }
        });

    }

    /**
     * doodleView is null when initViews finished early because the image could not be decoded.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (doodleView != null) {
            doodleView.release();
        }
    }
}
