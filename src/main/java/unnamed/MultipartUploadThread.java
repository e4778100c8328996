/*
 * Runs one HTTP request on its own thread and reports the outcome as an Android Message. When
 * files are given, each becomes a multipart part and any params are added as extra parts; with no
 * files, the params are sent as a form. The status code and body go into a Bundle under
 * "statusCode" and "body", the keys RennResponseHandler reads. The message is obtained from and
 * sent through the object RennExecutor.b returns for the executor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.http.HttpRequest;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class MultipartUploadThread extends Thread {
	
	final RennExecutor executor;
	private final Map files;
	private final HttpRequest request;
	private final Map params;

	public MultipartUploadThread(RennExecutor executor, Map files,
			HttpRequest request, Map params) {
		this.executor = executor;
		this.files = files;
		this.request = request;
		this.params = params;
	}

	public void run() {
		
		// Each file entry's key is the part name, and the File's own name is its filename. A key
		// that is not a String, or a value that is not a File, throws ClassCastException, which
		// ends the thread before any message is sent.
		if (files != null && files.size() > 0) {
            for (Iterator it = files.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Entry) it.next();
                String fileName = (String) e.getKey();
                File file = (File) e.getValue();
                request.part(fileName, file.getName(), file);
            }
            if (params != null && params.size() > 0) {
                // In multipart mode each param value is cast to String, so a non-String value
                // stops the thread the same way.
                for (Object o : params.entrySet()) {
                    Map.Entry e = (Entry) o;
                    request.part((String) e.getKey(), (String) e.getValue());
                }
            }
        } else {
            // With neither files nor params, nothing is added to the request before its code and
            // body are read.
            if (params != null && params.size() > 0)
                request.form(params);
        }
        Message message = RennExecutor.b(executor).obtainMessage();
        Bundle data = new Bundle();
        // If code() or body() throws HttpRequestException, the message carries status -1 and the
        // exception text as the body, which the receiving handler treats as a failure.
        try {
            data.putInt("statusCode", request.code());
            data.putString("body", request.body());
            message.setData(data);
            RennExecutor.b(executor).sendMessage(message);
        } catch (HttpRequest.HttpRequestException e) {
            data.putInt("statusCode", -1);
            data.putString("body", e.getMessage());
            message.setData(data);
            RennExecutor.b(executor).sendMessage(message);
        }
	}

}
