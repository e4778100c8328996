/*
 * Runs request.copy(reader, writer) as an HttpRequest.FlushOperation built on the given Flushable.
 * Unlike the close-based operations here, it takes no ignore-close-exceptions flag. run returns
 * whatever copy returns.
 */
package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.Flushable;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class ReaderFlushOperation extends HttpRequest.FlushOperation {
	
	final HttpRequest request;
	private final Reader reader;
	private final Writer writer;

	public ReaderFlushOperation(HttpRequest request,
			Flushable output, Reader reader, Writer writer) {
		super(output);
		this.request = request;
		this.reader = reader;
		this.writer = writer;
	}

	protected Object run() throws HttpRequest.HttpRequestException, IOException {
		
		return copyContent();
	}
	
	protected HttpRequest copyContent() throws IOException {
		
		return request.copy(reader, writer);
	}
	
}
