/*
 * Sets one JVM system property inside a PrivilegedAction, for use with
 * AccessController.doPrivileged. run returns the previous value, or null if there was none. A null
 * key or value makes System.setProperty throw NullPointerException.
 */
package unnamed;

import java.security.PrivilegedAction;

/**
 * Privileged action that sets a system property.
 */
public class SetSystemPropertyAction implements PrivilegedAction {
	
	private final String key;
	private final String value;

	public SetSystemPropertyAction(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public Object run() {
		return setProperty();
	}

	public String setProperty() {
		return System.setProperty(
				key, value);
	}
}
