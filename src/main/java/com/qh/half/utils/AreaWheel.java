/*
 * Loads the region tree from the app's assets. The JSON is parsed straight from the asset stream
 * into a list of WheelData, and any failure becomes an empty list.
 */
package com.qh.half.utils;

import android.content.Context;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.model.WheelData;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import unnamed.WheelDataListType;

/**
 * 地区数据：assets/region.json，省（直辖市）下面是市
 */
public class AreaWheel {

	public static ArrayList<WheelData> getRegionDatas(Context context) {
		try {
			// The encoding is set explicitly, so non-ASCII region names decode the same way
			// whatever the device's default charset is.
			Reader reader = new InputStreamReader(context.getAssets().open("region.json"), "UTF-8");
			try {
				ArrayList<WheelData> datas = new Gson().fromJson(reader, new WheelDataListType().getType());
				// Gson returns null for an empty document, and that case becomes an empty list as
				// well.
				return datas == null ? new ArrayList<WheelData>() : datas;
			} finally {
				// The finally block closes the asset stream even when parsing throws. The outer
				// catch then turns the error into an empty result.
				reader.close();
			}
		} catch (Exception e) {
			// A missing asset, bad JSON or an I/O error is logged and returns an empty list, so
			// callers always get a non-null list.
			Log4Trace.show(e);
			return new ArrayList<WheelData>();
		}
	}
}
