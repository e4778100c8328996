// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context used for the broadcasts. Broadcasts made before setAppInited()
 * (the app registers its receivers first) are kept and sent then.
 */
public class EMChat {

	private static final EMChat instance = new EMChat();

	Context appContext;

	private boolean appInited;

	private final List<Intent> pending = new ArrayList<Intent>();

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public synchronized void setAppInited() {
		appInited = true;
		for (Intent intent : pending) {
			appContext.sendOrderedBroadcast(intent, null);
		}
		pending.clear();
	}

	synchronized void sendOrderedBroadcast(Intent intent) {
		if (appContext == null) {
			return;
		}
		intent.setPackage(appContext.getPackageName());
		if (appInited) {
			appContext.sendOrderedBroadcast(intent, null);
		} else {
			pending.add(intent);
		}
	}
}
