package com.renririx.aiart.base;

import androidx.lifecycle.ViewModel;

import quadarel.task.Task;
import quadarel.task.TaskGroup;

public class BaseViewModel extends ViewModel {
    /**
     * This is created on first add, so a model that never adds a task allocates no group.
     */
    private TaskGroup disposables;

    protected void addDisposable(Task disposable) {
        if (disposables == null) {
            disposables = new TaskGroup();
        }
        disposables.add(disposable);
    }

    public void clearDisposables() {
        // Does nothing if no task was ever added or the group is no longer active.
        if (disposables != null && disposables.isActive()) {
            disposables.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearDisposables();
    }
}
