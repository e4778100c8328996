/*
 * Logs each raw string read from the connection under the SMACK tag. The prefix is the current
 * time, the IP and port, and the hash code of b(debugger), and unlike the packet logger it ignores
 * printInterpreted.
 */
package unnamed;

import android.util.Log;

import de.measite.smack.AndroidDebugger;

import java.util.Date;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.util.ReaderListener;

public class ReceiveLogger implements ReaderListener
{
	final AndroidDebugger debugger;

	public ReceiveLogger(AndroidDebugger paramAndroidDebugger)
	{
		this.debugger = paramAndroidDebugger;
	}

	@Override
	public void read(String paramString)
	{
		// The cast requires b(debugger) to be an XMPPConnection; any other type throws
		// ClassCastException here.
		Log.d("SMACK", AndroidDebugger.a(this.debugger).format(

		new Date()) + " RCV from " + ((XMPPConnection) AndroidDebugger.b(this.debugger)).getIP() + ":" + AndroidDebugger.b(this.debugger).getPort() + "(" + AndroidDebugger.b(this.debugger).hashCode() + "): " + paramString);
	}
}
