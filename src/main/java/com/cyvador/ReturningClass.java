/*
 * Static Android helpers for preferences, keyboard hiding, progress and zoom dialogs, HTTP
 * cookies, date strings, date-picker fragments, runtime permissions, message dialogs, connectivity
 * checks and multipart upload parts. Several static fields carry state between calls: pWindow
 * links progressShow to progressDismiss, psCookie is written by getHttpClient and read by
 * getCOOKIESfromClient, and dataManager is set only by the constructor and used by setMyIntPref.
 * The date pickers read the target field's text to open on that date, and write the chosen day
 * back as dd-MM-yyyy. Before writing, they compare it in whole days through compareDate and
 * getDateDiffString against the start or end date they were given. The permission helpers work as
 * a pair: addPermission fills the list of missing permissions, and checkPermissions then explains
 * and requests them.
 */
package com.cyvador;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quanobex.MyApplication;
import com.quanobex.R;
import com.quanobex.fragment.inprogress.WorkDetails;
import com.quanobex.network.Methods;
import com.quanobex.service.WebviewCookieHandler;
import uk.co.senab.photoview.PhotoView;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Mostly static helpers, with a small instance part: the constructor records a Context that
 * checkGPS needs, and also sets static fields shared by every caller.
 */
public class ReturningClass {
    /**
     * Static Context overwritten by the constructor and by CookieImageDownloader's constructor, so
     * it holds whichever Context was passed most recently.
     */
    private static Context mContext;
    /**
     * Per-instance Context; checkGPS reads it, so checkGPS works only on an instance built with a
     * Context.
     */
    private Context context;


    /**
     * All preference helpers below go through this one private preferences file, so a key written
     * by one setter is visible to every getter that uses the same key.
     */
    public static SharedPreferences getPrefs(Context mContext) {

        // MODE_PRIVATE keeps the file readable only by this app; the file name must stay the same,
        // or values saved earlier are no longer found.
        return mContext.getSharedPreferences("ipas_sharepref", Context.MODE_PRIVATE);
    }

    /**
     * Besides storing the Context, this sets the static mContext and dataManager fields, so
     * creating any instance changes state seen by every static helper.
     */
    public ReturningClass(Context context) {
        this.context = context;
        ReturningClass.mContext=context;
        // dataManager is assigned only here, so an instance must be created before setMyIntPref is
        // called with the "SystemRole" key.
        dataManager = DataManager.getInstance();
    }



    /**
     * The Context must be an Activity, because it is cast to one to find the focused view whose
     * window token is needed to close the keyboard.
     */
    public static void hideKeyboard(Context activity) {
        View view = ((Activity) activity).getCurrentFocus();
        // With no focused view there is no window token, and the method does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }    }

    /**
     * Copies each cookie held by psCookie into the WebView cookie manager, keyed by the cookie's
     * domain, so web content can send the same session as the HTTP client.
     */
    public static String getCOOKIESfromClient(){
        // Stays "" when psCookie has no cookies; the method then returns an empty string.
        String response_Cook="";
        // psCookie is set by getHttpClient; that method must have run before this one, or psCookie
        // is still null.
        List<Cookie> cookies = psCookie.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                // Each pass overwrites response_Cook, so the returned string is the one built for
                // the last cookie. For a cookie named a with value 1 on domain d, it is "a=1;
                // domain=d".
                response_Cook=cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
                android.webkit.CookieManager.getInstance().setCookie(cookie.getDomain(), response_Cook);
            }
        }
        return response_Cook;
    }


    /**
     * Builds an Apache DefaultHttpClient with a 30 second connect timeout and a 50 second read
     * timeout. It also makes a new PersistentCookieStore from the Context, stores it in the shared
     * static psCookie, and attaches it to the client.
     */
    public static HttpClient getHttpClient(Context mContext){
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params,
                30000);

        // The socket timeout limits how long a read may wait for data, separately from the 30000
        // ms allowed to open the connection.
        HttpConnectionParams.setSoTimeout(params, 50000);
        DefaultHttpClient httpClient=new DefaultHttpClient(params);

        // mLock serialises the replacement of the static psCookie, so two threads calling this
        // method do not interleave the assign-and-attach steps.
        synchronized (mLock) {
            psCookie = new PersistentCookieStore(mContext);
            if (psCookie == null) {
                psCookie = (PersistentCookieStore) httpClient.getCookieStore();
                psCookie.getCookies();
            } else {
                // The client then reads and writes cookies through the same store that
                // getCOOKIESfromClient later copies into the WebView.
                httpClient.setCookieStore(psCookie);
            }

        }
        return  httpClient;
    }

    public static String getMyStringPref(Context mContext,String val){

        // A missing key returns "" rather than null, so callers cannot tell an unset key from one
        // saved as empty.
        return getPrefs(mContext).getString(val,"");
    }

    public static void setMyStringPref(Context mContext,String key,String val){
        getPrefs(mContext).edit().putString(key,val).apply();
    }

    /**
     * Instance method, unlike the other preference helpers; apply() writes to disk in the
     * background, and the in-memory value is gone at once.
     */
    public void removeMyStringPref(Context mContext,String key){
        getPrefs(mContext).edit().remove(key).apply();
    }

    /**
     * Stores any int under the key. For the key "SystemRole" only, it also updates dataManager's
     * current user: 1 gives EE_USER, 0 gives OTHER_USER, 2 gives JE_USER.
     */
    public static void setMyIntPref(Context mContext,String key, int val) {

        getPrefs(mContext).edit().putInt(key,val).apply();
        // Any other SystemRole value is still saved, but dataManager's current user is left
        // unchanged.
        if(key.equals("SystemRole")){
            switch (val){
                case 1:
                    dataManager.setCurrentUser(DataManager.USER.EE_USER);
                    break;
                case 0:
                    dataManager.setCurrentUser(DataManager.USER.OTHER_USER);
                    break;
                case 2:
                    dataManager.setCurrentUser(DataManager.USER.JE_USER);
                    break;
            }
        }
    }

    public static int getMyIntPref(Context mContext,String val){
        // Returns 0 for a missing key, and 0 is also the SystemRole value that maps to OTHER_USER.
        return getPrefs(mContext).getInt(val,0);
    }

    public static void removeMyIntPref(Context mContext,String val){
        getPrefs(mContext).edit().remove(val).apply();
    }


    public static Boolean getMyBooleanPref(Context mContext, String key){
        // Returns false for a missing key.
        return getPrefs(mContext).getBoolean(key,false);
    }
    public static void setMyBooleanPref(Context mContext, String key, Boolean value){
        getPrefs(mContext).edit().putBoolean(key,value).apply();
    }


    static CookieManager msCookieManager = new CookieManager();
    /**
     * Lock object used only by getHttpClient when it replaces psCookie.
     */
    static Object mLock = new Object();
    /**
     * Null until getHttpClient runs; each later call replaces it with a new store.
     */
    public static PersistentCookieStore psCookie = null;


    /**
     * Same effect as hideKeyboard, but it first checks that the input method service exists. The
     * Context must still be an Activity, because of the cast below.
     */
    @SuppressWarnings("deprecation")
    public static void hideKeyBoard(Context mContext) {

        /**
         * Hides the soft keyboard for the currently focused view
         */

        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The service lookup can return null, and in that case nothing is done.
        if (imm != null) {

            // getCurrentFocus() returns null when nothing has focus, and that case is skipped,
            // as in hideKeyboard above.
            View focused = ((Activity) mContext).getCurrentFocus();
            if (focused != null) {
                imm.hideSoftInputFromWindow(focused
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Shows a modal progress dialog with the given text, and keeps it in the static pWindow so
     * progressDismiss can close it later.
     */
    public static void progressShow(Context mContext, String text) {

        // The Context is used both to inflate the layout and to own the Dialog, so it should be an
        // Activity context that can show windows.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View layout1 = inflater.inflate(R.layout.progress_layout,
                null);

        TextView progressText=(TextView)layout1.findViewById(R.id.progressText);
        progressText.setText(text);

        // Each call replaces pWindow, so only the most recent progress dialog is held; an earlier
        // one can no longer be reached through progressDismiss.
        pWindow = new Dialog(mContext, R.style.Theme_Light_Dialog);
        pWindow.setContentView(layout1);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The dialog's current window attributes are copied first, so only width and height change
        // and the theme's other window settings stay as they are.
        layoutParams.copyFrom(pWindow.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pWindow.getWindow().setAttributes(layoutParams);
        // The dialog cannot be closed by a touch outside it or by the back key; only
        // progressDismiss closes it.
        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);
        pWindow.show();

    }





    /**
     * Shared between progressShow and progressDismiss; null until the first progressShow.
     */
    public static Dialog pWindow;
    /**
     * Opens a full-screen, cancelable dialog with a zoomable PhotoView and loads the image from
     * filepath through Universal Image Loader.
     */
    public static void zoomShow(Context mContext, String filepath) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View zoomview = inflater.inflate(R.layout.zoom_img,
                null);

        final PhotoView imageView=(PhotoView)zoomview.findViewById(R.id.zoomimageView);
        // The stub drawable is shown while the image loads, for an empty URI, and when loading
        // fails. Images are cached in memory and on disk, and EXIF orientation is applied.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_stub)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        // ImageLoader is initialised with default settings on every call, so displayImage can run
        // even if the app set up no configuration before.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
        // AnimateFirstDisplayListener fades the image in only the first time this URI is displayed
        // in the process.
        ImageLoader.getInstance().displayImage(filepath, imageView,
                options,
                new AnimateFirstDisplayListener());

        Dialog zoomDialog = new Dialog(mContext, R.style.Theme_Light_Dialog);
        zoomDialog.setContentView(zoomview);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(zoomDialog.getWindow().getAttributes());
        // MATCH_PARENT in both directions gives the PhotoView the whole screen to pan and zoom.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        zoomDialog.getWindow().setAttributes(layoutParams);
        // Unlike the progress dialog, this one closes on a touch outside it or on the back key.
        zoomDialog.setCanceledOnTouchOutside(true);
        zoomDialog.setCancelable(true);
        zoomDialog.show();


    }

    /**
     * Closes the dialog last opened by progressShow. It does nothing if none was ever shown;
     * pWindow keeps its reference after dismissal.
     */
    public static void progressDismiss() {
        if (pWindow != null) {
            pWindow.dismiss();
        }

    }



    /**
     * A Picasso downloader that adds the app's cookies to every image request, so images behind a
     * login load with the current session.
     */
    public static class CookieImageDownloader extends UrlConnectionDownloader {
        private WebviewCookieHandler webviewCookieHandler = new WebviewCookieHandler();
        String path;

        public CookieImageDownloader(Context context) {
            super(context);
            // This writes the outer class's static mContext, replacing whatever Context was stored
            // there before.
            mContext = context;
        }

        @Override protected HttpURLConnection openConnection(Uri uri) throws IOException {
            // The superclass opens and configures the HttpURLConnection; this override only adds a
            // header before the connection is returned.
            HttpURLConnection connection = super.openConnection(uri);
            StringBuilder cookieHeader = new StringBuilder();
            // Cookies come from Methods.getCookies using the application context, not the Context
            // given to the constructor.
            for (String cookie : Methods.getCookies(MyApplication.getAppContext())) {
                // Separator goes only between entries; cookies "a=1" and "b=2" become "a=1; b=2".
                if (cookieHeader.length() > 0) {
                    cookieHeader.append("; ");
                }
                cookieHeader.append(cookie);
            }
            // With no cookies, no Cookie header is set at all, rather than an empty one.
            if (cookieHeader.length() > 0) {
                connection.setRequestProperty("Cookie", cookieHeader.toString());
            }

            return connection;
        }
    }


    /**
     * Same full-screen zoom dialog as the String version, but it shows a Bitmap that is already in
     * memory instead of loading one by URI.
     */
    public static void zoomShow(Context mContext, Bitmap filepath) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View zoomview = inflater.inflate(R.layout.zoom_img,
                null);

        final PhotoView imageView=(PhotoView)zoomview.findViewById(R.id.zoomimageView);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_stub)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
        // The bitmap is put directly on the view, so no loading listener or fade-in applies here.
        imageView.setImageBitmap(filepath);

        Dialog zoomDialog = new Dialog(mContext, R.style.Theme_Light_Dialog);
        zoomDialog.setContentView(zoomview);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(zoomDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        zoomDialog.getWindow().setAttributes(layoutParams);
        zoomDialog.setCanceledOnTouchOutside(true);
        zoomDialog.setCancelable(true);
        zoomDialog.show();


    }
    /**
     * Shared client returned by getStaticHttpClient; it has no timeouts or cookie store set,
     * unlike the clients made by getHttpClient.
     */
    private static HttpClient httpClient;

    /**
     * Creates the client on first use and returns the same instance on every later call.
     */
    public static HttpClient getStaticHttpClient() {
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }

        return httpClient;
    }
    /**
     * Image-loading listener that fades an image in over 500 ms the first time its URI finishes
     * loading, and shows it without fading after that.
     */
    public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronised, so every listener instance and loader thread shares one record
         * of URIs already shown; it is never cleared and grows by one entry per new URI.
         */
        public static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
            // A failed load gives a null bitmap; that URI is not recorded, so a later successful
            // load still fades in.
            if (loadedImage != null)  {
                ImageView imageView = (ImageView) view;
                // The view is cast to ImageView, so this listener should only be attached to
                // ImageView targets, as zoomShow does with its PhotoView.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**     To check Selected Date is it past date or future date         */

    public static boolean isPastDate(String date, String format) {
        // Formats today's date in the same pattern as the input, then takes date minus today in
        // whole days; a negative result means the date is in the past. For today itself the
        // difference is 0, so it is not past.
        boolean isPast=false;
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        long timeDiff = 0;
        try {
            String target_date=sdf.format(Calendar.getInstance().getTime());
            timeDiff=getDateDiffString(date,target_date,format);
            isPast= timeDiff<0;
        } catch (Exception e) {
            e.printStackTrace();
            isPast=false;
        }
        return isPast;

    }


    /**
     * Returns today as dd-MM-yyyy with zero-padded day and month, matching the strings the date
     * pickers write into fields.
     */
    public static String getCurrentDate() {

        String present_Date="";
        Calendar present_cal = Calendar.getInstance();
        int pre_Month = present_cal.get(Calendar.MONTH);
        int pre_Day = present_cal.get(Calendar.DAY_OF_MONTH);
        int pre_Year = present_cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; month index 2 becomes 3 and is padded to
        // "03".
        pre_Month=pre_Month+1;

        // A one-digit number gets a leading "0"; day 7 and month index 2 give "07-03-" followed by
        // the year.
        present_Date = (("" + pre_Day).length() == 1 ? ("0" + pre_Day) : pre_Day) + "-" + (("" + pre_Month).length() == 1 ? ("0" + pre_Month) : pre_Month) + "-" +  pre_Year ;
        return  present_Date;
    }
    /**
     * Returns selected_Date minus present_Date in whole days, both parsed with strDateFormat. A
     * date nine days after the other gives 9, the same day gives 0, and an earlier date gives a
     * negative count.
     */
    public static long compareDate(String selected_Date, String present_Date,String strDateFormat) {
        SimpleDateFormat sdf=new SimpleDateFormat(strDateFormat);
        long timeDiff = 0;
        try {
            Calendar cal= Calendar.getInstance();
            // Parse failures are caught inside getDateDiffString, which then returns 0; the
            // pickers' checks treat that 0 as "the same day".
            timeDiff=getDateDiffString(selected_Date,present_Date,strDateFormat);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeDiff;

    }

    /*Converts a date string from one format (dd-MM-yyyy, MM-dd-yyyy, yyyy-MM-dd ...) to another */
    public static String change_Date_Format(String actualDate, String actualFormat, String neededFormat) {

        // Returns "" for null or empty input, and also when actualDate does not match
        // actualFormat, since the ParseException is caught and tobeFormat keeps its empty value.
        SimpleDateFormat sdf = null;
        String tobeFormat =  "" ;

        if (actualDate != null && !actualDate.equalsIgnoreCase("")) {
            sdf = new SimpleDateFormat(actualFormat);
            SimpleDateFormat tobeSdf = new SimpleDateFormat(neededFormat);
            try {
                // Parsing with actualFormat and formatting with neededFormat reorders the fields;
                // "05-03-2020" with dd-MM-yyyy to yyyy-MM-dd gives "2020-03-05".
                tobeFormat = tobeSdf.format(sdf.parse(actualDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return tobeFormat;
    }

    /*To get the Date diff in days.
    *Select greater Date first and lower Date later eg: firstDate=04/05/2018 , secondDate=26/04/2018;*/

    public static long getDateDiffString(String firstDate ,String secondDate,String parsePattern){

        // Both strings are parsed with parsePattern. The millisecond difference, first minus
        // second, is divided by one day's length. Division truncates toward zero, so a gap of 36
        // hours gives 1. If either string fails to parse, 0 is returned.
        long elapsedDays=0;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(parsePattern);
            Date date2=dateFormat.parse(secondDate);
            Date date1=dateFormat.parse(firstDate);

            // The sign follows the argument order: a first date earlier than the second gives a
            // negative result.
            long difference = date1.getTime() - date2.getTime();

            // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. It is computed in int arithmetic,
            // which fits easily.
            elapsedDays = difference / (24 * 60 * 60 * 1000);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return elapsedDays;
    }

    /**
     * Picker for a start date. When an end date (todate) is given, the chosen day must fall
     * strictly before it; when a start date is given, the chosen day must not fall before it. The
     * lower limit shown in the calendar may come from WorkDetails.approvedate.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragmentStartDate extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        /**
         * Kept in a field so the catch block in onCreateDialog can tell whether a dialog was
         * already built before the failure.
         */
        DatePickerDialog datePickerDialog;
        SimpleDateFormat sdf;
        TextView textView=null;
        EditText editText=null;
        /**
         * Build version read once, when the fragment is constructed; onCreateDialog applies min
         * and max limits only from HONEYCOMB on.
         */
        int sdk = android.os.Build.VERSION.SDK_INT;
        Calendar calendar;
        String strDate;
        String strDateFormat;
        /**
         * 0 sets no limit. Above 0, the minimum is WorkDetails.approvedate. Below 0, the minimum
         * is one second before now.
         */
        int isMinMaxDate;
        String fromdate,todate;
        int year, month, day;
        /**
         * The mode is fixed in the constructor. isInitial (no start or end given) skips
         * validation. isFrom (only the start is empty) validates against todate. Otherwise the
         * choice is validated against fromdate.
         */
        boolean isFrom = false, isInitial = false;
        boolean isAlwaseSetCurrentDateToPicker;

        /**
         * The View is the field to read and fill: an EditText or a TextView. Its current trimmed
         * text is captured here, at construction, not when the dialog opens.
         */
        public DatePickerFragmentStartDate(View strDate,int minMaxDate, String strDateFormat, boolean isAlwaseSetCurrentDateToPicker, String startDate, String endDate) {
            super();
            this.strDateFormat = strDateFormat;
            isMinMaxDate = minMaxDate;
            this.isAlwaseSetCurrentDateToPicker = isAlwaseSetCurrentDateToPicker;
            this.fromdate=startDate;
            this.todate=endDate;

            // TextUtils.isEmpty treats null and "" alike, so either one counts as "not given".
            if(TextUtils.isEmpty(todate) && TextUtils.isEmpty(fromdate)){
                isInitial=true;
            }else if(TextUtils.isEmpty(fromdate)){
                isFrom=true;
            }else {
                isFrom=false;
            }


            // EditText is tested first because EditText is a subclass of TextView; testing in the
            // other order would send every EditText down the TextView branch.
            if(strDate instanceof EditText){

                editText=(EditText)strDate;
                this.strDate =editText.getText().toString().trim();
            }else if(strDate instanceof TextView){
                textView=(TextView)strDate;
                this.strDate =textView.getText().toString().trim();
            }

        }

        /**
         * Builds the picker themed with MyDialogTheme, opened on the field's date or on today, and
         * applies the lower limit chosen by isMinMaxDate.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            try {
                sdf = new SimpleDateFormat(strDateFormat);
                calendar = Calendar.getInstance();
                // The picker opens on the date already shown in the field unless the caller forces
                // today. A field text that does not match strDateFormat throws here, and the
                // picker then opens on today.
                if (strDate != null && strDate.length() > 0 && !isAlwaseSetCurrentDateToPicker) {
                    Date date_current_date = null;
                    date_current_date = sdf.parse(strDate);
                    calendar.setTime(date_current_date);
                } else {
                    // When the field is empty or today is forced, strDate is set to today in
                    // strDateFormat.
                    strDate = sdf.format(calendar.getTime());
                }

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                // DatePickerDialog takes a zero-based month, which is what Calendar.MONTH returns,
                // so no adjustment is needed here.
                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.MyDialogTheme), this, year, month, day);

                /* To control Date Fields*/
                if (sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    if (isMinMaxDate == 0) {

                    } else if (isMinMaxDate > 0) {

                        // This parse throws if approvedate is not dd-MM-yyyy. The dialog already
                        // exists at this point, so the catch below returns it without a minimum
                        // date.
                        new SimpleDateFormat("dd-MM-yyyy").parse(WorkDetails.approvedate);
                        SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
                        // approvedate is split on "-" and joined back in the same order, so the
                        // text parsed next has the same dd-MM-yyyy layout.
                        String[] Created_Date =WorkDetails.approvedate.split("-");
                        String Forma_Date = Created_Date[0] + "-" + Created_Date[1] + "-" + Created_Date[2];
                        Date Date = null;
                        try {
                            Date = originalFormat.parse(Forma_Date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Days before approvedate cannot be picked.
                        datePickerDialog.getDatePicker().setMinDate(Date.getTime());

                    } else {
                        // One second before the current time is used as the minimum, so days
                        // before today cannot be picked.
                        datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // Only when the failure came before the dialog was built, as with field text that
                // does not match strDateFormat, is a fresh dialog opened on today with no limits.
                if (datePickerDialog == null) {
                    calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.MyDialogTheme), this, year, month, day);
                }
            }
            return datePickerDialog;
        }

        /**
         * Writes the chosen day into the field, or rejects it with a toast. For a rejected day, an
         * EditText is cleared and a TextView is reset to the bound it broke.
         */
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {

            // The picker's month is zero-based, so 1 is added before it is written; day 4 in month
            // index 0 becomes "04-01-" followed by the year.
            month=month+1;

            // set_Date and select_Date are built the same way, always as dd-MM-yyyy. compareDate
            // parses them with strDateFormat, so the checks below assume strDateFormat reads that
            // layout.
            String set_Date = (("" + day).length() == 1 ? ("0" + day) : day) + "-" + (("" + month).length() == 1 ? ("0" + month) : month) + "-" + year;
            String select_Date =  ((""+day).length() ==1 ? ("0"+day) : day) + "-" +((""+month).length() ==1 ? ("0"+month) : month) + "-" +year ;
            if(isInitial){
                if(editText!=null){
                    editText.setText(select_Date);
                }else if(textView!=null){
                    textView.setText(set_Date);
                }
            }else {
                if(isFrom){
                    // A result above -1 means the same day as todate or later, so the start must
                    // be at least one day before the completion date.
                    if(compareDate(set_Date,todate,strDateFormat) >-1){
                        Toast.makeText(getContext(),"date should be less than the completion date,please select again",Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText("");
                        }else if(textView!=null){
                            textView.setText(todate);
                        }
                    }
                    else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }
                }else {
                    // Only days before fromdate are refused; the same day as fromdate is accepted.
                    if(compareDate(set_Date,fromdate,strDateFormat) < 0){
                        Toast.makeText(getContext(),"Invalid Date",Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText("");
                        }else if(textView!=null){
                            textView.setText(fromdate);
                        }

                    }else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }

                }
            }
        }


    }

    /**
     * Picker for an actual date. When both a start and an end date are given, the chosen day must
     * fall between them, inclusive; with only one of them given, the check uses that single bound
     * and is strict.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragmentActual extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        DatePickerDialog datePickerDialog;
        SimpleDateFormat sdf;
        TextView textView=null;
        EditText editText=null;
        int sdk = android.os.Build.VERSION.SDK_INT;
        Calendar calendar;
        String strDate;
        String strDateFormat;
        int isMinMaxDate;
        String fromdate,todate;
        int year, month, day;
        /**
         * isBoth is set only when both fromdate and todate are non-empty, and it is checked before
         * isFrom in onDateSet.
         */
        boolean isFrom = false, isInitial = false,isBoth=false;
        boolean isAlwaseSetCurrentDateToPicker;

        /**
         * The View must be an EditText or a TextView; for any other View neither field reference
         * is set and onDateSet writes nothing.
         */
        public DatePickerFragmentActual(View strDate,int minMaxDate, String strDateFormat, boolean isAlwaseSetCurrentDateToPicker, String startDate, String endDate) {
            super();
            this.strDateFormat = strDateFormat;
            isMinMaxDate = minMaxDate;
            this.isAlwaseSetCurrentDateToPicker = isAlwaseSetCurrentDateToPicker;
            this.fromdate=startDate;
            this.todate=endDate;

            if(TextUtils.isEmpty(todate) && TextUtils.isEmpty(fromdate)){
                isInitial=true;
            }else if(TextUtils.isEmpty(fromdate)){
                isFrom=true;
            }else if(TextUtils.isEmpty(todate)){
                isFrom=false;
            }else{
                isBoth=true;
            }


            if(strDate instanceof EditText){

                editText=(EditText)strDate;
                this.strDate =editText.getText().toString().trim();
            }else if(strDate instanceof TextView){
                textView=(TextView)strDate;
                this.strDate =textView.getText().toString().trim();
            }

        }

        /**
         * Builds the picker on the field's date or on today. isMinMaxDate 1 blocks past days; 2 or
         * a negative value block future days; 0 sets no limit.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            try {
                sdf = new SimpleDateFormat(strDateFormat);
                calendar = Calendar.getInstance();
                // A field whose text does not match strDateFormat throws here; the catch below
                // only logs it, so datePickerDialog keeps its earlier value, which is null on
                // first creation.
                if (strDate != null && strDate.length() > 0 && !isAlwaseSetCurrentDateToPicker) {
                    Date date_current_date = null;
                    date_current_date = sdf.parse(strDate);
                    calendar.setTime(date_current_date);
                } else {
                    strDate = sdf.format(calendar.getTime());
                }

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.MyDialogTheme), this, year, month, day);

                /* To control Date Fields*/
                if (sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    if (isMinMaxDate == 0) {

                    } else if (isMinMaxDate > 0) {
                        if (isMinMaxDate == 1) {
                            // Minimum one second before now: days before today cannot be picked.
                            datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);

                        } else if (isMinMaxDate == 2) {
                            // Maximum is now: days after today cannot be picked.
                            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

                        }
                    } else {
                        // Negative values also cap the picker at today.
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datePickerDialog;
        }

        /**
         * Validates the chosen day against the bounds chosen in the constructor. On a rejected day
         * the toast names the bound that was broken.
         */
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {

            // Converts the zero-based month from the picker to calendar numbering.
            month=month+1;

            String set_Date = (("" + day).length() == 1 ? ("0" + day) : day) + "-" + (("" + month).length() == 1 ? ("0" + month) : month) + "-" + year;
            String select_Date = ((""+day).length() ==1 ? ("0"+day) : day) + "-" + ((""+month).length() ==1 ? ("0"+month) : month) + "-" + year;
            if(isInitial){
                if(editText!=null){
                    editText.setText(select_Date);
                }else if(textView!=null){
                    textView.setText(set_Date);
                }
            }else {
                if(isBoth){
                   // A negative difference from fromdate means the day is before the start, so it
                   // is refused; the same day as fromdate is allowed.
                   if(compareDate(set_Date,fromdate,strDateFormat) <0){
                        Toast.makeText(getContext(),"select date greater than "+fromdate,Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText("");
                        }else if(textView!=null){
                            textView.setText(fromdate);
                        }
                    }else if(compareDate(set_Date,todate,strDateFormat)>0){
                       Toast.makeText(getContext(),"select date less than "+todate,Toast.LENGTH_SHORT).show();
                       if(editText!=null){
                           editText.setText("");
                       }else if(textView!=null){
                           textView.setText(todate);
                       }
                   }else{
                       if(editText!=null){
                           editText.setText(select_Date);
                       }else if(textView!=null){
                           textView.setText(set_Date);
                       }
                    }


                }
                else if(isFrom){
                    // The same day as todate or later is refused. Here both an EditText and a
                    // TextView are reset to todate, rather than the EditText being cleared.
                    if(compareDate(set_Date,todate,strDateFormat) >-1){
                        Toast.makeText(getContext(),"select date less than "+todate,Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText(todate);
                        }else if(textView!=null){
                            textView.setText(todate);
                        }
                    }
                    else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }

                    }
                }else {
                    // A result below 1 means the same day as fromdate or earlier, so the actual
                    // date must fall at least one day after the start.
                    if(compareDate(set_Date,fromdate,strDateFormat) < 1){
                        Toast.makeText(getContext(),"select date greater than "+fromdate,Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText("");
                        }else if(textView!=null){
                            textView.setText(fromdate);
                        }

                    }else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }

                }
            }
        }


    }


    /**
     * Picker for a completion date. With only an end date given, the chosen day must not be after
     * it; otherwise it must fall at least one day after the start date. The lower limit may come
     * from WorkDetails.approvedate.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragmentCompletionDate extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        DatePickerDialog datePickerDialog;
        SimpleDateFormat sdf;
        TextView textView=null;
        EditText editText=null;
        int sdk = android.os.Build.VERSION.SDK_INT;
        Calendar calendar;
        String strDate;
        String strDateFormat;
        int isMinMaxDate;
        String fromdate,todate;
        int year, month, day;
        boolean isFrom = false, isInitial = false;
        boolean isAlwaseSetCurrentDateToPicker;

        /**
         * The mode is set as in the other pickers: both dates empty means no validation; an empty
         * start means todate is the bound; anything else means fromdate is the bound.
         */
        public DatePickerFragmentCompletionDate(View strDate,int minMaxDate, String strDateFormat, boolean isAlwaseSetCurrentDateToPicker, String startDate, String endDate) {
            super();
            this.strDateFormat = strDateFormat;
            isMinMaxDate = minMaxDate;
            this.isAlwaseSetCurrentDateToPicker = isAlwaseSetCurrentDateToPicker;
            this.fromdate=startDate;
            this.todate=endDate;

            if(TextUtils.isEmpty(todate) && TextUtils.isEmpty(fromdate)){
                isInitial=true;
            }else if(TextUtils.isEmpty(fromdate)){
                isFrom=true;
            }else {
                isFrom=false;
            }


            if(strDate instanceof EditText){

                editText=(EditText)strDate;
                this.strDate =editText.getText().toString().trim();
            }else if(strDate instanceof TextView){
                textView=(TextView)strDate;
                this.strDate =textView.getText().toString().trim();
            }

        }

        /**
         * Builds the picker on the field's date or on today. Above 0, the minimum is approvedate;
         * below 0, the minimum is now; 0 sets no limit.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            try {
                sdf = new SimpleDateFormat(strDateFormat);
                calendar = Calendar.getInstance();
                if (strDate != null && strDate.length() > 0 && !isAlwaseSetCurrentDateToPicker) {
                    Date date_current_date = null;
                    date_current_date = sdf.parse(strDate);
                    calendar.setTime(date_current_date);
                } else {
                    strDate = sdf.format(calendar.getTime());
                }

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.MyDialogTheme), this, year, month, day);

                /* To control Date Fields*/
                if (sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    if (isMinMaxDate == 0) {

                    } else if (isMinMaxDate > 0) {

                        // Parsing approvedate as dd-MM-yyyy throws if it has another layout, and
                        // the outer catch then returns the dialog already built, with no minimum.
                        Date startDate = new SimpleDateFormat("dd-MM-yyyy").parse(WorkDetails.approvedate);
                        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String[] Created_Date =WorkDetails.approvedate.split("-");
                        // The dd-MM-yyyy parts are reversed into yyyy-MM-dd to match
                        // originalFormat; "05-03-2020" becomes "2020-03-05".
                        String Forma_Date = Created_Date[2] + "-" + Created_Date[1] + "-" + Created_Date[0];
                        Date Date = null;
                        try {
                            Date = originalFormat.parse(Forma_Date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Days before approvedate cannot be picked.
                        datePickerDialog.getDatePicker().setMinDate(Date.getTime());

                    } else {
                        datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datePickerDialog;
        }

        /**
         * Writes the chosen day or rejects it. Field updates follow the same EditText and TextView
         * rules as the other pickers.
         */
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {

            month=month+1;

            String set_Date = (("" + day).length() == 1 ? ("0" + day) : day) + "-" + (("" + month).length() == 1 ? ("0" + month) : month) + "-" + year;
            String select_Date =  ((""+day).length() ==1 ? ("0"+day) : day) + "-" + ((""+month).length() ==1 ? ("0"+month) : month) + "-" + year;
            if(isInitial){
                if(editText!=null){
                    editText.setText(select_Date);
                }else if(textView!=null){
                    textView.setText(set_Date);
                }
            }else {
                if(isFrom){
                    // Only days after todate are refused, so the completion may fall on the same
                    // day as the end bound.
                    if(compareDate(set_Date,todate,strDateFormat) >0){
                        Toast.makeText(getContext(),"Invalid Date",Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText("");
                        }else if(textView!=null){
                            textView.setText(todate);
                        }
                    }
                    else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }
                }else {
                    // The same day as fromdate or earlier is refused; the completion must fall at
                    // least one day after the start.
                    if(compareDate(set_Date,fromdate,strDateFormat) < 1){
                        Toast.makeText(getContext(),"date should be greater than the start date,please select again",Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText("");
                        }else if(textView!=null){
                            textView.setText(fromdate);
                        }

                    }else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }

                }
            }
        }


    }

    /**
     * Picker for a handover date. With only an end date given, the chosen day may not be after it;
     * with a start date, the chosen day must fall at least one day after that start.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragmentHandover extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        DatePickerDialog datePickerDialog;
        SimpleDateFormat sdf;
        TextView textView=null;
        EditText editText=null;
        int sdk = android.os.Build.VERSION.SDK_INT;
        Calendar calendar;
        String strDate;
        String strDateFormat;
        int isMinMaxDate;
        String fromdate,todate;
        int year, month, day;
        boolean isFrom = false, isInitial = false;
        boolean isAlwaseSetCurrentDateToPicker;

        /**
         * Reads the target field's trimmed text once, here, and decides the validation mode from
         * which of startDate and endDate are empty.
         */
        public DatePickerFragmentHandover(View strDate,int minMaxDate, String strDateFormat, boolean isAlwaseSetCurrentDateToPicker, String startDate, String endDate) {
            super();
            this.strDateFormat = strDateFormat;
            isMinMaxDate = minMaxDate;
            this.isAlwaseSetCurrentDateToPicker = isAlwaseSetCurrentDateToPicker;
            this.fromdate=startDate;
            this.todate=endDate;

            if(TextUtils.isEmpty(todate) && TextUtils.isEmpty(fromdate)){
                isInitial=true;
            }else if(TextUtils.isEmpty(fromdate)){
                isFrom=true;
            }else{
                isFrom=false;
            }


            if(strDate instanceof EditText){
                editText=(EditText)strDate;
                this.strDate =editText.getText().toString().trim();
            }else if(strDate instanceof TextView){
                textView=(TextView)strDate;
                this.strDate =textView.getText().toString().trim();
            }

        }

        /**
         * Builds the picker on the field's date or on today. isMinMaxDate 1 blocks days before
         * today; 2 caps the picker at one second before now; a negative value caps it at now; 0
         * sets no limit.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            try {
                sdf = new SimpleDateFormat(strDateFormat);
                calendar = Calendar.getInstance();
                if (strDate != null && strDate.length() > 0 && !isAlwaseSetCurrentDateToPicker) {
                    Date date_current_date = null;
                    date_current_date = sdf.parse(strDate);
                    calendar.setTime(date_current_date);
                } else {
                    strDate = sdf.format(calendar.getTime());
                }

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.MyDialogTheme), this, year, month, day);

                /* To control Date Fields*/
                if (sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    if (isMinMaxDate == 0) {

                    } else if (isMinMaxDate > 0) {
                        if (isMinMaxDate == 1) {
                            datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);

                        } else if (isMinMaxDate == 2) {
                            // The maximum is one second before the current time, so only days up
                            // to today can be chosen.
                            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime()-1000);

                        }
                    } else {
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datePickerDialog;
        }

        /**
         * Validates the chosen day. A rejected day resets the field to todate, or clears it,
         * depending on which bound was broken.
         */
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {

            month=month+1;

            String set_Date = (("" + day).length() == 1 ? ("0" + day) : day) + "-" + (("" + month).length() == 1 ? ("0" + month) : month) + "-" + year;
            String select_Date =  ((""+day).length() ==1 ? ("0"+day) : day) + "-" + ((""+month).length() ==1 ? ("0"+month) : month) + "-" + year;
            if(isInitial){
                if(editText!=null){
                    editText.setText(select_Date);
                }else if(textView!=null){
                    textView.setText(set_Date);
                }
            }else {
                if(isFrom){
                    // A day after todate is refused, and both field types are then set to todate.
                    if(compareDate(set_Date,todate,strDateFormat) >0){
                        Toast.makeText(getContext(),"Invalid Date",Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText(todate);
                        }else if(textView!=null){
                            textView.setText(todate);
                        }
                    }
                    else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }
                }else {
                    // A difference below 1 from fromdate, meaning the same day or earlier, is
                    // refused; an EditText is cleared and a TextView is set to fromdate.
                    if(compareDate(set_Date,fromdate,strDateFormat) < 1){
                        Toast.makeText(getContext(),"select date greater than actual completion date",Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText("");
                        }else if(textView!=null){
                            textView.setText(fromdate);
                        }

                    }else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }

                }
            }
        }


    }

    /**
     * General picker: with only an end date, the chosen day may not be after it; with a start
     * date, it may not be before it. Both bounds are inclusive, and a rejected field is reset to
     * the bound.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        DatePickerDialog datePickerDialog;
        SimpleDateFormat sdf;
        TextView textView=null;
        EditText editText=null;
        int sdk = android.os.Build.VERSION.SDK_INT;
        Calendar calendar;
        String strDate;
        String strDateFormat;
        int isMinMaxDate;
        String fromdate,todate;
        int year, month, day;
        boolean isFrom = false, isInitial = false;
        boolean isAlwaseSetCurrentDateToPicker;

        /**
         * The View must be an EditText or a TextView; its trimmed text becomes the day the picker
         * opens on, unless today is forced.
         */
        public DatePickerFragment(View strDate,int minMaxDate, String strDateFormat, boolean isAlwaseSetCurrentDateToPicker, String startDate, String endDate) {
            super();
            this.strDateFormat = strDateFormat;
            isMinMaxDate = minMaxDate;
            this.isAlwaseSetCurrentDateToPicker = isAlwaseSetCurrentDateToPicker;
            this.fromdate=startDate;
            this.todate=endDate;

            if(TextUtils.isEmpty(todate) && TextUtils.isEmpty(fromdate)){
                isInitial=true;
            }else if(TextUtils.isEmpty(fromdate)){
                isFrom=true;
            }else{
                isFrom=false;
            }


            if(strDate instanceof EditText){
                editText=(EditText)strDate;
                this.strDate =editText.getText().toString().trim();
            }else if(strDate instanceof TextView){
                textView=(TextView)strDate;
                this.strDate =textView.getText().toString().trim();
            }

        }

        /**
         * Same limits as DatePickerFragmentHandover: 1 blocks past days, 2 caps the picker at one
         * second before now, a negative value caps it at now, and 0 sets no limit.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            try {
                sdf = new SimpleDateFormat(strDateFormat);
                calendar = Calendar.getInstance();
                if (strDate != null && strDate.length() > 0 && !isAlwaseSetCurrentDateToPicker) {
                    Date date_current_date = null;
                    date_current_date = sdf.parse(strDate);
                    calendar.setTime(date_current_date);
                } else {
                    strDate = sdf.format(calendar.getTime());
                }

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.MyDialogTheme), this, year, month, day);

                /* To control Date Fields*/
                if (sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    if (isMinMaxDate == 0) {

                    } else if (isMinMaxDate > 0) {
                        if (isMinMaxDate == 1) {
                            datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);

                        } else if (isMinMaxDate == 2) {
                            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime()-1000);

                        }
                    } else {
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datePickerDialog;
        }

        /**
         * Writes the chosen day or restores the bound it broke. Unlike the other pickers, no
         * branch here clears an EditText.
         */
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {

            month=month+1;

            String set_Date = (("" + day).length() == 1 ? ("0" + day) : day) + "-" + (("" + month).length() == 1 ? ("0" + month) : month) + "-" + year;
            String select_Date =  ((""+day).length() ==1 ? ("0"+day) : day) + "-" + ((""+month).length() ==1 ? ("0"+month) : month) + "-" + year;
            if(isInitial){
                if(editText!=null){
                    editText.setText(select_Date);
                }else if(textView!=null){
                    textView.setText(set_Date);
                }
            }else {
                if(isFrom){
                    // Only days strictly after todate are refused; both field types are then set
                    // to todate.
                    if(compareDate(set_Date,todate,strDateFormat) >0){
                        Toast.makeText(getContext(),"Invalid Date",Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText(todate);
                        }else if(textView!=null){
                            textView.setText(todate);
                        }
                    }
                    else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }
                }else {
                    // Only days strictly before fromdate are refused; the same day is accepted.
                    if(compareDate(set_Date,fromdate,strDateFormat) < 0){
                        Toast.makeText(getContext(),"Invalid Date",Toast.LENGTH_SHORT).show();
                        if(editText!=null){
                            editText.setText(fromdate);
                        }else if(textView!=null){
                            textView.setText(fromdate);
                        }

                    }else{
                        if(editText!=null){
                            editText.setText(select_Date);
                        }else if(textView!=null){
                            textView.setText(set_Date);
                        }
                    }

                }
            }
        }


    }


    /***
     *  Checks the 'CAMERA' permission and requests it when not yet granted
     */

    public static boolean openCamera( Context mContext,Activity activity,int REQUEST_LOCATION) {

        // Returns true only when CAMERA is already granted. Otherwise it asks for it with the
        // given request code and returns false; the answer arrives later in the Activity's
        // permission-result callback.
        int haspermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if(haspermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CAMERA},REQUEST_LOCATION);
            return false;
        }
        else {
            return true;
        }
    }

    public static void showLog(String Tag, String msg) {
    }

    /**
     * Instance method, because it reads the context field set by the constructor.
     */
    public boolean checkGPS(){
        boolean GpsStatus = false ;
        try {
            android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE) ;
            boolean isGPSEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

            // getting network status
            boolean isNetworkEnabled = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);

            // Either location provider counts: the result is true when GPS or network location is
            // on.
            if (isGPSEnabled || isNetworkEnabled) {
                GpsStatus = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return GpsStatus;
    }


    /**
     * Static, yet assigned only in the constructor; setMyIntPref relies on it for the "SystemRole"
     * key.
     */
    private static DataManager dataManager;

    /** To Show String Messages  */
    public static void showToast(String string, Context context) {
        // Null and empty messages are skipped, so callers can pass a possibly empty server message
        // without showing a blank toast.
        if (!TextUtils.isEmpty(string))
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * permissionsList holds the permissions still missing, usually filled by addPermission;
     * permissionsNeeded holds the names to show the user. Returns true only when nothing is
     * missing; otherwise it starts a request and returns false.
     */
    public static boolean checkPermissions(Activity activity, List<String> permissionsList,List<String> permissionsNeeded,int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
        if (permissionsList.size() > 0) {

            if (permissionsNeeded.size() > 0) {
                // The names are joined with ", "; names A and B give "You need to grant access to
                // A, B".
                String message = "You need to grant access to " + permissionsNeeded.get(0);

                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);
                // The anonymous ButtonCallback selects the permission-styled MaterialDialog
                // overload of showMessageOKCancel, not the AlertDialog one.
                showMessageOKCancel(activity, message,new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The request is made only if the user presses OK; Cancel just closes the
                        // dialog, so no request is made.
                        ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]),
                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                });
                // false is returned at once, before the user answers the dialog; the outcome comes
                // through the Activity's permission-result callback.
                return false;
            }
            // With nothing to explain, the system request is made directly, with no dialog first.
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    public static boolean addPermission(Activity activity, List<String> permissionsList, String permission) {

        // Adds the permission to permissionsList when it is not granted. The result is false only
        // when it is missing and Android reports that no rationale should be shown; granted
        // permissions and those needing a rationale give true.
        if (ActivityCompat.checkSelfPermission(activity, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.
                    shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }
        return true;
    }

    /**
     * Plain AlertDialog with OK and Cancel; Cancel has no listener, so it only closes the dialog.
     */
    public static void showMessageOKCancel(Context mContext, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /** Shows a message dialog with a single Ok button */
    public static void showMessageOKCancel(Context mContext,String title, String content, MaterialDialog.ButtonCallback callback) {
        // Single-button light dialog with a centred title. It can be closed with the back key, and
        // the callback gets the Ok press.
        new MaterialDialog.Builder(mContext)
                .title(title)
                .content(content)
                .positiveText("Ok")
                .titleGravity(GravityEnum.CENTER)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .titleColorRes(R.color.main_blue)
                .contentColorRes(android.R.color.black)
                .dividerColorRes(R.color.material_pink_500)
                .theme(Theme.LIGHT)
                .cancelable(true)
                .callback(callback)
                .show();

    }


    /** Shows a message dialog with Ok and Complete Work buttons */
    public static void showCompleteWorkMessage(Context mContext, String title, String content, MaterialDialog.ButtonCallback callback) {
        // The later cancelable(false) overrides cancelable(true), so this dialog closes only
        // through its Ok and Complete Work buttons.
        new MaterialDialog.Builder(mContext)
                .title(title)
                .content(content)
                .positiveText("Ok")
                .negativeText("Complete Work")
                .titleGravity(GravityEnum.CENTER)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .titleColorRes(R.color.main_blue)
                .contentColorRes(android.R.color.black)
                .dividerColorRes(R.color.material_pink_500)
                .theme(Theme.LIGHT)
                .cancelable(true)
                .cancelable(false)
                .callback(callback)
                .show();

    }


    /**  Shows a permission dialog with OK and Cancel buttons  */
    public static void showMessageOKCancel(Context mContext,String message,MaterialDialog.ButtonCallback callback) {
        // Dark, non-cancelable dialog titled "Permission"; the callback's onPositive and
        // onNegative handle OK and Cancel.
        new MaterialDialog.Builder(mContext)
                .title("Permission")
                .positiveText("OK")
                .negativeText("Cancel")
                .content(message)
                .titleGravity(GravityEnum.CENTER)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .titleColorRes(android.R.color.white)
                .contentColorRes(android.R.color.white)
                .backgroundColorRes(R.color.material_blue_grey_800)
                .dividerColorRes(R.color.material_pink_500)
                .theme(Theme.DARK)
                .cancelable(false)
                .callback(callback)
                .show();

    }


    /**
     * To get Phone Network State of WIFI Or MOBILE
     */

    public static int TYPE_WIFI = 1;
    /**
     * These three constants are the values getConnectivityStatus returns;
     * getConnectivityStatusString compares against them.
     */
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    /**
     * Returns TYPE_WIFI or TYPE_MOBILE from the active network's type, and TYPE_NOT_CONNECTED when
     * there is no active network or it is of any other type.
     */
    public static int getConnectivityStatus(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    /**
     * Produces a label followed by " / " and the value of DateTime.getCurrentDataTime(). Wi-Fi
     * gives "WIFI", mobile gives getNetworkClass's result, and no connection gives "NOT_CONNECT".
     */
    public static String getConnectivityStatusString(Context mContext) {
        int conn = getConnectivityStatus(mContext);
        String status = null;
        if (conn == TYPE_WIFI) {
            status = "WIFI";
        } else if (conn == TYPE_MOBILE) {
            System.out.println("MOBILE");
            // getNetworkClass checks the connection again, so here it can return "-" if the
            // network dropped between the two calls.
            status = getNetworkClass(mContext);

        } else if (conn == TYPE_NOT_CONNECTED) {
            status = "NOT_CONNECT";
        }
        // Each of the three possible codes sets status above, so the prefix is never the text
        // "null".
        status = status + " / " + DateTime.getCurrentDataTime();
        return status;
    }

    /**
     * Returns "-" when there is no connected network and "WIFI" for Wi-Fi. For mobile it reads the
     * subtype: 15 maps to "3G", 13 maps to "4G", and any other subtype, or any other network type,
     * gives "UNKNOWN".
     */
    public static String getNetworkClass(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return "-"; //not connected
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
            return "WIFI";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int networkType = info.getSubtype();
            switch (networkType) {
                case 15:
                    return "3G";
                case 13:
                    return "4G";
                default:
                    return "UNKNOWN";
            }
        }
        return "UNKNOWN";
    }


    /** Checks whether a file exists in the iPAS Camera folder  */

    public static boolean checkFile(String audioFilename){
        // Looks for the named file directly under the camera folder at the root of external
        // storage; the name is appended with no separator check, so it must not begin with "/".
        Boolean fileExists;
        File    AudioDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/iPAS Camera/" + audioFilename);
        if(AudioDirectory.exists())
            fileExists =  true;
        else
            fileExists = false;
        return fileExists;
    }


    /**
     * Wraps a string as a text part typed multipart/form-data, for sending plain form fields
     * alongside file parts.
     */
    public static RequestBody bodyFrom(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /**
     * partName becomes the form field name and tagName the file name sent in the part header; the
     * file itself is streamed as the body.
     */
    public static @NonNull
    MultipartBody.Part prepareFilePart(@NonNull File file, @NonNull String partName,String tagName) {

        String mimeType = getMimeType(file.getAbsolutePath());
        // When no MIME type is found, the body is created with a null media type instead of
        // failing.
        RequestBody requestFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
        return MultipartBody.Part.createFormData(partName,tagName, requestFile);
    }


    /**
     * The MIME type comes only from the extension of the path or URL, never from the file's
     * contents; an extension the map does not know yields null.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }


}
