/*
 * Lists SinaModel entries (name and profile image) in item_sina_friend rows, each with an invite
 * text whose click goes to an outside listener given only this adapter. The constructor casts the
 * context to Activity for ShareComment, so the adapter must be built from an Activity. The share
 * support objects are public fields.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.SinaModel;
import com.qh.half.share.ShareComment;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

import unnamed.SinaInviteClickListener;

public class SinaFriendAdapter extends BaseAdapter{
	private Context context;
	private List<SinaModel> models;
	private int page=1;
	/**
	 * Obtained once per adapter from the Umeng factory under this descriptor string.
	 */
	public final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
	public ShareComment shareComment;
	/**
	 * The arguments are the list and then the context, the reverse of the other adapters here.
	 */
	public SinaFriendAdapter(List<SinaModel> models,Context context) {
		this.models=models;
		this.context=context;
		shareComment=new ShareComment((Activity)this.context);
	}

	@Override
	public int getCount() {
		return models.size();
	}
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SinaViewHolder holder;
		final SinaModel model=models.get(position);
		if (null == convertView) {
			holder = new SinaViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sina_friend, null);
			holder.head = (RoundImageView) convertView.findViewById(R.id.img_user_head2w);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.inviteView = (TextView) convertView.findViewById(R.id.invitied);
			convertView.setTag(holder);
		} else {
			holder = (SinaViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(model.name);
		ImageLoadUtil.show(context,model.profile_image_url, holder.head);
		
		// The listener receives only the adapter, with no position or model, so what it does
		// cannot depend on which row was tapped.
		holder.inviteView.setOnClickListener(
				new SinaInviteClickListener(this)
		);
		return convertView;
	}
	static class SinaViewHolder {
		RoundImageView head;
		TextView nameView;
		TextView inviteView;
	}
	/**
	 * Static accessor to the private context for classes outside this package.
	 */
	public static Context getContext(SinaFriendAdapter sinaFriendAdapter) {
		return sinaFriendAdapter.context;
	}

}
