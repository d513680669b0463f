/*
 * Loads an image from a content Uri as a smaller ARGB_8888 bitmap. It decodes the stream once to
 * learn the original size, then picks an integer sample factor by comparing the longer side with
 * its bound. It then reopens the Uri and decodes again with that factor. Null comes back on an
 * IOException or when the size could not be read.
 */
package com.utils.takephoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩工具
 */

public class CompressUtils {


    public static Bitmap getBitmapFromUri(Activity activity, Uri uri, float wh, float hh){
        try {
            // 读取uri所在的图片
            InputStream input = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            // BitmapFactory reports -1 for outWidth and outHeight when it cannot decode the
            // stream, so that case skips the second decode and returns null.
            if (originalWidth != -1 && originalHeight != -1) {
                float hh2 = hh; // 这里设置高度
                float wh2 = wh; // 这里设置宽度
                // Only the longer side is compared with its bound: for 4000x3000 with wh 720 the
                // ratio is (int)(4000/720) = 5, while a square image, or one within its bounds,
                // keeps 1.
                int cdRatio = 1;
                // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
                if (originalWidth > originalHeight && originalWidth > wh2) {
                    // 如果图片宽大于高，以及宽大于显示区域的宽度，则进行缩放
                    cdRatio = (int) (originalWidth / wh2);
                } else if (originalWidth < originalHeight && originalHeight > hh2) {
                    // 如果高大于宽，以及高大于显示区域的高度，则进行缩放
                    cdRatio = (int) (originalHeight / hh2);
                }
                if (cdRatio <= 0) {
                    // ratio 小于等于 0 时候赋默认值 1
                    cdRatio = 1;
                }

                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                // The decoder may round a sample size down to a power of two, so a ratio of 5
                // keeps about a quarter of each dimension.
                newOpts.inSampleSize = cdRatio;
                newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                input = activity.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(input, null, newOpts);
                if (input != null){
                    input.close();
                }
                Log.e("getBitmapFromUri: ", "压缩结束");
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
