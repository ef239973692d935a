/*
 * Describes one file entry, either a local path or a URL, with its name, size, time and selection
 * and deletion flags. Entries can be copied, serialized, parcelled and sorted. Equality and
 * hashing use only path and fileName, sorting puts the newest time first, and getAspectRatio reads
 * a ratio code from the path. Only path, fileName, size and time travel through a Parcel, so the
 * flags and resolution are left at their defaults on the receiving side.
 */
package com.renririx.aiart.person;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class CategoryFile implements Serializable, Cloneable, Parcelable, Comparable<CategoryFile> {

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other would mix up the fields.
     */
    protected CategoryFile(Parcel in) {
        path = in.readString();
        fileName = in.readString();
        size = in.readLong();
        time = in.readLong();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<CategoryFile> CREATOR = new Creator<CategoryFile>() {
        @Override
        public CategoryFile createFromParcel(Parcel in) {
            return new CategoryFile(in);
        }

        @Override
        public CategoryFile[] newArray(int size) {
            return new CategoryFile[size];
        }
    };

    /**
     * 文件路径
     */
    private String path = "";

    /**
     * 是否是URL
     */
    private boolean isUrl;

    /**
     * 文件名
     */
    private String fileName = "";

    /**
     * 文件大小
     */
    private long size;

    /**
     * 文件时间
     */
    private long time;

    /**
     * 文件是否被选中
     */
    private boolean isChecked;

    /**
     * 文件是否被删除
     */
    private boolean isDelete;

    private String resolution;

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public CategoryFile() {

    }

    /**
     * Identity is path plus fileName. A null fileName matches only another null fileName.
     */
    @Override
    public boolean equals(Object object) {
        if (null == object) {
            return false;
        }

        if (this == object) {
            return true;
        }

        if (getClass() != object.getClass()) {
            return false;
        }

        CategoryFile categoryFile = (CategoryFile) object;
        return TextUtils.equals(fileName, categoryFile.getFileName()) && path.equals(categoryFile.getPath());
    }

    @Override
    public int hashCode() {
        // Objects exists from API 19, so older versions hash the concatenated string instead. Both
        // branches depend only on path and fileName, which keeps hashing in step with equals.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (fileName == null)
                return path.hashCode();
            return (path + fileName).hashCode();
        }
        if (fileName == null)
            return Objects.hash(path);
        return Objects.hash(path, fileName);
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isUrl() {
        return isUrl;
    }

    public String getAspectRatio() {
        if (!TextUtils.isEmpty(path)) {
            try {
                // Takes the text between the last "_" and the last "."; for example, "art_916.png"
                // yields "916", which maps to "9:16".
                int last = path.lastIndexOf(".");
                int start = path.lastIndexOf("_");
                // For names ending in "_sexy.png", the code is the segment just before that
                // suffix; for example, "art_32_sexy.png" yields "32", which maps to "3:2".
                if (path.contains("_sexy.png")) {
                    last = path.lastIndexOf("_sexy.png");
                    start = path.lastIndexOf("_", last - 1);
                }
                // With no "." in the path, the end index is -1 and substring throws, which is
                // caught. Unknown codes and failures both fall through to "1:1".
                String testStr = path.substring(start + 1, last);
                if (TextUtils.equals(testStr, "11")) {
                    return "1:1";
                }
                if (TextUtils.equals(testStr, "32")) {
                    return "3:2";
                }
                if (TextUtils.equals(testStr, "23")) {
                    return "2:3";
                }
                if (TextUtils.equals(testStr, "916")) {
                    return "9:16";
                }
                if (TextUtils.equals(testStr, "169")) {
                    return "16:9";
                }
            } catch (Exception e) {

            }

        }
        return "1:1";
    }

    /**
     * 根据时间进行降序排列
     */
    @Override
    public int compareTo(@NonNull CategoryFile o) {
        // Larger times sort first. Equal times compare as 0 even when the paths differ, so this
        // ordering does not agree with equals.
        if (getTime() < o.getTime()) {
            return 1;
        } else if (getTime() == o.getTime()) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The class implements Cloneable, so this yields a shallow field-by-field copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }


    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(fileName);
        dest.writeLong(size);
        dest.writeLong(time);
    }
}
