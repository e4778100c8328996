/*
 * Opens a screen for a tapped system message, chosen from its api, class_id and theme_id values.
 * An empty api with exactly one id other than "0" opens the web explanation screen with that id. A
 * null message starts nothing, and so does a non-empty api when either id is other than "0".
 * Intents are stored on the adapter and started from the adapter's static context, which must be
 * an Activity for the cast to work.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.ARActivity;
import com.qh.half.activity.v3.HotAndNewActivity;
import com.qh.half.activity.v3.LadyBroActivity;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.activity.v3.WebViewExplainActivity;
import com.qh.half.activity.v3.WeekLoversActivity;
import com.qh.half.adapter.SystemMessageAdapter;
import com.qh.half.model.SystemMessageData;
import com.qh.half.utils.ApiSite;

public class SystemMessageClickListener implements View.OnClickListener {

	final SystemMessageAdapter adapter;

	private final SystemMessageData data;

	public SystemMessageClickListener(SystemMessageAdapter adapter1,
			SystemMessageData data1) {
		this.adapter = adapter1;
		this.data = data1;
	}

	@Override
	public void onClick(View view) {
		if (data != null) {
			if (data.getApi().equals("") && data.getTheme_id().equals("0")&& !data.getClass_id().equals("0")) {
				adapter.intent = new Intent(SystemMessageAdapter.context,
						WebViewExplainActivity.class);
				adapter.intent.putExtra("class_id", data.getClass_id());
				((Activity) SystemMessageAdapter.context).startActivity(adapter.intent);
			}
			if (data.getApi().equals("") && data.getClass_id().equals("0") && !data.getTheme_id().equals("0")) {
				adapter.intent = new Intent(SystemMessageAdapter.context,
						WebViewExplainActivity.class);
				adapter.intent.putExtra("theme_id", data.getTheme_id());
				((Activity) SystemMessageAdapter.context).startActivity(adapter.intent);
			}
			// With both ids "0", the api name picks the screen; an empty api, or one that names
			// no screen, starts nothing.
			// With both ids set, nothing starts.
			if (data.getClass_id().equals("0") && data.getTheme_id().equals("0")) {
				if (data.getApi().length()>0) {
					// Cleared first so that an intent left from an earlier click is not started
					// when the api matches none of the names below.
					adapter.intent = null;
					if (data.getApi().equals("lovers")) {
						adapter.intent = new Intent(SystemMessageAdapter.context,
								WeekLoversActivity.class);
					}
					// Example: api "hot" with both ids "0" opens HotAndNewActivity with url
					// half_home and type "hot"; "new" opens the same screen with half_half and
					// type "new".
					if (data.getApi().equals("hot")) {
						adapter.intent = new Intent(SystemMessageAdapter.context,
								HotAndNewActivity.class);
						adapter.intent.putExtra("url", ApiSite.half_home);
						adapter.intent.putExtra("type", "hot");
					}
					if (data.getApi().equals("casual")) {
						adapter.intent = new Intent(SystemMessageAdapter.context,
								ARActivity.class);
					}
					if (data.getApi().equals("new")) {
						adapter.intent = new Intent(SystemMessageAdapter.context,
								HotAndNewActivity.class);
						adapter.intent.putExtra("url",
								ApiSite.half_half);
						adapter.intent.putExtra("type", "new");
					}
					if (data.getApi().equals("earth")) {
						adapter.intent = new Intent(SystemMessageAdapter.context,
								SecretActivity.class);
					}
					if (data.getApi().equals("across")) {
						adapter.intent = new Intent(SystemMessageAdapter.context,
								LadyBroActivity.class);
					}
					if (adapter.intent != null) {
						((Activity) SystemMessageAdapter.context).startActivity(adapter.intent);
					}
				}
			}
		}
	}
}
