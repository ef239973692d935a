/*
 * Scans three picture folders in the app's external files area. Each folder is exposed as a
 * newest-first list of CategoryFile entries plus a LiveData flag that signals when a scan has
 * finished. Each load method lists and sorts its folder on an RxJava io thread and builds a
 * private list. Then, on the main thread, it swaps that list into the shared field and posts true.
 * Readers should wait for the flag before reading the matching getter: the list is empty until the
 * first scan lands and is refilled in place on every later one. Each subscription goes to
 * addDisposable.
 */
package com.renririx.aiart.person;

import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.renririx.aiart.base.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonalModel extends BaseViewModel {

    /**
     * These are folder names under the pictures directory of getExternalFilesDir. The gen, av and
     * obj names are the ones scanned by the load methods below.
     */
    public static final String genDirName = "magen";
    public static final String subsDirName = "subs";
    public static final String avDirName = "magav";
    public static final String objDirName = "magobj";

    /**
     * Shared result lists. They are only cleared and refilled in the main-thread consumers, and
     * the getters return these same instances, so anyone holding one sees new contents after each
     * load.
     */
    private ArrayList<CategoryFile> genFiles = new ArrayList<>();
    private ArrayList<CategoryFile> avFiles = new ArrayList<>();
    private ArrayList<CategoryFile> objFiles = new ArrayList<>();

    /**
     * Completion flags. The load methods only ever post true, so the value means a scan finished,
     * not that any files were found.
     */
    private MutableLiveData<Boolean> genLoaded = new MutableLiveData<>();
    private MutableLiveData<Boolean> avLoaded = new MutableLiveData<>();
    private MutableLiveData<Boolean> objLoaded = new MutableLiveData<>();

    /**
     * Returns the field itself rather than a copy, so its contents change whenever loadAvFiles
     * completes.
     */
    public ArrayList<CategoryFile> getAvFiles() {
        return avFiles;
    }

    public ArrayList<CategoryFile> getGenFiles() {
        return genFiles;
    }

    public ArrayList<CategoryFile> getObjFiles() {
        return objFiles;
    }

    public MutableLiveData<Boolean> getAvLoaded() {
        return avLoaded;
    }

    public MutableLiveData<Boolean> getGenLoaded() {
        return genLoaded;
    }

    public MutableLiveData<Boolean> getObjLoaded() {
        return objLoaded;
    }

    /**
     * Reads the magav folder inside the app's external Pictures directory. A missing folder, or
     * one listFiles cannot read, gives null, and an empty folder gives a zero-length array. Both
     * cases end with an empty avFiles list and avLoaded still set to true.
     */
    public void loadAvFiles(Context context) {
        // This list is filled only on the io thread and read only after onNext, so avFiles itself
        // is never touched off the main thread.
        final ArrayList<CategoryFile> loaded = new ArrayList<>();
        addDisposable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NotNull FlowableEmitter<Boolean> emitter) throws Exception {
                File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = new File(file, avDirName);
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    // Newest files first
                    Arrays.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // Returns the sign of the difference instead of casting the long to
                            // int, a cast that could overflow and flip the order. Example: o1 at
                            // 2000 ms and o2 at 1000 ms give diff 1000, so the method returns -1
                            // and o1 sorts first.
                            long diff = o1.lastModified() - o2.lastModified();
                            if (diff > 0) {
                                return -1;
                            } else if (diff == 0) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }

                        @Override
                        public boolean equals(Object obj) {
                            return true;
                        }
                    });
                }
                if (files == null || files.length == 0) {
                } else {
                    CategoryFile categoryFile;
                    // Each entry keeps the bare file name and the absolute path. Entries are not
                    // filtered by type, so any subfolders inside are listed too.
                    for (File f : files) {
                        categoryFile = new CategoryFile();
                        categoryFile.setFileName(f.getName());
                        categoryFile.setPath(f.getAbsolutePath());
                        loaded.add(categoryFile);
                    }
                }
                // Emits exactly one true and then completes, so each load call triggers the
                // consumer once.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // postValue hands the flag to the main thread, so this works whichever
                        // thread delivers it.
                        // Cleared before refilling on the main thread so repeated loads replace
                        // the entries instead of duplicating them.
                        avFiles.clear();
                        avFiles.addAll(loaded);
                        avLoaded.postValue(aBoolean);
                    }
                }));
    }

    /**
     * Same pipeline as loadAvFiles, run over the magen folder and feeding genFiles and genLoaded.
     */
    public void loadGenFiles(Context context) {
        final ArrayList<CategoryFile> loaded = new ArrayList<>();
        addDisposable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NotNull FlowableEmitter<Boolean> emitter) throws Exception {
                File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = new File(file, genDirName);
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    // Newest files first
                    Arrays.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            long diff = o1.lastModified() - o2.lastModified();
                            if (diff > 0) {
                                return -1;
                            } else if (diff == 0) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }

                        @Override
                        public boolean equals(Object obj) {
                            return true;
                        }
                    });
                }
                if (files == null || files.length == 0) {
                } else {
                    CategoryFile categoryFile;
                    for (File f : files) {
                        categoryFile = new CategoryFile();
                        categoryFile.setFileName(f.getName());
                        categoryFile.setPath(f.getAbsolutePath());
                        loaded.add(categoryFile);
                    }
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        genFiles.clear();
                        genFiles.addAll(loaded);
                        genLoaded.postValue(aBoolean);
                    }
                }));
    }

    /**
     * Same pipeline run over the magobj folder, feeding objFiles and objLoaded. If it is called
     * again before an earlier scan finishes, both consumers run, and the one that arrives last
     * decides the list contents.
     */
    public void loadObjFiles(Context context) {
        final ArrayList<CategoryFile> loaded = new ArrayList<>();
        addDisposable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NotNull FlowableEmitter<Boolean> emitter) throws Exception {
                File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = new File(file, objDirName);
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    // Newest files first
                    Arrays.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            long diff = o1.lastModified() - o2.lastModified();
                            if (diff > 0) {
                                return -1;
                            } else if (diff == 0) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }

                        @Override
                        public boolean equals(Object obj) {
                            return true;
                        }
                    });
                }
                if (files == null || files.length == 0) {
                } else {
                    CategoryFile categoryFile;
                    for (File f : files) {
                        categoryFile = new CategoryFile();
                        categoryFile.setFileName(f.getName());
                        categoryFile.setPath(f.getAbsolutePath());
                        loaded.add(categoryFile);
                    }
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        objFiles.clear();
                        objFiles.addAll(loaded);
                        objLoaded.postValue(aBoolean);
                    }
                }));
    }
}
