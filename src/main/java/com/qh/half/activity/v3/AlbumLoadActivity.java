/*
 * Loads every image in external storage through a CursorLoader, newest first, into a photo grid,
 * and builds a folder list from those paths. onLoadFinished refills imagePaths, pushes it to the
 * grid adapter, and then calls buildDirList. buildDirList keeps one DirData per parent folder.
 * Tapping the folder selector toggles a list panel over a gray overlay; tapping the overlay hides
 * it. finish() can also open Camera2Activity when the launching intent asks for it.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.adapter.AlbumGridAdapter;
import com.qh.half.model.DirData;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import unnamed.DirFilterClickListener;

/**
 * 加载相册(不显示视频)
 */
public class AlbumLoadActivity extends FragmentActivity implements  LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    /**
     * Column order matters: onLoadFinished reads the file path as column 0.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns._ID
    };

    //保存图片的路径
    public ArrayList<String> imagePaths =new ArrayList<String>();
    GridViewWithAutoLoad photoGrid ;
    public AlbumGridAdapter photoAdapter;
    ArrayList<DirData> dirs =new ArrayList<DirData>();
    ListView dirList;
    TextView titleText;
    ImageView arrowImage;
    LinearLayout selectDirLayout;
    LinearLayout grayLayout;
    Context context = this;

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
        setContentView(R.layout.activity_album_load);

        dirList = (ListView) findViewById(R.id.listView_dirs);
        photoGrid= (GridViewWithAutoLoad) findViewById(R.id.gridView);

        titleText = (TextView) findViewById(R.id.text_title);
        arrowImage = (ImageView) findViewById(R.id.img_arrow);
        selectDirLayout = (LinearLayout) findViewById(R.id.layout_select_dir);
        grayLayout = (LinearLayout) findViewById(R.id.layout_gray);

        // Loader id 0 calls back into this activity through onCreateLoader and onLoadFinished.
        getSupportLoaderManager().initLoader(0, null, this);
        photoAdapter = new AlbumGridAdapter(context,new ArrayList<String>());
        photoGrid.setAdapter(photoAdapter);
        Utils.setFastDeal(photoGrid, photoAdapter);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.img_top_left:
                SM.goneKeyboard(photoGrid);
                finish();
                break;
            case R.id.layout_select_dir:
                // Toggling works only after images have loaded. The overlay's visibility is the
                // panel's open or closed state, and showDirList and hideDirList keep the overlay
                // and the list in step.
                if (imagePaths != null && imagePaths.size() > 0) {
                    if (grayLayout.getVisibility() == View.GONE) {
                        showDirList();
                    } else {
                        hideDirList();
                    }
                }
                break;
            case R.id.layout_gray:
                if (imagePaths != null && imagePaths.size() > 0) {
                    hideDirList();
                }
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // With no selection arguments the query covers every external image. It is sorted by date
        // added, descending, so the newest image comes first.
        return new CursorLoader(this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                null,
                null,
                MediaStore.MediaColumns.DATE_ADDED + " COLLATE LOCALIZED DESC");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // Both lists are cleared before refilling, so a repeated delivery from the loader does not
        // duplicate entries. A null or empty cursor only shows a toast and leaves the previous
        // lists untouched.
        if (data != null && data.getCount() > 0) {
            data.moveToFirst();
            imagePaths.clear();
            dirs.clear();
            while (!data.isAfterLast()) {
                imagePaths.add(data.getString(0));
                data.moveToNext();
            }
            photoAdapter.setDatas(imagePaths);
            photoAdapter.notifyDataSetChanged();

            Log4Trace.show("图片总数:"+data.getCount());

            buildDirList(imagePaths);
        } else {
            SM.toast(context,"没有找到相关图片资源");
            return;
        }
    }


    /**
     * pathSet.add returns false for a parent folder already seen, so only the first path per
     * folder, the newest given the sort order, becomes that folder's entry and thumbnail. The name
     * is the second-to-last "/" segment: "/storage/emulated/0/DCIM/Camera/a.jpg" splits into 7
     * parts, and index 5 gives "Camera". A null or empty input leaves the list adapter unchanged.
     */
    void buildDirList(ArrayList<String> paths){

        HashSet<String> pathSet;

        pathSet = new HashSet<String>();

        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                String str=new File(path).getParent();
                if (pathSet.add(str)&&(path.split("/").length-2)>=0) {
                    DirData dirData = new DirData();
                    dirData.setDir_name(path.split("/")[path.split("/").length - 2]);
                    dirData.setPic(path);
                    dirs.add(dirData);
                }
            }

            dirList.setAdapter(new DirListAdapter(context,dirs));
        }

    }

    /**
     * Opening flips the arrow up, shows the overlay and the list, and slides the list in with the
     * share-board entry animation. hideDirList reverses each step.
     */
    void showDirList(){
        arrowImage.setImageResource(R.drawable.arrow_up);
        grayLayout.setVisibility(View.VISIBLE);
        dirList.setVisibility(View.VISIBLE);
        dirList.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
    }
    public void hideDirList(){
        arrowImage.setImageResource(R.drawable.arrow_down);
        grayLayout.setVisibility(View.GONE);
        dirList.setVisibility(View.GONE);
        dirList.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_out));
    }

    /**
     * Static adapter for the folder list. Its context must be an AlbumLoadActivity, because
     * getOwner casts it to one.
     */
    public static class DirListAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<DirData> dirs;

        /**
         * Static accessors let code outside the adapter reach its owning activity and its folder
         * list.
         */
        public static AlbumLoadActivity getOwner(DirListAdapter adapter) {
            return (AlbumLoadActivity) adapter.context;
        }

        public static ArrayList getDirs(DirListAdapter adapter) {
            return adapter.dirs;
        }

        public DirListAdapter(Context context, ArrayList<DirData> dirs) {
            this.context = context;
            this.dirs = dirs;
        }

        @Override
        public int getCount() {
            return dirs.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class DirViewHolder {
            ImageView image;
            TextView label;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DirViewHolder holder;

            // Rows are recycled, and the holder stored in the tag avoids repeated findViewById
            // calls. The thumbnail, label and click listener are rebound on every call, because a
            // recycled row may have shown another folder.
            if (convertView == null) {
                holder = new DirViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_dir_list, null);
                holder.image = (ImageView) convertView.findViewById(R.id.img);
                holder.label = (TextView) convertView.findViewById(R.id.txt);
                convertView.setTag(holder);
            } else {
                holder = (DirViewHolder) convertView.getTag();
            }

            ImageLoadUtil.show(this.context,dirs.get(position).getPic(),holder.image,100);
            holder.label.setText(dirs.get(position).getDir_name());
            // A fresh listener is created on each bind so that it carries this row's position.
            convertView.setOnClickListener(new DirFilterClickListener(this, position));

            return convertView;
        }

    }
    /**
     * Runs for the top-left back tap as well as any other finish. When the launching intent set
     * "special_action" to true, closing the album opens Camera2Activity.
     */
    @Override
    public void finish() {
        super.finish();
        if(getIntent().getBooleanExtra("special_action",false)){
            ((Activity)context).startActivity(new Intent(context,Camera2Activity.class));
        }

    }



}
