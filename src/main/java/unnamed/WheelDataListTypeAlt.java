/*
 * Captures the same type as WheelDataListType: an ArrayList<WheelData> for Gson parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.WheelData;

import java.util.ArrayList;

public class WheelDataListTypeAlt extends TypeToken<ArrayList<WheelData>>
{

}
