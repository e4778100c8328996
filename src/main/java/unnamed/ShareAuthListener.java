/*
 * Authorization callback from the social share SDK. When authorization for a platform completes,
 * it hands that platform, plus the service and post listener captured at construction, to
 * ShareComment.share. An error shows a short failure toast on the comment's activity, and start
 * and cancel do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.qh.half.share.ShareComment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class ShareAuthListener implements SocializeListeners.UMAuthListener
{
	final ShareComment comment;
	private final UMSocialService service;
	private final SocializeListeners.SnsPostListener listener;

	public ShareAuthListener(ShareComment comment, UMSocialService service, SocializeListeners.SnsPostListener listener)
	{
		this.comment = comment;
		this.service = service;
		this.listener = listener;
	}

	@Override
	public void onStart(SHARE_MEDIA media)
	{}

	@Override
	public void onComplete(Bundle bundle, SHARE_MEDIA media)
	{
		// The Bundle returned by authorization is not forwarded; share gets only the media and the
		// two references stored in the constructor.
		comment.share(media, service, listener);
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA media)
	{
		Toast.makeText(ShareComment.getActivity(comment), "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA media)
	{}
}
