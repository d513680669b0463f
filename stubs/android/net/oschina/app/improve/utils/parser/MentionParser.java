// Stand-in for the OSChina parser (net.oschina.app.improve.utils.parser): shows the emoji codes of
// EmojiTable ("[微笑]") in a text as their Unicode emoji. The text itself keeps the codes; each known
// code is covered by a span that draws its emoji, and unknown codes stay as written.
package net.oschina.app.improve.utils.parser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import net.oschina.app.emoji.EmojiTable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionParser {

    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    private static MentionParser instance;

    private MentionParser() {
    }

    public static synchronized MentionParser getInstance() {
        if (instance == null) {
            instance = new MentionParser();
        }
        return instance;
    }

    /**
     * The text as a Spannable with its known emoji codes shown as emoji; a null text gives an
     * empty one. The context is not needed, as the emoji are drawn as text.
     */
    public Spannable parse(Context context, String content) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        Matcher matcher = CODE.matcher(span);
        while (matcher.find()) {
            String emoji = EmojiTable.emojiFor(matcher.group());
            if (emoji != null) {
                span.setSpan(new EmojiSpan(emoji), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** Draws the emoji in place of the code it covers, in the text's own paint. */
    private static class EmojiSpan extends ReplacementSpan {

        private final String emoji;

        EmojiSpan(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(emoji, x, y, paint);
        }
    }
}
