package app.common.cache;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Object store: keeps a serializable object under a key as a file in the app's private storage.
 */
public class ObjectStore {
    /**
     * Returns null when nothing is stored under key or it cannot be read.
     */
    public static synchronized <T> T readObject(Context context, String key) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
            return (T) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized void saveObject(Context context, String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same read, as a map; null when nothing is stored.
     */
    public static Map getMap(Context context, String key) {
        return readObject(context, key);
    }
}
