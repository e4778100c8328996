/*
 * Bitmap map for the whole process behind one shared instance; put and get are synchronized on it,
 * a repeated key replaces the earlier bitmap, and an absent key gives null.
 */
package android.plus;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面之间传递图片用的内存缓存
 */
public class ImageCache {

	private static final ImageCache instance = new ImageCache();

	private final Map<String, Bitmap> map = new HashMap<String, Bitmap>();

	public static ImageCache getInstance() {
		return instance;
	}

	public synchronized void put(String key, Bitmap bitmap) {
		map.put(key, bitmap);
	}

	public synchronized Bitmap get(String key) {
		return map.get(key);
	}
}
