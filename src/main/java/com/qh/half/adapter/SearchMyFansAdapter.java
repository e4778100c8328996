/*
 * Binds a list of SearchMyFansData rows to item_my_fans views, showing avatar, name and signature,
 * and chooses between two relation buttons from each row's search_relations code. Click handling
 * lives in listener classes of another package, which receive this adapter, the row data and its
 * holder, and reach the private context through the static getContext. addFoucs and delFoucs each
 * post the row's user id, the current user's id and the pass key to a server endpoint through a
 * task built with a matching callback. That callback is handed the same holder and data.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.SearchMyFansData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;
import java.util.List;

import unnamed.FansItemClickListener;
import unnamed.FansAddFriendClickListener;
import unnamed.FollowFansCallback;
import unnamed.FollowFansTask;
import unnamed.FriendButtonClickListener;
import unnamed.UnfollowFansCallback;
import unnamed.UnfollowFansTask;

public class SearchMyFansAdapter extends BaseAdapter {
    private Context context;
    private List<SearchMyFansData> datas;
    /**
     * Starts at 1 and is only stored and returned here, for callers that do paged loading.
     */
    private int page = 1;

    public SearchMyFansAdapter(Context context, List<SearchMyFansData> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Static accessor so listener classes outside this package can reach the private context.
     */
    public static Context getContext(SearchMyFansAdapter adapter) {
        return adapter.context;
    }

    public List<SearchMyFansData> getDatas() {
        return datas;
    }

    public void setDatas(List<SearchMyFansData> datas) {
        this.datas = datas;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row object; code that needs the data must
        // use getDatas().get(position).
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchMyFansData searchMyFansData = datas.get(position);
        FansViewHolder holder;
        // Inflates only when there is no recycled view, and stores the holder as the view tag so
        // later binds skip the findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_fans, null);
            holder = new FansViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FansViewHolder) convertView.getTag();
        }
        ImageLoadUtil.show(context, searchMyFansData.getSearch_userHD(), holder.head);
        holder.nameView.setText(searchMyFansData.getSearch_userName());
        holder.messageView.setText(searchMyFansData.getSearch_userSig());
        // "0" shows the add button and hides the friend button; "1" or "2" does the reverse. Any
        // other code matches neither branch, so a recycled row keeps the button state of the row
        // it showed before, and a null code throws.
        if (searchMyFansData.search_relations.equals("0")) {
            holder.friendButton.setVisibility(View.GONE);
            holder.addFriendButton.setVisibility(View.VISIBLE);
        }
        if (searchMyFansData.search_relations.equals("1") || searchMyFansData.search_relations.equals("2")) {
            holder.friendButton.setVisibility(View.VISIBLE);
            holder.addFriendButton.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so a recycled view always acts on its current row's
        // data and holder.
        holder.friendButton.setOnClickListener(new FriendButtonClickListener(SearchMyFansAdapter.this, searchMyFansData, holder));
        holder.addFriendButton.setOnClickListener(new FansAddFriendClickListener(SearchMyFansAdapter.this, searchMyFansData, holder));
        convertView.setOnClickListener(new FansItemClickListener(this, searchMyFansData));

        return convertView;
    }

    /**
     * Sends pass_key, the signed-in user id from Utils and the row's search_userID as attenID to
     * the favorites endpoint; the callback is given this adapter, the tapped row's holder and its
     * data.
     */
    public void addFoucs(final SearchMyFansData searchMyFansData, final FansViewHolder holder) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pass_key", ApiSite.pass_key);
        map.put("userid", Utils.get_user_id(context));
        map.put("attenID", searchMyFansData.search_userID);
        new FollowFansTask(SearchMyFansAdapter.this, context, Utils.get_url_root(context) + ApiSite.half_favorites, new
                FollowFansCallback(SearchMyFansAdapter.this, holder, searchMyFansData), 1, false).asyncJson(map, true);
    }

    /**
     * Same request shape as addFoucs, sent to the favorites delete endpoint with the unfollow task
     * and callback.
     */
    public void delFoucs(final SearchMyFansData searchMyFansData, final FansViewHolder holder) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pass_key", ApiSite.pass_key);
        map.put("userid", Utils.get_user_id(context));
        map.put("attenID", searchMyFansData.search_userID);
        new UnfollowFansTask(SearchMyFansAdapter.this, context, Utils.get_url_root(context) + ApiSite.half_favorites_del, new
                UnfollowFansCallback(SearchMyFansAdapter.this, holder, searchMyFansData), 1, false).asyncJson(map, true);
    }

    /**
     * Public and static so the outside listener and callback classes can take it; the two button
     * fields are public for the same reason.
     */
    public static class FansViewHolder {
        RoundImageView head;
        TextView nameView;
        TextView messageView;

        public ImageView friendButton;
        public ImageView addFriendButton;

        FansViewHolder(View view) {
            this.head = (RoundImageView) view.findViewById(R.id.img_userhead_serch);
            this.nameView = (TextView) view.findViewById(R.id.tv_username_search);
            this.messageView = (TextView) view.findViewById(R.id.tv_message_search);

            this.friendButton = (ImageView) view.findViewById(R.id.img_friend);
            this.addFriendButton = (ImageView) view.findViewById(R.id.img_addfriend);
        }
    }
}
