/*
 * Fills the user center fragment from a JSON reply. When result is "1", it parses data with Gson
 * into UserCenterData and stores it on the fragment. It then writes the header account, album
 * gallery, signature, lovers panel, came grid, a three-page ViewPager and location tags into the
 * fragment's views, in that order. Many branches depend on whether the viewed profile is the
 * logged-in user's own, that is, whether fragment.getUserId() equals Utils.get_user_id. That test
 * decides name and avatar caching, the follow button, album editing, the lovers controls and tag
 * visibility. The headAccount and loversData written to the fragment are read later by
 * RightUserClickListener.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.CommonViewPagerAdapter;
import com.qh.half.adapter.UserCenterCameGridViewAdapter;
import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.model.UserCenterData;
import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.model.UserCenterInfoCameListData;
import com.qh.half.model.UserCenterLbstagListData;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterDataCallback implements JsonTask.JsonCallBack
{
	/**
	 * Fragment whose public fields and views this callback writes; RightUserClickListener reaches
	 * the fragment through this field.
	 */
	final UserCenterV3Fragment fragment;

	public UserCenterDataCallback(UserCenterV3Fragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void getJsonCallBack(int tag,String jsonstr)
	{
		try
		{
			JSONObject obj = new JSONObject(jsonstr);
			// optString avoids a JSONException when result is missing. Any value other than "1"
			// leaves every view untouched.
			if("1".equals(obj.optString("result")))
			{
				//设置资料
				fragment.setUserCenterData((UserCenterData) new Gson().fromJson(obj.getString("data"),  
						new UserCenterDataType(UserCenterDataCallback.this).getType()));
				// headAccount must be assigned before everything below, which reads it repeatedly
				// instead of calling getHead().getAccount() again.
				fragment.headAccount = fragment.getUserCenterData().getHead().getAccount();					
				// Only on the user's own profile are the account name and avatar URL saved to
				// preferences, under user_name and user_head.
				if (fragment.getUserId().equals(Utils.get_user_id(fragment.getActivity()))) 
				{
					SM.spSaveString(fragment.getActivity(), "user_name", fragment.headAccount.getAccount_name());
					SM.spSaveString(fragment.getActivity(), "user_head", fragment.headAccount.getAccount_head());
				}
				//资料设置
				ImageLoadUtil.show(fragment.getActivity(), fragment.headAccount.getAccount_bg(), fragment.bgImage, 500);
				ImageLoadUtil.show(fragment.getActivity(), fragment.headAccount.getAccount_head(), fragment.headImage);//显示头像
				// Any sex value other than "0" shows sex_1.
				if(fragment.headAccount.getAccount_sex().equals("0"))
				{
					fragment.sexImage.setImageResource(R.drawable.sex_0);
				} else
				{
					fragment.sexImage.setImageResource(R.drawable.sex_1);
				}
				fragment.getTitleText().setText(fragment.headAccount.getAccount_name());
				fragment.nameText.setText(fragment.headAccount.getAccount_name());	
				// Compares the header account id, not getUserId(), to the logged-in id; a match
				// shows 0km instead of the server's distance string.
				if(fragment.headAccount.getAccount_id().equals(Utils.get_user_id(fragment.getActivity())))
				{				
					fragment.distanceText.setText("0km");
					
				}else
				{
					fragment.distanceText.setText(fragment.headAccount.getAccount_distance());
					
				}
				fragment.accountNumText.setText("半号："+fragment.headAccount.getAccount_num());
				
				fragment.voteCountText.setText(fragment.headAccount.getAccount_allvote());
				// The new-fans marker needs both is_new_fans equal to "1" and the user's own
				// profile; on other profiles it is hidden.
				if (fragment.headAccount.getIs_new_fans().equals("1")&&fragment.getUserId().equals(Utils.get_user_id(fragment.getActivity()))) 
				{
					fragment.unreadImage.setVisibility(View.VISIBLE);
				} else 
				{
					fragment.unreadImage.setVisibility(View.GONE);
				}
				fragment.fansCountText.setText(fragment.headAccount.getAccount_fans_count());
				fragment.attentionCountText.setText(fragment.headAccount.getAccount_attention_count());
				//设置关注和取消关注
				if(fragment.getUserId().equals(Utils.get_user_id(fragment.getActivity())))
				{
					// On the user's own profile there is no follow button. Otherwise,
					// account_relations "1" shows the followed label with relations_0, and any
					// other value shows the follow label with relations_1.
					fragment.attentionText.setVisibility(View.GONE);

				}
				else if(fragment.headAccount.getAccount_relations().equals("1"))
				{
					fragment.attentionText.setText("已关注");
					fragment.attentionText.setVisibility(View.VISIBLE);
					fragment.attentionText.setBackgroundResource(R.drawable.relations_0);
				}
				else
				{
					fragment.attentionText.setText("关注");
					fragment.attentionText.setVisibility(View.VISIBLE);
					fragment.attentionText.setBackgroundResource(R.drawable.relations_1);
				}

				//设置相册
				ArrayList<UserCenterHeadAlbumsData> albums = fragment.getUserCenterData().getHead().getAlbums();
				// A null album list is replaced by an empty one, so the size check and
				// InitUserCenterAlbums below never receive null.
				if(albums==null){
					albums = new ArrayList<UserCenterHeadAlbumsData>();
				}
				// The owner branch builds an editable gallery (true) even for zero albums and does
				// not change the gallery's visibility here. For others, an empty list hides the
				// gallery; otherwise the gallery is shown and built read-only (false).
				if (fragment.getUserId().equals(Utils.get_user_id(fragment.getActivity()))) 
				{
					fragment.albums = new InitUserCenterAlbums(fragment.getActivity(), true, fragment.galleryLayout, albums);
					fragment.albums.show();
				} else if(albums.size()==0)
				{		
					fragment.galleryLayout.setVisibility(View.GONE);
				} else  
				{
					fragment.galleryLayout.setVisibility(View.VISIBLE);
					fragment.albums = new InitUserCenterAlbums(fragment.getActivity(), false, fragment.galleryLayout, albums);
					fragment.albums.show();
				}

				// These three info sections are kept on the fragment. loversData in particular is
				// read again by RightUserClickListener when the avatar is clicked.
				fragment.signatureData=fragment.getUserCenterData().getInfo().getSignature();
				fragment.loversData =fragment.getUserCenterData().getInfo().getLovers();
				fragment.cameData=fragment.getUserCenterData().getInfo().getCame();
				//签名数据
				fragment.signatureTitle.setText(fragment.signatureData.getTitle());
				fragment.signatureContent.setText(fragment.signatureData.getContent());

				//情侣数据
				fragment.loversHead.setVisibility(View.GONE);
				// The lovers widgets and buttons are reset to hidden first, so each state branch
				// below only shows what it needs. loversTitle is not reset and keeps its previous
				// text when no branch matches.
				fragment.loversName.setVisibility(View.GONE);
				fragment.loversContent.setVisibility(View.GONE);
				fragment.loversIntroduction.setVisibility(View.GONE);
				fragment.loversAsk.setVisibility(View.GONE);
				
				fragment.applyButton.setVisibility(View.GONE);
				fragment.cancelApplyButton.setVisibility(View.GONE);
				fragment.agreeButton.setVisibility(View.GONE);
				fragment.cancelButton.setVisibility(View.GONE);
				fragment.loversTip.setVisibility(View.GONE);
				fragment.loversRank.setVisibility(View.GONE);
				fragment.loversRankNum.setVisibility(View.GONE);
				fragment.loversIndex.setVisibility(View.GONE);
				fragment.loversIndexNum.setVisibility(View.GONE);
				fragment.loversVote.setVisibility(View.GONE);
				fragment.loversVote.setVisibility(View.GONE);
				fragment.loversGo.setVisibility(View.GONE);
				
				//点击另一半头像处理点击事件
				fragment.loversHead.setOnClickListener(new RightUserClickListener(this));
				
				// On the user's own profile, lovers_state "0" shows the profile text and prompt.
				// State "1" shows the partner with rank, index and view count. State "2" shows a
				// pending application to the partner with a cancel button, and "3" an incoming
				// invitation with agree and decline buttons. These are separate ifs, so an unknown
				// state leaves everything hidden.
				if (fragment.getUserId().equals(
						Utils.get_user_id(fragment.getActivity())))
				{
					if(fragment.loversData.getLovers_state().equals("0"))
					{
						fragment.loversTitle.setText("最美情侣");
						fragment.loversContent.setVisibility(View.VISIBLE);
						fragment.loversIntroduction.setVisibility(View.VISIBLE);
						fragment.loversAsk.setVisibility(View.VISIBLE);
						fragment.loversContent.setText(fragment.loversData.getLovers_profile());
					}	
					if(fragment.loversData.getLovers_state().equals("1"))
					{
						fragment.loversTitle.setText("我的另一半");
						fragment.loversHead.setVisibility(View.VISIBLE);
						fragment.loversName.setVisibility(View.VISIBLE);
						fragment.loversRank.setVisibility(View.VISIBLE);
						fragment.loversRankNum.setVisibility(View.VISIBLE);
						fragment.loversIndex.setVisibility(View.VISIBLE);
						fragment.loversIndexNum.setVisibility(View.VISIBLE);
						fragment.loversVote.setVisibility(View.VISIBLE);
						fragment.loversVote.setVisibility(View.VISIBLE);
						fragment.loversGo.setVisibility(View.VISIBLE);
						// In this state the partner shown is the right user, taken from
						// getRight_user_head and getRight_user_name.
						ImageLoadUtil.show(fragment.getActivity(), fragment.loversData.getRight_user_head(), fragment.loversHead);
						fragment.loversName.setText(fragment.loversData.getRight_user_name());
						fragment.loversRankNum.setText(fragment.loversData.getRank());
						fragment.loversIndexNum.setText(fragment.loversData.getLove_index());
						fragment.loversVote.setText("访问量："+fragment.loversData.getView_num());						
					}
					if(fragment.loversData.getLovers_state().equals("2"))
					{
						fragment.loversTitle.setText("正在向"+fragment.loversData.getRight_user_name()+"申请为情侣关系中");
						fragment.loversHead.setVisibility(View.VISIBLE);
						fragment.loversName.setVisibility(View.VISIBLE);	
						fragment.cancelApplyButton.setVisibility(View.VISIBLE);
						fragment.loversTip.setVisibility(View.VISIBLE);
						ImageLoadUtil.show(fragment.getActivity(), fragment.loversData.getRight_user_head(), fragment.loversHead);
						fragment.loversName.setText(fragment.loversData.getRight_user_name());
						fragment.loversTip.setText("同一时刻只能向一个人发起申请，\n如果需要更换情侣，请先取消申请。");
					}
					if(fragment.loversData.getLovers_state().equals("3"))
					{
						fragment.loversTitle.setText("恭喜！"+fragment.loversData.getRight_user_name()+"邀请你成为TA的另一半");
						fragment.loversHead.setVisibility(View.VISIBLE);
						fragment.loversName.setVisibility(View.VISIBLE);	
						fragment.agreeButton.setVisibility(View.VISIBLE);
						fragment.cancelButton.setVisibility(View.VISIBLE);
						fragment.loversTip.setVisibility(View.VISIBLE);
						ImageLoadUtil.show(fragment.getActivity(), fragment.loversData.getRight_user_head(), fragment.loversHead);
						fragment.loversName.setText(fragment.loversData.getRight_user_name());	
						fragment.loversTip.setText("同一时刻只能被一个人邀请，\n如果需要更换情侣，请先委婉拒绝。");
					}	

				}		
				// On someone else's profile, states "0", "2" and "3" show the left user together
				// with the apply button, while state "1" shows the right user with rank, index and
				// view count.
				if (!fragment.getUserId().equals(
						Utils.get_user_id(fragment.getActivity())))
				{
					if(fragment.loversData.getLovers_state().equals("0"))
					{
						fragment.loversTitle.setText("最美情侣");		
						fragment.loversHead.setVisibility(View.VISIBLE);
						fragment.loversName.setVisibility(View.VISIBLE);
						fragment.applyButton.setVisibility(View.VISIBLE);
						// In state "0" the apply button is explicitly made clickable and enabled,
						// but its background is not reset here.
						fragment.applyButton.setClickable(true);
						fragment.applyButton.setEnabled(true);
						fragment.loversTip.setVisibility(View.VISIBLE);
						ImageLoadUtil.show(fragment.getActivity(), fragment.loversData.getLeft_user_head(), fragment.loversHead);
						fragment.loversName.setText(fragment.loversData.getLeft_user_name());
						fragment.loversTip.setText("同一时刻只能向一个人发起申请，\n如果需要更换情侣，请先取消申请。");
											
					}	
					if(fragment.loversData.getLovers_state().equals("1"))
					{
						fragment.loversTitle.setText("最美情侣");
						fragment.loversHead.setVisibility(View.VISIBLE);
						fragment.loversName.setVisibility(View.VISIBLE);
						fragment.loversRank.setVisibility(View.VISIBLE);
						fragment.loversRankNum.setVisibility(View.VISIBLE);
						fragment.loversIndex.setVisibility(View.VISIBLE);
						fragment.loversIndexNum.setVisibility(View.VISIBLE);
						fragment.loversVote.setVisibility(View.VISIBLE);
						ImageLoadUtil.show(fragment.getActivity(),fragment.loversData.getRight_user_head(), fragment.loversHead);
						fragment.loversName.setText(fragment.loversData.getRight_user_name());
						fragment.loversRankNum.setText(fragment.loversData.getRank());
						fragment.loversIndexNum.setText(fragment.loversData.getLove_index());
						fragment.loversVote.setText("访问量："+fragment.loversData.getView_num());							
					}
					if(fragment.loversData.getLovers_state().equals("2")||fragment.loversData.getLovers_state().equals("3"))
					{
						fragment.loversHead.setVisibility(View.VISIBLE);
						fragment.loversName.setVisibility(View.VISIBLE);	
						fragment.loversTip.setVisibility(View.GONE);
						fragment.cancelApplyButton.setVisibility(View.GONE);
						fragment.agreeButton.setVisibility(View.GONE);
						fragment.cancelButton.setVisibility(View.GONE);
						fragment.loversTip.setVisibility(View.VISIBLE);	
						fragment.applyButton.setVisibility(View.VISIBLE);
						// An opaque grey background, setClickable(false) and setEnabled(false)
						// together mark the apply button as unavailable while the state is "2" or
						// "3".
						fragment.applyButton.setBackgroundColor(0xff999999);
						fragment.applyButton.setClickable(false);
						fragment.applyButton.setEnabled(false);
						
						fragment.loversTitle.setText("最美情侣");
						ImageLoadUtil.show(fragment.getActivity(), fragment.loversData.getLeft_user_head(), fragment.loversHead);
						fragment.loversName.setText(fragment.loversData.getLeft_user_name());	
						fragment.loversTip.setText("同一时刻只能被一个人邀请，\n如果需要更换情侣，请先委婉拒绝。");
					}	
				}


				//圈圈数据
				fragment.cameTitle.setText(fragment.cameData.getTitle());
				// The viewed count is the came_num string followed by a people-viewed suffix. The
				// same count, the header account id and the list are passed to the grid adapter.
				fragment.cameNum.setText(fragment.cameData.getCame_num()+"人看过");
				ArrayList<UserCenterInfoCameListData>list=fragment.cameData.getList();
				String cameNum = fragment.cameData.getCame_num();
				String user_id=fragment.headAccount.getAccount_id();
				// A new grid adapter is built on each successful reply, replacing any previous
				// one.
				fragment.cameGrid.setAdapter(new UserCenterCameGridViewAdapter(fragment.getActivity(),cameNum,user_id,list));
				//ViewPager处理
				ArrayList<View> temp = new ArrayList<View>();
				
				// When the push_type_21_and_22 flag is set, the lovers page goes first and the
				// flag is cleared, so this order applies once per set flag. An unread broadcast is
				// then sent. Otherwise signature comes first; cameView is always third.
				if(SM.spLoadBoolean(fragment.getActivity(), "push_type_21_and_22"))
				{
					temp.add(fragment.loversView);
					temp.add(fragment.signatureView);
					SM.spSaveBoolean(fragment.getActivity(), "push_type_21_and_22", false);
					Utils.sendBroadcast_unread(fragment.getActivity());//刷新未读小图标
				}
				else
				{
					temp.add(fragment.signatureView);
					temp.add(fragment.loversView);					
				}
				temp.add(fragment.cameView);
				
				fragment.viewPager.setAdapter(new CommonViewPagerAdapter(temp));
				// Resetting to item 0 shows whichever page was placed first above.
				fragment.viewPager.setCurrentItem(0);

				//邂逅数据
				fragment.lbstagData =fragment.getUserCenterData().getLbstag();
				ArrayList<UserCenterLbstagListData>lbstaglists =fragment.getUserCenterData().getLbstag().getList();
				// meetView is emptied first so that repeated replies do not stack tag views on top
				// of older ones.
				fragment.meetView.removeAllViews();
				if (lbstaglists.size() > 0)
				{
					fragment.meetView.setVisibility(View.VISIBLE);
					fragment.noTitle.setVisibility(View.GONE);

					for (int i = 0; i < lbstaglists.size(); i++)
					{
						if (i<8)//最多添加8个标签到父控件
						{
							// Each tag becomes a single-line grey TextView at 12 sp, at most 6 ems
							// wide and ellipsized at the end. Indexes 8 and above are skipped,
							// though the loop still runs over them.
							TextView mTextView = new TextView(fragment.getActivity());
							mTextView.setText(lbstaglists.get(i).getName());
							mTextView.setMaxEms(6);
							mTextView.setEllipsize(TextUtils.TruncateAt.END);
							mTextView.setTextSize(12);
							mTextView.setLines(1);
							mTextView.setSingleLine();
							mTextView.setTextColor(0xff868686);
							fragment.meetView.addView(mTextView);
						}					
					}
				} 
				else 
				{
					fragment.meetView.setVisibility(View.GONE);
					fragment.noTitle.setVisibility(View.VISIBLE);
				}

				// The owner always sees the tag section plus a toggle: is_show "1" labels it hide,
				// and anything else labels it show. For others, is_show "1" shows the section
				// without the toggle, and any other value hides the whole section.
				if( fragment.getUserId().equals(Utils.get_user_id(fragment.getActivity())))
				{ //显示全部，且显示隐藏按钮
					fragment.meetLayout.setVisibility(View.VISIBLE);
					fragment.meetHide.setVisibility(View.VISIBLE);
					if(fragment.lbstagData.getIs_show().equals("1"))
					{
						fragment.meetHide.setText("隐藏");
					} else 
					{
						fragment.meetHide.setText("显示");
					}
				} 
				else 
				{
					if (fragment.lbstagData.getIs_show().equals("1")) //显示全部
					{
						fragment.meetLayout.setVisibility(View.VISIBLE);//显示界面+不显示按钮
						fragment.meetHide.setVisibility(View.GONE);
					}
					else//隐藏全部
					{
						fragment.meetLayout.setVisibility(View.GONE);
					}
				}
			}			
		}catch (JSONException e) 
		{
			// Views already written before the failing key keep their new values; only the parse
			// error's full details are logged.
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}		
	/**
	 * A failed request leaves the fragment exactly as it was, with no message or state change.
	 */
	@Override
	public void getError(int tag)
	{

	}
}
