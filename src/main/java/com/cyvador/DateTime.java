/*
 * Gives the current local time as dd/MM/yyyy HH:mm:ss text, US locale.
 */
package com.cyvador;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {
    public static String getCurrentDataTime() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
    }
}
