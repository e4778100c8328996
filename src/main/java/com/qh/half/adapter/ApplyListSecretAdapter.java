/*
 * List adapter for secret apply entries. The act field picks whose head and name a row shows: the
 * recipient, the sender, or the record's own fields. The type field picks which of the three
 * buttons are visible. Button and row clicks go to listener classes that receive this adapter, the
 * entry and, for some, the position. loadDataAction sends an "rm" request for one entry.
 * dialogSecretApply opens a bottom sheet with an agree and a cancel option, and Persondialog opens
 * a centered score card. act and type default to empty strings, so until callers set them, rows
 * fill in no head or name and keep every button hidden.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.SecretApplyListData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApplyListActionClickListener;
import unnamed.ApplyListLoadClickListener;
import unnamed.ApplyListRemoveCallback;
import unnamed.ApplyListRetryClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.SecretApplyAgreeClickListener;
import unnamed.SecretApplyDialogClickListener;

public class ApplyListSecretAdapter extends BaseAdapter {
	
	/**
	 * Stored and returned for callers; the adapter itself never reads it.
	 */
	private int page = 1;
	private String type = "";
	private String act = "";
	public  Context context;
	public List<SecretApplyListData> datas;
	public ApplyListSecretAdapter(Context context,  ArrayList<SecretApplyListData> datas) {
		super();
		this.context = context;
		this.datas = datas;
		
	}
	
	public String getAct() {
		return act;
	}

	public void setAct(String act) {
		this.act = act;
	}

	/**
	 * Holds the parameters of the latest loadDataAction request; each call replaces the map.
	 */
	public HashMap<String, Object> params;
	public HashMap<String, Object> getHashMap() {
		return params;
	}

	public void setHashMap(HashMap<String, Object> params) {
		this.params = params;
	}
	
	/**
	 * Callback hook with no arguments; this class only stores it and never calls it.
	 */
	public UpJoinStateListener upJoinStateListener;
	public  UpJoinStateListener getUpJoinStateListener() {
		return upJoinStateListener;
	}

	public  void setUpJoinStateListener(UpJoinStateListener upJoinStateListener) {
		this.upJoinStateListener = upJoinStateListener;
	}

	public  interface UpJoinStateListener {
		public void callback();
	}
	
	/**
	 * Second no-argument hook, also only stored here.
	 */
	public UpDataAdapterListener upDataListener;
	public UpDataAdapterListener getUpDataAdapterListener() {
		return upDataListener;
	}

	public void setUpDataAdapterListener(UpDataAdapterListener upDataListener) {
		this.upDataListener = upDataListener;
	}

	public interface UpDataAdapterListener {
		public void callback();
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<SecretApplyListData> getDatas() {
		return datas;
	}

	public void setDatas(List<SecretApplyListData> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the SecretApplyListData entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SecretApplyListData data = datas.get(position);
		ApplySecretViewHolder holder = null;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_secret_apply_list, null);
			
			holder = new ApplySecretViewHolder(convertView);
			
			convertView.setTag(holder);
			
		} else {
			holder = (ApplySecretViewHolder) convertView.getTag();
		}
		
		// Row height is recomputed on every bind as screen width / 4.9, so a 1080-pixel-wide
		// screen gives (int) 220.4 = 220. This requires context to be an Activity; any other
		// context makes the cast throw.
		ViewGroup.LayoutParams linearParams = holder.rootLayout.getLayoutParams();
		linearParams.height = (int)(SM.getScreenWidth((Activity)context) / 4.9);
		holder.rootLayout.setLayoutParams(linearParams);
		
		// "from_me" shows the recipient, "to_me" the sender, and "success" the entry's own head
		// and name. Any other act leaves a recycled row's old head and name in place.
		if (getAct().equals("from_me")) {
			ImageLoadUtil.show(context, data.getTo_head(),holder.headView, 58);
			holder.nameView.setText(data.getTo_name());
		}
		
		if (getAct().equals("to_me")) {
			ImageLoadUtil.show(context, data.getFrom_head(),holder.headView, 58);
			holder.nameView.setText(data.getFrom_name());
		}
		
		
		if (getAct().equals("success")) {
			ImageLoadUtil.show(context, data.getHead(),holder.headView, 58);
			holder.nameView.setText(data.getName());
		}
		// Shows the distance and time joined by " | ", e.g. "2km | 10:30".
		holder.timeView.setText(data.getDistance() + " | " + data.getTime());
		
		
		
		// Type "1" shows cancel and apply, type "2" shows only cancel-apply, and type "3" shows
		// none. Any other value changes nothing, so buttons keep their initial GONE state or their
		// recycled state.
		if (getType().equals("1")) {
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.applyButton.setVisibility(View.VISIBLE);
			holder.cancelApplyButton.setVisibility(View.GONE);
		}
		
		if (getType().equals("2")) {
			holder.cancelButton.setVisibility(View.GONE);
			holder.applyButton.setVisibility(View.GONE);
			holder.cancelApplyButton.setVisibility(View.VISIBLE);
		}
		
		if (getType().equals("3")) {
			holder.cancelButton.setVisibility(View.GONE);
			holder.applyButton.setVisibility(View.GONE);
			holder.cancelApplyButton.setVisibility(View.GONE);
		}
		
		// Listeners are rebuilt on every bind so that a recycled row acts on its current entry and
		// position rather than on the ones it was first inflated for.
		holder.cancelApplyButton.setOnClickListener(new ApplyListLoadClickListener(this, data, position));
		holder.cancelButton.setOnClickListener(new ApplyListRetryClickListener(this, data, position));
		holder.applyButton.setOnClickListener(new SecretApplyDialogClickListener(this, data));
		
		convertView.setOnClickListener(new ApplyListActionClickListener(this, data));
		return convertView;
	}
	
	
	
	static class ApplySecretViewHolder {
		RoundImageView headView;
		TextView nameView;
		TextView timeView;
		Button cancelApplyButton;
		Button cancelButton;
		Button applyButton;
		RelativeLayout rootLayout;

		/**
		 * All three buttons start GONE, so a new row whose type matches none of "1" to "3" shows
		 * no buttons.
		 */
		ApplySecretViewHolder (View v) {
			this.headView = (RoundImageView) v.findViewById(R.id.img_secret_apply_head);
			this.nameView = (TextView) v.findViewById(R.id.txt_secret_apply_name);
			this.timeView = (TextView) v.findViewById(R.id.txt_secret_apply_time);
			this.cancelApplyButton = (Button) v.findViewById(R.id.btn_secret_apply_cancelapply);
			this.cancelButton = (Button) v.findViewById(R.id.btn_secret_apply_cancel);
			this.applyButton = (Button) v.findViewById(R.id.btn_secret_apply_apply);
			this.rootLayout = (RelativeLayout) v.findViewById(R.id.layout_root);
			
			this.cancelApplyButton.setVisibility(View.GONE);
			this.cancelButton.setVisibility(View.GONE);
			this.applyButton.setVisibility(View.GONE);
		 }

	}
	
	/**
	 * Builds a removal request ("act" = "rm") for the entry's beau_apply_id; unlike other requests
	 * in this code, the user id key here is "user_id". The row position and this adapter go to
	 * ApplyListRemoveCallback.
	 */
	public void loadDataAction(final SecretApplyListData data,final  int position){
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("beau_apply_id", data.getBeau_apply_id());
		params.put("act", "rm");
		
		new JsonTask(context, Utils.get_url_root(context)+ ApiSite.half_beau_apply_action, new ApplyListRemoveCallback(this, position), 1).asyncJson(params, true);
	}
	

	
	/**
	 * 弹出底部操作对话框
	 */
	public void dialogSecretApply( final SecretApplyListData addData, final Context context ) {
		// The dialog uses the context passed in as a parameter, not the adapter's own field.
		final Dialog dialog = new Dialog(context);
		Window window = (Window) dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		ColorDrawable cd = new ColorDrawable();
		// A default ColorDrawable has color 0, which makes the window background fully transparent
		// so only the inflated layout is drawn.
		window.setBackgroundDrawable(cd);
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_albums_action_del, null);

		TextView text1 = (TextView) view.findViewById(R.id.txt_01);
		TextView text2 = (TextView) view.findViewById(R.id.txt_cancel);
		// The first option gets an agree listener holding the context, the entry and the dialog;
		// the cancel option gets a listener that holds the dialog.
		text1.setOnClickListener(new SecretApplyAgreeClickListener(this, context, addData, dialog));
		text2.setOnClickListener(new DialogDismissClickListener(this, dialog));

		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(
				context, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		
		// On API 14 and above, the system title divider is looked up by name and made transparent.
		// If the id is not found, getIdentifier returns 0, findViewById gives null and the step is
		// skipped. Exceptions are only logged, so the dialog is still shown.
		if (Build.VERSION.SDK_INT  >= 14) {
			try {
				int divierid = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divier = dialog.findViewById(divierid);
				if (divier != null)
					divier.setBackgroundColor(Color.parseColor("#00000000"));
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		
		dialog.show();
	}
	
	/**
	 * Builds a centered card with no title bar from the adapter's own context. nowAct picks whose
	 * head and name to show.
	 */
	public void Persondialog(final SecretApplyListData addData, String nowAct) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = (Window) dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		ColorDrawable cd = new ColorDrawable();
		window.setBackgroundDrawable(cd);
		
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_secret_apply, null);
		
		RoundImageView headimageView = (RoundImageView) view.findViewById(R.id.img_secret_head);
		RoundImageView headimageView2 = (RoundImageView) view.findViewById(R.id.img_secret_head_green);
		TextView headname = (TextView) view.findViewById(R.id.txt_secret_name);
		
		TextView headmate = (TextView) view.findViewById(R.id.txt_secret_couple);
		TextView attractText = (TextView) view.findViewById(R.id.txt_secret_impression);
		TextView handsomeText = (TextView) view.findViewById(R.id.txt_secret_creative);
		TextView gentleText = (TextView) view.findViewById(R.id.txt_secret_velocity);
		TextView healthText = (TextView) view.findViewById(R.id.txt_secret_fulfill);
		
		
		TextView summaryText2 = (TextView) view.findViewById(R.id.txt_secret_impression_txt);
		TextView summaryText1 = (TextView) view.findViewById(R.id.txt_secret_creative_txt);
		TextView summaryText3 = (TextView) view.findViewById(R.id.txt_secret_velocity_txt);
		TextView summaryText4 = (TextView) view.findViewById(R.id.txt_secret_fulfill_txt);
		
		// The couple label is cleared, given a plain background and disabled, so in this dialog it
		// is shown but cannot be tapped.
		headmate.setBackgroundResource(R.drawable.btn_white_nor);
		headmate.setText("");
		headmate.setClickable(false);
		headmate.setEnabled(false);
		
		headimageView.setBorderWidth(4);
		headimageView.setBorderColor(Color.WHITE);
		
		headimageView2.setBorderWidth(4);
		headimageView2.setBorderColor(Color.WHITE);
		// The second, green head view is always hidden here; only the first head is used.
		headimageView2.setVisibility(View.GONE);
		
		// Only "to_me" and "from_me" fill the head and name. With "success" or any other value,
		// both stay empty while the scores below are still shown.
		if (nowAct.equals("to_me")) {
			ImageLoadUtil.show(context, addData.getFrom_head(), headimageView, 88);
			headname.setText(addData.getFrom_name());
		}
		
		if (nowAct.equals("from_me")) {
			ImageLoadUtil.show(context, addData.getTo_head(), headimageView, 88);
			headname.setText(addData.getTo_name());
		}
		
		// The four score views are filled from the entry; the four summary text views looked up
		// above are left as the layout defines them.
		attractText.setText(addData.getImpression());
		handsomeText.setText(addData.getCreative());
		gentleText.setText(addData.getVelocity());
		healthText.setText(addData.getFulfill());
		
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (Build.VERSION.SDK_INT  >= 14) {
			try {
				int divierid = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divier = dialog.findViewById(divierid);
				if (divier != null)
					divier.setBackgroundColor(Color.parseColor("#00000000"));
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}
}
