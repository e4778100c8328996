/*
 * A character style that paints spanned text in the fixed color parsed from the hex string
 * #19B6D5. Only the paint color changes; the stored adapter is not read.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.qh.half.adapter.HalfListAdapterV2;

public class CommentNameColorSpan extends CharacterStyle {
    final HalfListAdapterV2 adapter;

    public CommentNameColorSpan(HalfListAdapterV2 halfListAdapterV2) {
        this.adapter = halfListAdapterV2;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(Color.parseColor("#19B6D5"));// 字体的颜色
    }
}
