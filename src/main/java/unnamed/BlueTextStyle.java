/*
 * Text span style that changes only the paint color. Each time the span is drawn, it sets one
 * fixed color parsed from a hex string.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.qh.half.adapter.HalfListAdapterV2;

public class BlueTextStyle extends CharacterStyle {

	final HalfListAdapterV2 adapter;

	public BlueTextStyle(HalfListAdapterV2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setColor(Color.parseColor("#19B6D5"));
	}
}
