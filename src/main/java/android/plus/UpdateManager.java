/*
 * The constructor does all the work. It compares the server version with the installed versionName
 * and, only when the server's is newer, shows a dialog whose confirm button calls download.
 * download saves the APK through AQuery into saveDir and, if that succeeds, opens the package
 * installer on the saved file. The object keeps only the context, the URL and the directory that
 * download needs later.
 */
package android.plus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;

/**
 * 版本更新：服务器版本比本地新时提示，同意后下载 APK 到 saveDir 并安装
 */
public class UpdateManager {

	private final Context context;
	private final String apkUrl;
	private final String saveDir;

	public UpdateManager(Context context, String version, String title, String description, String apkUrl, String saveDir) {
		this.context = context;
		this.apkUrl = apkUrl;
		this.saveDir = saveDir;
		if (!isNewer(version, SM.getLocVersionName(context))) {
			return;
		}
		new AlertDialog.Builder(context).setTitle(title).setMessage(description)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	/** 按点分隔的数字逐段比较，不是数字时只看是否相同 */
	private static boolean isNewer(String remote, String local) {
		// A null server version, or one equal to the local version, is never newer.
		if (remote == null || remote.equals(local)) {
			return false;
		}
		String[] r = remote.split("\\.");
		String[] l = local == null ? new String[0] : local.split("\\.");
		try {
			// A missing segment counts as 0. For example, "1.2.10" against "1.2.9" is decided at
			// the third segment (10 > 9), and "1.2" against "1.2.0" is equal, so false.
			for (int i = 0; i < Math.max(r.length, l.length); i++) {
				int a = i < r.length ? Integer.parseInt(r[i].trim()) : 0;
				int b = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
				if (a != b) {
					return a > b;
				}
			}
			return false;
		} catch (NumberFormatException e) {
			// Any segment that is not a number counts as newer, because equal strings were already
			// ruled out. This includes the [""] that an empty local version splits into.
			return true;
		}
	}

	private void download() {
		SM.toast(context, "正在下载新版本");
		File apk = new File(saveDir, "half.apk");
		new AQuery(context).download(apkUrl, apk, new AjaxCallback<File>() {
			@Override
			public void callback(String url, File file, AjaxStatus status) {
				// AQuery passes a null file when the download fails.
				if (file == null) {
					SM.toast(context, "下载失败，请稍后再试");
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				// NEW_TASK lets the installer start from any Context, not only from an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
				} catch (Exception e) {
					Log4Trace.show(e);
				}
			}
		});
	}
}
