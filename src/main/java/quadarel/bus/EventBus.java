package quadarel.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own bus between screens. Values are keyed by class, signals by string. Observers are
 * bound to a lifecycle owner and dropped when it is destroyed; every delivery runs on the main
 * thread.
 */
public class EventBus {
    private static volatile EventBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Binding<?>>> valueObservers = new HashMap<>();
    private final Map<String, List<Binding<EventAction>>> keyObservers = new HashMap<>();

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * Observes the values posted under key from now on. A value posted before (sticky or not) is
     * not handed on: a screen opened later must not act again on a purchase that ended earlier.
     */
    public <T> void observe(LifecycleOwner owner, Class<?> key, Class<T> type, EventListener<T> listener) {
        final String name = key.getName();
        runOnMain(() -> bind(owner, listener, valueObservers, name));
    }

    /**
     * Observes the signals posted under a string key with post(String).
     */
    public void observeKey(LifecycleOwner owner, String key, EventAction action) {
        runOnMain(() -> bind(owner, action, keyObservers, key));
    }

    public <T> void post(T value, Class<?> key) {
        final String name = key.getName();
        runOnMain(() -> dispatch(name, value));
    }

    /**
     * Delivered as post is, to the observers registered when it is posted.
     */
    public <T> void postSticky(T value, Class<?> key) {
        post(value, key);
    }

    public void post(String key) {
        runOnMain(() -> {
            List<Binding<EventAction>> list = keyObservers.get(key);
            if (list == null) {
                return;
            }
            for (Binding<EventAction> binding : new ArrayList<>(list)) {
                if (binding.active) {
                    binding.listener.call();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void dispatch(String name, Object value) {
        List<Binding<?>> list = valueObservers.get(name);
        if (list == null) {
            return;
        }
        for (Binding<?> binding : new ArrayList<>(list)) {
            if (binding.active) {
                ((EventListener<Object>) binding.listener).onEvent(value);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <L> void bind(LifecycleOwner owner, L listener, Map map, String name) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        List<Binding<L>> list = (List<Binding<L>>) map.get(name);
        if (list == null) {
            list = new ArrayList<>();
            map.put(name, list);
        }
        final List<Binding<L>> bindings = list;
        final Binding<L> binding = new Binding<>(listener);
        bindings.add(binding);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    binding.active = false;
                    bindings.remove(binding);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private static class Binding<L> {
        final L listener;
        boolean active = true;

        Binding(L listener) {
            this.listener = listener;
        }
    }
}
