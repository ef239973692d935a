/*
 * Glide listener for the downloadOnly requests that loadAndSave starts. On success it wraps the
 * downloaded file in a SaveImageTask, records the task in the activity's pendingTasks so it can be
 * cancelled, and schedules it. On failure it only logs, so the user gets no message. Both
 * callbacks return false, which leaves Glide's normal target handling in place.
 */
package com.renririx.aiart.person;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.io.File;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

class SaveImageListener implements RequestListener<File> {
    final PhotoDetailActivity activity;
    final boolean share;

    SaveImageListener(PhotoDetailActivity activity, boolean share){
        this.activity = activity;
        this.share = share;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) { LogUtils.i("saveImage:", "onLoadFailed");
        return false;
    }
    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        // Copy the downloaded file in the background, then save or share it
        SaveImageTask task = new SaveImageTask(this, resource);
        activity.pendingTasks.add(task);
        TaskScheduler.execute(task);
        LogUtils.i("saveImage:", "onResourceReady");

        return false;
    }
}
