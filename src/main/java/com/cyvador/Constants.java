/*
 * Holds app-wide string keys and names as constants, plus public static mutable fields that serve
 * as shared state for the current work, bill amounts, photos and tab, readable and writable from
 * anywhere in the process.
 */
package com.cyvador;

public class Constants {
    /**
     * The system broadcast action sent when network connectivity changes.
     */
    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String CONNECT_TO_WIFI = "WIFI";
    public static final String CONNECT_TO_MOBILE = "MOBILE";
    public static final String NOT_CONNECT = "NOT_CONNECT";
    public static final String USER_NAME = "userName";
    public static final String DISTRICTID = "districtId";
    public static final String USER_ID = "userId";
    public static final String WORKTITLELONG = "WorkTitleLong";
    public static final String IMAGE_DIRECTORY_NAME = "iPAS Camera";
    /**
     * These fields are not final: any class may overwrite them, and their values last only as long
     * as the process does.
     */
    public static String Did = "";
    public static String WorkOrderPhoto = "";
    public static String InitialSitePhoto = "";
    public static String WorkCompletePhoto = "";
    public static int wORK_ID=0;
    public static boolean fINAL_BILL=false;
    public static double TotalBillAmt=0.0;
    public static double UnbilledAmount=0.0;
    public static String TotalBillAmount="0";
    public static String sanctionworkid="0";

    public static String wORK_STATUS="0";
    public static String MBLastPage="";
    public static boolean isfinalbillsubmit=false;

    public static String privousexpinditure="";
    public  static String workdoneamt="";  public static String balancepayment="";  public static String balancecash="";
    public static String currenttab="";
    public static String totalpayment="";
    public static String currentpic="";

}
