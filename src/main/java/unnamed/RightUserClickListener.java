/*
 * Handles clicks on the lovers avatar. UserCenterDataCallback attaches this listener after filling
 * the fragment's loversData and headAccount, so both are set before any click. On a match it
 * stores a new Intent in the fragment's shared intent field and opens OthersCerterActivity with
 * the partner's id under USERID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.utils.Utils;

class RightUserClickListener implements View.OnClickListener
{
	final UserCenterDataCallback owner;

	RightUserClickListener(UserCenterDataCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		String rightUserId=owner.fragment.loversData.getRight_user_id();//另一半
		String accountId=owner.fragment.headAccount.getAccount_id();//头部

		// The two branches differ only in whether the viewed profile is the logged-in user's own,
		// and both run the same code. So the page opens whenever the partner is neither the
		// profile's head account nor the logged-in user; otherwise the click does nothing.
		if(!rightUserId.equals(accountId)
				&&owner.fragment.getUserId().equals(Utils.get_user_id(owner.fragment.getActivity()))
				&&!rightUserId.equals(Utils.get_user_id(owner.fragment.getActivity())))
		{//自己
			owner.fragment.intent = new Intent(owner.fragment.getActivity(),OthersCerterActivity.class);
			owner.fragment.intent.putExtra("USERID", owner.fragment.loversData.getRight_user_id());
			owner.fragment.startActivity(owner.fragment.intent);
		}else if(!rightUserId.equals(accountId)
				&&!owner.fragment.getUserId().equals(Utils.get_user_id(owner.fragment.getActivity()))
				&&!rightUserId.equals(Utils.get_user_id(owner.fragment.getActivity())))
		{//第三方
			owner.fragment.intent = new Intent(owner.fragment.getActivity(),OthersCerterActivity.class);
			owner.fragment.intent.putExtra("USERID", owner.fragment.loversData.getRight_user_id());
			owner.fragment.startActivity(owner.fragment.intent);
		}
	}
}
