/*
 * Helpers that the trend tests use to reach the trend tab, its shown page and its rows, to tap
 * grid cells, and to prepare a small video for the recorder. boundRows builds and binds a fresh
 * row for every adapter position, so rowTexts and trendContents see rows that are off screen. row
 * only searches children that are already laid out, because a test taps the row it returns.
 */
package com.aldalix.fish.trend;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** What the trend tests look at and do on the screens, as a person would. */
class TrendScreens {

    /** The trend tab of the main screen (the other tabs, hidden, hold views of the same ids). */
    static View trendTab(AppCompatActivity main) {
        // Index 1 is the trend tab among the main screen's tabs.
        return AppTest.tabRoot(main, 1).getView();
    }

    /** The page the trend tab's pager shows now. */
    static View shownPage(AppCompatActivity main) {
        ViewPager pager = trendTab(main).findViewById(R.id.vp_list);
        // The pager's current index picks which page's fragment the adapter returns.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView();
    }

    /** Every row the list holds, in order, each bound as scrolling to it would. */
    static List<View> boundRows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is made per position, so the result matches the adapter and not what is
            // on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    /** The texts of every row the list holds. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : boundRows(list)) AppTest.collect(row, out);
        return out;
    }

    /** The text of each trend row the list holds, in order. */
    static List<String> trendContents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Every row is expected to hold the expandable text view, as feed rows do.
        for (View row : boundRows(list)) out.add(((TextView) row.findViewById(R.id.text_view_expandable)).getText().toString());
        return out;
    }

    /** The row of the list whose text view shows that text. */
    static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so the row returned is a real view that can be
        // tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            AppTest.collect(child, texts);
            if (texts.contains(text)) return child;
        }
        // A missing row fails the test with the text it looked for.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * True when any view under root shows exactly that text, by way of AppTest.find.
     */
    static boolean shows(View root, String text) {
        return AppTest.find(root, text) != null;
    }

    /** Taps the cell of a grid of pictures (laid out, so the cell exists). */
    static void tapCell(AdapterView<?> grid, int position) {
        // Children are counted from the first visible position; with position 2 and first visible
        // 0, child 2 is the cell.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        // The click goes through the grid, so its item click listener runs as it would for a
        // finger.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
    }

    /**
     * Writes a small file into the public Movies folder, where the small-video recorder looks, and gives the media
     * retriever an 8x8, one-second video there, whose middle frame is the cover.
     */
    static File clip(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // mkdirs makes the Movies folder if it is missing; the file is written in either case.
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        String path = file.getAbsolutePath();
        // The shadow retriever reports these values for this path to whatever reads the file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF33AA66);
        // The frame sits at 500000 microseconds, the middle of a 1000 ms clip.
        ShadowMediaMetadataRetriever.addFrame(path, 500000, frame);
        return file;
    }

    /** The words the tags of a tag row show, in order. */
    static List<String> tags(View row) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            // Each tag's word is the first TextView inside that child of the row.
            out.add(AppTest.first(((ViewGroup) row).getChildAt(i), TextView.class).getText().toString());
        }
        return out;
    }
}
