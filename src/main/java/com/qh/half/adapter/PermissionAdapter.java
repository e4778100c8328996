/*
 * Lists SearchData users with a checkbox image, marking as checked each user whose id appears in
 * the comma-separated tosee_userID string. getView fills the name, signature and head image,
 * compares the row's search_userID with every entry of that string, and passes the adapter, row
 * data and holder to PermissionChooseClickListener. The selected ids, the chosen name and the
 * atSum counter are kept on the adapter and exposed through its accessors.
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
import com.qh.half.model.SearchData;

import java.util.List;

import unnamed.PermissionChooseClickListener;

public class PermissionAdapter extends BaseAdapter {

    private List<SearchData> datas;
    private Context context;
    public int atSum = 0;// 记录@了几个人
    /**
     * Comma-separated list of selected user ids; getView splits it on every bind, so it must not
     * be set to null.
     */
    String tosee_userID = "";
    String tosee_userName = "";// 私密人的名字
    private int page = 1;// 当前页

    public PermissionAdapter(Context context, List<SearchData> datas) {
        super();

        this.context = context;
        this.datas = datas;
    }

    /**
     * Static accessor for the private context, for code that holds only the adapter.
     */
    public static Context accessContext(PermissionAdapter adapter) {
        return adapter.context;
    }

    public int getAt_sum() {
        return atSum;
    }

    public void setAt_sum(int at_sum) {
        atSum = at_sum;
    }

    public String getTosee_userName() {
        return tosee_userName;
    }

    public void setTosee_userName(String tosee_userName) {
        this.tosee_userName = tosee_userName;
    }

    public String getTosee_userID() {
        return tosee_userID;
    }

    public void setTosee_userID(String tosee_userID) {
        this.tosee_userID = tosee_userID;
    }

    public List<SearchData> getDatas() {
        return datas;
    }

    public void setDatas(List<SearchData> datas) {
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PermissionViewHolder holder;
        SearchData mData = datas.get(position);
        if (convertView == null) {
            holder = new PermissionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_permission, null);
            holder.signText = (TextView) convertView.findViewById(R.id.tv_message_search);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_username_search);
            holder.headImage = (RoundImageView) convertView.findViewById(R.id.img_userhead_serch);
            holder.chooseImage = (ImageView) convertView.findViewById(R.id.img_choose);
            convertView.setTag(holder);
        } else {
            holder = (PermissionViewHolder) convertView.getTag();
        }
        holder.nameText.setText(mData.search_userName);
        holder.signText.setText(mData.search_userSig);
        // With tosee_userID "12,34" the split gives "12" and "34", and a row whose search_userID
        // is "34" gets the checked image. Whole entries are compared, so "3" does not match "34".
        String[] id_split = getTosee_userID().split(",");

        // The default image is set before the loop so a reused row that was checked for another
        // user is cleared when this user does not match.
        holder.chooseImage.setImageResource(R.drawable.checkbox_default);
        for (int i = 0; i < id_split.length; i++) {
            if (id_split[i].equals(mData.search_userID)) {
                holder.chooseImage.setImageResource(R.drawable.checkbox_checked);
            }
        }

        // The holder goes to the listener together with the row data; chooseImage is the holder's
        // only public field.
        holder.chooseImage.setOnClickListener(new PermissionChooseClickListener(this, mData, holder));
        // The head image is loaded only for a non-null, non-empty address; otherwise it is cleared.
        if (mData.search_userHD != null && !mData.search_userHD.equals("")) {
            ImageLoadUtil.show(context, mData.search_userHD, holder.headImage);
        } else {
            ImageLoadUtil.show(context, null, holder.headImage);
        }
        return convertView;
    }

    /**
     * Public and static, with a public chooseImage, so code outside this package can use the
     * holder's checkbox view.
     */
    public static class PermissionViewHolder {
        RoundImageView headImage;
        TextView nameText;
        TextView signText;
        public ImageView chooseImage;

        PermissionViewHolder() {
        }
    }
}
