/*
 * Displays one image full-screen under a toolbar with a back arrow. For the "financallycompleted"
 * tab it builds a server URL from Constants.currentpic and the matching photo id in Constants, and
 * loadImg downloads it with the district id appended. For any other tab it uses the "loadURL"
 * intent extra: local file paths load directly through Picasso, and remote ones go through
 * loadImg. loadImg fetches the bitmap off the main thread with a Picasso instance that uses
 * ReturningClass.CookieImageDownloader, then hides the progress bar and shows either the image or
 * a failure toast.
 */
package com.quanobex.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.quanobex.R;
import com.cyvador.Constants;
import com.cyvador.CustomExceptionHandler;
import com.cyvador.ReturningClass;
import com.cyvador.Service_Operations;
import uk.co.senab.photoview.PhotoView;
import com.ipassapp_view.ProgressBarCircularIndeterminate;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class Activity_OpenImage extends AppCompatActivity {


    Toolbar mToolbar;
    private PhotoView zoomimageView;
    private ProgressBarCircularIndeterminate pb;
    private ImageView ivOpenImageSource;
    private Context context;

    @Override
    protected void onStop() {

        super.onStop();
        EasyTracker.getInstance(getApplicationContext()).activityStop(
                Activity_OpenImage.this);

        // Each time the activity stops, it trims memory as if the UI were hidden and requests
        // garbage collection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        }
        System.gc();
        System.runFinalization();
        Runtime.getRuntime().gc();


    }

    @Override
    protected void onDestroy() {

        System.gc();
        // Removes every child of the decor view before the activity is destroyed, releasing the
        // image views.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs CustomExceptionHandler as the process-wide default, replacing any handler set
        // earlier, for all threads.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(
                this));
        setContentView(R.layout.open_image);
        context = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView tvTitle = (TextView) findViewById(R.id.apptitlename);
        tvTitle.setText("Image Preview");
        ivOpenImageSource = (ImageView) findViewById(R.id.ivOpenImageSource);
        //assinging toolbar to the actionbar of the activity
        setSupportActionBar(mToolbar);
        //set a title for the actionbar
        getSupportActionBar().setTitle("");

// to show home button we can use this code. home button id is 'android.R.id.home'
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        // Tints the back arrow white; SRC_ATOP keeps the drawable's shape and replaces its colour.
        upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pb = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBar1);

        System.out.println(" photos ="+Constants.InitialSitePhoto+Constants.WorkCompletePhoto+Constants.MBLastPage);

        if (Constants.currenttab.equalsIgnoreCase("financallycompleted")) {
            String currentpic = "";
            currentpic = Constants.currentpic;
            String photo = "";
            // Each case appends a fixed path and one id from Constants. For example, currentpic
            // "workorderpic" gives operation_ViewFile + "WorkOrder&id=" +
            // Constants.WorkOrderPhoto. An unknown value falls back to the estimate path with no
            // id.
            switch (currentpic) {
                case "initalpic":
                    photo = Service_Operations.operation_ViewFile + "workestimateimage&id=" + Constants.InitialSitePhoto;

                    break;
                case "workorderpic":
                    photo = Service_Operations.operation_ViewFile + "WorkOrder&id=" + Constants.WorkOrderPhoto;
                    break;
                case "workcompletionpic":
                    photo = Service_Operations.operation_ViewFile + "workimage&id=" + Constants.WorkCompletePhoto;
                    break;
                case "mbpage":
                    photo = Service_Operations.operation_ViewFile + "workexpenditure&id=" + Constants.MBLastPage;
                    break;
                default:
                    photo= Service_Operations.operation_ViewFile + "Workestimateimage&id=";
                    break;
            }
            System.out.println(" Actiity _ open Image online request ="+photo);
            new loadImg().execute(photo);
        } else {
            String check = getIntent().getStringExtra("loadURL").trim();
            System.out.println(" Actiity _ open Image offline request = "+check);
            if (!TextUtils.isEmpty(check)) {
                if (check.contains("file://mnt//")) {
                    pb.setVisibility(View.GONE);
                    File imgFile = new File(check.replace("file://mnt//", ""));
                    Picasso.with(context).load(imgFile).into(ivOpenImageSource);
                } else {
                    new loadImg().execute(check);
                }
            }
        }


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Key code 4 finishes the activity and consumes the event; every other key goes to the
        // default handling.
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class loadImg extends AsyncTask<String, Void, Void> {
        /**
         * Written by doInBackground and read in onPostExecute; AsyncTask runs the second only
         * after the first returns.
         */
        Bitmap bitmap;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... urls) {

            // A new Picasso instance is built for each task, so its requests go through
            // CookieImageDownloader.
            Picasso picasso = new Picasso.Builder(context).downloader(
                    new ReturningClass.CookieImageDownloader(context)).build();

            try {
                // Repeats the tab test from onCreate: only server URLs from the
                // "financallycompleted" branch get "&did=" plus Constants.Did appended.
                if (Constants.currenttab.equalsIgnoreCase("financallycompleted")) {
                    bitmap = picasso.load(urls[0]+"&did="+Constants.Did).get();
                }else{
                    // Picasso's get() loads synchronously, which is why the load sits in
                    // doInBackground.
                    bitmap = picasso.load(urls[0]).get();
                }
            } catch (final IOException e) {
                // On an IOException, bitmap stays null, and onPostExecute reports the failure.
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pb.setVisibility(View.GONE);
            if (bitmap == null) {
                Toast.makeText(context, "Unable to load image", Toast.LENGTH_SHORT).show();
            }
            // Still runs when bitmap is null, leaving the view empty after the toast.
            ivOpenImageSource.setImageBitmap(bitmap);




        }
    }


}
