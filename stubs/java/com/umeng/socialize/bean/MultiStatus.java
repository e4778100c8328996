// Stand-in for Umeng Social 4.x MultiStatus (com.umeng.socialize.bean): the per-call status handed to MulStatusListener.
package com.umeng.socialize.bean;

public class MultiStatus {
	public final int stCode;

	public MultiStatus(int stCode) {
		this.stCode = stCode;
	}
}
