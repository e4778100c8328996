package unnamed;

import java.util.Iterator;

import org.apache.harmony.javax.security.sasl.SaslException;

/**
 * Parses, stores, and provides access to
 * the digest-response directives sent by a server.
 */
public class DigestResponseParser {

	private String responseAuth = null;
	
	public DigestResponseParser(byte[] buf) throws SaslException {
		
		DirectiveList directives = new DirectiveList(buf);
		// Parse failures are swallowed, so a null getResponseAuth() means rspauth was missing or
		// unreadable.
		try {
			directives.parseDirectives();
			parseDirectives(directives);
		} catch (SaslException e) {
			/* parse errors are ignored; responseAuth stays null */
		}
	}

	public String getResponseAuth() {
		return responseAuth;
	}

	void parseDirectives(DirectiveList dl) throws SaslException {
		
		// If rspauth appears more than once, the last value wins.
		for (Iterator<ItemTag> i = dl.getIterator(); i.hasNext();) {
			
			ItemTag p = (ItemTag) i.next();
			if (p.getLabel().equals("rspauth")) {
				responseAuth = ((ItemTag) p).getValue();
			}
		}
		// A missing rspauth throws here, and the constructor then swallows the exception.
		if (responseAuth == null) throw new SaslException("Missing response-auth directive.");
	}
}
