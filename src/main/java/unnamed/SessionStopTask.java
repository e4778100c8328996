/*
 * Task whose a() calls a() on the held u.aly.k object.
 */
package unnamed;

public class SessionStopTask extends com.umeng.analytics.g {
	final u.aly.k session;

	public SessionStopTask(u.aly.k session) {
		this.session = session;
	}

	@Override
	public void a() {
		this.session.a();
	}
}
