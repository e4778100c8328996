// Stand-in written for this project: com.gzmob.sortlistview.SortAdapter of the "sortlistview" demo library the app
// used (not on Maven Central). A list of SortModel rows, each with its letter shown above the first row of a letter;
// the rows are built in code.
package com.gzmob.sortlistview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {

	private final Context context;
	private final List<SortModel> list;

	public SortAdapter(Context context, List<SortModel> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			TextView letter = new TextView(context);
			letter.setBackgroundColor(Color.LTGRAY);
			letter.setPadding(20, 4, 0, 4);
			TextView name = new TextView(context);
			name.setPadding(20, 20, 0, 20);
			row.addView(letter);
			row.addView(name);
		}
		SortModel model = list.get(position);
		TextView letter = (TextView) row.getChildAt(0);
		// the letter heads the first row of its section only
		letter.setVisibility(position == getPositionForSection(getSectionForPosition(position)) ? View.VISIBLE : View.GONE);
		letter.setText(model.getSortLetters());
		((TextView) row.getChildAt(1)).setText(model.getName());
		return row;
	}

	/** The section (first char of the index letter) of a row. */
	@Override
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	/** The first row whose index letter is section, or -1 when none. */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
