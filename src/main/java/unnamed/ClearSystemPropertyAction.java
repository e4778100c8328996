/*
 * Removes one JVM system property inside a PrivilegedAction, for use with
 * AccessController.doPrivileged. run returns the property's previous value, or null when it was
 * not set.
 */
package unnamed;

import java.security.PrivilegedAction;

/**
 * Privileged action that clears a system property.
 */
public class ClearSystemPropertyAction implements PrivilegedAction {
	
	private final String key;

	public ClearSystemPropertyAction(String key) {
		this.key = key;
	}

	public Object run() {
		return clearProperty();
	}

	public String clearProperty() {
		return System.clearProperty(key);
	}
}
