/*
 * Shows a generated image in a pager that cannot be swiped, saves it to the device, and lets a
 * tapped page be upgraded to an HD version. initViews builds a single item from the shared
 * ObjViewModel, schedules a delayed download of items that need saving, and calls initAdapter,
 * which picks a page layout from the aspect ratio once the pager root is measured. Tapping a page
 * runs requestHdImage, which swaps in the HD image and downloads that file too. downloadAndSave
 * fills savedFiles, and the download button hands the first entry of savedFiles to saveImage.
 */
package com.renririx.aiart.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.ObjResultFragmentBinding;
import com.renririx.aiart.generate.dialog.WaitingDialog;
import com.renririx.aiart.person.CategoryFile;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import quadarel.analytics.AnalyticsReporter;
import quadarel.model.GeneratedImage;
import quadarel.model2.ImageRecord;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiError;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.model.HdImageResponse;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.util.ImageLoaders;
import quadarel.util.MediaSaver;

public class ObjResultFragment extends BaseBindingFragment<ObjResultFragmentBinding> {
    private ImageObjAdapter adapter;
    private WaitingDialog waitingDialog;
    /**
     * Holds the Glide target of the most recent download; each downloadAndSave call replaces it,
     * and onRelease clears whatever it holds at that point.
     */
    private Target<File> glideTarget;
    private ObjViewModel viewModel;
    /**
     * Page layout chosen in initAdapter from the aspect ratio, from 0 to 5; requestHdImage uses it
     * to pick which view ids to look up inside a page.
     */
    private int layoutType;

    /**
     * Pager data; initViews adds exactly one entry, and requestHdImage updates entries in place by
     * position.
     */
    private ArrayList<GeneratedImage> items = new ArrayList<>();
    /**
     * Files copied into the pictures folder by downloadAndSave, in the order the downloads
     * complete; saveImage only reads the first one.
     */
    private ArrayList<CategoryFile> savedFiles = new ArrayList<>();


    /**
     * Downloads the URL into Glide's cache without displaying it, then copies the cached file into
     * the pictures folder. The file name is built from a yyyyMMdd_HHmmss stamp, the page position
     * and the aspect ratio without its colon; for example, position 0 at ratio 2:3 gives
     * magobj_<stamp>_0_23.png. Only a non-empty returned path is recorded in savedFiles, so a
     * failed copy leaves no entry.
     */
    private void downloadAndSave(Context context, String downPath, int position) {
        glideTarget = Glide.with(context.getApplicationContext())
                .downloadOnly()
                .load(downPath)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException p0, Object p1, Target<File> p2, boolean p3) {
                        // Returning false lets Glide's default failure handling run; nothing is
                        // recorded for a failed download.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtils.d("NOVA", resource.getAbsoluteFile());
                        Long tsLong = System.currentTimeMillis();
                        String timeStampSecond = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(tsLong));
                        String fileName = String.format("magobj_%s_" + position + "_" + viewModel.getAspectRatio().replace(":", "") + ".png",timeStampSecond);
                        LogUtils.d("NOVA", fileName);
                        String pathFile = MediaSaver.copyFileToPictures(context, resource, "magobj", fileName);

                        if (!TextUtils.isEmpty(pathFile)) {
                            CategoryFile memoryFile = new CategoryFile();
                            memoryFile.setPath(pathFile);
                            memoryFile.setFileName(fileName);
                            savedFiles.add(memoryFile);
                        }

                        // Returning true marks the resource as handled, so Glide does not pass it
                        // on to the preload target.
                        return true;
                    }
                })
                .preload();
    }

    /**
     * Asks the server for an HD version of the image at imgPosition while a non-cancelable waiting
     * dialog is up. On success with a non-empty URL, the item is flagged loaded with its HD URL,
     * the visible page (if there is one) cross-fades to the HD image and shows its HD view, and
     * the HD file is queued for saving. The dialog closes 1500 ms after success, or at once on
     * failure.
     */
    private void requestHdImage(int imgPosition) {
        // An existing dialog is reused; its dismiss listener nulls the field, so the next request
        // after a dismissal builds a fresh one.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog();
            waitingDialog.setCancelable(false);
            waitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    waitingDialog = null;
                }
            });
            waitingDialog.bindToActivity(requireActivity());
        }

        ImageRecord imageRecord = new ImageRecord();
        imageRecord.setId(viewModel.getModelId());
        // The image URL is read from the item at this position, which must exist in items; the
        // model id comes from the shared view model.
        imageRecord.setImgUrl(items.get(imgPosition).getImageUrl());
        ServerRepository.getInstance().requestTxtHdRepair(imageRecord, this, new ResponseCallback<HdImageResponse>() {
            @Override
            public void onSuccess(ApiRequest<HdImageResponse> request, HdImageResponse result) {
                LogUtils.d("Generate", "HD == " + result.getHDImgUrl());
                if (result.getHDImgUrl() != null && !TextUtils.isEmpty(result.getHDImgUrl())) {
                    items.get(imgPosition).setLoaded(true);
                    items.get(imgPosition).setHdImgUrl(result.getHDImgUrl());
                    items.get(imgPosition).setShowHd(false);
                    // Pages are found by a tag equal to their position; a null result means that
                    // page view is not currently created, so only the data is updated.
                    View baseView = binding.sUltraViewpager.findViewWithTag(imgPosition);
                    if (baseView != null) {
                        ImageView imageView;
                        ImageView imageViewShowHd;
                        // The ids follow layoutType from initAdapter: 1 uses the w_ ids, 2 the h_
                        // ids, 3 the hm_ ids, and any other value (0, 4 or 5) falls back to the s_
                        // ids.
                        if (layoutType == 1) {
                            imageView = baseView.findViewById(R.id.w_image_item);
                            imageViewShowHd = baseView.findViewById(R.id.w_image_hd);
                        } else if (layoutType == 2) {
                            imageView = baseView.findViewById(R.id.h_image_item);
                            imageViewShowHd = baseView.findViewById(R.id.h_image_hd);
                        } else if (layoutType == 3) {
                            imageView = baseView.findViewById(R.id.hm_image_item);
                            imageViewShowHd = baseView.findViewById(R.id.hm_image_hd);
                        } else {
                            imageView = baseView.findViewById(R.id.s_image_item);
                            imageViewShowHd = baseView.findViewById(R.id.s_image_hd);
                        }

                        ImageLoaders.loadCrossFadeOriginal(requireContext(), result.getHDImgUrl(), imageView);
                        // Replaces the area holding the HD request control with the HD image view.
                        baseView.findViewById(R.id.image_hd_layout).setVisibility(View.GONE);
                        imageViewShowHd.setVisibility(View.VISIBLE);
                    }
                }

                // Runs whether or not the URL check above passed, handing the returned URL to the
                // save path.
                downloadAndSave(requireContext(), result.getHDImgUrl(), imgPosition);
                // Closing is delayed by 1500 ms after success; the null check covers a dialog that
                // was already dismissed in the meantime, since its dismiss listener clears the
                // field.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (waitingDialog != null) {
                            waitingDialog.hideDialog();
                        }
                    }
                }, 1500);
            }

            @Override
            public void onFailure(ApiRequest<HdImageResponse> request, ApiError errorInfo) {
                // Runs the base callback's handling first, then closes the dialog if it is still
                // held.
                super.onFailure(request, errorInfo);
                if (waitingDialog != null) {
                    waitingDialog.hideDialog();
                }
            }

            @Override
            public void onFinish(ApiRequest<HdImageResponse> request) {
            }
        });
    }

    /**
     * Disables swiping and defers building the adapter until the pager root has been laid out,
     * because the 2:3 case reads the root's width and height, which are 0 before layout.
     */
    private void initAdapter() {
        binding.sUltraViewpager.setScrollble(false);
        binding.viewpageRoot.post(new Runnable() {
            @Override
            public void run() {
                // Mapping: 3:2 gives 1, 2:3 gives 2 or 3, 9:16 gives 4, 16:9 gives 5, and any
                // other ratio gives 0.
                layoutType = 0;
                if (viewModel.getAspectRatio().equals("3:2")) {
                    layoutType = 1;
                } else if (viewModel.getAspectRatio().equals("2:3")) {
                    // For 2:3, the height an item would need is its available width (the root
                    // width minus two dp_16 margins) times 3/2, plus the dp_58 and dp_14_h sizes.
                    // Layout 2 is used when that total is less than the root's height, and layout
                    // 3 otherwise. For example, a 1080 px wide root with dp_16 at 48 px gives 984,
                    // so the needed height is 1476 px plus the two extra sizes.
                    float realHeight = binding.viewpageRoot.getHeight();
                    float viewHeight = (float) binding.viewpageRoot.getWidth() - getResources().getDimensionPixelSize(R.dimen.dp_16) * 2;
                    float realWidth = ((viewHeight * 3f) / 2f) + getResources().getDimensionPixelSize(R.dimen.dp_58) + getResources().getDimensionPixelSize(R.dimen.dp_14_h);
                    if (realWidth < realHeight) {
                        layoutType = 2;
                    } else {
                        layoutType = 3;
                    }
                } else if (viewModel.getAspectRatio().equals("9:16")) {
                    layoutType = 4;
                } else if (viewModel.getAspectRatio().equals("16:9")) {
                    layoutType = 5;
                } else {
                    layoutType = 0;
                }

                // The adapter is built here because layoutType is only known after measuring;
                // tapping a page requests its HD version.
                adapter = new ImageObjAdapter(requireActivity(), items, "", layoutType);
                adapter.setOnItemClickListener(new ImageObjAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        requestHdImage(position);
                    }
                });

                binding.sUltraViewpager.setAdapter(adapter);
            }
        });
    }

    public static ObjResultFragment newInstance() {
        return new ObjResultFragment();
    }

    /**
     * Saves a copy of the first downloaded file to the album under the same file name. If nothing
     * has been downloaded yet, for example on a tap before the one-second delayed download has
     * finished, it returns without a toast.
     */
    private void saveImage() {
        if (savedFiles.size() <= 0) {
            return;
        }
        // The whole file is decoded into a bitmap in memory before it is passed to MediaSaver.
        Bitmap bitmap = BitmapFactory.decodeFile(savedFiles.get(0).getPath());
        MediaSaver.saveBitmapToRenririxAlbum(requireContext(), bitmap, savedFiles.get(0).getFileName());
        Toast.makeText(requireContext(), "Save Completed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets up the screen from the shared ObjViewModel in this order: the single result item, a
     * delayed download of it, the button handlers, then the pager adapter.
     */
    @Override
    protected void initViews() {
        viewModel = ShareViewModelProvider.get2(this, ObjViewModel.class);
        viewModel.setWaiting(false);

        // The single pager item takes its URL, model id and size option from the view model, and
        // starts flagged as loaded and showing the HD option.
        GeneratedImage generatedImage = new GeneratedImage();
        generatedImage.setLoaded(true);
        generatedImage.setShowHd(true);
        generatedImage.setLoaded(true);
        generatedImage.setModelId(viewModel.getModelId());
        generatedImage.setSizeOption(viewModel.getSizeOption());
        generatedImage.setImageUrl(viewModel.getResultUrl());
        items.add(generatedImage);

        // After a 1000 ms delay, savedFiles is emptied and every item whose needsSave() is true is
        // downloaded, with its list index used as the position in the file name.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                savedFiles.clear();
                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).needsSave()) {
                            downloadAndSave(requireActivity(), items.get(i).getImageUrl(), i);
                        }
                    }
                }
            }
        }, 1000);


        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
                AnalyticsReporter.getInstance().trackEvent("Download");
            }
        });
        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        // The generate-again button is hidden when this shared preference flag is set;
        // ObjSelectActivity sets the flag to false when a photo is picked.
        if (AppPrefs.getBoolean("key_from_generated_result", false)) {
            binding.btnGenerate.setVisibility(View.GONE);
        }
        binding.btnGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the photo picker, then leaves this screen.
                ActivityUtils.startActivity(requireActivity(), new Intent(requireActivity(), ObjSelectActivity.class));
                requireActivity().onBackPressed();
            }
        });

        initAdapter();
    }

    /**
     * Clears only the target held in glideTarget, which is the latest download started.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        if (glideTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(glideTarget);
        }
    }

    @Override
    protected ObjResultFragmentBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ObjResultFragmentBinding.inflate(layoutInflater, viewGroup, false);
    }
}
