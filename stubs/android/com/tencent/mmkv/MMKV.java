// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV key-value store): the real one needs its native
// library, which can't load on the JVM. This one keeps each MMKV id in a Properties file under
// <files dir>/mmkv/, every value tagged with its type, written through on each change. Parcelables
// are kept as their marshalled Parcel bytes, as MMKV does, and read back through their CREATOR.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                values.clear();
            }
        }
    }

    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        String path = dir.getAbsolutePath();
        if (!path.equals(rootDir)) {
            INSTANCES.clear();
        }
        rootDir = path;
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            INSTANCES.put(mmapID, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b", String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, "i", String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, "l", String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, "f", String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, "d", String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return value == null ? removeValueForKey(key) : put(key, "s", value);
    }

    public boolean encode(String key, Set<String> value) {
        return value == null ? removeValueForKey(key) : put(key, "S", new JSONArray(value).toString());
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? removeValueForKey(key) : put(key, "y", Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return removeValueForKey(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, "p", Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, "b");
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.intValue();
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.longValue();
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.floatValue();
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.doubleValue();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, "s");
        return v == null ? defaultValue : v;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        String v = get(key, "S");
        if (v == null) {
            return defaultValue;
        }
        try {
            JSONArray array = new JSONArray(v);
            Set<String> set = new LinkedHashSet<>();
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
            return set;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public byte[] decodeBytes(String key) {
        String v = get(key, "y");
        return v == null ? null : Base64.decode(v, Base64.NO_WRAP);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String v = get(key, "p");
        if (v == null || tClass == null) {
            return defaultValue;
        }
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return decodeStringSet(key, defValues);
    }

    public MMKV putStringSet(String key, Set<String> values) {
        encode(key, values);
        return this;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized long count() {
        return values.size();
    }

    public synchronized boolean removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
        return true;
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    public MMKV clear() {
        clearAll();
        return this;
    }

    private synchronized boolean put(String key, String type, String value) {
        values.setProperty(key, type + ":" + value);
        return save();
    }

    /** The stored text of key, or null when key is absent or holds another type. */
    private synchronized String get(String key, String type) {
        String v = values.getProperty(key);
        // A key holding another type reads as absent here, so decodeString on a key set by
        // encode(key, 5) gives its default; real MMKV keeps no type with a value and decodes
        // whatever bytes the key holds.
        if (v == null || !v.startsWith(type + ":")) {
            return null;
        }
        return v.substring(type.length() + 1);
    }

    private synchronized Number number(String key) {
        String v = values.getProperty(key);
        // Any numeric tag is accepted, so decodeInt on a key set by encode(key, 2.9) gives 2 here
        // (Double 2.9, then intValue) and decodeDouble on an int key widens it; real MMKV does no
        // such conversion between types.
        if (v == null || v.length() < 2 || "ilfd".indexOf(v.charAt(0)) < 0) {
            return null;
        }
        try {
            String text = v.substring(2);
            return v.charAt(0) == 'i' || v.charAt(0) == 'l' ? (Number) Long.valueOf(text) : (Number) Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
