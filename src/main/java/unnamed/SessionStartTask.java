/*
 * Task whose a() calls a() on the object returned by u.aly.l.a(analytics).
 */
package unnamed;

public class SessionStartTask extends com.umeng.analytics.g {
	final u.aly.l analytics;

	public SessionStartTask(u.aly.l analytics) {
		this.analytics = analytics;
	}

	@Override
	public void a() {
		u.aly.l.a(this.analytics).a();
	}
}
