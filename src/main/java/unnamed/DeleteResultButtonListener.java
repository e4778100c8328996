package unnamed;

import android.content.DialogInterface;

/**
 * The "yes" button of the dialog shown after a photo was removed; it only closes the dialog.
 */
class DeleteResultButtonListener implements DialogInterface.OnClickListener {

	final DeletePhotoCallback owner;

	DeleteResultButtonListener(DeletePhotoCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
