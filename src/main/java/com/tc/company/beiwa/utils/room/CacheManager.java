package com.tc.company.beiwa.utils.room;

import com.tc.company.beiwa.utils.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps Serializable objects across restarts, one file per key in the app's cache folder.
 */
public class CacheManager {

    private static File file(String key) {
        return new File(Config.getmContext().getCacheDir(), "cache_" + key);
    }

    public static void save(String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject((Serializable) value);
        } catch (Exception e) {
            file(key).delete();
        }
    }

    /** Removes what is stored under key; the value is not needed to find it. */
    public static void delete(String key, Object value) {
        file(key).delete();
    }

    /** The stored object, or null when nothing readable is stored. */
    @SuppressWarnings("unchecked")
    public static <T> T getCache(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (T) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
