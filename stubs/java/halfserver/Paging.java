// Part of the stand-in server written for this project (see HalfServer).
package halfserver;

import java.util.ArrayList;
import java.util.List;

/** One page of a list (page numbers start at 1) and the app's "isnext" flag ("1" when more pages follow). */
public final class Paging<T> {
	public static final int SIZE = 10;

	public final List<T> list;
	public final String isnext;

	private Paging(List<T> list, String isnext) {
		this.list = list;
		this.isnext = isnext;
	}

	public static <T> Paging<T> of(List<T> all, int page) {
		return of(all, page, SIZE);
	}

	public static <T> Paging<T> of(List<T> all, int page, int size) {
		int from = Math.min(Math.max(page - 1, 0) * size, all.size());
		int to = Math.min(from + size, all.size());
		return new Paging<>(new ArrayList<>(all.subList(from, to)), to < all.size() ? "1" : "0");
	}
}
