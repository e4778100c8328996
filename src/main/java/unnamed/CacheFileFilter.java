/*
 * Reads a whole file and feeds its bytes through helpers on the shared store, then reports through
 * b whether the file counts as handled. c calls k() on b(cache), and a does nothing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public class CacheFileFilter implements com.umeng.analytics.h.b
{
	final u.aly.y cache;

	public CacheFileFilter(u.aly.y store)
	{
		this.cache = store;
	}

	@Override
	public void a(File paramFile)
	{
	}

	@Override
	public boolean b(File paramFile)
	{
		try
		{
			FileInputStream stream = null;
			byte[] content;
			try
			{
				stream = new FileInputStream(paramFile);
				content = u.aly.cd.b(stream);
			}
			finally
			{
				// The stream is closed in finally, so it is released even when reading throws.
				u.aly.cd.c(stream);
			}
			byte[] decoded = u.aly.y.a(cache).a(content);
			int result;
			// A null decode counts as result 1. The method returns false only when y.c(cache) is
			// false and the result is 1, so a result of 2 returns true.
			if (decoded == null)
				result = 1;
			else
				result = u.aly.y.a(cache, decoded);
			if (result == 2 && u.aly.y.b(cache).m())
				u.aly.y.b(cache).l();
			if (u.aly.y.c(cache) || result != 1)
				return true;
			return false;
		}
		catch (Exception localException)
		{
			return false;
		}
	}

	@Override
	public void c(File paramFile)
	{
		u.aly.y.b(cache).k();
	}
}
