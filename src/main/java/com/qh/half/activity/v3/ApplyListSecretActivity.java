/*
 * Lists applications in three tabs: to me, from me and successful. The tabs map to selectedType
 * values 1, 2 and 3 and to the act values sent to the server. selectTab resets the adapter to page
 * 1 with empty data, highlights the chosen tab and reloads. loadData builds the request from the
 * adapter's current page and the user id, and ApplyListJsonCallback receives the JSON reply. The
 * refresh, footer, notify and join-state listeners are built with this activity; the static
 * accessors expose selectedType and the private loadData to code outside the class.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.adapter.ApplyListSecretAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApplyListFootListener;
import unnamed.ApplyListJoinStateListener;
import unnamed.ApplyListJsonCallback;
import unnamed.ApplyListNotifyListener;
import unnamed.ApplyListRefreshListener;

public class ApplyListSecretActivity extends Activity implements View.OnClickListener {

    TextView titleText;

    TextView tabToMe, tabFromMe, tabSuccess;

    View headerView;

    Context context = this;

    public HalfSwipeRefreshLayout refreshLayout;

    public ListViewWithAutoLoad listView;

    public ApplyListSecretAdapter adapter;

    /**
     * Starts at 1, matching the tab highlighted in onCreate.
     */
    private int selectedType = 1;//1 to me; 2 from me; 3 success

    String title = "";

    @Override
    protected void onResume() {
        super.onResume();
        // umeng埋点
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // umeng埋点
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_applylist);


        title = getIntent().getStringExtra("title");

        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
        titleText = (TextView) findViewById(R.id.txt_title);
        tabToMe = (TextView) findViewById(R.id.txt_secret_applylist_1);
        tabFromMe = (TextView) findViewById(R.id.txt_secret_applylist_2);
        tabSuccess = (TextView) findViewById(R.id.txt_secret_applylist_3);

        tabToMe.setOnClickListener(this);
        tabFromMe.setOnClickListener(this);
        tabSuccess.setOnClickListener(this);

        // A missing "title" extra falls back to a fixed default title.
        if (title == null) {
            titleText.setText("一周恋人");
        } else {
            titleText.setText(title);
        }

        tabToMe.setBackgroundResource(R.drawable.shape_secret_top_press2);

        adapter = new ApplyListSecretAdapter(context, new ArrayList<>());
        adapter.setUpDataAdapterListener(new ApplyListNotifyListener(this));
        adapter.setUpJoinStateListener(new ApplyListJoinStateListener(this));
        refreshLayout.setOnRefreshListener(new ApplyListRefreshListener(this));
        listView.setFootViewListener(new ApplyListFootListener(this));
        listView.setAdapter(adapter);

        // The first load uses the to-me tab and whatever page the new adapter reports.
        loadData(1);
    }


    public static int getSelectedType(ApplyListSecretActivity activity) {
        return activity.selectedType;
    }

    public static void loadListFor(ApplyListSecretActivity activity, int type) {
        activity.loadData(type);
    }

    /**
     * For an index outside 1 to 3, selectedType still takes the index. No tab is highlighted, and
     * loadData sends no act key.
     */
    public void selectTab(int index) {
        selectedType = index;
        // The page must be reset before loadData, which reads adapter.getPage() for the request.
        adapter.setPage(1);
        adapter.setDatas(new ArrayList<>());
        adapter.notifyDataSetChanged();

        tabToMe.setBackgroundResource(R.drawable.selector_top_secret);
        tabFromMe.setBackgroundResource(R.drawable.selector_top_secret);
        tabSuccess.setBackgroundResource(R.drawable.selector_top_secret);

        switch (index) {
            case 1:
                selectedType = 1;
                tabToMe.setBackgroundResource(R.drawable.shape_secret_top_press2);
                break;
            case 2:
                selectedType = 2;
                tabFromMe.setBackgroundResource(R.drawable.shape_secret_top_press2);
                break;
            case 3:
                selectedType = 3;
                tabSuccess.setBackgroundResource(R.drawable.shape_secret_top_press2);
                break;
        }
        loadData(selectedType);
    }

    /* 事件监听 */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();
                break;
            case R.id.txt_secret_applylist_1:
                selectTab(1);
                break;
            case R.id.txt_secret_applylist_2:
                selectTab(2);
                break;
            case R.id.txt_secret_applylist_3:
                selectTab(3);
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name. Each known type sets the same act on both
     * the request and the adapter, so the adapter's type and act match the data it receives.
     */
    private void loadData(int selectedType){
        HashMap<String, Object> maps = new HashMap<String, Object>();

        maps.put("pass_key", ApiSite.pass_key);
        maps.put("page",adapter.getPage());
        maps.put("user_id", Utils.get_user_id(context));


        if(selectedType==1){
            maps.put("act","to_me");
            adapter.setType("1");
            adapter.setAct("to_me");
        }
        if(selectedType==2){
            maps.put("act","from_me");
            adapter.setType("2");
            adapter.setAct("from_me");
        }
        if(selectedType==3){
            maps.put("act","success");
            adapter.setType("3");
            adapter.setAct("success");
        }
        // The request targets the half_beau_apply path under the root URL returned by Utils, and
        // the reply is handled by ApplyListJsonCallback.
        new JsonTask(context,
                Utils.get_url_root(context)+ ApiSite.half_beau_apply,
                new ApplyListJsonCallback(this), 1).asyncJson(maps, true);
    }


}
