/*
 * Sorts landmark search results by distance, nearest first.
 */
package com.qh.half.utils;

import com.qh.half.model.SearchBuildMarkData;

import java.util.Comparator;

/**
 * 地标按距离从近到远排列（距离是米数的文本）
 */
public class ComparatorSearchBuildMark implements Comparator<SearchBuildMarkData> {

	@Override
	public int compare(SearchBuildMarkData lhs, SearchBuildMarkData rhs) {
		// Comparing the parsed integers gives numeric order. "900" sorts before "1200", which
		// plain string order would reverse. Text that is not a whole number, such as "" or "12.5",
		// throws NumberFormatException and stops the sort.
		return Integer.valueOf(lhs.getDistance()).compareTo(Integer.valueOf(rhs.getDistance()));
	}
}
