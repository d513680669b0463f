/*
 * Keeps one shared generator that makes a four-character code, draws it on a 240 by 80 bitmap and
 * remembers it for getCode. Each call replaces the stored code, so getCode matches only the image
 * drawn last, and it returns null before the first call.
 */
package com.aldalix.fish.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws the captcha image for IdentifyDialog: four random characters (digits and lower-case
 * letters, one per input box) on a light background, crossed by a few noise lines.
 */
public class Code {

    private static final char[] CHARS = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
    /**
     * 36 characters in 4 places give 36^4 = 1,679,616 possible codes.
     */
    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 3;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 56;

    /**
     * Shared by every caller, so the stored code belongs to whichever caller drew last.
     */
    private static Code mInstance;

    private final Random random = new Random();
    private String code;

    public static Code getInstance() {
        if (mInstance == null) {
            mInstance = new Code();
        }
        return mInstance;
    }

    /**
     * Makes a new code and returns its image; getCode() returns that code until the next call.
     */
    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // Each character gets its own slot, colour and a small vertical offset.
        int slot = WIDTH / CODE_LENGTH;
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // Centres each glyph in its 60-pixel slot: a glyph 30 pixels wide in slot 2 starts at
            // 2 * 60 + (60 - 30) / 2 = 135.
            float x = i * slot + (slot - paint.measureText(code, i, i + 1)) / 2;
            // Integer arithmetic gives 80 / 2 + 56 / 3 = 40 + 18 = 58 as the baseline, and
            // nextInt(11) - 5 moves it by -5 to 5, so baselines range from 53 to 63.
            float y = HEIGHT / 2 + FONT_SIZE / 3 + random.nextInt(11) - 5;
            canvas.drawText(code, i, i + 1, x, y, paint);
        }

        paint.setStrokeWidth(3);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            // Each line joins two random points inside the image and is drawn over the text with a
            // 3-pixel stroke.
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    /**
     * Dark enough to stay readable on the light background.
     */
    private int randomColor() {
        // Each channel is 0 to 159, well below the 238 of the background grey.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
