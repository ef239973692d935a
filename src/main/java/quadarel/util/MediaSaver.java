/*
 * Saves bitmaps, raw resources and file copies to device storage, and picks the path by Android
 * version. Below Q, files are written straight to a folder and the media scanner is told by
 * broadcast; from Q on, an image row is inserted through MediaStore and filled through the content
 * resolver. saveBitmapWithPermission leads to saveBitmapToRenririxAlbum, which then calls either
 * saveBitmapAsJpeg or saveBitmapToGallery. saveRawResourceToFile and saveBitmapToFile both turn
 * their data into an InputStream and hand it to writeStreamToFile. The one piece of shared state
 * is the static activity reference that saveBitmapWithPermission sets.
 */
package quadarel.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.renririx.aiart.application.UserApplication;
import quadarel.permission2.PermissionUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class MediaSaver {
    /**
     * Request code passed with the storage permission request, so a permission result that arrives
     * with 0 belongs to that request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Replaced on every call to saveBitmapWithPermission, so it holds the most recent activity
     * passed in.
     */
    private static Activity currentActivity;
    /**
     * Projection of MediaStore image columns: row id, file path, display name, MIME type, byte
     * size and date added.
     */
    private static final String[] MEDIA_COLUMNS = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED
    };
    private static final String fileSeparator = File.separator;

    /**
     * An IOException is printed, not thrown, so finally blocks can call this on streams the try
     * block already closed; closing a closed file stream a second time has no effect.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Overwrites file2 if it exists. If file1 is missing it throws IllegalArgumentException before
     * either stream is opened, and any copy error closes both streams and is rethrown to the
     * caller.
     */
    public static void copyFile(File file1, File file2) throws IOException {
        if (!file1.exists()) {
            throw new IllegalArgumentException("源文件 " + file1 + " 不存在！");
        }
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file1);
            fileOutputStream = new FileOutputStream(file2);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, so the > 0 test ends the loop once the source has
            // been fully read.
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            throw e;
        }
    }

    /**
     * Creates every missing directory in str2, then writes raw resource i to str2/str.
     * writeStreamToFile skips paths that already exist, so an earlier copy is never overwritten.
     */
    public static void saveRawResourceToFile(Context context, int i, String str, String str2) {
        InputStream inputStreamOpenRawResource = context.getResources().openRawResource(i);
        File file = new File(str2);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtils.d("FILE", str2 + fileSeparator + str, inputStreamOpenRawResource);
        writeStreamToFile(str2 + fileSeparator + str, inputStreamOpenRawResource);
    }

    public static void saveBitmapToFile(Context context, Bitmap bitmap, String str, String str2) {
        File file = new File(str2);
        if (!file.exists()) {
            file.mkdirs();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG compression is lossless, so the quality argument of 0 does not lower the output
        // quality; the whole image is encoded into memory before it is written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        LogUtils.d("FILE", str2 + fileSeparator + str, byteArrayInputStream);
        writeStreamToFile(str2 + fileSeparator + str, byteArrayInputStream);
    }

    /**
     * Below Q this returns the app's own external files directory; from Q on, it returns the first
     * ancestor of that directory whose path has no "/Android". If storage is not mounted, it
     * returns the system root directory.
     */
    public static File getSdCardRootPath(Context context) {
        File parentFile = null;
        if (Environment.getExternalStorageState().equals("mounted")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                parentFile = context.getExternalFilesDir("");
                // Walk up until the path is outside the "/Android" app-specific tree
                do {
                    // Example: /storage/emulated/0/Android/data/pkg/files steps up to .../pkg,
                    // then .../data, then .../Android, all containing "/Android", then
                    // /storage/emulated/0, where the loop stops. A null directory or parent throws
                    // NullPointerException here, not later.
                    Objects.requireNonNull(parentFile);
                    parentFile = parentFile.getParentFile();
                    Objects.requireNonNull(parentFile);
                } while (parentFile.getAbsolutePath().contains("/Android"));
            } else {
                parentFile = context.getExternalFilesDir("");
            }
        } else {
            parentFile = Environment.getRootDirectory();
        }

        LogUtils.d("SDCardUtils", "getSDRootPath: " + parentFile.toString());
        return parentFile;
    }

    /**
     * Only writes when the path does not exist yet. The read buffer is sized from available(), and
     * the stream is always closed.
     */
    public static void writeStreamToFile(String path, InputStream inputStream) {
        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                fileOutputStream = new FileOutputStream(file);
                // The buffer is as large as available() reports; for the ByteArrayInputStream from
                // saveBitmapToFile that is the whole remaining data, so one read copies
                // everything.
                byte[] bArr = new byte[inputStream.available()];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                // These closes run only when a file was written; the finally block below closes
                // both streams again in every case, including when the path already existed.
                fileOutputStream.close();
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * From Q on, MediaStore needs no storage permission, so the save runs at once. Below Q it
     * saves only if both permissions are already granted; otherwise it only asks for them, keeps
     * no bitmap, and the save has to be called again once they are granted.
     */
    public static void saveBitmapWithPermission(Activity activity, Bitmap bitmap, String dirPath, String fileName) {
        currentActivity = activity;
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionUtils.hasPermissions(activity, perms)) {
            saveBitmapToRenririxAlbum(activity, bitmap, fileName);
        } else {
            ActivityCompat.requestPermissions(activity, perms, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Below Q this writes a JPEG into dirPath. From Q on, dirPath is ignored and a PNG goes to
     * Pictures/renririx through MediaStore. A null bitmap returns false.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapAsJpeg(context, bitmap, dirPath, fileName);
        } else {
            return saveBitmapToGallery(context, bitmap, fileName);
        }
    }


    /**
     * 复制单个文件
     *
     * @param context        上下文
     * @param file           需要复制的文件路径
     * @param newFilePath    复制的文件保存的目标文件夹则
     * @param newFileName    需要重命名的新文件名
     * @return 新文件的绝对路径，失败时为空字符串
     */
    public static String copyFileToPictures(Context context, File file, String newFilePath, String newFileName) {
        String newFile = "";
        //写入模式
        FileOutputStream foutput = null;
        //读取模式
        FileInputStream finput = null;
        int byteread = 0;
        //获取目标文件夹
        File picturedir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        //新建文件夹对象
        File file3 = new File(picturedir, newFilePath);
        if (!file3.exists()) {
            file3.mkdirs();
        }
        File newFile2 = new File(file3, newFileName);
        try {
            //加载oldFile准备读取数据
            finput = new FileInputStream(file);
            //加载newFile准备写入数据
            foutput = new FileOutputStream(newFile2);
            byte[] b = new byte[1024];
            //数据存储在b中，返回数据长度
            while ((byteread = finput.read(b)) > 0) {
                //将byte数组中数据输出，需要输出数据的起始位置为字节数组b的0索引位置，有效字符个数
                foutput.write(b, 0, byteread);
            }
            // The streams are closed before the path is recorded. Any failure jumps past this
            // point, so a partial copy returns "" and never a path.
            finput.close();
            foutput.close();

            newFile = newFile2.getAbsolutePath();

            LogUtils.d("TAO", "saveFileToFile " + newFileName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(finput);
            closeQuietly(foutput);
        }
        return newFile;
    }

    /**
     * Same copy as copyFileToPictures, but into the shared public Pictures directory, and on
     * success the media scanner is asked by broadcast to index the new file.
     */
    public static String copyFileToPublicPictures(Context context, File file, String newFilePath, String newFileName, boolean autoScan) {
        String newFile = "";
        //写入模式
        FileOutputStream fileOutputStream = null;
        //读取模式
        FileInputStream fileInputStream = null;
        int byteRead = 0;
        //获取目标文件夹
        File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        //新建文件夹对象
        File newFileFolder = new File(pictureDir, newFilePath);
        if (!newFileFolder.exists()) {
            newFileFolder.mkdirs();
        }
        File newFile2 = new File(newFileFolder, newFileName);
        try {
            //加载oldFile准备读取数据
            fileInputStream = new FileInputStream(file);
            //加载newFile准备写入数据
            fileOutputStream = new FileOutputStream(newFile2);
            byte[] b = new byte[1024];
            //数据存储在b中，返回数据长度
            while ((byteRead = fileInputStream.read(b)) > 0) {
                //将byte数组中数据输出，需要输出数据的起始位置为字节数组b的0索引位置，有效字符个数
                fileOutputStream.write(b, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.close();

            newFile = newFile2.getAbsolutePath();
            //让媒体库去扫描刚刚复制进去的文件
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri fileUri = Uri.fromFile(newFile2);
            intent.setData(fileUri);
            context.sendBroadcast(intent);

            LogUtils.d("TAO", "saveFileToFile " + newFileName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
        }
        return newFile;
    }


    /**
     * Returns false for a null bitmap; otherwise the result of the chosen save call, true only
     * when encoding succeeded.
     */
    public static boolean saveBitmapToRenririxAlbum(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q the album folder is "renririx" under the path returned by PathUtils.getExternalPicturesPath().
            String path = PathUtils.getExternalPicturesPath() + File.separator + "renririx";

            return saveBitmapAsJpeg(context, bitmap, path, fileName);
        } else {
            return saveBitmapToGallery(context, bitmap, fileName);
        }
    }

    /**
     * mkdir makes only the last folder, so the parent of path must already exist. The image is
     * saved as JPEG at quality 60 and overwrites any file of the same name. The return value is
     * the compress result, and an IOException gives false.
     */
    public static boolean saveBitmapAsJpeg(Context context, Bitmap bitmap, String path, String fileName) {
        File newPath = new File(path);
        if (!newPath.exists()) {
            newPath.mkdir();
        }
        File newFile = new File(newPath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile);
            boolean bitmapStatus = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            // Flush and close come first, so the media scan broadcast (sent through the
            // application object) sees a complete file; the scan is requested even when compress
            // returned false.
            fos.flush();
            fos.close();

            //扫描媒体库
            Uri uri = Uri.fromFile(newFile);
            UserApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return bitmapStatus;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return false;
    }


    /**
     * Inserts an image row under Pictures with IS_PENDING set, writes a full-quality PNG through
     * the resolver's stream, then clears pending and expiry so the image shows up as a normal,
     * lasting entry.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
        Long compTimeStamp = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "renririx");
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // MediaStore dates are in seconds: if now is T ms, DATE_ADDED is T/1000 and DATE_EXPIRES
        // is (T + 86,400,000)/1000, so a row left pending expires one day after it was inserted.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, compTimeStamp / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, compTimeStamp / 1000);

        values.put(MediaStore.Images.ImageColumns.DATE_EXPIRES, (compTimeStamp + 24 * 60 * 60 * 1000) / 1000);

        // While pending, the row is hidden from other apps, so they never see a half-written
        // image.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
        //Insert into gallery library
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null insert means no row was created and nothing has been written, so false is
        // returned right away.
        if (insertUri == null) return false;
        try {
            try (OutputStream os = resolver.openOutputStream(insertUri)) {
                boolean saveStatus = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                if (!saveStatus) return false;
            }
            // Clearing first makes the update change only the pending flag and the expiry, leaving
            // name, path and dates as inserted.
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            values.putNull(MediaStore.Images.ImageColumns.DATE_EXPIRES);
            resolver.update(insertUri, values, null, null);

            LogUtils.d("TAO", "saveImageToGallery10 " + fileName);
            return true;
        } catch (IOException e) {
            //In case of exception, one empty record is inserted by default under the current Uri, this record must be deleted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(insertUri, null);
            }
            return false;
        }
    }
}
