/*
 * Uncaught-exception handler that writes a crash report with time, device, thread and stack trace.
 * It then chains to the handler captured at construction.
 */
package com.aldalix.tframework.utils;

import android.os.Build;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to a file crash_&lt;time&gt;.log in localPath, then hands it on to
 * the handler that was installed before (which normally ends the app).
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final String localPath;

    /**
     * url is meant as an address to send the logs to; nothing is sent, as the only caller passes
     * null. Install this after any other handler, which it then keeps as the one to hand on to.
     */
    public CustomExceptionHandler(String localPath, String url) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.localPath = localPath;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // With no path, nothing is written, but the exception is still handed on.
        if (localPath != null) {
            writeToFile(thread, throwable);
        }
        // Without a previous handler the exception is not passed any further.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    private void writeToFile(Thread thread, Throwable throwable) {
        // One Date feeds both the report's time line and the file name, so the two always match.
        Date now = new Date();
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        // Locale.US keeps the digits ASCII whatever the device locale.
        writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")");
        writer.println("thread: " + thread.getName());
        // printStackTrace also writes the chained causes.
        throwable.printStackTrace(writer);
        writer.flush();
        // The milliseconds in the name keep two crashes in the same second in separate files.
        String fileName = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(now) + ".log";
        Utils.filePutContents(new File(localPath, fileName).getPath(), text.toString());
    }
}
