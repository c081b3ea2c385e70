package com.cyvador;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception with the screen it happened on, then hands it to the handler that
 * was there before.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CustomExceptionHandler(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CustomExceptionHandler", context.getClass().getSimpleName(), throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
