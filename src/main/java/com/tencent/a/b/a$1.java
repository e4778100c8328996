/*
 * Checks a code against a text in two stages: seven code positions must match characters of i.a
 * picked by a hash of the text, then characters 0 and 1 must match a table checksum over the text.
 */
package com.tencent.a.b;

class a$1 {
	final a this$0;

	a$1(a outer) {
		this$0 = outer;
	}

	public boolean a(String text, String code) {
		int length = text.length();
		int sum = 0;
		for (int index = 0; index < length; index++) {
			sum += i.a(text.charAt(index));
		}

		// Because + binds tighter than ^, hash is (129 * length) ^ sum; length 2 and sum 10 give
		// 258 ^ 10 = 264.
		int hash = (length << 7) + length ^ sum;
		boolean valid;
		// Masking with 0x1f keeps every index in 0 to 31, even for a negative hash.
		if (code.charAt(4) != i.a.charAt(((hash * 9 + 10) / 3 + 36) & 0x1f)) {
			valid = false;
		} else if (code.charAt(7) != i.a.charAt(((hash * 5 + 11) / 5) & 0x1f)) {
			valid = false;
		} else if (code.charAt(12) != i.a.charAt(((hash + 10) / 3 << 3) & 0x1f)) {
			valid = false;
		} else if (code.charAt(14) != i.a.charAt(((hash * 3 + 19) / 9) & 0x1f)) {
			valid = false;
		} else if (code.charAt(19) != i.a.charAt(((hash * 3 + 39) / 8) & 0x1f)) {
			valid = false;
		} else if (code.charAt(21) != i.a.charAt(((hash / 23 + 67) / 7) & 0x1f)
				|| code.charAt(26) != i.a
						.charAt((((hash + 23) / 6 + 3) * 7) & 0x1f)) {
			valid = false;
		} else {
			int checksum = 0;

			for (int index = 0; index < text.length(); index++) {
				checksum = i.b[(checksum ^ i.a(text.charAt(index))) & 0xff] ^ checksum >> 8 & 0xff;
			}

			// The low five bits of checksum pick character 0 and the next five bits pick character
			// 1.
			valid = code.charAt(0) == i.a.charAt(checksum & 0x1f)
					&& code.charAt(1) == i.a.charAt(checksum >> 5 & 0x1f);
		}

		return valid;
	}
}
