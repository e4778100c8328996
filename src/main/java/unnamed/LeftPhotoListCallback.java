package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;

import com.google.gson.Gson;
import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Loads one page of left photos into either the half list or the grid, depending on the tab type.
 */
public class LeftPhotoListCallback implements JsonTask.JsonCallBack
{
	final UserCenterV3Fragment fragment;

	public LeftPhotoListCallback(UserCenterV3Fragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * setRefreshing(false) sits outside the try, so the spinner stops after any response,
	 * including a failed result or a parse error.
	 */
	@Override
	public void getJsonCallBack(int tag,String jsonstr)
	{
		try
		{
			JSONObject o = new JSONObject(jsonstr);
			if(o.getString("result").equals("1"))
			{
				ArrayList<LeftPhoto> data = new Gson().fromJson(o.getString("left_photo"), new LeftPhotoListType(this).getType());
				System.out.println(data.size()+"************");
				// Tab type 2 uses halfAdapter and any other value uses gridAdapter. Both share
				// listView, and the adapter is attached on the first page, even an empty one. On
				// page 1 an empty result shows the default layout and any other result hides it.
				if(fragment.getTabType()==2)
				{
					if (fragment.halfAdapter.getPage()==1) 
					{
						fragment.defaultLayout.setVisibility(data.size()>0 ? View.GONE : View.VISIBLE);
						fragment.halfAdapter.setDatas(data);
						fragment.listView.setAdapter(fragment.halfAdapter);
					} else 
					{
						// Later pages append here.
						fragment.halfAdapter.getDatas().addAll(data);
					}
					fragment.halfAdapter.setPage(fragment.halfAdapter.getPage()+1);
					//判断是否有下一页
					if (o.getString("isnext").equals("1")) 
					{
						fragment.listView.showFootView();

					} else 
					{
						fragment.listView.removeFootView();
					}
					fragment.halfAdapter.notifyDataSetChanged();
				}
				else
				{
					if (fragment.gridAdapter.getPage()==1) 
					{
						fragment.defaultLayout.setVisibility(data.size()>0 ? View.GONE : View.VISIBLE);
						fragment.gridAdapter.setDatas(data);
						fragment.listView.setAdapter(fragment.gridAdapter);
					} else 
					{
						fragment.gridAdapter.getDatas().addAll(data);
					}
					fragment.gridAdapter.setPage(fragment.gridAdapter.getPage()+1);
					//判断是否有下一页
					if (o.getString("isnext").equals("1")) 
					{
						fragment.listView.showFootView();

					} else
					{
						fragment.listView.removeFootView();
					}
					fragment.gridAdapter.notifyDataSetChanged();
				}
			}else 
			{
				// A result other than "1" only removes the load-more footer.
				fragment.listView.removeFootView();
			}	
		} catch (Exception e) 
		{
			Log4Trace.show(e);
		}
		//隐藏加载动画
		fragment.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getError(int tag)
	{
		//如果加载失败的时候就隐藏加载动画
		fragment.refreshLayout.setRefreshing(false);
	}
}
