/*
 * Shows SystemMessageData rows with one shared head image url, the time, and content in which each
 * listed keyword becomes a tappable HTML link. Link building splits the row's link_key and link
 * fields in parallel and builds one regex that alternates the quoted keys. It then rewrites each
 * match into an anchor before Html.fromHtml renders the result. The context field is static, so
 * every instance and the nested span class share whichever context a constructor or setmContext
 * assigned last.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.plus.SM;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.SystemMessageData;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SystemMessageClickListener;

public class SystemMessageAdapter extends BaseAdapter {
    /**
     * Static: constructing a second adapter replaces the context that the first one uses.
     */
    public static Context context;
    List<SystemMessageData> datas;
    public Intent intent;
    /**
     * One url for the whole adapter, loaded into the head image of every row.
     */
    private String url = "";
    private int page = 1;

    public SystemMessageAdapter(Context context, String url, List<SystemMessageData> datas) {
        this.context = context;
        this.url = url;
        this.datas = datas;
    }

    public String getStr_url() {
        return url;
    }

    public void setStr_url(String str_url) {
        this.url = str_url;
    }

    public Context getmContext() {
        return context;
    }

    public void setmContext(Context mContext) {
        this.context = mContext;
    }

    public List<SystemMessageData> getDatas() {
        return datas;
    }

    public void setDatas(List<SystemMessageData> datas) {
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

        final SystemMessageData data = datas.get(position);
        MessageViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_systemmessage, null);
            holder = new MessageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        ImageLoadUtil.show(context, url, holder.head);
        // link_key and link are parallel comma-separated lists. A key that occurs in the content
        // but has no link at the same index makes links[i] throw ArrayIndexOutOfBoundsException.
        String[] keys = data.getLink_key().split(",");
        String[] links = data.getLink().split(",");
        String content = data.getContent();
        StringBuilder alternation = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) alternation.append('|');
            // Pattern.quote makes dots, plus signs and other regex characters in a key match
            // literally.
            alternation.append(Pattern.quote(keys[i]));
        }
        // Every literal occurrence of a key is wrapped in an anchor in one pass. For example,
        // key "A" with link "x" turns each "A" into <a href='x'>A</a>.
        Matcher matcher = Pattern.compile(alternation.toString()).matcher(content);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // When one key is a prefix of another, the key listed first wins at a shared start,
            // because alternation tries alternatives in order; a duplicated key always maps to its
            // first index, so that index's link is used.
            int i = Arrays.asList(keys).indexOf(matcher.group());
            // quoteReplacement stops a $ or \ in a link from being read as a group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement("<a href='" + links[i] + "'>" + keys[i] + "</a>"));
        }
        // appendTail copies the text after the last match; without it the rest of the content
        // would be dropped.
        matcher.appendTail(result);
        content = result.toString();
        holder.contentView.setText(Html.fromHtml(content));
        // LinkMovementMethod makes the anchors respond to taps; without it they render but do
        // nothing.
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.timeView.setText(data.getTime());

        // The listener goes on the root layout, not on the returned row view.
        holder.root.setOnClickListener(new SystemMessageClickListener(this, data));
        return convertView;
    }


    static class ToastSpan extends ClickableSpan {
        private String url;

        ToastSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            SM.toast(context, "111");
        }
    }


    static class MessageViewHolder {
        ImageView head;
        TextView contentView;
        TextView timeView;
        RelativeLayout root;

        MessageViewHolder(View view) {
            this.head = (ImageView) view.findViewById(R.id.img_systemsg_head);
            this.contentView = (TextView) view.findViewById(R.id.txt_systemmsg_content);
            this.timeView = (TextView) view.findViewById(R.id.txt_systemmsg_time);
            this.root = (RelativeLayout) view.findViewById(R.id.layout_root);
        }
    }
}
