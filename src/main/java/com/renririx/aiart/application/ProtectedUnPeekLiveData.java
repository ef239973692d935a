/*
 * Makes LiveData stop replaying its stored value to observers that register after it was set. A
 * shared counter rises on each setValue, and each registered observer is wrapped with the counter
 * value current at registration. A wrapper passes on only values whose version is above its own,
 * and null only when allowNullValues is set. The IgnoringVersion variants register with the
 * initial version, so they also receive the value already held.
 */
package com.renririx.aiart.application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    /**
     * With the counter starting at -1, the first setValue makes it 0, which is above any wrapper
     * made with this starting value.
     */
    private static final int INITIAL_VERSION = -1;
    private final AtomicInteger version = new AtomicInteger(INITIAL_VERSION);
    protected boolean allowNullValues;

    public ProtectedUnPeekLiveData() {
        super();
    }

    public ProtectedUnPeekLiveData(T value) {
        super(value);
    }

    private VersionedObserver wrapObserver(@NonNull Observer<? super T> observer, int initialVersion) {
        return new VersionedObserver(observer, initialVersion);
    }

    @Override
    protected void setValue(T value) {
        // The counter must rise before super.setValue, because the base class dispatches
        // synchronously and the wrappers compare against the new count. Example: after one set
        // (version 0), an observer registered with observe gets version 0 and skips the replay;
        // the next set makes it 1, which is above 0, so that value is delivered.
        version.getAndIncrement();
        super.setValue(value);
    }

    public void clear() {
        // This bypasses the overridden setValue, so the counter does not rise. Only wrappers
        // already behind the current version can pass the null on, and only when allowNullValues
        // is true.
        super.setValue(null);
    }

    public void observeIgnoringVersion(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        super.observe(owner, wrapObserver(observer, INITIAL_VERSION));
    }

    public void observeForeverIgnoringVersion(@NonNull Observer<? super T> observer) {
        super.observeForever(wrapObserver(observer, INITIAL_VERSION));
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrapObserver(observer, version.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrapObserver(observer, version.get()));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Hands an already wrapped observer straight to the base class. Otherwise a new wrapper is
        // built, and because equality ignores the version it matches the one that was registered.
        if (observer.getClass().isAssignableFrom(VersionedObserver.class)) {
            super.removeObserver(observer);
        } else {
            super.removeObserver(wrapObserver(observer, INITIAL_VERSION));
        }
    }

    class VersionedObserver implements Observer<T> {

        private final Observer<? super T> observer;
        private int version = INITIAL_VERSION;

        public VersionedObserver(@NonNull Observer<? super T> observer, int version) {
            this.observer = observer;
            this.version = version;
        }

        /**
         * Equality and hash depend only on the wrapped observer, so two wrappers of one observer
         * count as the same key in LiveData's observer map.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VersionedObserver that = (VersionedObserver) o;
            return Objects.equals(observer, that.observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

        @Override
        public void onChanged(T t) {
            // Deliver only values set after this observer was wrapped, and null only when allowed
            if (ProtectedUnPeekLiveData.this.version.get() > version
                    && (t != null || ProtectedUnPeekLiveData.this.allowNullValues)) {
                observer.onChanged(t);
            }
        }
    }

}
