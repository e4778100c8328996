/*
 * Copies every character from a reader to a writer as an HttpRequest.CloseOperation. The
 * constructor passes the closeable and its ignore-close-exceptions flag to the superclass, and run
 * returns the request.
 */
package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class CopyCharsOperation extends HttpRequest.CloseOperation {
	
	final HttpRequest request;
	private final Reader reader;
	private final Writer writer;

	public CopyCharsOperation(HttpRequest request,
			Closeable closeable, boolean ignoreCloseExceptions,
			Reader reader, Writer writer) {
		super(closeable, ignoreCloseExceptions);
		this.request = request;
		this.reader = reader;
		this.writer = writer;
	}

	public Object run() throws HttpRequest.HttpRequestException, IOException {
		return copyChars();
	}

	public HttpRequest copyChars() throws IOException {
		
		// The buffer size is the value HttpRequest.a gives for this request. Each pass writes only
		// the count actually read, so a final read of 100 chars into a larger buffer writes just
		// those 100. The loop ends when read returns -1.
		final char[] buffer = new char[HttpRequest.a(
				request)];
		int read;
		while ((read = reader.read(buffer)) != -1) {
			writer.write(buffer, 0, read);
		}
		return request;
	}
	
}
