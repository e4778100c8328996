/*
 * Reads all characters from a buffered reader into an Appendable as an HttpRequest.CloseOperation.
 * The constructor passes the closeable and its ignore-close-exceptions flag to the superclass, and
 * run returns the request.
 */
package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.nio.CharBuffer;

public class ReadCharsOperation extends HttpRequest.CloseOperation {
	
	final HttpRequest request;
	private final BufferedReader reader;
	private final Appendable appendable;

	public ReadCharsOperation(HttpRequest request,
			Closeable closeable,
			boolean ignoreCloseExceptions,
			BufferedReader reader,
			Appendable appendable) {
		super(closeable, ignoreCloseExceptions);
		this.request = request;
		this.reader = reader;
		this.appendable = appendable;
	}

	public Object run() throws HttpRequest.HttpRequestException, IOException {
		return readAllChars();
	}
	
	public HttpRequest readAllChars()
			throws IOException {
		
		// The CharBuffer's capacity comes from HttpRequest.a. read(cb) moves the buffer's position
		// forward by the count read. Because a CharBuffer is indexed from its position, the first
		// rewind is needed: after 5 chars, position 5 becomes 0, so append(cb, 0, 5) takes those 5
		// chars.
		CharBuffer cb = CharBuffer.allocate(
				HttpRequest.a(request));
		while (true) {
			int readCount = reader.read(cb);
			if (readCount == -1) {
				break;
			} else {
				cb.rewind();
				appendable.append(cb, 0, readCount);
				cb.rewind();
			}
		}
		return request;
	}
	
}
