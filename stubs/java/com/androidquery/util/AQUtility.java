// Stand-in for AQuery's com.androidquery.util.AQUtility, written for this project (AQuery is not on Maven Central).
// Holds the file cache directory and trims it.
package com.androidquery.util;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class AQUtility {

	private static File cacheDir;

	public static void setCacheDir(File dir) {
		cacheDir = dir;
	}

	/** The directory set by setCacheDir, or the app's cache dir when that is unset or can't be made. */
	public static File getCacheDir(Context context) {
		File dir = cacheDir;
		if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
			return dir;
		}
		dir = new File(context.getCacheDir(), "aquery");
		dir.mkdirs();
		return dir;
	}

	/** In the background: once the cache's files pass triggerSize bytes, deletes the oldest until at most targetSize remain. */
	public static void cleanCacheAsync(Context context, final long triggerSize, final long targetSize) {
		final File dir = getCacheDir(context);
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				File[] files = dir.listFiles();
				if (files == null) {
					return;
				}
				long total = 0;
				for (File f : files) {
					if (f.isFile()) {
						total += f.length();
					}
				}
				if (total <= triggerSize) {
					return;
				}
				Arrays.sort(files, new Comparator<File>() {
					@Override
					public int compare(File a, File b) {
						return Long.compare(a.lastModified(), b.lastModified());
					}
				});
				for (File f : files) {
					if (total <= targetSize) {
						break;
					}
					if (f.isFile()) {
						long len = f.length();
						if (f.delete()) {
							total -= len;
						}
					}
				}
			}
		}, "aquery-clean");
		t.setDaemon(true);
		t.start();
	}
}
