// Stand-in for the Easemob demo UI class ExpressionAdapter (ChatDemoUI), written for this project.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.SmileUtils;

import java.util.List;

/**
 * Expression grid: items are expression file names (fields of SmileUtils) or "delete_expression".
 * Each cell shows the expression text, built in code.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

	public ExpressionAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		view.setGravity(Gravity.CENTER);
		view.setPadding(8, 16, 8, 16);
		String filename = getItem(position);
		String text = "\u232b";// 删除键
		try {
			text = (String) SmileUtils.class.getField(filename).get(null);
		} catch (Exception e) {
		}
		view.setText(SmileUtils.getSmiledText(getContext(), text));
		return view;
	}
}
