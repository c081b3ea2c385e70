/*
 * Lets the user pick a start date for one work and submit it. onCreate reads the work id and
 * current status from the arguments. onCreateView inflates the layout and routes taps on the date
 * field and submit button to onClick. Submitting runs validateData, which rebuilds the shared
 * params map that addStartWork then sends. The service answers through onSuccess or an onError
 * overload, which hide the host's progress. A StartWork reply with a body tells the host listener
 * that the work is now In Progress. The host must implement OnFragmentInteractionListener and be a
 * WorkViewActivity.
 */
package com.quanobex.fragment.notstarted;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quanobex.R;
import com.quanobex.activities.WorkViewActivity;
import com.quanobex.network.ErrorObject;
import com.quanobex.network.RetrofitApiService;
import com.cyvador.ReturningClass;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that posts a work start date with the work id, the assigned user id and the district
 * id, then reports the work's new status, In Progress, to the host activity on success.
 */
public class StartWorkUpdate extends Fragment implements View.OnClickListener, RetrofitApiService.ResponseService {

    /**
     * Argument key under which the creator passes the work's current status string.
     */
    private static final String ARG_WORKSTATUS = "WorkStatus";

    /**
     * Set in onAttach and cleared in onDetach, so network replies that arrive after detach skip
     * the host notification.
     */
    private OnFragmentInteractionListener mListener;
    private Context context;
    private View rowView;
    private EditText etStartDate;
    private Button btnSubmitDetails;
    /**
     * Multipart fields for the StartWork request, rebuilt from scratch on each validateData call
     * so values from an earlier attempt never carry over.
     */
    private HashMap<String, RequestBody> params;
    private RetrofitApiService apiService;
    private String currentWorkStatus;
    /**
     * Work id from the arguments, sent to the server as its decimal string; stays 0 when the
     * argument is 0 or absent.
     */
    private int WorkID;

    public StartWorkUpdate() {
        // Required empty public constructor
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate and has already set context; this replaces it with the
        // host activity.
        context = getActivity();

        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle. Bundle.getInt returns 0 for a missing key, so WorkID keeps its default 0 either
        // way.
        if (getArguments().getInt("WorkID") != 0) {
            WorkID = getArguments().getInt("WorkID");
        }

        // A missing status key leaves currentWorkStatus null.
        if (getArguments().getString(ARG_WORKSTATUS) != null) {
            currentWorkStatus = getArguments().getString(ARG_WORKSTATUS);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Attaching to a host without the listener interface fails at once with a RuntimeException
        // rather than later, when a reply arrives.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rowView = inflater.inflate(R.layout.fragment_start_work, container, false);
        // initView looks views up in rowView, so it has to run after inflation.
        initView();
        return rowView;
    }

    private void initView() {
        etStartDate = (EditText) rowView.findViewById(R.id.etStartDate);
        btnSubmitDetails = (Button) rowView.findViewById(R.id.btnSubmitDetails);
        // This fragment is the service's response listener, so every reply to addStartWork comes
        // back to onSuccess or onError below.
        apiService = new RetrofitApiService(this);

        etStartDate.setOnClickListener(this);
        btnSubmitDetails.setOnClickListener(this);
    }

    /**
     * Casts the host to WorkViewActivity, so any other host throws ClassCastException here; the
     * null check skips the call once the fragment is detached.
     */
    private void showActivityProgress() {
        if (getActivity() != null) {
            ((WorkViewActivity) getActivity()).showProgress();
            getActivity().getWindow().addFlags(0);
        }
    }

    private void hideActivityProgress() {
        if (getActivity() != null) {
            ((WorkViewActivity) getActivity()).hideProgress();
            getActivity().getWindow().clearFlags(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.etStartDate:
                pickStart();
                break;
            case R.id.btnSubmitDetails:
                // validateData both checks the input and fills params, so the request must follow
                // it; when it returns false nothing is sent and no progress is shown.
                if (validateData()) {
                    showActivityProgress();
                    apiService.addStartWork(params);
                }
                break;
        }
    }

    /**
     * Returns false only when the date field is empty; the user and district preferences are not
     * checked.
     */
    private boolean validateData() {
        params = new HashMap<>();

        String strStartDate = etStartDate.getText().toString().trim();
        if (TextUtils.isEmpty(strStartDate)) {
            Toast.makeText(context, "Please select start date", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // dd-MM-yyyy -> yyyy-MM-dd
            String[] datearray = strStartDate.split("-");
            // The text must hold at least three hyphen-separated parts, or the indexing throws.
            // Day-month-year text splits into [day, month, year] and is rejoined as
            // year-month-day.
            strStartDate = datearray[2] + "-" + datearray[1] + "-" + datearray[0];
            System.out.println("Start date = " + strStartDate);
        }

        params.put("WorkId", ReturningClass.bodyFrom(WorkID + ""));
        // The user and district ids come from stored string preferences under the keys "userId"
        // and "districtId".
        params.put("AssignedUserId", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context, "userId")));
        params.put("StartDate", ReturningClass.bodyFrom(strStartDate));
        params.put("did", ReturningClass.bodyFrom(ReturningClass.getMyStringPref(context, "districtId")));

        return true;
    }

    /**
     * The picker writes the chosen date into etStartDate in dd-MM-yyyy, the layout that
     * validateData splits; the field's current text is passed as the last argument.
     */
    public void pickStart() {
        ReturningClass.DatePickerFragmentStartDate start = new ReturningClass.DatePickerFragmentStartDate(etStartDate, 2, "dd-MM-yyyy", true, null, etStartDate.getText().toString());
        start.show(getActivity().getFragmentManager(), "Start Date");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onWorkSubmitted(String workStatus);
    }

    @Override
    public void onSuccess(JSONObject response, String requestName) {
        // Only the "StartWork" reply is handled; any other request name does nothing, and the
        // progress stays shown.
        switch (requestName) {
            case "StartWork":
                hideActivityProgress();
                // With a null response the progress is hidden, but no toast appears and the host
                // is not notified.
                if (response != null) {
                    try {
                        // A reply without "Message" throws JSONException, which is swallowed, so
                        // no toast is shown in that case.
                        String message = response.getString("Message");
                        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {

                    }
                    if (mListener != null) {
                        // A started work is In Progress: Home shows that tab on return.
                        mListener.onWorkSubmitted(getString(R.string.in_progress));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(ErrorObject errorObject) {
        hideActivityProgress();
        // Shows a dialog with the server's error title and message; its positive button only
        // dismisses it.
        ReturningClass.showMessageOKCancel(context, errorObject.getTitle(), errorObject.getMessage(), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onError(String errorMessage) {
        hideActivityProgress();
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void enableLoadMore(String requestName, boolean value) {

    }
}
