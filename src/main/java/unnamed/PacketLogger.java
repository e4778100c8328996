/*
 * Smack packet listener for received packets. Only while AndroidDebugger.printInterpreted is set,
 * it logs each packet's XML under the SMACK tag, prefixed by the current time formatted through
 * a(debugger) and by the hash code of b(debugger).
 */
package unnamed;

import android.util.Log;

import de.measite.smack.AndroidDebugger;

import java.util.Date;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

public class PacketLogger
	implements PacketListener
{
	final AndroidDebugger debugger;

	public PacketLogger(AndroidDebugger paramAndroidDebugger)
	{
		this.debugger = paramAndroidDebugger;
	}

	@Override
	public void processPacket(Packet paramPacket)
	{
		if (AndroidDebugger.printInterpreted)
			Log.d("SMACK", AndroidDebugger.a(this.debugger).format(

			new Date()) + " RCV PKT (" + AndroidDebugger.b(this.debugger).hashCode() + "): " + paramPacket.toXML());
	}
}
