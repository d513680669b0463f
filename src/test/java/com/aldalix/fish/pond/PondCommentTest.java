/*
 * Walks a whole comment thread on one pond. It writes a comment with typed text, the first emoji
 * and one album picture, then checks the comment list, replies to the comment, opens the reply
 * thread and likes the reply. The picture is prepared with picture() before the pond opens. The
 * comment box and image picker are reached through dialog() and next().
 */
package com.aldalix.fish.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.aldalix.fish.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Writing a comment with text, emoji and an image, reading the comments, replying, the reply thread, a like. */
public class PondCommentTest extends PondTest {

    @Test
    public void commentReplyThreadAndLike() {
        picture("comment_1.png");
        Activity detail = openPond("13800000817", "滨江区", "鲫鱼", "闻涛钓场");

        tap(detail.findViewById(R.id.tvComment));
        View box = dialog();
        EditText text = box.findViewById(R.id.etContent);
        text.setText("鱼口很好");
        // The cursor is moved to the end so the emoji is inserted after the text, giving
        // "鱼口很好[微笑]".
        text.setSelection(text.length());
        tap(box.findViewById(R.id.iv_trend_comment_pick_emotion));
        GridView emoji = first(box.findViewById(R.id.emoji_keyboard_fragment), GridView.class);
        // Item 0 of the emoji grid is the one that appears as "[微笑]" in the sent comment.
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        tap(box.findViewById(R.id.iv_trend_comment_pick_image));
        tap(dialog(), "从相册选择");
        pickPictures(next(), 1);
        // The picked picture must be in the box's image list before the comment is sent.
        assertEquals(1, ((RecyclerView) box.findViewById(R.id.rv_image_list)).getAdapter().getItemCount());
        tap(box.findViewById(R.id.tv_trend_comment_submit));

        Activity comments = next();
        List<String> shown = texts(comments);
        assertTrue(shown.toString(), shown.containsAll(List.of("全部评论(1)", "鱼口很好[微笑]")));
        // gv_image being shown proves the picture went out with the comment.
        assertTrue(comments.findViewById(R.id.gv_image).isShown());

        // Tapping the comment's text opens the reply box for that comment.
        tap(root(comments), "鱼口很好[微笑]");
        box = dialog();
        ((EditText) box.findViewById(R.id.etContent)).setText("同感");
        tap(box.findViewById(R.id.tv_trend_comment_submit));
        // The pond's detail screen, still open below, opens its comment list again on the sent reply.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(root(comments), "共1条回复>");

        Activity thread = next();
        shown = texts(thread);
        assertTrue(shown.toString(), shown.containsAll(List.of("1条回复", "鱼口很好[微笑]", "同感")));
        RecyclerView rows = thread.findViewById(R.id.rv_list);
        // The like is tapped on child 1 of the thread list, and its count must read "1" after one
        // tap.
        tap(rows.getChildAt(1).findViewById(R.id.llDigg));
        assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(R.id.tvLikes)).getText().toString());
    }
}
