/*
 * A lazily created singleton whose check accepts a code only when i.a and i.b accept the inputs,
 * a$1 accepts the pair, and a checksum matches.
 */
package com.tencent.a.b;

public final class a {
	private static a a_4 = null;

	private a() {
	}

	/**
	 * synchronized keeps two threads from creating separate instances.
	 */
	public static synchronized a a() {
		if (a_4 == null) {
			a_4 = new a();
		}
		return a_4;
	}

	public final boolean a(String text, String code) {
		if (!i.a(text) || !i.b(code)) {
			return false;
		}
		if (!new a$1(this).a(text, code)) {
			return false;
		}
		// checksum over the first 27 characters, stored in characters 27 and 28
		int checksum = 0;
		for (int index = 0; index < 27; index++) {
			checksum = i.b[(checksum ^ i.a(code.charAt(index))) & 0xff] ^ checksum >> 8 & 0xff;
		}
		return code.charAt(27) == i.a.charAt(checksum & 0x1f)
				&& code.charAt(28) == i.a.charAt(checksum >> 5 & 0x1f);
	}
}
