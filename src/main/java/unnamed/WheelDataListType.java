/*
 * Captures ArrayList<WheelData> so Gson can parse a generic WheelData list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.WheelData;

import java.util.ArrayList;

public class WheelDataListType extends TypeToken<ArrayList<WheelData>>
{

}
