/*
 * On the UI thread, shares the activity's savedPath when the request was a share; otherwise it
 * shows "Save Completed".
 */
package com.renririx.aiart.person;

import android.widget.Toast;

class ShowSaveResult implements Runnable{
    final SaveImageTask task;
    ShowSaveResult(SaveImageTask task){ this.task = task;}
    @Override
    public void run() {
        if(task.listener.share){
            task.listener.activity.shareImage(task.listener.activity.savedPath);
        }
        else{
            Toast.makeText(task.listener.activity, "Save Completed", Toast.LENGTH_SHORT).show();
        }
    }
}
