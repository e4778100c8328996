// Stand-in for AQuery's com.androidquery.callback.BitmapAjaxCallback, written for this project (AQuery is not on Maven Central).
// Loads an image (http(s) URL or absolute local path) into an ImageView, with a memory cache and a file cache.
package com.androidquery.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.androidquery.util.AQUtility;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapAjaxCallback extends AjaxCallback<Bitmap> {

	/** View tag key holding the url an ImageView waits for, so a recycled row ignores an older reply. */
	private static final int TAG_URL = 0x40FF0001;
	private static final int MEM_ENTRIES = 40;

	/**
	 * A fixed LRU of 40 entries with no setters here, while AQuery's BitmapAjaxCallback offers
	 * static setCacheLimit and setPixelLimit to size its memory cache.
	 */
	private static final Map<String, Bitmap> MEM = new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			return size() > MEM_ENTRIES;
		}
	};

	private ImageView imageView;
	private boolean memCache;
	private boolean fileCache;
	private int targetWidth;
	private int fallback;

	public static void clearCache() {
		synchronized (MEM) {
			MEM.clear();
		}
	}

	public BitmapAjaxCallback imageView(ImageView imageView) {
		this.imageView = imageView;
		return this;
	}

	public BitmapAjaxCallback memCache(boolean memCache) {
		this.memCache = memCache;
		return this;
	}

	public BitmapAjaxCallback fileCache(boolean fileCache) {
		this.fileCache = fileCache;
		return this;
	}

	public BitmapAjaxCallback targetWidth(int targetWidth) {
		this.targetWidth = targetWidth;
		return this;
	}

	public BitmapAjaxCallback fallback(int resId) {
		this.fallback = resId;
		return this;
	}

	/** Shows the bitmap, or the fallback drawable when there is none. */
	protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
		if (iv == null) {
			return;
		}
		if (bm != null) {
			iv.setImageBitmap(bm);
		} else if (fallback != 0) {
			iv.setImageResource(fallback);
		}
	}

	@Override
	public final void callback(String url, Bitmap bm, AjaxStatus status) {
		callback(url, imageView, bm, status);
	}

	@Override
	public void async(Context context) {
		final String key = url + "#" + targetWidth;
		if (imageView != null) {
			Object old = imageView.getTag(TAG_URL);
			if (old != null && !old.equals(key)) {
				imageView.setImageDrawable(null);
			}
			imageView.setTag(TAG_URL, key);
		}
		Bitmap cached;
		synchronized (MEM) {
			cached = memCache ? MEM.get(key) : null;
		}
		if (cached != null) {
			AjaxStatus status = new AjaxStatus();
			status.code = 200;
			callback(url, imageView, cached, status);
			return;
		}
		final File cacheDir = AQUtility.getCacheDir(context);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final AjaxStatus status = new AjaxStatus();
				final Bitmap bm = load(cacheDir, status);
				if (bm != null && memCache) {
					synchronized (MEM) {
						MEM.put(key, bm);
					}
				}
				post(new Runnable() {
					@Override
					public void run() {
						if (imageView == null || key.equals(imageView.getTag(TAG_URL))) {
							callback(url, imageView, bm, status);
						}
					}
				});
			}
		});
	}

	private Bitmap load(File cacheDir, AjaxStatus status) {
		if (url == null || url.length() == 0) {
			return null;
		}
		File file;
		if (url.startsWith("/")) {
			file = new File(url);
		} else if (url.startsWith("http://") || url.startsWith("https://")) {
			file = new File(cacheDir, md5(url));
			if (!fileCache || !file.isFile()) {
				byte[] data = network(url, null, status);
				if (status.code != 200 || data == null) {
					return null;
				}
				if (!fileCache) {
					return decode(data, null);
				}
				try {
					writeFile(file, data);
				} catch (Exception e) {
					return decode(data, null);
				}
			}
		} else {
			return null;
		}
		if (!file.isFile()) {
			status.code = 404;
			return null;
		}
		Bitmap bm = decode(null, file.getAbsolutePath());
		status.code = bm != null ? 200 : 500;
		return bm;
	}

	/** Decodes bytes or a file, downsampled by powers of two while the width stays at least targetWidth. */
	private Bitmap decode(byte[] data, String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		if (targetWidth > 0) {
			opts.inJustDecodeBounds = true;
			if (data != null) {
				BitmapFactory.decodeByteArray(data, 0, data.length, opts);
			} else {
				BitmapFactory.decodeFile(path, opts);
			}
			int sample = 1;
			while (opts.outWidth / (sample * 2) >= targetWidth) {
				sample *= 2;
			}
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = sample;
		}
		return data != null ? BitmapFactory.decodeByteArray(data, 0, data.length, opts) : BitmapFactory.decodeFile(path, opts);
	}

	private static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			return String.valueOf(s.hashCode());
		}
	}
}
