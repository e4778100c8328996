/*
 * Click handler that opens the V2 adapter's more-options dialog for its captured photo. It
 * supplies the context read from the adapter itself.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class MoreDialogClickListener implements View.OnClickListener {

	final HalfListAdapterV2 adapter;

	public MoreDialogClickListener(HalfListAdapterV2 adapter, LeftPhoto photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		adapter.dialogWithMore(HalfListAdapterV2.accessContext(adapter), photo);
	}
}
