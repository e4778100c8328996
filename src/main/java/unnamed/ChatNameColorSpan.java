/*
 * A text span that colors the characters it covers with one fixed color; the adapter it holds
 * plays no part in drawing.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.qh.half.adapter.ChatListAdapter;

public class ChatNameColorSpan extends CharacterStyle {

  final ChatListAdapter adapter;

  public ChatNameColorSpan(ChatListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    paint.setColor(Color.parseColor("#19B6D5"));
  }
}
