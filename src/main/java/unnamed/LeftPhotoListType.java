/*
 * Subclassing TypeToken captures ArrayList<LeftPhoto> so Gson can parse the left_photo array into
 * that generic list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

class LeftPhotoListType extends TypeToken<ArrayList<LeftPhoto>>
{
	final LeftPhotoListCallback owner;

	LeftPhotoListType(LeftPhotoListCallback owner)
	{
		this.owner = owner;
	}
}
