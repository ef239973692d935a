/*
 * Shows the images of one task in a three-column grid and saves all of them to the device's
 * pictures folder when the user asks. initViews reads the task id from the intent and asks
 * ServerRepository for the detail. The AvatarListEvent handler then fills both the grid and
 * imageUrls. The download button calls saveAll, which resets state and walks imageUrls one image
 * at a time. downloadNext fetches a file through Glide and passes it to a BackgroundTask that
 * calls saveImage; the task's success callback starts the next download. downloadTargets and
 * saveTasks hold the pending work so that cancelling the dialog, a new saveAll or onRelease can
 * stop it.
 */
package com.renririx.aiart.person;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renririx.aiart.avatar.dailog.UploadDialog;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.GalleryBatchDetailActivityBinding;
import com.renririx.aiart.person.adapter.BatchGalleryDetailAdapter;
import com.renririx.rabbit.taskscheduler.TaskScheduler;
import com.renririx.rabbit.ui.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.events.AvatarListEvent;
import quadarel.gallery.TemplateNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.model.ImageHistoryResponse;
import quadarel.network.ServerRepository;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.task.BackgroundTask;
import quadarel.util.DensityUtils;
import quadarel.util.MediaSaver;

public class GalleryBatchDetailActivity extends BaseBindingActivity<GalleryBatchDetailActivityBinding> {

    private HashMap<String, List<String>> map = new HashMap<>();
    /**
     * All image URLs from the detail response, in response order; read by the save chain and
     * passed whole to PhotoDetailActivity on a grid click.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    BatchGalleryDetailAdapter galleryAdapter;

    /**
     * Pending Glide download targets and save tasks, kept so every cleanup path can clear or
     * cancel them together.
     */
    private List<Target<File>> downloadTargets = new ArrayList<>();
    private List<BackgroundTask<Boolean>> saveTasks = new ArrayList<>();
    private UploadDialog uploadDialog;
    /**
     * Index into imageUrls of the image downloadNext will fetch; it moves forward once per image,
     * whether that image failed to download or finished saving.
     */
    private int currentIndex = 0;

    // Downloads the current image, saves it in the background, then continues with the next one
    private void downloadNext() {
        // downloadOnly with preload stores the file in Glide's disk cache without a view;
        // returning false from both callbacks lets Glide finish its own handling.
        Target<File> object = Glide.with(getApplicationContext())
                .downloadOnly()
                .load(imageUrls.get(currentIndex))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        LogUtils.i("saveImage:","onLoadFailed");
                        // A failed download still counts as imported, so the chain skips the image
                        // and the dialog can still reach its total.
                        currentIndex++;
                        // With no dialog the chain stops here, because downloadNext is called only
                        // inside this branch.
                        if (uploadDialog != null) {
                            uploadDialog.incrementImported();
                            // With 6 URLs, the sixth increment makes the count equal the size, so
                            // the dialog is hidden instead of calling downloadNext with
                            // currentIndex 6, which is past the end.
                            if (uploadDialog.getImportedCount() == imageUrls.size()) {
                                ServerRepository.getInstance().runShortDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadDialog.postHidden();
                                    }
                                });
                            } else {
                                downloadNext();
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Decoding and writing the bitmap run in the background task; the chain
                        // goes on only from onSuccess.
                        BackgroundTask<Boolean> task = new BackgroundTask<Boolean>() {
                            @Override
                            public Boolean doInBackground() throws InterruptedException {
                                saveImage(GalleryBatchDetailActivity.this,resource);
                                return true;
                            }

                            @Override
                            public void onSuccess(Boolean object) {
                                // The index is advanced before the UI post, so the downloadNext
                                // called there reads the following URL.
                                currentIndex++;
                                // The dialog updates and the next Glide request are made on the UI
                                // thread.
                                TaskScheduler.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (uploadDialog != null) {
                                            uploadDialog.incrementImported();
                                            if (uploadDialog.getImportedCount() == imageUrls.size()) {
                                                ServerRepository.getInstance().runShortDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        uploadDialog.postHidden();
                                                    }
                                                });
                                            } else {
                                                downloadNext();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // Recorded so that onCancel, saveAll and onRelease can cancel it.
                        saveTasks.add(task);
                        TaskScheduler.execute(task);
                        LogUtils.i("saveImage:","onResourceReady");
                        return false;
                    }
                })
                .preload();

        downloadTargets.add(object);
    }

    /**
     * Clears any run already in progress and starts again from index 0, so pressing download twice
     * restarts the chain and does not run two chains side by side; with no URLs it returns before
     * any dialog is made.
     */
    private void saveAll() {
        for (Target<File> task : downloadTargets) {
            Glide.with(this).clear(task);
        }
        downloadTargets.clear();
        for (BackgroundTask<Boolean> task : saveTasks) {
            TaskScheduler.cancel(task);
        }
        saveTasks.clear();
        currentIndex = 0;
        if (imageUrls.isEmpty()) {
            return;
        }
        // A new dialog is made for each run, and its total is the URL count, which the completion
        // checks compare against.
        uploadDialog = new UploadDialog();
        // Cancelling stops the pending download and save but leaves currentIndex as it is; the
        // next saveAll resets it.
        uploadDialog.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                for (Target<File> task : downloadTargets) {
                    Glide.with(getApplicationContext()).clear(task);
                }
                downloadTargets.clear();
                for (BackgroundTask<Boolean> task : saveTasks) {
                    TaskScheduler.cancel(task);
                }
                saveTasks.clear();
            }
        });
        uploadDialog.setShowCancel(true);
        uploadDialog.setTotalCount(imageUrls.size());
        uploadDialog.attachToActivity(this);
        // Only the first image is requested here; each later one starts from the previous image's
        // callback, so one chain has at most one download in flight.
        downloadNext();
    }

    /**
     * Re-encodes the downloaded file as a new PNG in a "renririx" folder under the directory from
     * PathUtils.getExternalPicturesPath(). mkdir creates only that last folder level.
     */
    private void saveImage(Context context, File file) {

        String albumDir = PathUtils.getExternalPicturesPath() + File.separator + "renririx";
        File path = new File(albumDir);
        if (!path.exists()) {
            path.mkdir();
        }

        // The name is built from the current time in milliseconds, as in content_<millis>.png.
        String fileName = "content_" + System.currentTimeMillis() + ".png";

        // The whole image is decoded into memory, then MediaSaver writes it under albumDir with
        // the name above.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        MediaSaver.saveBitmap(this, bitmap, albumDir, fileName);
    }

    @Override
    protected GalleryBatchDetailActivityBinding createBinding() {
        return GalleryBatchDetailActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // A missing extra gives task id 0.
        int taskId = intent.getIntExtra("INTENT_TASK_ID", 0);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAll();
            }
        });

        // Its return value is not used; the grid is filled later in onGalleryAvatarDetailEvent.
        ServerRepository.getInstance().fetchGalleryAvatarDetail(taskId,1, this);
        galleryAdapter = new BatchGalleryDetailAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.batchRecycler.setLayoutManager(layoutManager);
        // 14 dp is converted to pixels for the gap between cells.
        binding.batchRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(14.0F)));
        binding.batchRecycler.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TemplateNode node = (TemplateNode) adapter.getItem(position);
                if (node != null) {
                    // Only DEFAULT_TYPE nodes open the viewer, and onGalleryAvatarDetailEvent
                    // gives every node that type. The position is also an index into imageUrls,
                    // since nodes and URLs are added in the same order.
                    if (node.getType() == TemplateNode.DEFAULT_TYPE) {
                        Intent intent = new Intent(GalleryBatchDetailActivity.this, PhotoDetailActivity.class);
                        intent.putExtra("FROM_PAGE", PhotoDetailActivity.SOURCE_BATCH);
                        intent.putExtra("POSITION", position);
                        intent.putStringArrayListExtra("AVATAR_LIST", imageUrls);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Same cleanup as the dialog's cancel listener, run when the activity is released.
        for (Target<File> task : downloadTargets) {
            Glide.with(getApplicationContext()).clear(task);
        }
        downloadTargets.clear();
        for (BackgroundTask<Boolean> task : saveTasks) {
            TaskScheduler.cancel(task);
        }
        saveTasks.clear();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    @Subscribe
    public void onCropEvent(String action) {
        // Closes this screen when a "CropFinish" string event is posted.
        if (TextUtils.equals("CropFinish", action)) {
            finish();
        }
    }

    @Subscribe
    public void onGalleryAvatarDetailEvent(AvatarListEvent event) {
        List<TemplateNode> list = new ArrayList<>();
        List<String> imgList = new ArrayList<>();
        // Each item's URLs become nodes labelled with the item's title; items with 2 and 3 images
        // give 5 nodes and 5 URLs in matching order.
        for (ImageHistoryResponse.ImageHistoryItem item : event.getResponse().getResult()) {
            // imgList is reused, so it is cleared first to hold only the current item's URLs.
            imgList.clear();
            imgList.addAll(item.getImgList());
            // imageUrls is appended to, while the grid's list is replaced by setList.
            imageUrls.addAll(item.getImgList());
            for (String url : imgList) {
                TemplateNode node = new TemplateNode();
                node.setImg(url);
                node.setStyle(item.getTitle());
                node.setType(TemplateNode.DEFAULT_TYPE);
                list.add(node);
            }
        }
        galleryAdapter.setList(list);
    }
}
