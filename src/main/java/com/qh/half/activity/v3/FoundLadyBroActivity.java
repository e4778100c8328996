/*
 * Form for creating a new circle from a name and a description. onCreate registers only the create
 * button with onClick. onClick trims both inputs, checks that neither is empty and that both fit
 * their length limits, and calls loadDatas only when all checks pass. loadDatas reads and trims
 * the fields again and posts them with act "add" to the topic-action endpoint; the reply is
 * handled by a callback object that is given this activity. Analytics page timing is started and
 * ended in onResume and onPause.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.FoundLadyBroJsonCallback;

public class FoundLadyBroActivity extends Activity implements View.OnClickListener {
    public Context context = this;
    EditText titleInput;
    EditText contentInput;
    TextView foundButton;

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
        setContentView(R.layout.activity_ladybro_found);
        titleInput = (EditText)findViewById(R.id.ed_ladybro_found_title);
        contentInput = (EditText)findViewById(R.id.ed_ladybro_found_content);
        foundButton = (TextView)findViewById(R.id.txt_found);
        // The back image case in onClick is reached only if that view is routed to this listener
        // in some other way.
        foundButton.setOnClickListener(this);
    }

    /**
     * The fields are read again here rather than passed in, so this should run right after onClick
     * has validated them.
     */
    public void loadDatas(){
        HashMap<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("pass_key", ApiSite.pass_key);
        jsonMap.put("user_id", Utils.get_user_id(context));
        jsonMap.put("name", titleInput.getText().toString().trim());
        jsonMap.put("description", contentInput.getText().toString().trim());
        jsonMap.put("act", "add");

        JsonTask jsonTask = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_topic_action, new FoundLadyBroJsonCallback(this), 1, "正在创建");
        jsonTask.asyncJson(jsonMap, true);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                // The keyboard is hidden through the title field before the screen closes.
                SM.goneKeyboard(titleInput);
                finish();
                break;
            case R.id.txt_found:
                String title = titleInput.getText().toString().trim();
                String content = contentInput.getText().toString().trim();
                // Only one message is shown, picked in this order: empty first, then the name,
                // then the description. For example, an 11-character name with a 60-character
                // description shows only the name message.
                if(title.length() > 0 && content.length() > 0){
                    // "< 11" lets through at most 10 characters of the trimmed name, counted as
                    // Java chars, which matches the toast.
                    if(title.length() < 11){
                        // "< 51" lets through at most 50 characters of the trimmed description.
                        if(content.length() < 51){
                            loadDatas();
                        }else{
                            SM.toast(context, "相册内容50个字以内");
                        }
                    }else{
                        SM.toast(context, "相册名10个字以内");
                    }
                }else{
                    SM.toast(context, "名称和说明不能为空");
                }
                break;
        }

    }

}
