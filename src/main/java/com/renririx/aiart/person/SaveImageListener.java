package com.renririx.aiart.person;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.io.File;

import quadarel.i5.h;
import quadarel.j5.p;
import quadarel.o4.a_2;
import quadarel.r4.q;

/**
 * One instance is made per loadAndSave call. share decides whether the finished copy is shared or
 * only confirmed with a toast.
 */
class SaveImageListener implements h<File> {
    final PhotoDetailActivity activity;
    final boolean share;

    SaveImageListener(PhotoDetailActivity activity, boolean share){
        this.activity = activity;
        this.share = share;
    }

    @Override
    public boolean onLoadFailed(@Nullable q e, Object model, p<File> target, boolean isFirstResource) { LogUtils.i("saveImage:", "onLoadFailed");
        return false;
    }
    @Override
    public boolean onResourceReady(File resource, Object model, p<File> target, a_2 dataSource, boolean isFirstResource) {
        // Copy the downloaded file in the background, then save or share it
        SaveImageTask task = new SaveImageTask(this, resource);
        // Registered so a later loadAndSave or onRelease can cancel it.
        activity.pendingTasks.add(task);
        TaskScheduler.execute(task);
        LogUtils.i("saveImage:", "onResourceReady");

        return false;
    }
}
