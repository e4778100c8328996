/*
 * Logs each raw string written to the connection under the SMACK tag. The prefix is the current
 * time, the IP and port, and the hash code of b(debugger), and there is no printInterpreted check.
 */
package unnamed;

import android.util.Log;

import de.measite.smack.AndroidDebugger;

import java.util.Date;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.util.WriterListener;

public class SendLogger
	implements WriterListener
{
	final AndroidDebugger debugger;

	public SendLogger(AndroidDebugger paramAndroidDebugger)
	{
		this.debugger = paramAndroidDebugger;
	}

	@Override
	public void write(String paramString)
	{
		// b(debugger) must be an XMPPConnection for this cast; otherwise ClassCastException is
		// thrown.
		Log.d("SMACK", AndroidDebugger.a(this.debugger).format(

		new Date()) + " SENT to " + ((XMPPConnection) AndroidDebugger.b(this.debugger)).getIP() + ":" + AndroidDebugger.b(this.debugger).getPort() + "(" + AndroidDebugger.b(this.debugger).hashCode() + "): " + paramString);
	}
}
