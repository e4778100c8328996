// Stand-in for Umeng Social 4.x UMServiceFactory (com.umeng.socialize.controller): one stand-in service per descriptor.
package com.umeng.socialize.controller;

import java.util.HashMap;

public class UMServiceFactory {

	private static final HashMap<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = services.get(descriptor);
		if (service == null) {
			service = new StandInSocialService(descriptor);
			services.put(descriptor, service);
		}
		return service;
	}
}
