/*
 * Supplies ViewModels built around one shared Application object, through a lazily created
 * process-wide factory. getInstance builds the factory on the first call and keeps that call's
 * Application; the Application passed on later calls is ignored. create builds AndroidViewModel
 * subclasses through their single-Application constructor and passes other classes to the
 * no-argument constructor path of the base factory. clearInstance resets the singleton, so the
 * next getInstance builds a new factory.
 */
package com.renririx.aiart.application;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile, so that the unlocked null check in getInstance sees a fully constructed factory
     * written by another thread.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory instance;

    private final Application application;

    private AppViewModelFactory(Application application) {
        this.application = application;
    }

    public static AppViewModelFactory getInstance(Application application) {
        // Double-checked locking: the lock is only taken while the instance is still null, and the
        // second check stops two racing callers from each building a factory.
        if (instance == null) {
            synchronized (AppViewModelFactory.class) {
                if (instance == null) {
                    instance = new AppViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @VisibleForTesting
    public static void clearInstance() {
        // Only the static reference is dropped; objects already holding the old factory keep using
        // it.
        instance = null;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection TryWithIdenticalCatches
        try {
            // Only AndroidViewModel subclasses are expected to declare a public constructor that
            // takes an Application.
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application.class).newInstance(application);
            }
        } catch (NoSuchMethodException e) {
            // Each reflective failure is rethrown unchecked with the class name, and the original
            // exception is kept as the cause.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        // Reached for non-AndroidViewModel classes, which are built through their
        // no-argument constructor instead.
        return super.create(modelClass);
    }
}
