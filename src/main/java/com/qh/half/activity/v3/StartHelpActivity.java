/*
 * Lays a dimmed overlay over the screen and shows one of three hint images at a time, moving to
 * the next on each tap. The step field drives Help, which shows only the image for that step at
 * fixed pixel margins. On the fourth tap the activity finishes.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qh.half.R;
import com.umeng.analytics.MobclickAgent;

public class StartHelpActivity extends Activity implements View.OnClickListener {
    Context context;
    RelativeLayout rootLayout;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    /**
     * Starts at 1; onClick increments it before calling Help, so taps give steps 2, 3, then 4,
     * which closes the screen.
     */
    int step = 1;
    
    @Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());

		MobclickAgent.onResume(this);
	}
	    
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());

		MobclickAgent.onPause(this);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.activity_start_help);
        rootLayout=(RelativeLayout)findViewById(R.id.layout_root);
        image1=(ImageView)findViewById(R.id.img_1);
        image2=(ImageView)findViewById(R.id.img_2);
        image3=(ImageView)findViewById(R.id.img_3);
        // All three are set visible here, but Help(step) at the end of onCreate hides images 2 and
        // 3 straight away.
        image1.setVisibility(View.VISIBLE);
        image2.setVisibility(View.VISIBLE);
        image3.setVisibility(View.VISIBLE);
        // The alpha byte a3 makes the black background partly transparent, so the screen beneath
        // shows through.
        rootLayout.setBackgroundColor(0xa3000000);
        rootLayout.setOnClickListener(this);
        Help(step);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_root:
			    step++;
			    Help(step);
			    break;
	
			default:
			    break;
			}
	}
	
	public void Help(int step) {
		if(step==1){
			image1.setVisibility(View.VISIBLE);
			image2.setVisibility(View.GONE);
			image3.setVisibility(View.GONE);
			// The params are copied from the image's current ones, then given new left and top
			// margins; setMargins takes pixels, so the spot does not scale with screen density.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(image1.getLayoutParams());
			params.setMargins(337,350,0,0);
			image1.setLayoutParams(params);
		}else if (step==2) {
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.VISIBLE);
			image3.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(image2.getLayoutParams());
			params.setMargins(128,531,0,0);
			image2.setLayoutParams(params);
		}else if (step==3) {
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.GONE);
			image3.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(image3.getLayoutParams());
			params.setMargins(308,527,0,0);
			image3.setLayoutParams(params);
		}else if(step==4){
			// Any step past 3 that reaches here ends the overlay.
			finish();
		}				
	}
}
