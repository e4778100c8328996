/*
 * Maps each ordinal of u.aly.bh.a to a switch case number: STRING_VALUE maps to 1, LONG_VALUE to
 * 2, and all others stay 0.
 */
package unnamed;

public class ValueTypeSwitchMap
{
	public static final int[] $SwitchMap$u$aly$bh$a = new int[u.aly.bh.a.values().length];

	static
	{
		// Each NoSuchFieldError catch lets the class load when a constant is absent at runtime;
		// that slot then stays 0.
		try
		{
			$SwitchMap$u$aly$bh$a[u.aly.bh.a.STRING_VALUE.ordinal()] = 1;
		}
		catch (NoSuchFieldError localNoSuchFieldError1)
		{
		}
		try
		{
			$SwitchMap$u$aly$bh$a[u.aly.bh.a.LONG_VALUE.ordinal()] = 2;
		}
		catch (NoSuchFieldError localNoSuchFieldError2)
		{
		}
	}
}
