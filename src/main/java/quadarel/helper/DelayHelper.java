package quadarel.helper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Delayed work on the main thread, held in a CompositeDisposable so that clearing it drops the
 * work not yet run.
 */
public class DelayHelper {

    public static void postDelayed(long delayMillis, final Runnable task, CompositeDisposable disposables) {
        Disposable disposable = Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> task.run(), Throwable::printStackTrace);
        disposables.add(disposable);
    }
}
