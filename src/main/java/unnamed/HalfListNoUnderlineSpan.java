/*
 * A character style for text in the list adapter. It sets only the paint color and keeps every
 * other TextPaint setting as it already is.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.qh.half.adapter.HalfListAdapter;

public class HalfListNoUnderlineSpan extends CharacterStyle {
    final HalfListAdapter adapter;

    public HalfListNoUnderlineSpan(HalfListAdapter adapter) {
        this.adapter = adapter;
    }

    // Draws the spanned text fully transparent.
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(0);
    }
}
