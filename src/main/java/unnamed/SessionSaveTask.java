/*
 * Task whose a() passes the stored u.aly.q value to a() on the object from u.aly.l.a(analytics).
 */
package unnamed;

public class SessionSaveTask extends com.umeng.analytics.g {
	final u.aly.l analytics;
	final u.aly.q data;

	public SessionSaveTask(u.aly.l analytics, u.aly.q data) {
		this.analytics = analytics;
		this.data = data;
	}

	@Override
	public void a() {
		u.aly.l.a(this.analytics).a(this.data);
	}
}
