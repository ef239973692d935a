/*
 * Shows one gallery task's images as titled rows of up to two, and can save every image of the
 * task to the device pictures folder. initViews reads the task id from the launching intent and
 * asks ServerRepository for the detail. The reply arrives through the EventBus handler
 * onGalleryAvatarDetailEvent, which fills the adapter and the shared avatarUrls and imageGroups
 * state. The download button starts a batch that fetches avatarUrls one by one with Glide and
 * saves each file on a BackgroundTask before requesting the next, reporting progress in an
 * UploadDialog. Pending Glide targets and save tasks are kept so that a new batch, the dialog's
 * cancel and onRelease can stop the chain.
 */
package com.renririx.aiart.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar.dailog.UploadDialog;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.GalleryAvatarDetailActivityBinding;
import com.renririx.aiart.person.adapter.AvatarGalleryDetailAdapter;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.model.AvatarGroup;
import quadarel.model.AvatarItem;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.events.AvatarListEvent;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import quadarel.model.ImageHistoryResponse;
import quadarel.network.ServerRepository;
import com.bumptech.glide.request.target.Target;
import quadarel.task.BackgroundTask;
import quadarel.util.MediaSaver;

public class GalleryAvatarsDetailActivity extends BaseBindingActivity<GalleryAvatarDetailActivityBinding> {

    /**
     * Image URLs per group title, copied from the server response so the title-more expansion can
     * rebuild that group's rows; a repeated title overwrites the earlier group's list.
     */
    private HashMap<String, List<String>> imageGroups = new HashMap<>();
    /**
     * Every image URL in display order; an AvatarItem's position indexes into this list, which is
     * also passed whole to PhotoDetailActivity and walked by the batch save.
     */
    private ArrayList<String> avatarUrls = new ArrayList<>();
    /**
     * Glide targets started in the current batch, kept so they can be cleared on restart, cancel
     * or release.
     */
    private List<Target<File>> pendingRequests = new ArrayList<>();
    private UploadDialog uploadDialog;
    /**
     * Index in avatarUrls of the next image to download; it is incremented once per finished
     * image, whether the image was saved or failed.
     */
    private int completedCount = 0;
    /**
     * Save tasks handed to TaskScheduler in the current batch, kept so they can be cancelled.
     */
    private List<BackgroundTask<Boolean>> saveTasks = new ArrayList<>();

    /**
     * Downloads avatarUrls[completedCount] into Glide's cache, then from its callback either saves
     * it and chains to the next index or, on failure, goes straight to the next. Only one image is
     * in flight at a time, and the caller must keep completedCount below avatarUrls.size().
     */
    private void loadNextAvatar() {
        Target<File> target = Glide.with(getApplicationContext())
                .downloadOnly()
                .load(avatarUrls.get(completedCount))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model,
                                                    Target<File> target, DataSource dataSource,
                                                    boolean isFirstResource) {
                        // Decoding and writing the bitmap runs off the main thread; completedCount
                        // advances only after the save returns, so the next download starts after
                        // the previous file is written.
                        BackgroundTask<Boolean> task = new BackgroundTask<Boolean>() {
                            @Override
                            public Boolean doInBackground() throws InterruptedException {
                                saveImageToAlbum(GalleryAvatarsDetailActivity.this, resource);
                                return Boolean.TRUE;
                            }

                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                completedCount++;
                                // Dialog updates and the next Glide request are posted to the UI
                                // thread.
                                TaskScheduler.runOnUiThread(() -> {
                                    if (uploadDialog != null) {
                                        uploadDialog.incrementImported();
                                        // The batch ends when the dialog's imported count reaches
                                        // the URL count; with 3 URLs, the third increment hides
                                        // the dialog after a short delay instead of loading index
                                        // 3.
                                        if (uploadDialog.getImportedCount() == avatarUrls.size()) {
                                            // 全部完成
                                            ServerRepository.getInstance().runShortDelayed(() -> {
                                                uploadDialog.postHidden();
                                            });
                                        } else {
                                            // 加载下一张
                                            loadNextAvatar();
                                        }
                                    }
                                });
                            }
                        };
                        saveTasks.add(task);
                        TaskScheduler.execute(task);
                        LogUtils.i("saveImage:","onResourceReady");
                        // Returning false lets Glide also deliver the file to the preload target
                        // as usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException loadError,
                            Object model,
                                                Target<File> target, boolean isFirstResource) {
                        LogUtils.i("saveImage:","onLoadFailed");
                        // A failed download still counts toward the total, so one bad URL does not
                        // stall the batch; that image is simply not saved.
                        completedCount++;
                        if (uploadDialog != null) {
                            uploadDialog.incrementImported();
                            if (uploadDialog.getImportedCount() == avatarUrls.size()) {
                                // 全部完成
                                ServerRepository.getInstance().runShortDelayed(() -> {
                                    uploadDialog.postHidden();
                                });
                            } else {
                                // 加载下一张
                                loadNextAvatar();
                            }
                        }
                        return false;
                    }
                })
                .preload();

        // Recorded as soon as the preload starts so that cancel and release can clear it.
        pendingRequests.add(target);
    }

    /**
     * Restarts the save from the first URL. Earlier requests and tasks are cleared, completedCount
     * returns to 0, and a fresh dialog sized to avatarUrls is shown before the first download.
     * With no URLs nothing happens and no dialog appears.
     */
    private void startBatchSave() {
        if (avatarUrls.isEmpty()) {
            return;
        }
        // 清理之前的请求
        for (Target<File> request : pendingRequests) {
            Glide.with(this).clear(request);
        }
        pendingRequests.clear();
        // 清理之前的任务
        for (BackgroundTask<Boolean> task : saveTasks) {
            TaskScheduler.cancel(task);
        }
        saveTasks.clear();
        completedCount = 0;
        uploadDialog = new UploadDialog();
        // Cancelling clears the targets and tasks but leaves completedCount as it is; the next
        // batch resets it.
        uploadDialog.setCancelListener(dialog -> {
            // 取消所有请求
            for (Target<File> request : pendingRequests) {
                Glide.with(getApplicationContext()).clear(request);
            }
            pendingRequests.clear();
            // 取消所有任务
            for (BackgroundTask<Boolean> task : saveTasks) {
                TaskScheduler.cancel(task);
            }
            saveTasks.clear();
        });
        uploadDialog.setShowCancel(true);
        uploadDialog.setTotalCount(avatarUrls.size());
        uploadDialog.attachToActivity(this);
        loadNextAvatar();
    }


    /**
     * Decodes the downloaded file and writes it as content_<current millis>.png into the
     * "photostudio" folder under PathUtils.getExternalPicturesPath(). Because saves run one at a time, timestamps rarely
     * collide.
     */
    private void saveImageToAlbum(Context context, File imageFile) {
        // 获取文件存储路径
        String filePath = PathUtils.getExternalPicturesPath() + File.separator + "photostudio";
        // 创建文件夹
        File imgDir = new File(filePath);
        // mkdir creates only the last folder, so this depends on the pictures directory already
        // existing.
        if (!imgDir.exists()) {
            imgDir.mkdir();
        }
        // 生成文件名
        String imgName = "content_" + System.currentTimeMillis() + ".png";
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
        MediaSaver.saveBitmap(this, bitmap, filePath, imgName);
    }

    @Override
    protected GalleryAvatarDetailActivityBinding createBinding() {
        return GalleryAvatarDetailActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Without an intent the screen closes at once. A missing INTENT_TASK_ID defaults to 0, and
     * that id is still requested.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        int masterTaskIdForCellDeletion = intent.getIntExtra("INTENT_TASK_ID", 0);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBatchSave();
            }
        });


        // The detail reply is handled by onGalleryAvatarDetailEvent, which calls adapter.setList,
        // so the adapter must exist by the time that event is delivered.
        ServerRepository.getInstance().fetchGalleryAvatarDetail(masterTaskIdForCellDeletion, 0, this);

        // Rows that share a title get one sticky header inflated from item_gallery_avatar_group,
        // and positions past the data return null, meaning no group. Headers are cached, so the
        // expansion below has to clear the cache.
        stickyDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {

            @Override
            public String getGroupName(int position) {
                if (adapter.getData().size() > position) {
                    return ((AvatarGroup) adapter.getData().get(position)).getTitle();
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (adapter.getData().size() > position) {
                    View header = LayoutInflater.from(GalleryAvatarsDetailActivity.this).inflate(R.layout.item_gallery_avatar_group, null);
                    ((TextView) header.findViewById(R.id.txt_title)).setText(((AvatarGroup) adapter.getData().get(position)).getTitle());
                    return header;
                }
                return null;
            }
        }).setGroupHeight(getResources().getDimensionPixelSize(R.dimen.dp_30)).setGroupBackground(getColor(R.color.theme_img_bg_normal)).setCacheEnable(true).build();

        adapter = new AvatarGalleryDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.avatarRecycler.setLayoutManager(layoutManager);
        binding.avatarRecycler.addItemDecoration(stickyDecoration);
        binding.avatarRecycler.setAdapter(adapter);
        binding.avatarRecycler.getItemAnimator().setChangeDuration(0);
        // Only these three child views report clicks.
        adapter.addChildClickViewIds(R.id.txt_title_more, R.id.img_icon1, R.id.img_icon2);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Tapping more on a row replaces that row with rows rebuilt from the group's full
                // stored list, two images each. The row count rounds up: 5 images give 5/2 = 2
                // plus 1 for the remainder, so 3 rows of 2, 2 and 1. The stored list is consumed
                // by remove(0) as the rows are built.
                if (id == R.id.txt_title_more) {
                    AvatarGroup group = (AvatarGroup) GalleryAvatarsDetailActivity.this.adapter.getData().get(position);
                    GalleryAvatarsDetailActivity.this.adapter.getData().remove(position);
                    GalleryAvatarsDetailActivity.this.adapter.notifyItemRemoved(position);
                    // Notifying the range after the removal keeps later rows' bindings in step
                    // with their shifted positions.
                    GalleryAvatarsDetailActivity.this.adapter.notifyItemRangeChanged(position, GalleryAvatarsDetailActivity.this.adapter.getData().size() - position);

                    List<String> imgs = imageGroups.get(group.getTitle());
                    int groupCount = imgs.size() / 2;
                    if (imgs.size() % 2 != 0) {
                        groupCount += imgs.size() % 2;
                    }

                    List<AvatarGroup> inserts = new ArrayList<>();
                    for (int i = 0; i < groupCount; i++) {
                        List<AvatarItem> items = new ArrayList<>();
                        String imgUrlFirst = imgs.remove(0);
                        items.add(new AvatarItem(getString(R.string.our_pick), imgUrlFirst,true));
                        if (imgs.size()>0) {
                            String imgUrlSecond = imgs.remove(0);
                            items.add(new AvatarItem(getString(R.string.our_pick), imgUrlSecond,true));
                        }
                        inserts.add(new AvatarGroup(AvatarGroup.TYPE_AVATAR, group.getTitle(), items));
                    }
                    GalleryAvatarsDetailActivity.this.adapter.getData().addAll(position, inserts);
                    GalleryAvatarsDetailActivity.this.adapter.notifyItemRangeInserted(position, inserts.size());
                    GalleryAvatarsDetailActivity.this.adapter.notifyItemRangeChanged(position, GalleryAvatarsDetailActivity.this.adapter.getData().size() - position);
                    // Positions after the insert have changed, so the cached headers must be
                    // rebuilt.
                    GalleryAvatarsDetailActivity.this.stickyDecoration.clearCache();
                } else if (id == R.id.img_icon1) {
                    //跳转到大图
                    AvatarGroup group = (AvatarGroup) GalleryAvatarsDetailActivity.this.adapter.getData().get(position);
                    group.getItems().get(0).getImage();
                    //跳转到大图
                    Intent intent = new Intent(GalleryAvatarsDetailActivity.this, PhotoDetailActivity.class);
                    intent.putExtra("FROM_PAGE", PhotoDetailActivity.SOURCE_HISTORY);
                    intent.putExtra("POSITION", group.getItems().get(0).getPosition());
                    intent.putExtra("AVATAR_LIST", avatarUrls);
                    startActivity(intent);

                } else if (id == R.id.img_icon2) {
                    //跳转到大图
                    AvatarGroup group = (AvatarGroup) GalleryAvatarsDetailActivity.this.adapter.getData().get(position);
                    Intent intent = new Intent(GalleryAvatarsDetailActivity.this, PhotoDetailActivity.class);
                    intent.putExtra("FROM_PAGE", PhotoDetailActivity.SOURCE_HISTORY);
                    // The second image of a row is at index 1, which exists only when the row
                    // holds two images.
                    intent.putExtra("POSITION", group.getItems().get(1).getPosition());
                    intent.putStringArrayListExtra("AVATAR_LIST", avatarUrls);
                    startActivity(intent);
                }
            }
        });

    }

    PowerfulStickyDecoration stickyDecoration;

    AvatarGalleryDetailAdapter adapter;

    /**
     * Stops any running batch by clearing the Glide targets and cancelling the save tasks, so no
     * callback chains another download after teardown.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        // 清理Glide请求
        for (Target<File> request : pendingRequests) {
            Glide.with(getApplicationContext()).clear(request);
        }
        pendingRequests.clear();
        // 清理后台任务
        for (BackgroundTask<Boolean> task : saveTasks) {
            TaskScheduler.cancel(task);
        }
        saveTasks.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent so the layout can draw behind it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Each server item becomes rows of at most two images titled with the item title, and every
     * image gets a running position across all items. With items of 3 and 2 images, the rows are
     * (0,1), (2), (3,4), which match the indexes in avatarUrls because URLs are appended in the
     * same order. Because URLs are appended, a second event adds to the existing avatarUrls.
     */
    @Subscribe
    public void onGalleryAvatarDetailEvent(AvatarListEvent event) {
        List<AvatarGroup> imgs = new ArrayList<>();
        List<String> serverGroup = new ArrayList<>();
        int position = 0;
        for (ImageHistoryResponse.ImageHistoryItem item : event.getResponse().getResult()) {
            // serverGroup is a reusable buffer consumed by remove(0); imageGroups gets its own
            // copy so this consumption does not empty the stored list.
            serverGroup.clear();
            serverGroup.addAll(item.getImgList());
            avatarUrls.addAll(item.getImgList());
            imageGroups.put(item.getTitle(), new ArrayList<>(item.getImgList()));
            int groupCount = serverGroup.size() / 2;
            if (serverGroup.size() % 2 != 0) {
                groupCount += serverGroup.size() % 2;
            }
            for (int i = 0; i < groupCount; i++) {
                List<AvatarItem> items = new ArrayList<>();
                String imgUrlFirst = serverGroup.remove(0);
                AvatarItem imgFirst = new AvatarItem(getString(R.string.our_pick), imgUrlFirst,true);
                imgFirst.setHistoryItem(item);
                imgFirst.setPosition(position);
                items.add(imgFirst);
                position ++;
                if (serverGroup.size()> 0) {
                    String imgUrlSecond = serverGroup.remove(0);
                    AvatarItem imgSecond = new AvatarItem(getString(R.string.our_pick), imgUrlSecond,true);
                    imgSecond.setHistoryItem(item);
                    imgSecond.setPosition(position);
                    items.add(imgSecond);
                    position ++;
                }
                imgs.add(new AvatarGroup(AvatarGroup.TYPE_AVATAR, item.getTitle(), items));
            }
        }
        // setList replaces all rows with the newly built list.
        adapter.setList(imgs);
    }
}
