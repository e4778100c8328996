/*
 * Copies every byte from an input stream to an output stream as an HttpRequest.CloseOperation. The
 * constructor passes the closeable and its ignore-close-exceptions flag to the superclass, and run
 * returns the request.
 */
package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyStreamOperation extends HttpRequest.CloseOperation {
	
	final HttpRequest request;
	private final InputStream input;
	private final OutputStream output;

	public CopyStreamOperation(HttpRequest request,
			Closeable closeable, boolean ignoreCloseExceptions,
			InputStream input, OutputStream output) {
		super(closeable, ignoreCloseExceptions);
		this.request = request;
		this.input = input;
		this.output = output;
	}

	public Object run()
			throws HttpRequest.HttpRequestException, IOException {
		return copyStream();
	}
	
	public HttpRequest copyStream() throws IOException {
		
		// The byte buffer is sized by HttpRequest.a for this request. Only the bytes read in each
		// pass are written, so a short last read writes no stale data. The loop stops at -1, the
		// end of the stream.
		final byte[] buffer = new byte[HttpRequest.a(
				request)];
		int read;
		while ((read = input.read(buffer)) != -1) {
			output.write(buffer, 0, read);
		}
		return request;
	}
	
}
