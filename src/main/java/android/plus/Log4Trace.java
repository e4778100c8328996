/*
 * Thin wrappers over android.util.Log that all use one tag and turn a null message into the text
 * "null". show(Throwable) logs at error level with the full stack trace built by
 * getExceptionAllInformation.
 */
package android.plus;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 调试日志，全部经过 android.util.Log
 */
public class Log4Trace {

	public static final String TAG = "Half";

	public static void show(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void show(Throwable e) {
		Log.e(TAG, getExceptionAllInformation(e));
	}

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void v(String msg) {
		Log.v(TAG, String.valueOf(msg));
	}

	/** 异常的完整堆栈信息 */
	public static String getExceptionAllInformation(Throwable e) {
		// A null throwable gives the text "null" rather than an exception.
		if (e == null) {
			return "null";
		}
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}
}
