/*
 * Opens the screen linked to one pager page when it is clicked, choosing by priority. A non-empty
 * api_url opens a web view with the name and url. Otherwise a non-empty api picks one of six
 * screens. Otherwise the is_content flag picks between two class screens keyed by class_id. The
 * chosen intent is kept in the adapter's shared intent field and started from the given context,
 * which must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.ClassActivity;
import com.qh.half.activity.v3.ARActivity;
import com.qh.half.activity.v3.HotAndNewActivity;
import com.qh.half.activity.v3.LadyBroActivity;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.activity.v3.WebViewActivity;
import com.qh.half.activity.v3.WebViewExplainActivity;
import com.qh.half.activity.v3.WeekLoversActivity;
import com.qh.half.adapter.IndexViewPagerAdapter;
import com.qh.half.model.IndexPhotoData;
import com.qh.half.utils.ApiSite;

public class IndexPagerClickListener implements View.OnClickListener {
    final IndexViewPagerAdapter adapter;

    public IndexPagerClickListener(IndexViewPagerAdapter indexViewPagerAdapter,
            IndexPhotoData indexPhotoData,
            Context context) {
        this.adapter = indexViewPagerAdapter;
        this.data = indexPhotoData;
        this.context = context;
    }

    private final IndexPhotoData data;
    private final Context context;

    @Override
    public void onClick(View v) {
		/* 专题链接高于频道id于频道api */
        if (data.getApi_url() != null && data.getApi_url().length() > 0) {
            // The intent is kept in the adapter's intent field rather than a local. The api branch
            // clears it first, so an api that names no screen opens nothing.
            adapter.intent = new Intent(
                    context, WebViewActivity.class);
            adapter.intent.putExtra("title", data.getName());
            adapter.intent.putExtra("url", data.getApi_url());
        } else if (data.getApi() != null && data.getApi().length() > 0) {
            adapter.intent = null;
            // Each matching value assigns a fresh intent, so a later match would overwrite an
            // earlier one. The six values are distinct, so at most one matches.
            if (data.getApi().equals("lovers")) {
                adapter.intent = new Intent(
                        context, WeekLoversActivity.class);
            }
            if (data.getApi().equals("hot")) {
                adapter.intent = new Intent(
                        context, HotAndNewActivity.class);
                // Hot and new both open HotAndNewActivity and differ only in the url and type
                // extras. The other api screens get no extras, not even the title.
                adapter.intent.putExtra("url", ApiSite.half_home);
                adapter.intent.putExtra("type", "hot");
            }
            if (data.getApi().equals("casual")) {
                adapter.intent = new Intent(context,
                        ARActivity.class);
            }
            if (data.getApi().equals("new")) {
                adapter.intent = new Intent(
                        context, HotAndNewActivity.class);
                adapter.intent.putExtra("url", ApiSite.half_half);
                adapter.intent.putExtra("type", "new");
            }
            if (data.getApi().equals("earth")) {
                adapter.intent = new Intent(context,
                        SecretActivity.class);
            }
            if (data.getApi().equals("across")) {
                adapter.intent = new Intent(context,
                        LadyBroActivity.class);
            }
        } else {
            // This branch is reached when api_url and api are both null or empty. The trim lets a
            // padded value such as " 1" count, and a null is_content throws here.
            if (data.getIs_content().trim().equals("1")) {
                adapter.intent = new Intent(context,
                        WebViewExplainActivity.class);
                adapter.intent.putExtra("class_id", data.getClass_id());
            } else {
                adapter.intent = new Intent(context,
                        ClassActivity.class);
                adapter.intent.putExtra("class_id", data.getClass_id());
            }
        }
        // The intent is null only after an api that matched none of the six values.
        if (adapter.intent != null) {
            ((Activity) context).startActivity(adapter.intent);
        }

    }
}
