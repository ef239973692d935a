package com.renririx.aiart.more.dialog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import quadarel.task.Task;
import quadarel.task.TaskGroup;

public class AdvancedDialogModel extends ViewModel {


    /**
     * Created lazily by the first addTask.
     */
    private TaskGroup disposables;

    /**
     * 加载状态
     */
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();


    protected void addTask(Task task) {
        if (disposables == null) {
            disposables = new TaskGroup();
        }
        disposables.add(task);
    }


    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }


    /**
     * Does nothing if no task was added or the group is no longer active.
     */
    public void disposeTasks() {
        if (disposables != null && disposables.isActive()) {
            disposables.dispose();
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Pending tasks end with the ViewModel's lifetime.
        disposeTasks();
    }

}
