// Stand-in for the JPush client TagAliasCallback (cn.jpush.android.api): result of setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
