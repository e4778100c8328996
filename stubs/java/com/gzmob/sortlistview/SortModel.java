// Stand-in written for this project: com.gzmob.sortlistview.SortModel of the "sortlistview" demo library the app
// used (not on Maven Central). One row of a letter-indexed list: id, name and its index letter.
package com.gzmob.sortlistview;

public class SortModel {

	private String id;
	private String name;
	private String sortLetters;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
