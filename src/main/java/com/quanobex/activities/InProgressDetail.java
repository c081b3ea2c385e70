/*
 * Detail screen with a toolbar and two tabs, rl1 for visit details and rl2 for expenditure
 * details. A tab click swaps the matching fragment into the single container_visit frame and moves
 * the underline between v1 and v2. isVisitDetailsLoaded records which fragment is showing, so
 * tapping the active tab does not replace it again. The screen also installs
 * CustomExceptionHandler as the process-wide handler for uncaught exceptions.
 */
package com.quanobex.activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanobex.R;
import com.cyvador.CustomExceptionHandler;

public class InProgressDetail extends AppCompatActivity implements Exp_Final.OnFragmentInteractionListener,Exp_No_Final.OnFragmentInteractionListener,
View.OnClickListener,VisitDetails.OnFragmentInteractionListener,ExpenditureDetails.OnFragmentInteractionListener{

    private Toolbar mToolbar;
    private Context context;
    /**
     * Starts as true because initView always loads VisitDetails first; it flips each time the
     * other tab replaces the fragment.
     */
    private boolean isVisitDetailsLoaded=true;
    private RelativeLayout rl1,rl2;
    private View v1,v2;
    private FrameLayout container_bill;
    private Exp_Final exp_final;
    private Exp_No_Final exp_no_final;
    private CheckBox cbFinalBill;
    private View layoutStarted;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_progress_detail);

        // This sets the default handler for every thread in the process, not only for this
        // activity.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(this));
        context=this;
        initView();
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar_actionbar);
        TextView apptitlename = findViewById(R.id.apptitlename);
        apptitlename.setText("iPAS");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        // The back arrow is tinted white with SRC_ATOP, so its shape stays the same and only its
        // color changes.
        Drawable arrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        arrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

        getSupportActionBar().setHomeAsUpIndicator(arrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rl1=findViewById(R.id.rl1);
        rl2=findViewById(R.id.rl2);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        v1=findViewById(R.id.view_visit);
        v2=findViewById(R.id.view_exp);
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
        VisitDetails visitDetails=new VisitDetails();
        // The first tab's fragment is added here, which is why the flag begins as true.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_visit,visitDetails,"VisitDetails").commit();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl1:
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                // The guard stops a repeat tap on the visit tab from building and replacing a new
                // VisitDetails.
                if (!isVisitDetailsLoaded) {
                    isVisitDetailsLoaded = true;
                    VisitDetails visitDetails=new VisitDetails();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_visit,visitDetails,"VisitDetails").commit();
                }
                break;
            case R.id.rl2:
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);

                // Both tabs use the same container, so a replace here removes the VisitDetails
                // fragment.
                if (isVisitDetailsLoaded) {
                    isVisitDetailsLoaded = false;
                    ExpenditureDetails exp_details=new ExpenditureDetails();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_visit,exp_details,"ExpDetails").commit();
                }
                break;
        }
    }

    /**
     * Required by the four fragment listener interfaces; fragment callbacks are ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
