package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.qh.half.R;
import com.qh.half.model.RecommendPhotoData;
import com.qh.half.utils.HalfShapeView;

import java.util.ArrayList;

import unnamed.HalfGridCommentClickListener;

/**整列表 gridView 默认的是3列 两列的也用这个adapter
 * 以 item_half_grid 为模板, 每个 item 是一个 HalfShapeView
 */
public class HalfGridCommentAdapter extends BaseAdapter {
	private Context context;// 使用的当前类的mContext对象
	private ArrayList<RecommendPhotoData> datas;// 本页列表
	private int page = 1;// 当前页面 加载第几页
	private int count_row = 3;// 每行的元素个数
	private boolean fast = false;// 执行ListView 的滚动

	// 返回的本页列表
	public ArrayList<RecommendPhotoData> getDatas() {
		return datas;
	}

	// set 本页列表
	public void setDatas(ArrayList<RecommendPhotoData> datas) {
		this.datas = datas;
	}

	// get 第几页 , 当前页
	public int getPage() {
		return page;
	}

	// set 第几页 ,当前页
	public void setPage(int page) {
		this.page = page;
	}

	// get 每行的数目 ，可以每行 2、3 显示
	public int getCount_row() {
		return count_row;
	}

	// set 每行的数目 ，可以每行 2、3 显示
	public void setCount_row(int count_row) {
		this.count_row = count_row;
	}

	// get 是否处于快速拖动状态
	public boolean isFast() {
		return fast;
	}

	// set 是否处于快速拖动状态
	public void setFast(boolean fast) {
		this.fast = fast;
	}

	private int screenWidth;
	private int itemSize;// 传给 HalfShapeView 的尺寸，两列时更大

	// 构造函数 context ， mContext 对象 ，每行的数目 ，可以每行 2、3 显示
	public HalfGridCommentAdapter(Context context,
			ArrayList<RecommendPhotoData> datas, int count_row) {
		this.context = context;
		this.datas = datas;
		// context must be an Activity here, because the screen width lookup casts it and any other
		// Context fails the cast.
		screenWidth = SM.getScreenWidth((Activity)context);
		this.count_row = count_row;
		if(count_row == 2){
			// Two columns get 150 and any other count gets 100. count_row must not be 0, because
			// getView divides the screen width by it.
			itemSize = 150;
		}else{
			itemSize = 100;
		}
	}

	// 供点击监听取得 context
	public static Context getContext(HalfGridCommentAdapter adapter) {
		return adapter.context;
	}

	// 得到总数，本页列表元素的数目
	@Override
	public int getCount() {
		return datas.size();
	}

	// 得到某个元素
	@Override
	public Object getItem(int position) {
		return position;
	}

	// 得到 item id
	@Override
	public long getItemId(int position) {
		return position;
	}

	// 实例化 getView
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_half_grid, null);
			// get view holder
			holder.shapeView = (HalfShapeView) convertView
					.findViewById(R.id.halfShapeView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 数据初始化
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.shapeView
				.getLayoutParams();
		// Each cell is a square one column wide, e.g. 1080 / 3 = 360 px. The cast requires the
		// shape view's parent in item_half_grid to be a LinearLayout.
		layoutParams.width = screenWidth / count_row;
		layoutParams.height = screenWidth / count_row ;
		holder.shapeView.setLayoutParams(layoutParams);
		final RecommendPhotoData photoBean = datas.get(position);

		// While fast is set the cell stays INVISIBLE rather than GONE, so it keeps its size and
		// skips drawing. Both branches set visibility because a recycled view may carry the other
		// state.
		if (isFast()) {
			holder.shapeView.setVisibility(View.INVISIBLE);
		} else {
			holder.shapeView.setVisibility(View.VISIBLE);
			// 画halfShapeView view
			holder.shapeView.showView(photoBean.getLeft_photo_shape(),
					photoBean.getLeft_photo(), photoBean.getRight_photo(),itemSize);
		}

		// 回调,得到动作在哪张上面
		convertView.setOnClickListener(new HalfGridCommentClickListener(this, photoBean));
		// The listener is replaced on every call so a recycled cell never keeps the previous row's
		// photoBean.
		return convertView;
	}

	/**
	 * holder
	 */
	public class ViewHolder {
		HalfShapeView shapeView;// 整列view 控件
	}

}
