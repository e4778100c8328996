/*
 * Task whose a() calls b() on the object returned by u.aly.l.a(analytics).
 */
package unnamed;

public class SessionPauseTask extends com.umeng.analytics.g {
	final u.aly.l analytics;

	public SessionPauseTask(u.aly.l analytics) {
		this.analytics = analytics;
	}

	@Override
	public void a() {
		u.aly.l.a(this.analytics).b();
	}
}
