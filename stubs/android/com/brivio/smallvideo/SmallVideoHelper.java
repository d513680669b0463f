// Stand-in for the private library com.brivio.smallvideo (small video recorder): no camera here.
// The "recorded" video is the newest video file in the public Movies folder, if any.
package com.brivio.smallvideo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;

import com.brivio.smallvideo.event.SmallVideoRecordEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SmallVideoHelper {

    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm"};

    private SmallVideoHelper() {
    }

    public static SmallVideoHelper getInstance(Activity activity) {
        return new SmallVideoHelper();
    }

    /**
     * Posts a SmallVideoRecordEvent for the newest video in the Movies folder, with a JPEG frame
     * written next to it as the thumbnail (an empty path when no frame can be taken). Posts
     * nothing when there is no video.
     */
    public void startRecord() {
        File video = newestVideo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        if (video == null) {
            return;
        }
        EventBus.getDefault().post(new SmallVideoRecordEvent(video.getAbsolutePath(), writeThumbnail(video)));
    }

    private static File newestVideo(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        File newest = null;
        for (File file : files) {
            if (file.isFile() && isVideo(file.getName())
                    && (newest == null || file.lastModified() > newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase();
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static String writeThumbnail(File video) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return "";
        }
        String name = video.getName();
        File thumb = new File(video.getParentFile(), name.substring(0, name.lastIndexOf('.')) + "_thumb.jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(thumb);
            frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return thumb.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
