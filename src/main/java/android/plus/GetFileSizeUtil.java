/*
 * Sums byte sizes recursively through one shared instance: a null or missing file counts 0,
 * anything listFiles cannot list counts its own length, and a directory counts the sum of its
 * children.
 */
package android.plus;

import java.io.File;

/**
 * 计算文件或目录的大小（字节）
 */
public class GetFileSizeUtil {

	private static final GetFileSizeUtil instance = new GetFileSizeUtil();

	public static GetFileSizeUtil getInstance() {
		return instance;
	}

	public long getFileSize(File file) throws Exception {
		if (file == null || !file.exists()) {
			return 0;
		}
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getFileSize(child);
		}
		return size;
	}
}
