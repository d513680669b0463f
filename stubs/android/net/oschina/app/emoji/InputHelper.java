// Stand-in for the OSChina emoji module (net.oschina.app.emoji): editing helpers for the input.
package net.oschina.app.emoji;

import android.text.Editable;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

public class InputHelper {

    /**
     * Deletes the selected text, or else the character (code point) before the cursor; an emoji
     * code shown as one picture (a replacement span ending at the cursor) goes as a whole. Without
     * a cursor it deletes at the end.
     */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            start = text.length();
            end = start;
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (end == 0) {
            return;
        }
        ReplacementSpan[] spans = text.getSpans(end, end, ReplacementSpan.class);
        for (ReplacementSpan span : spans) {
            if (text.getSpanEnd(span) == end) {
                text.delete(text.getSpanStart(span), end);
                return;
            }
        }
        text.delete(Character.offsetByCodePoints(text, end, -1), end);
    }
}
