/*
 * getType() on an instance yields JReceiverData for Gson deserialization. The JReceiver is only
 * kept in a field.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.JReceiverData;
import com.qh.half.receiver.JReceiver;

public class JReceiverDataTypeToken extends TypeToken<JReceiverData>
{
	final JReceiver receiver;

	public JReceiverDataTypeToken(JReceiver receiver)
	{
		this.receiver = receiver;
	}
}
