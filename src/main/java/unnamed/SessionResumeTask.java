/*
 * Task whose a() calls c() on the object returned by u.aly.l.a(analytics).
 */
package unnamed;

public class SessionResumeTask extends com.umeng.analytics.g {
	final u.aly.l analytics;

	public SessionResumeTask(u.aly.l analytics) {
		this.analytics = analytics;
	}

	@Override
	public void a() {
		u.aly.l.a(this.analytics).c();
	}
}
