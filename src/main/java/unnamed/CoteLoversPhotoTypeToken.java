/*
 * Gson type token that gives the generic ArrayList<LeftPhoto> type at runtime for
 * CoteLoversActivity parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.CoteLoversActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

public class CoteLoversPhotoTypeToken extends TypeToken<ArrayList<LeftPhoto>> {
    final CoteLoversActivity activity;

    public CoteLoversPhotoTypeToken(CoteLoversActivity act) {
        activity = act;
    }
}
