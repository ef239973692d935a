/*
 * Background step of the download flow: it copies the downloaded file through cacheImageToDisk and
 * always reports true. onSuccess then posts ShowSaveResult to the UI thread.
 */
package com.renririx.aiart.person;

import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.io.File;

import quadarel.task.BackgroundTask;

class SaveImageTask extends BackgroundTask<Boolean> {
    final SaveImageListener listener;
    final File file;
    SaveImageTask(SaveImageListener listener, File file){
        this.listener = listener;
        this.file = file;
    }
    @Override
    public Boolean doInBackground() throws InterruptedException {
        listener.activity.cacheImageToDisk(listener.activity, file);
        return true;
    }

    @Override
    public void onSuccess(Boolean result) {
        TaskScheduler.runOnUiThread(new ShowSaveResult(this));
    }
}
