/*
 * Holds session data in memory so it can be passed between screens: the user role, selected work
 * and work-order IDs, coordinates, the image path and URI, work lists and a flag for the network
 * dialog. getInstance returns one instance created when the class loads. Values live only in
 * fields, so they are lost when the process ends. Each accessor stores or returns the reference as
 * given, so a caller that changes a returned list changes the shared one.
 */
package com.cyvador;

import android.content.Context;
import android.net.Uri;

import com.quanobex.model.ProposedWork;

import java.util.ArrayList;

public class DataManager {
    /**
     * Created eagerly with the no-argument constructor, so its context field stays null.
     */
    private final static DataManager ourInstance = new DataManager();
    private USER currentUser;
    /**
     * Kept as a plain String; no parsing or format check is done here.
     */
    private String startDate;
    private String workDetailId;
    /**
     * Boxed Double, so both coordinates read as null until set, not 0.0.
     */
    private Double workDetailLatitude;
    private Double workDetailLongitude;
    private String image_path;
    ArrayList<String> worklistItem;
    ArrayList<Integer> worklistItemID;

    /**
     * A primitive int, so it reads 0 until setSubmissionId is called.
     */
    private int submissionId;



    private ArrayList<ProposedWork> proposedWorks;
    private String workOrderDetailId;
    private String proposedWorkDetailId;
    private ArrayList<SetupListWork> listWorks;
    private Uri imageUri;
    private Context context;
    /**
     * Defaults to false until setNetworkDialogShown is called.
     */
    private boolean isNetworkDialogShown;

    public DataManager() {
    }


    public int getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(int submissionId) {
        this.submissionId = submissionId;
    }


    public ArrayList<String> getWorklistItem() {
        return worklistItem;
    }

    public void setWorklistItem(ArrayList<String> worklistItem) {
        this.worklistItem = worklistItem;
    }

    public ArrayList<Integer> getWorklistItemID() {
        return worklistItemID;
    }

    public void setWorklistItemID(ArrayList<Integer> worklistItemID) {
        this.worklistItemID = worklistItemID;
    }

    public ArrayList<SetupListWork> getListWorks() {
        return listWorks;
    }

    public void setListWorks(ArrayList<SetupListWork> listWorks) {
        this.listWorks = listWorks;
    }

    public String getProposedWorkDetailId() {
        return proposedWorkDetailId;
    }

    public void setProposedWorkDetailId(String proposedWorkDetailId) {
        this.proposedWorkDetailId = proposedWorkDetailId;
    }

    public String getWorkOrderDetailId() {
        return workOrderDetailId;
    }

    public void setWorkOrderDetailId(String workOrderDetailId) {
        this.workOrderDetailId = workOrderDetailId;
    }

    public USER getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(USER currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Role of the signed-in user; currentUser stays null until setCurrentUser is called.
     */
    public enum USER {
        OTHER_USER,
        EE_USER,
        JE_USER
    }

    public Double getWorkDetailLatitude() {
        return workDetailLatitude;
    }

    public void setWorkDetailLatitude(Double workDetailLatitude) {
        this.workDetailLatitude = workDetailLatitude;
    }

    public Double getWorkDetailLongitude() {
        return workDetailLongitude;
    }

    public void setWorkDetailLongitude(Double workDetailLongitude) {
        this.workDetailLongitude = workDetailLongitude;
    }

    public String getWorkDetailId() {
        return workDetailId;
    }

    public void setWorkDetailId(String workDetailId) {
        this.workDetailId = workDetailId;
    }

    public static DataManager getInstance() {
        return ourInstance;
    }

    /**
     * Builds a separate instance, not the one getInstance returns, so data set on it is not
     * visible through getInstance.
     */
    public DataManager(Context context) {
        this.context = context;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public boolean isNetworkDialogShown() {
        return isNetworkDialogShown;
    }

    public void setNetworkDialogShown(boolean networkDialogShown) {
        isNetworkDialogShown = networkDialogShown;
    }


    public ArrayList<ProposedWork> getProposedWorks() {
        return proposedWorks;
    }

    public void setProposedWorks(ArrayList<ProposedWork> proposedWorks) {
        this.proposedWorks = proposedWorks;
    }



    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


}
