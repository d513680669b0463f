/*
 * Static helpers for files shared to other apps. deleExistFile empties the share folder,
 * saveSharePic writes a bitmap there as a JPEG, and getImageContentUri turns a file into a
 * media-store uri that other apps can open. The folder path is taken from external storage when
 * the class loads.
 */
package com.aldalix.tframework.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files for sharing pictures to other apps: they are saved in one folder, which is emptied before
 * each share.
 */
public class ShareToolUtil {

    /**
     * The folder the shared pictures are saved in.
     */
    public static String shareWechatCirclePicPathTest =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/daidaigoshare";

    /**
     * Deletes the pictures left from earlier shares.
     */
    public static void deleExistFile() {
        // listFiles gives null when the folder is missing or cannot be read, which leaves nothing
        // to delete.
        File[] files = new File(shareWechatCirclePicPathTest).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only files are removed; subfolders and their contents stay.
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Saves the bitmap as a JPEG named fileName in the share folder; null if it cannot be written.
     */
    public static File saveSharePic(Context context, Bitmap bitmap, String fileName) {
        File dir = new File(shareWechatCirclePicPathTest);
        // mkdirs does nothing when the folder exists; if it cannot be made, opening the stream
        // throws and the method returns null.
        dir.mkdirs();
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps JPEG loss as low as the format allows; a file of the same name is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The finally block still closes the stream after this return.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A content:// uri for an image file (Android 7+ forbids sharing file:// uris): the media
     * store's existing entry for the file, or a new one.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{filePath}, null);
        try {
            // An existing media-store entry for the same path is reused instead of adding a second
            // row.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        // insert may give null when the media store refuses the row.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
