// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

/** One endpoint: turns a request into a reply made of Map / List / String / Number / Boolean / null. */
@FunctionalInterface
public interface Handler {
	Object handle(Request r) throws Exception;
}
