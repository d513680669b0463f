/*
 * Works the detail bar of one pond: like, favourite, unfavourite and share. Each action must show
 * its toast, and like and favourite must also swap their icon, checked through the drawable's
 * resource id. Share must start a chooser whose inner intent carries the pond's title as its
 * subject.
 */
package com.aldalix.fish.pond;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.aldalix.fish.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Liking, favouriting and unfavouriting a pond from its detail bar, and sharing it. */
public class PondLikeFavShareTest extends PondTest {

    @Test
    public void likeFavouriteUnfavouriteAndShare() {
        Activity detail = openPond("13800000815", "拱墅区", "鲫鱼", "运河塘");

        ImageView like = detail.findViewById(R.id.ivTrendDigg);
        tap(like);
        assertEquals("点赞成功", toast());
        assertEquals(R.drawable.trend_like_on, shadowOf(like.getDrawable()).getCreatedFromResId());

        ImageView favourite = detail.findViewById(R.id.ivTrendFavs);
        tap(favourite);
        assertEquals("收藏成功", toast());
        assertEquals(R.drawable.ico_aldalix_trend_favs_selected, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        // A second tap on favourite undoes it and restores the unselected icon.
        tap(favourite);
        assertEquals("取消收藏成功", toast());
        assertEquals(R.drawable.ico_favs_comment, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        tap(detail.findViewById(R.id.ivRight));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("运河塘", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
