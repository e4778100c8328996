// Stand-in for Mob SMSSDK EventHandler (cn.smssdk): the app subclasses it and overrides afterEvent.
package cn.smssdk;

public class EventHandler {
	public void afterEvent(int event, int result, Object data) {
	}
}
