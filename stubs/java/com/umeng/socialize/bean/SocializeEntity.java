// Stand-in for Umeng Social 4.x SocializeEntity (com.umeng.socialize.bean): the service's entity handed to listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
