/*
 * Broadcast receiver that edits the fragment's halfAdapter data in place. It finds the LeftPhoto
 * whose id matches the intent's left_photo_id. Depending on tag_update_list_action, it then adds
 * the intent's RightPhoto to that entry, removes the RightPhoto with the same right photo id, or
 * removes the LeftPhoto itself. After the first successful change it refreshes the adapter and
 * returns. Any exception is logged rather than thrown.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;

public class RightPhotoUpdateReceiver extends BroadcastReceiver
{
	final UserCenterV3Fragment fragment;

	public RightPhotoUpdateReceiver(UserCenterV3Fragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			String left_photo_id=intent.getStringExtra("left_photo_id");
			RightPhoto rightPhoto=(RightPhoto) intent.getSerializableExtra("rightPhoto");
			for (LeftPhoto data : fragment.halfAdapter.getDatas())
			{
				if (data.getLeft_photo_id().equals(left_photo_id))//如果当前的id和Intent中的id相同那么更新列表的数据
				{
					boolean isUpdate=false;
					// A missing action extra yields 250, which matches no case, so nothing changes
					// and the search continues.
					switch (intent.getIntExtra("tag_update_list_action", 250))
					{
					case 0://添加右图
						isUpdate=data.getRight_photo().add(rightPhoto);
						break;
					case 1://删除右图
						for (RightPhoto rc : data.getRight_photo()) 
						{
							if (rc.getRight_photo_id().equals(rightPhoto.getRight_photo_id())) 
							{
								isUpdate=data.getRight_photo().remove(rc);
								break;
							}
						}
						break;
					case 2://删除左图
						isUpdate=fragment.halfAdapter.getDatas().remove(data);
						break;
					default:
						break;
					}
					if (isUpdate)//修改了列表中的数据，则刷新数据
					{
						fragment.halfAdapter.notifyDataSetChanged();
						return;
					}
				}
			}
		} catch (Exception e)
		{
			Log4Trace.show("刷新列表的广播接收有误："+e);
		}

	}
}
