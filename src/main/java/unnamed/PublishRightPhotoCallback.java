/*
 * Handles the reply to publishing a right photo that answers a given left photo for a target user.
 * On success it parses the rightphoto object with Gson, broadcasts a list update and notifies the
 * server. When the target is another user, it also sends a chat text message carrying the note and
 * the photo metadata, then finishes the activity. A non-"1" result, a malformed reply or a request
 * error shows a failure toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.qh.half.activity.camera.Upload2Activity;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishRightPhotoCallback implements JsonTask.JsonCallBack {

	final Upload2Activity activity;

	/**
	 * ID of the left photo being answered; used in the broadcast, the server notification and the
	 * chat attributes.
	 */
	private final String leftPhotoId;

	/**
	 * Target user; compared with the signed-in user to decide whether to send a chat message, and
	 * used with an hx prefix as the receipt.
	 */
	private final String toUserId;

	public PublishRightPhotoCallback(Upload2Activity activity,
			String leftPhotoId, String toUserId) {
		super();
		this.activity = activity;
		this.leftPhotoId = leftPhotoId;
		this.toUserId = toUserId;
	}

	@Override
	public void getJsonCallBack(int id, String jsonString) {
		try {
			JSONObject jsonOBJ;
			jsonOBJ = new JSONObject(jsonString);
			String returnStrString = jsonOBJ.optString("result");
			if ("1".equals(returnStrString)) {

				SM.toast(activity, "发布图片成功");

				// A missing rightphoto key makes getString throw, which ends in the catch below
				// with a failure toast after the success toast.
				RightPhoto rightPhoto = new Gson().fromJson(
						jsonOBJ.getString("rightphoto"),
						new RightPhotoTypeToken(this).getType());
				// If parsing yields null, the success toast has already shown, but nothing is
				// broadcast and the activity stays open.
				if (rightPhoto != null) {
					Utils.sendBroadcast_update_listview(activity.context, 0,
							leftPhotoId, rightPhoto);

					String rightPhotoId = rightPhoto.getRight_photo_id();

					activity.doNoticRight(rightPhotoId, leftPhotoId,
							toUserId);

					// No chat message is sent when the user answers their own left photo.
					if (!toUserId.equals(Utils.get_user_id(activity.context))) {

						// 发送聊天信息
						try {
							// 创建聊天对象EMMessage
							EMMessage message = EMMessage
									.createSendMessage(EMMessage.Type.TXT);
							// 创建文本消息的Body，Body可以是文本消息体以及文件消息体等
							TextMessageBody body = new TextMessageBody(
									Upload2Activity.getMessageInput(activity)
											.getText().toString());
							// 将文本消息的Body添加到EMMessage的Body中
							message.addBody(body);

							// Sender details come from the stored user profile, and recipient
							// details come from the to_* preference keys rather than from
							// toUserId.
							message.setAttribute(
									"from_userid",
									Utils.get_user_id(activity.context));
							message.setAttribute("from_username",
									Utils.get_user_name(activity.context));
							message.setAttribute("from_headimgurl",
									Utils.get_user_head_url(activity.context));

							message.setAttribute("to_userid",
									SM.spLoadString(activity.context,
											"to_userid"));
							message.setAttribute("to_username", SM.spLoadString(
									activity.context, "to_username"));
							message.setAttribute("to_headimgurl",
									SM.spLoadString(activity.context,
											"to_headimgurl"));

							message.setAttribute("chat_type", "1");

							message.setAttribute("photo_shape",
									String.valueOf(
											Upload2Activity
													.getShapeType(activity)).trim());// 图片形状
							message.setAttribute("left_photo_id", leftPhotoId);// 左判照片ID
							message.setAttribute("left_photo_url",
									SM.spLoadString(activity, "left_photo_URL"));// 左判照片URL
							message.setAttribute("right_photo_id",
									rightPhoto.getRight_photo_id());// 右判照片ID
							message.setAttribute("right_photo_url",
									rightPhoto.getRight_photo_URL());// 右判照片URL
							message.setAttribute(
									"right_photo_notes",
									Upload2Activity.getMessageInput(activity)
											.getText().toString());

							// The receipt is the target user ID with an hx prefix.
							message.setReceipt("hx" + toUserId);

							// The send result is only logged by MessageSendCallback; a thrown
							// exception is logged and does not stop the finish below.
							EMChatManager.getInstance().sendMessage(message,
									new MessageSendCallback(this));

						} catch (Exception e) {
							Log4Trace.show(e);
						}
					}

					// Runs whether or not a chat message was attempted.
					activity.finish();
				}
			} else {
				SM.toast(activity, "发布图片失败");
			}

		} catch (JSONException e) {
			e.printStackTrace();
			SM.toast(activity, "发布图片失败");
		}
	}

	@Override
	public void getError(int id) {
		SM.toast(activity, "发布图片失败");
	}

}
