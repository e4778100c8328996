/*
 * Holds a label, a value and an int kind fixed at construction. TYPE_1 and TYPE_2 name kinds, but
 * any int is accepted.
 */
package unnamed;

class ItemTag
{
	private String label;
	private String value;
	private int kind;
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;

	ItemTag(String label, String value,int t)
	{
		this.label = label;
		this.value = value;
		this.kind = t;
	}

	String getValue()
	{
		return value;
	}

	String getLabel()
	{
		return label;
	}
	int getKind()
	{
		return kind;
	}
}
