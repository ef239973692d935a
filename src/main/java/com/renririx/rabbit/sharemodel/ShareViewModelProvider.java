/*
 * Shares one ViewModel instance per ViewModel class across every lifecycle owner that requests it,
 * instead of one per owner. getViewModel keys a ViewModelStore by the class's canonical name. It
 * registers each owner once per class, increments that class's count and attaches an observer. On
 * ON_DESTROY the observer decrements the count; at zero, unless the owner is changing
 * configuration, it removes and clears the store. The three static maps are created on the first
 * getViewModel call, and the observer uses them only after that.
 */
package com.renririx.rabbit.sharemodel;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class ShareViewModelProvider {

  private static ViewModelStoreMap storeMap;
  private static ReferenceCounter counter;
  private static LifecycleOwnerMap ownerMap;

  /**
   * Uses the framework's no-argument factory, so modelClass must have an accessible no-argument
   * constructor.
   */
  public static synchronized <T extends ViewModel> T get2(
                @NonNull LifecycleOwner owner, @NonNull Class<T> modelClass) {
      return getViewModel(owner, modelClass, NewInstanceFactory.getInstance());
  }

  public static synchronized <T extends ViewModel> T getViewModel(
          @NonNull LifecycleOwner owner, @NonNull Class<T> modelClass,
                                                  @Nullable ViewModelProvider.Factory factory) {
    if (storeMap == null) {
      storeMap = new ViewModelStoreMap();
    }
    if (counter == null) {
      counter = new ReferenceCounter();
    }
    if (ownerMap == null) {
      ownerMap = new LifecycleOwnerMap();
    }

    // The canonical name is null for local and anonymous classes, hence the rejection. The name is
    // also the store and counter key, so every owner asking for the same class gets the same
    // instance.
    String key = modelClass.getCanonicalName();
    if (key == null) {
      throw new IllegalArgumentException(
              "Local and anonymous classes can not be ViewModels");
    }

    // register each owner only once per class
    String ownerKey =  owner.toString() + "#" + key;
    // Owners are deduplicated by toString and class, so each class an owner asks for gets its own
    // count and observer.
    if (ownerMap.getOwner(ownerKey) == null) {
      // Only a first registration for this ownerKey counts: a repeated call from the same owner
      // for the same class adds no second increment or observer, so one destroy balances one
      // increment. Example: an activity and a fragment both request one class, giving a count of
      // 2; destroying the activity leaves 1 and the store stays; destroying the fragment reaches 0
      // and the store is cleared.
      ownerMap.putOwner(ownerKey, owner);
      counter.increment(key);
      owner.getLifecycle().addObserver(new MyLifecycleEventObserver(key));
    }

    // The store is created on first use for a class and then reused by every later owner until the
    // count reaches zero.
    ViewModelStore viewModelStore = storeMap.getStore(key);
    if (viewModelStore == null) {
      viewModelStore = new ViewModelStore();
      storeMap.putStore(key, viewModelStore);
    }

    ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory);
    // provider.get returns the instance already in the store if there is one, and only otherwise
    // asks the factory to create one.
    return provider.get(modelClass);
  }


  /**
   * Each instance carries the class key of a single owner-and-class registration.
   */
  public static class MyLifecycleEventObserver implements LifecycleEventObserver {
    private String key;
    public MyLifecycleEventObserver(String key) {
      this.key = key;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
      switch (event) {
        case ON_DESTROY: {
          // Rebuilds the same key used at registration, so it matches only if owner.toString()
          // returns the same text as when the owner registered.
          String ownerKey =  owner.toString() + "#" + key;
          ownerMap.removeOwner(ownerKey);
          final int refCount = counter.decrement(key);

          if (refCount == 0) {
            // On a configuration change the store is kept so the recreated owner receives the same
            // instance; the count is already gone, so that owner's next request starts again from
            // 1.
            if (isOwnerChangingConfigurations(owner)) {
              return;
            }

            ViewModelStore viewModelStore = storeMap.getStore(key);

            // The entry is removed before the store is cleared, so a later request builds a fresh
            // store instead of reusing a cleared one.
            storeMap.removeStore(key);

            if (viewModelStore != null) {
              viewModelStore.clear();
            }
          }
          break;
        }
        default:
          break;
      }
    }
  }

  /**
   * A fragment is judged by its host activity and counts as not changing when it has none; owners
   * that are neither fragments nor FragmentActivity always return false.
   */
  public static boolean isOwnerChangingConfigurations(LifecycleOwner owner) {
    if (owner instanceof Fragment) {
      Activity owner1 = (((Fragment)owner).getActivity());
      if (owner1 == null) {
        return false;
      }
      return owner1.isChangingConfigurations();
    }

    if (owner instanceof FragmentActivity) {
      return (((FragmentActivity) owner).isChangingConfigurations());
    }
    return false;
  }

  /**
   * getInstance returns the framework's ViewModelProvider.NewInstanceFactory, not this class, so
   * get2 never calls create here; create builds the model by reflection.
   */
  public static class NewInstanceFactory implements ViewModelProvider.Factory {

    private static ViewModelProvider.NewInstanceFactory INSTANCE;
    /**
     * Returns a shared {@link ViewModelProvider.NewInstanceFactory}.
     */
    @NonNull
    static ViewModelProvider.NewInstanceFactory getInstance() {
      // Creates the instance on first call; its only caller here is get2, which is synchronized.
      if (INSTANCE == null) {
        INSTANCE = new ViewModelProvider.NewInstanceFactory();
      }
      return INSTANCE;
    }

    @SuppressWarnings("ClassNewInstance")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      try {
        // newInstance needs an accessible no-argument constructor; when it fails, the error is
        // wrapped in a RuntimeException naming the class.
        return modelClass.newInstance();
      } catch (InstantiationException e) {
        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
      } catch (IllegalAccessException e) {
        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
      }
    }
  }
}
