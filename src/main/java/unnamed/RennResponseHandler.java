/*
 * Turns each Message's Bundle ("statusCode", "body") into a call on the object RennExecutor.a
 * returns for the executor. Status -1 leads to onFailed("error", body). Status 200 leads to
 * onSuccess with the parsed body. Any other status leads to onFailed with the code and message
 * from the body's "error" object. Every branch skips the call when that object is null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renn.rennsdk.RennError;
import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RennResponseHandler extends Handler {
	
	final RennExecutor executor;

	public RennResponseHandler(RennExecutor executor) {
		this.executor = executor;
	}

	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		Bundle data = msg.getData();
		// A Bundle without "statusCode" reads as 0, so such a message takes the non-200 path and
		// its body must hold an error object.
		int statusCode = data.getInt("statusCode");
		String body = data.getString("body");
		try {
			if (-1 == statusCode) {
				if (RennExecutor.a(executor) != null) {
					RennExecutor.a(executor).onFailed("error", body);
				}
			} else {
				JSONObject jsonObject = new JSONObject(body);
				if (200 == statusCode) {
					if (RennExecutor.a(executor) != null) {
						RennExecutor.a(executor).onSuccess(new RennResponse(jsonObject));
					}
				} else {
					// For a non-200 status, a body such as {"error":{"code":"x","message":"y"}}
					// leads to onFailed("x", "y"). A non-JSON body, or a missing "error" or "code"
					// key, throws JSONException, which is reported as onFailed("error", exception
					// message).
					JSONObject errorObject =
								    (JSONObject)jsonObject.get(
								    		"error");
					String errorCode = errorObject.getString(
										    "code");
					Object errorMsgObj = errorObject.get(
										    "message");
					if (RennExecutor.a(executor) != null) {
						RennError error = new RennError(
										    errorCode == null ? null : errorCode.toString(),
										    errorMsgObj == null ? null : errorMsgObj.toString());
						RennExecutor.a(executor).onFailed(error.getCode(), error.getMessage());
					}
				}
			}
		} catch (JSONException e) {
			if (RennExecutor.a(executor) != null) {
				RennExecutor.a(executor).onFailed("error", e.getMessage());
			}
		}
	}

}
