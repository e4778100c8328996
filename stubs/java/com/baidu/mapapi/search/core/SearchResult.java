// Stand-in for Baidu map SDK SearchResult (com.baidu.mapapi.search.core): the error code of a search result.
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error = ERRORNO.NO_ERROR;
}
