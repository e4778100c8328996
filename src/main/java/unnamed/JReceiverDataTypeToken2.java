/*
 * Works like JReceiverDataTypeToken: getType() yields JReceiverData for Gson, and a JReceiver
 * reference is kept.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.JReceiverData;
import com.qh.half.receiver.JReceiver;

public class JReceiverDataTypeToken2 extends TypeToken<JReceiverData>
{
	final JReceiver receiver;

	public JReceiverDataTypeToken2(JReceiver receiver)
	{
		this.receiver = receiver;
	}
}
