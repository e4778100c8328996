/*
 * Runs request.copy(reader, writer) as an HttpRequest.CloseOperation. The constructor hands the
 * closeable and its ignore-close-exceptions flag to the superclass, and run returns whatever copy
 * returns.
 */
package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

public class CopyReaderOperation extends HttpRequest.CloseOperation {
	
	final HttpRequest request;
	private final BufferedReader reader;
	private final Writer writer;

	public CopyReaderOperation(HttpRequest request,
			Closeable closeable,
			boolean ignoreCloseExceptions,
			BufferedReader reader, Writer writer) {
		super(closeable, ignoreCloseExceptions);
		this.request = request;
		this.reader = reader;
		this.writer = writer;
	}

	public Object run()
			throws HttpRequest.HttpRequestException, IOException {
		return copyContent();
	}
	
	public HttpRequest copyContent()
			throws IOException {
		
		return request.copy(reader, writer);
	}
	
}
