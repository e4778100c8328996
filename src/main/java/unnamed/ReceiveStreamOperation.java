/*
 * Runs request.receive(output) as an HttpRequest.CloseOperation. The constructor passes the
 * closeable and its ignore-close-exceptions flag to the superclass, and run returns whatever
 * receive returns.
 */
package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public class ReceiveStreamOperation extends HttpRequest.CloseOperation {
	
	final HttpRequest request;
	private final OutputStream output;

	public ReceiveStreamOperation(HttpRequest request,
			Closeable closeable, boolean ignoreCloseExceptions,
			OutputStream output) {
		super(closeable, ignoreCloseExceptions);
		this.request = request;
		this.output = output;
	}

	protected Object run() throws HttpRequest.HttpRequestException, IOException {
		return receiveToStream();
	}

	protected HttpRequest receiveToStream()
			throws HttpRequest.HttpRequestException,
			IOException {
		return request.receive(output);
	}
	
}
