// Stand-in for Baidu map SDK PoiDetailResult (com.baidu.mapapi.search.poi): only a listener parameter type here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
