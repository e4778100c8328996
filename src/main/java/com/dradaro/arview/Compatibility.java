/*
 * Looks up getSupportedPreviewSizes and Display.getRotation by reflection once, in the static
 * initializer, and calls them through the stored Method objects. getRotation falls back to
 * Surface.ROTATION_90 whenever the method is missing, returns null or throws.
 */
package com.dradaro.arview;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Compatibility {

	private static Method supportedPreviewSizesMethod;
	private static Method getRotationMethod;

	// try to initiate methods
	static {
		initMethods();
	}

	/**
	 * Looks up the optional methods by reflection.
	 * 
	 */
	private static void initMethods() {
		try {
			// Both lookups share one try, so if the first method is missing, the second is never
			// looked up and getRotationMethod stays null.
			supportedPreviewSizesMethod = android.hardware.Camera.Parameters.class.getMethod("getSupportedPreviewSizes");
			getRotationMethod = android.view.Display.class.getMethod("getRotation");
		} catch (NoSuchMethodException e) {
		}
	}

	public static List<android.hardware.Camera.Size> getSupportedPreviewSizes(android.hardware.Camera.Parameters parameters) {
		List<android.hardware.Camera.Size> list;
		try {
			Object retobj = supportedPreviewSizesMethod.invoke(parameters);
			if (retobj != null) {
				list = (List<android.hardware.Camera.Size>)retobj;
			} else {
				list = null;
			}
		} catch (InvocationTargetException e) {
			// Unwrapping rethrows the camera call's own RuntimeException or Error unchanged; only
			// a checked cause gets wrapped.
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException)cause;
			} else if (cause instanceof Error) {
				throw (Error)cause;
			} else {
				throw new RuntimeException(e);
			}
		} catch (IllegalAccessException e) {
			// An access failure gives a null list, the same result as a null return from the call.
			list = null;
		}
		return list;
	}

	public static int getRotation(Activity activity) {
		int rotation;
		if (getRotationMethod != null) {
			try {
				Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
				Object retobj = getRotationMethod.invoke(display);
				if (retobj != null) {
					rotation = (Integer)retobj;
				} else {
					rotation = Surface.ROTATION_90;
				}
			} catch (Exception e) {
				rotation = Surface.ROTATION_90;
			}
		} else {
			rotation = Surface.ROTATION_90;
		}
		return rotation;
	}
}
