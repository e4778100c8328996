/*
 * Two-page guide in a ViewPager with a row of dot indicators, leading the user on to the lover
 * search screen. onCreate fills four parallel lists (image names, titles, descriptions, image
 * paths) and inflates one page per image name, taking entry i from each list. drawPageDots
 * rebuilds the dots from the public currentIndex, and the static showPageDots exposes it to code
 * outside this class; the page-change listener object is given this activity. Start opens
 * SearchLoversActivity and closes this screen, while back simply closes it.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.adapter.CommonViewPagerAdapter;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.InviteLoversPageChangeListener;

//highlight 引导用户邀请情侣的activity
public class InviteLoversActivity extends Activity implements View.OnClickListener {
    Context context = this;
    ImageView backButton;
    ViewPager guidePager;
    //highlight 小黑点的容器
    LinearLayout pointLayout;
    Button startButton;

    /**
     * A single Intent field, rebuilt each time a click needs one.
     */
    Intent intent;

    /**
     * The pager adapter is built from pageViews once every page has been inflated.
     */
    CommonViewPagerAdapter pagerAdapter;

    //小点当前索引
    public int currentIndex = 0;

    /**
     * Holds one inflated view per guide page, in display order; its size sets the number of dots.
     */
    public ArrayList<View> pageViews = new ArrayList<View>();

    //引导页图片的名字
    ArrayList<String> imageNames = new ArrayList<String>();
    //引导页标题
    ArrayList<String> titles = new ArrayList<String>();
    //引导页说明
    ArrayList<String> descriptions = new ArrayList<String>();
    //引导页图片的路径
    ArrayList<String> imagePaths = new ArrayList<String>();

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovers_invite);
        backButton = (ImageView)findViewById(R.id.img_top_left);
        backButton.setOnClickListener(this);
        guidePager = (ViewPager)findViewById(R.id.viewpager_guide);
        pointLayout = (LinearLayout)findViewById(R.id.layout_point);
        startButton = (Button)findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);

        // The four lists are read together by index, so a new page needs an entry at the same
        // position in each one; if any list is shorter than imageNames, the loop below throws
        // IndexOutOfBoundsException.
        imageNames.add("loversguide_1.png");
        imageNames.add("loversguide_2.png");

        titles.add("留下回忆，晒出幸福");
        titles.add("赢取旅游大奖");

        descriptions.add("拍合照不求人的App，还有什么理由\n不留下你们的回忆呢，异地恋赶紧来");
        descriptions.add("专为情侣设计的旅游大奖\n玩得开心之余还能拿奖，还等什么");

        // Each path is passed to Utils.loadBigLocResImg together with the image name at the same
        // index.
        imagePaths.add("/sdcard/yiban/images/asdxcvsfd321xz4asd2gh676sd");
        imagePaths.add("/sdcard/yiban/images/xv132F1SD5G7FASD1F1S3DF486");
        //将图片装至集合中
        for (int i = 0; i < imageNames.size(); i++) {

            View view;
            // Each page is inflated with no parent, and the pager adapter places it later.
            view = LayoutInflater.from(context).inflate(R.layout.view_guide, null);

            ImageView img;
            TextView title;
            TextView content;

            img = new ImageView(context);
            title = new TextView(context);
            content = new TextView(context);

            img = (ImageView) view.findViewById(R.id.img_startguide);
            title = (TextView) view.findViewById(R.id.txt_startguide_title);
            content = (TextView) view.findViewById(R.id.txt_startguide_content);

            // Image i is loaded with name i and path i, then the title and description at the same
            // index are set.
            Utils.loadBigLocResImg(InviteLoversActivity.this,img,300, imageNames.get(i), imagePaths.get(i));
            title.setText(titles.get(i));
            content.setText(descriptions.get(i));

            pageViews.add(view);
        }

        // Dots are drawn once before any swipe, while currentIndex is still 0, so the first dot
        // starts lit; with two pages this gives two dots.
        drawPageDots(pageViews.size());

        pagerAdapter = new CommonViewPagerAdapter(pageViews);

        guidePager.setAdapter(pagerAdapter);
        //设置页面变换监听器
        guidePager.setOnPageChangeListener(new InviteLoversPageChangeListener(InviteLoversActivity.this));


    }

    /**
     * Static bridge to the private drawPageDots; set currentIndex before calling it so the right
     * dot is lit.
     */
    public static void showPageDots(InviteLoversActivity activity, int dotCount) {
        activity.drawPageDots(dotCount);
    }


    /**
     * 绘制页面的点
     */
    private void drawPageDots(int pageSize) {
        // Clearing first means a redraw replaces the row instead of adding to it, so there are
        // always exactly pageSize dots.
        pointLayout.removeAllViews();

        for (int i=0; i<pageSize; i++) {
            // 循环给linearlayout布局里面添加项
            ImageView imageView = new ImageView(context);
            // 设置小黑点的边距 左，上，右，下
            imageView.setPadding(0, 0, 10, 0);
            // Only the dot whose position equals currentIndex uses dot_on; for example,
            // currentIndex 1 with two pages gives dot, dot_on.
            if (currentIndex == i) {
                imageView.setImageResource(R.drawable.dot_on);
            } else {
                imageView.setImageResource(R.drawable.dot);
            }
            // 把小黑点的布局加到线性布局
            pointLayout.addView(imageView);
        }
    }





    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();
                break;
            case R.id.btn_start:
                // This screen is finished after the search screen starts, so back from search does
                // not return to the guide.
                intent = new Intent(context, SearchLoversActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

}
