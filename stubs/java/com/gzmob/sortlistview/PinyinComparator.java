// Stand-in written for this project: com.gzmob.sortlistview.PinyinComparator of the "sortlistview" demo library the
// app used (not on Maven Central). Orders rows by index letter, "#" (not a letter) last.
package com.gzmob.sortlistview;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		}
		if (o1.getSortLetters().equals("#")) {
			return 1;
		}
		if (o2.getSortLetters().equals("#")) {
			return -1;
		}
		return o1.getSortLetters().compareTo(o2.getSortLetters());
	}
}
