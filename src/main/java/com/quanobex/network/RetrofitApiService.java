/*
 * Wraps a Retrofit ServiceApi and sends the replies of all its enqueued calls to one Callback,
 * this object. Each public request method sets request_type, gets the lazily built Retrofit
 * client, creates the ServiceApi proxy, assembles string or RequestBody parameters and enqueues
 * the call with this as callback. onResponse reads the body as JSON, checks its Status flag, sends
 * paging hints for list requests and passes the object, tagged with the current request_type, to
 * the ResponseService listener; transport failures go through onFailure. request_type is a single
 * field, so a response is tagged with whichever request was started last on the instance, and
 * running one request at a time per instance keeps tags and replies matched.
 */
package com.quanobex.network;

import android.text.TextUtils;
import android.util.Log;

import com.quanobex.service.WebviewCookieHandler;
import com.cyvador.Constants;
import com.cyvador.ReturningClass;
import com.cyvador.Service_Operations;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as its own Retrofit callback, so every call enqueued here reports to onResponse or
 * onFailure on this same instance.
 */
public class RetrofitApiService  implements Callback<ResponseBody> {

    /**
     * Receives every result and error; onResponse skips all handling when it is null.
     */
    private ResponseService listener;
    /**
     * Copied once when the class initialises, so later changes to
     * Service_Operations.iPass_Service_Url do not reach clients built afterwards.
     */
    private static final String BASE_URL = Service_Operations.iPass_Service_Url;
    /**
     * Built on first use by whichever of the three getClient variants runs first, then reused by
     * all of them, since each builds only when this is still null.
     */
    private Retrofit retrofit = null;
    /**
     * Tag of the most recent request on this instance; onResponse reads it to pick error titles
     * and paging handling and passes it to onSuccess.
     */
    private String request_type;

    /**
     * Recreated from retrofit at the start of every request method.
     */
    private ServiceApi serviceApi;

    public RetrofitApiService(ResponseService listener) {
        this.listener = listener;
    }

    /**
     * Builds the main client with WebviewCookieHandler as cookie jar, AddCookiesInterceptor and
     * ReceivedCookiesInterceptor as application interceptors, and 300-second timeouts; later calls
     * return the stored instance unchanged.
     */
    public Retrofit getClient() {
        if (retrofit == null) {


            OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder()
                    .cookieJar(new WebviewCookieHandler());
            httpClient1.build();


            // Each of connect, read and write may take up to 300 seconds; a call that stalls
            // longer fails and reaches onFailure.
            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder()
                    .cookieJar(new WebviewCookieHandler())
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS);

            // OkHttp runs application interceptors in insertion order, so AddCookiesInterceptor
            // sees the request before ReceivedCookiesInterceptor.
            httpClient.interceptors().add(new AddCookiesInterceptor());
            httpClient.interceptors().add(new ReceivedCookiesInterceptor());
            System.out.println("BASE_URL >> " + BASE_URL);


            // The Gson converter is registered, but every call here is typed as raw ResponseBody,
            // which onResponse parses by hand.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

    /**
     * Same timeouts and both interceptors but no cookie jar; because of the shared null check it
     * returns the client getClient built if that ran first on this instance.
     */
    public Retrofit getClientImage() {
        if (retrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS);

            httpClient.interceptors().add(new AddCookiesInterceptor());
            httpClient.interceptors().add(new ReceivedCookiesInterceptor());

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

    /**
     * Only AddCookiesInterceptor is added; like getClientImage it returns any client already built
     * on this instance.
     */
    public Retrofit getClientSendCookie() {
        if (retrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS);

            httpClient.interceptors().add(new AddCookiesInterceptor());

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

    /**
     * The client and proxy are created before validation; an empty or null username or password is
     * reported at once through onError(String) and no request is sent.
     */
    public void loginUser(String username, String password, int did) {
        request_type = "Login";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        if (TextUtils.isEmpty(username)) {
            listener.onError("Please enter username");
        } else if (TextUtils.isEmpty(password)) {
            listener.onError("Please enter password");
        } else {

            HashMap<String, String> map_params = new HashMap<>();
            map_params.put("UserName", username);
            map_params.put("Password", password);
            // did is sent as decimal text, for example 7 becomes "7".
            map_params.put("did", String.valueOf(did));


            System.out.println(" Calling Retrofit api for Login");
            System.out.println(" ");
            System.out.println(" ");

            serviceApi.loginUser(map_params).enqueue(this);
        }
    }

    /**
     * Sends UserName and is tagged Logout like the no-argument overload, so the listener receives
     * the same tag for both.
     */
    public void logoutUser(String username) {
        request_type = "Logout";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, String> map_params = new HashMap<>();
        map_params.put("UserName", username);


        System.out.println(" Calling Retrofit api for Login 2");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.logout(map_params).enqueue(this);
    }

    /**
     * Calls ServiceApi.logout with no parameters.
     */
    public void logoutUser() {
        request_type = "Logout";
        retrofit = getClient();
        System.out.println(" Calling Retrofit api for LoginOUT");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi = retrofit.create(ServiceApi.class);
        serviceApi.logout().enqueue(this);
    }

    /**
     * Unlike loginUser, no empty-field check is made; uname and did are sent as given.
     */
    public void checkLogin(String uname, String did) {
        request_type = "CheckLogin";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, String> map_params = new HashMap<>();
        map_params.put("uname", uname);
        map_params.put("did", did);

        System.out.println("Calling Retro fit check login");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.checkLogin(map_params).enqueue(this);
    }

    /**
     * Sends three multipart parts: the literal "1", did, and the file under part name File with
     * the derived file name.
     */
    public void uploadImage(File file,String did) {
        request_type = "UploadImage";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);
        // Keeps the text after the last slash of the absolute path, e.g. /storage/x/photo.jpg
        // gives photo.jpg; with no slash lastIndexOf is -1, so index 0 keeps the whole path.
        String fileName=file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/")+1,file.getAbsolutePath().length());

        System.out.println("Filename == "+fileName);
        System.out.println("CallIng Upload Iamge Next");
        System.out.println(" ");
        System.out.println(" ");
        serviceApi.uploadImage(ReturningClass.bodyFrom("1"),ReturningClass.bodyFrom(did), ReturningClass.prepareFilePart(file,"File",fileName)).enqueue(this);
    }

    /**
     * The caller builds the full part map, and it is passed to the endpoint as is.
     */
    public void addWorkEstimation(HashMap<String, RequestBody> map_params) {
        request_type = "AddWorkEstimation";
        retrofit = getClient();

        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for Add estimation");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.addWorkEstimation(map_params).enqueue(this);
    }

    /**
     * An empty or null paging picks the first-page endpoint; any other value is the token
     * onResponse extracted from an earlier Links.Next, sent with the same workTitle and did parts.
     */
    public void getProposedList(String title, String paging, String did) {
        request_type = "ListProposedWorks";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, RequestBody> map_params = new HashMap<>();
        map_params.put("workTitle", ReturningClass.bodyFrom(title));
        map_params.put("did", ReturningClass.bodyFrom(did));

        System.out.println(" Calling Retrofit api forget propsedList");
        System.out.println(" ");
        System.out.println(" ");

        if (TextUtils.isEmpty(paging)) {
            serviceApi.getProposedWorks(map_params).enqueue(this);
        } else {
            serviceApi.getProposedWorksPaging(map_params, paging).enqueue(this);
        }
    }

    /**
     * Sends WorkId and did as multipart bodies under the ProposedWorkDetails tag.
     */
    public void getProposedWorkDetail(String workId, String did) {
        request_type = "ProposedWorkDetails";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, RequestBody> map_params = new HashMap<>();
        map_params.put("WorkId", ReturningClass.bodyFrom(workId));
        map_params.put("did", ReturningClass.bodyFrom(did));

        System.out.println(" Calling Retrofit api for Propsedwork details");
        System.out.println(" ");
        System.out.println(" ");


        serviceApi.getProposedWorkDetail(map_params).enqueue(this);
    }

    /**
     * Same WorkId and did parts as the detail call, but tagged GetProposedWorkEstimation and sent
     * to getWorkEstimation.
     */
    public void getProposedWorkEstimation(String workId, String did) {
        request_type = "GetProposedWorkEstimation";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);


        HashMap<String, RequestBody> map_params = new HashMap<>();
        map_params.put("WorkId", ReturningClass.bodyFrom(workId));
        map_params.put("did", ReturningClass.bodyFrom(did));

        System.out.println(" Calling Retrofit api for Propsed work estimation");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.getWorkEstimation(map_params).enqueue(this);
    }

    /**
     * Mirrors getProposedList for work orders; ListWorkorders is one of the three tags for which
     * onResponse calls enableLoadMore.
     */
    public void getWorkOrderList(String title, String paging, String did) {
        request_type = "ListWorkorders";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, RequestBody> map_params = new HashMap<>();
        map_params.put("workTitle", ReturningClass.bodyFrom(title));
        map_params.put("did", ReturningClass.bodyFrom(did));

        System.out.println(" Calling Retrofit api for work order list");
        System.out.println(" ");
        System.out.println(" ");

        if(TextUtils.isEmpty(paging)) {
            serviceApi.getWorkOrderList(map_params).enqueue(this);
        }else {
            serviceApi.getWorkOrderListPaging(map_params,paging).enqueue(this);
        }

    }

    /**
     * Tagged ProposedWorkDetails, the same tag getProposedWorkDetail uses, so onSuccess receives
     * the same request string for both.
     */
    public void getWorkOrderDetail(String workId, String did) {
        request_type = "ProposedWorkDetails";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, RequestBody> map_params = new HashMap<>();
        map_params.put("WorkId", ReturningClass.bodyFrom(workId));
        map_params.put("did", ReturningClass.bodyFrom(did));

        System.out.println(" Calling Retrofit api for workOrder details");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.getWorkOrderDetail(map_params).enqueue(this);
    }

    public void addWorkOrder(HashMap<String, RequestBody> map_params) {
        request_type = "WorkOrderUpload";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for Add Work Order");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.addWorkOrder(map_params).enqueue(this);
    }

    /**
     * Adds Status to the workTitle and did parts; the paged or first-page endpoint is chosen as in
     * getProposedList, and ListWorks also gets enableLoadMore.
     */
    public void getListWorks(String status, String title, String paging, String did) {
        request_type = "ListWorks";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, RequestBody> map_params = new HashMap<>();
        map_params.put("workTitle", ReturningClass.bodyFrom(title));
        map_params.put("Status", ReturningClass.bodyFrom(status));
        map_params.put("did", ReturningClass.bodyFrom(did));

        System.out.println(" Calling Retrofit api for get list works");
        System.out.println(" ");
        System.out.println(" ");

        if(TextUtils.isEmpty(paging)) {
            serviceApi.getListWorks(map_params).enqueue(this);
        }else {
            serviceApi.getListWorksPaging(map_params,paging).enqueue(this);
        }

    }

    /**
     * Sends WorkId and did under the WorkDetails tag.
     */
    public void getListWorkDetail(String workId, String did) {
        request_type = "WorkDetails";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, RequestBody> map_params = new HashMap<>();
        map_params.put("WorkId", ReturningClass.bodyFrom(workId));
        map_params.put("did", ReturningClass.bodyFrom(did));

        System.out.println(" Calling Retrofit api for get List work details");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.getListWorkDetail(map_params).enqueue(this);
    }

    /**
     * The GetWorkInspection tag makes onResponse title a Status false reply "Work Inspection"
     * instead of "Error", unless its message contains "Log In".
     */
    public void getListWorkInspection(String workId, String did) {
        request_type = "GetWorkInspection";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        HashMap<String, RequestBody> map_params = new HashMap<>();
        map_params.put("WorkId", ReturningClass.bodyFrom(workId));
        map_params.put("did", ReturningClass.bodyFrom(did));

        System.out.println(" Calling Retrofit api for get list working inspection");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.getWorkInspection(map_params).enqueue(this);
    }

    /**
     * Pass-through of a caller-built part map, tagged AddWorkInspection.
     */
    public void addWorkInspection(HashMap<String, RequestBody> map_params) {
        request_type = "AddWorkInspection";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for add work inspection");
        System.out.println("----------------------- ");
        System.out.println("----------------------");

        serviceApi.addWorkInspection(map_params).enqueue(this);
    }

    /**
     * Pass-through of a caller-built part map to startWork, tagged StartWork.
     */
    public void addStartWork(HashMap<String, RequestBody> map_params) {
        request_type = "StartWork";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for add start work");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.startWork(map_params).enqueue(this);
    }

    public void submitExpenditure(HashMap<String, RequestBody> map_params) {
        request_type = "SubmitExpenditure";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for submit expinditure");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.submitExpenditure(map_params).enqueue(this);
    }

    public void completeWork(HashMap<String, RequestBody> map_params) {
        request_type = "CompleteWork";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for Complete work");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.completeWork(map_params).enqueue(this);
    }

    public void submitFinalBill(HashMap<String, RequestBody> map_params) {
        request_type = "SubmitFinalBill";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);


        System.out.println(" Calling Retrofit api for Submit final bill");
        System.out.println(" ");
        System.out.println("calling ");


        serviceApi.submitFinalBIll(map_params).enqueue(this);
        // enqueue returns immediately, so this prints before any response arrives.
        System.out.println("finished ");
    }

    public void listNewWorks(HashMap<String, RequestBody> map_params) {
        request_type = "ListAllWorks";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for List new work");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.listNewWorks(map_params).enqueue(this);
    }

    /**
     * The tag matches the method name, LatLongAllWorks.
     */
    public void LatLongAllWorks(HashMap<String, RequestBody> map_params) {
        request_type = "LatLongAllWorks";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for get longitude latitude");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.LatLongAllWorks(map_params).enqueue(this);
    }

    /**
     * Tagged WorkDetail, which differs from the WorkDetails tag that getListWorkDetail uses.
     */
    public void detailsNewWorks(HashMap<String, RequestBody> map_params) {
        request_type = "WorkDetail";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);

        System.out.println(" Calling Retrofit api for detailsNew work");
        System.out.println(" ");
        System.out.println(" ");

        serviceApi.detailsNewWorks(map_params).enqueue(this);
    }

    /**
     * Sends the shared Constants.Did value directly as the endpoint argument rather than a
     * caller-supplied did.
     */
    public void listAllTaluka() {
        request_type = "GetAllTalukas";
        retrofit = getClient();
        HashMap<String, String> map_params = new HashMap<>();
        map_params.put("did", Constants.Did);

        serviceApi = retrofit.create(ServiceApi.class);
        serviceApi.listAllTaluka(Constants.Did).enqueue(this);
    }

    /**
     * Same pattern as listAllTaluka, using Constants.Did, tagged GetAllPlanTypes.
     */
    public void listAllPlanType() {
        request_type = "GetAllPlanTypes";
        retrofit = getClient();
        HashMap<String, String> map_params = new HashMap<>();
        map_params.put("did", Constants.Did);

        serviceApi = retrofit.create(ServiceApi.class);
        serviceApi.listAllPlanType(Constants.Did).enqueue(this);
    }

    /**
     * Same pattern as listAllTaluka, using Constants.Did, tagged GetAllSchemes.
     */
    public void listAllSchemes() {
        request_type = "GetAllSchemes";
        retrofit = getClient();
        HashMap<String, String> map_params = new HashMap<>();
        map_params.put("did", Constants.Did);

        serviceApi = retrofit.create(ServiceApi.class);
        serviceApi.listAllSchemes(Constants.Did).enqueue(this);
    }

    /**
     * Takes no did, unlike the taluka, plan type and scheme lists.
     */
    public void listAllDistrict() {
        request_type = "GetAllDistricts";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);
        System.out.println("calling Districts Api =");
        serviceApi.listAllDistrict().enqueue(this);
    }

    public void listAllFinaYear() {
        request_type = "GetFinancialYear";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);
        serviceApi.listAllFinaYear().enqueue(this);
    }

    public void addWorkSupervision(HashMap<String, RequestBody> map_params) {
        request_type = "AddWorkSupervision";
        retrofit = getClient();
        serviceApi = retrofit.create(ServiceApi.class);
        serviceApi.addWorkSupervision(map_params).enqueue(this);
    }

    /**
     * Retrofit returns a null body() for non-2xx statuses, so those and empty 2xx bodies both end
     * as "Invalid Response"; string() reads the body stream once, and nothing else reads it again.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (listener != null) {
            try {
                System.out.println("response code :" + response.code());
                if (response.body() != null) {
                    String result = response.body().string();
                    Log.d("Response", result);

                    // An empty body with a successful HTTP status is reported as an invalid response.
                    if (!TextUtils.isEmpty(result)) {
                        // A body that is not a JSON object, or has no boolean Status, throws
                        // JSONException and is reported as Format Error.
                        JSONObject response_obj = new JSONObject(result);

                        if (!response_obj.getBoolean("Status")) {

                            // Checked before the request tag, so a login message wins even for
                            // GetWorkInspection; e.g. Message "Please Log In again" gives the
                            // title Login Error.
                            if (response_obj.optString("Message").contains("Log In")) {
                                listener.onError(new ErrorObject("Login Error", response_obj.optString("Message")));
                            }else if (request_type.equals("GetWorkInspection")){
                                listener.onError(new ErrorObject("Work Inspection",response_obj.optString("Message")));
                            } else {
                                listener.onError(new ErrorObject("Error", response_obj.optString("Message")));
                            }
                        } else {
                            // paged lists: enable load more when a next page link is present
                            if (request_type.equals("ListProposedWorks") || request_type.equals("ListWorks") || request_type.equals("ListWorkorders")) {
                                // A response without a Links object is treated as the last page.
                                if (response_obj.optJSONObject("Links") != null) {
                                    // optString yields "" when Next is absent and the text null
                                    // when it holds JSON null, so both disable load more.
                                    if (TextUtils.isEmpty(response_obj.getJSONObject("Links").optString("Next")) || response_obj.getJSONObject("Links").optString("Next").equals("null")) {
                                        listener.enableLoadMore("", false);
                                    } else {
                                        String paging = response_obj.getJSONObject("Links").getString("Next");
                                        // Keeps only the text after the last '=', e.g. Next
                                        // "api/works?page=3" yields "3", which the caller passes
                                        // back as paging; a Next with no '=' is used whole.
                                        listener.enableLoadMore(paging.substring(paging.lastIndexOf("=")+1,paging.length()), true);
                                    }
                                } else {
                                    listener.enableLoadMore("", false);
                                }
                            }

                            // For paged tags enableLoadMore has already run, so the listener knows
                            // the paging state when it handles the data.
                            listener.onSuccess(response_obj, request_type);
                        }
                    } else {
                        listener.onError(new ErrorObject("Invalid Response", "got an invalid response from server"));
                    }
                } else {
                    listener.onError(new ErrorObject("Invalid Response", "got an invalid response from server"));
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                listener.onError(new ErrorObject("Format Error", "JSON could not be parsed"));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Timeouts, unreachable hosts and cancelled calls arrive here; the throwable's message is
        // passed as the error text and can be null.
        listener.onError(new ErrorObject("Connection Error", t.getMessage()));
    }

    /**
     * onError(String) is used only for loginUser's synchronous validation; server and transport
     * errors use onError(ErrorObject), and enableLoadMore runs only for the three list tags,
     * always before onSuccess.
     */
    public interface ResponseService {

        void onSuccess(JSONObject result, String request);

        void onError(ErrorObject exc);

        void onError(String error);

        void enableLoadMore(String page, boolean enable);
    }
}
