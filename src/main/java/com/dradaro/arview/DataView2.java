/*
 * Inflates one item_ar view per ARData into the container, then on each changeView call
 * repositions those views from the stored sensor values and each item's coordinates and altitude.
 * viewList is filled in the same order as dataList, so changeView pairs them by index. Values
 * passed to setSensor_x and setSensor_z are read on the next changeView call.
 */
package com.dradaro.arview;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.ARData;

import java.util.ArrayList;

public class DataView2 {

	Context context;
	FrameLayout container;

	ArrayList<ARData> dataList = new ArrayList<ARData>();
	ArrayList<RelativeLayout> viewList = new ArrayList<RelativeLayout>();

	double latitude = 0.0;
	double longitude = 0.0;

	/**
	 * 校正用的参数
	 */
	float azimuthThreshold = 5;
	float sensorX = 0.0f;
	float smoothedSensorX = sensorX;
	// 显示界面距离中央距离的比例
	int heightScale = 35;
	float sensorZThreshold = 1.0f;
	float sensorZ = 0.0f;
	float smoothedSensorZ = sensorZ;

	/**
	 * 显示控件更新/添加
	 * 
	 * @param context
	 * @param dataList
	 * @param latitude
	 * @param longitude
	 * @param container
	 */
	public DataView2(Context context, ArrayList<ARData> dataList,
			double latitude, double longitude, FrameLayout container) {

		// ***赋值***
		this.context = context;

		// The caller's list itself is kept, so the index pairing with viewList holds only while
		// that list is not resized after construction.
		this.dataList = dataList;
		this.latitude = latitude;
		this.longitude = longitude;
		this.container = container;

		// ***构建布局***
		for (ARData arData : this.dataList) {
			RelativeLayout layout = (RelativeLayout) LayoutInflater
					.from(context).inflate(R.layout.item_ar, null);
			RoundImageView imgLeftHead = (RoundImageView) layout
					.findViewById(R.id.img_left_head);
			imgLeftHead.setBorderWidth(2);
			imgLeftHead.setBorderColor(0xff55f6f8);
			ImageLoadUtil.show(context, arData.getLeft_photo_user_head(),
					imgLeftHead, 100);
			final TextView txtLeftName = (TextView) layout
					.findViewById(R.id.txt_left_name);
			txtLeftName.setText(arData.getLeft_photo_user_name());
			final TextView txtLeftWhere = (TextView) layout
					.findViewById(R.id.txt_left_where);
			txtLeftWhere.setText(arData.getLeft_photo_address());
			final TextView txtDistance = (TextView) layout
					.findViewById(R.id.txt_distance);
			txtDistance.setText(arData.getLeft_photo_distance());
			final ImageView img = (ImageView) layout.findViewById(R.id.img);
			ImageLoadUtil.show(context, arData.getLeft_photo_URL(), img, 200);

			layout.setClickable(true);
			// Each view gets its own listener bound to its ARData, so a tap opens that item's
			// photo.
			layout.setOnTouchListener(new ARViewTouchListener(context, arData));

			viewList.add(layout);
			container.addView(layout);
		}

	}

	public float getSensor_x() {
		return sensorX;
	}

	public void setSensor_x(float sensor_x) {
		sensorX = sensor_x;
	}

	public float getSensor_z() {
		return sensorZ;
	}

	public void setSensor_z(float sensor_z) {
		sensorZ = sensor_z;

	}

	/**
	 * 改变view的位置 根据 传感器 x z
	 */
	public void changeView() {

		if (dataList == null || dataList.size() == 0 || viewList == null
				|| viewList.size() == 0) {
			return;
		} else {

			// 参数

			int x1;
			int y1;
			// 转向
			int index = 0;
			for (ARData arData : dataList) {
				// 转向
				if (Math.abs(smoothedSensorX - sensorX) > azimuthThreshold) {
					smoothedSensorX = sensorX;
				} else {
					sensorX = smoothedSensorX;

				}

				// The offset is SM.getScreenWidth integer-divided by 45, times the truncated
				// difference of SM.computeAzimuth and sensorX. With a width of 1080, a difference
				// of 10.7 gives 24 * 10 = 240. Double.parseDouble throws if an item coordinate is
				// null or not numeric.
				x1 = SM.getScreenWidth((Activity) context) / 45
						* (int) (SM.computeAzimuth(longitude, latitude,
								Double.parseDouble(arData
										.getLeft_photo_latitude()),
								Double.parseDouble(arData
										.getLeft_photo_longitude())) - sensorX);

				// 抬头
				if (Math.abs(smoothedSensorZ - sensorZ) > sensorZThreshold) {
					smoothedSensorZ = sensorZ;
				} else {
					sensorZ = smoothedSensorZ;

				}
				// Example: a height of 1920 gives 640, and with altitude 0 and sensorZ 2 the top
				// edge is 640 - 70 = 570.
				y1 = (int) (SM.getScreenHeight((Activity) context) / 3
						- arData.getAltitude() - heightScale * sensorZ);

				// Each view is laid out directly as a fixed 200 by 235 dip box whose top-left
				// corner is (x1, y1).
				viewList.get(index).layout(x1, y1,
						x1 + SM.dip2px(context, 200f),
						y1 + SM.dip2px(context, 235f));

				index++;
			}
			container.postInvalidate();
		}
	}
}
