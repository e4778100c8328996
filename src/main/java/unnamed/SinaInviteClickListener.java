/*
 * Click handler for inviting Sina Weibo friends. It logs the InviteSINA_android event with Umeng
 * analytics, loads the invite text and an app drawable into the adapter's shared social service,
 * and then shares that service's content to SINA.
 */
package unnamed;

import android.view.View;

import com.qh.half.R;
import com.qh.half.adapter.SinaFriendAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SinaInviteClickListener implements View.OnClickListener {

	final SinaFriendAdapter adapter;

	public SinaInviteClickListener(SinaFriendAdapter adapter1) { this.adapter = adapter1;	}

	@Override
	public void onClick(View v) {
		MobclickAgent
				.onEvent(SinaFriendAdapter.getContext(adapter), "InviteSINA_android");
		adapter.socialService.setShareContent("给你推荐一个好玩的手机APP名字叫一半，我们一起来玩吧！http://www.invite.example");
		adapter.socialService.setShareImage(new UMImage(SinaFriendAdapter.getContext(adapter),
				R.drawable.ic_input_add));
		adapter.shareComment.share(SHARE_MEDIA.SINA,
				adapter.socialService);
	}

}
