/*
 * Declares the server's HTTP endpoints for Retrofit, which turns each method into a
 * Call<ResponseBody> whose raw body the caller reads and parses itself. Every method sends the
 * X-Requested-With: XMLHttpRequest header. Lookups use GET with a did query parameter, login and
 * logout post URL-encoded form fields, and the work operations post multipart parts built from a
 * map of names to RequestBody values. Paths are relative and resolve against the base URL the
 * Retrofit instance is built with.
 */
package com.quanobex.network;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * All Web Service here inside this interface
 */
public interface ServiceApi {
    @GET("APIs/GetAllDistricts")
    @Headers("X-Requested-With:XMLHttpRequest")
    Call<ResponseBody> listAllDistrict();

    @GET("APIs/GetFinancialYear")
    @Headers("X-Requested-With:XMLHttpRequest")
    Call<ResponseBody> listAllFinaYear();

    /**
     * did is added as a query string, e.g. did "5" gives APIs/GetAllTalukas?did=5; Retrofit leaves
     * the parameter out when the value is null.
     */
    @GET("APIs/GetAllTalukas")
    @Headers("X-Requested-With:XMLHttpRequest")
    Call<ResponseBody> listAllTaluka(@Query("did") String did);

    @GET("APIs/GetAllPlanTypes")
    @Headers("X-Requested-With:XMLHttpRequest")
    Call<ResponseBody> listAllPlanType(@Query("did") String did);

    @GET("APIs/GetAllSchemes")
    @Headers("X-Requested-With:XMLHttpRequest")
    Call<ResponseBody> listAllSchemes(@Query("did") String did);

    @FormUrlEncoded
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("APIs/Login")
    Call<ResponseBody> loginUser(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("APIs/Logout")
    Call<ResponseBody> logout(@FieldMap HashMap<String, String> hashMap);

    /**
     * Overload on the same path as the form version above; it takes no parameters and sends no
     * form fields.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("APIs/Logout")
    Call<ResponseBody> logout();

    @FormUrlEncoded
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("APIs/CheckLogin")
    Call<ResponseBody> checkLogin(@FieldMap HashMap<String, String> hashMap);

    /**
     * Each map key becomes a part name and its RequestBody the part content; the same path is also
     * declared as ListAllWorks below.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ListAllWorks")
    Call<ResponseBody> listNewWorks(@PartMap HashMap<String, RequestBody> params);

    /**
     * Same path as getListWorkDetail, so both send an identical request for the same map.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/WorkDetails")
    Call<ResponseBody> detailsNewWorks(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/AddWorkEstimation")
    Call<ResponseBody> addWorkEstimation(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/WorkOrderUpload")
    Call<ResponseBody> addWorkOrder(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/StartWork")
    Call<ResponseBody> startWork(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/SubmitFinalBill")
    Call<ResponseBody> submitFinalBIll(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/AddWorkInspection")
    Call<ResponseBody> addWorkInspection(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("Default/UploadFileFromAPI")
    Call<ResponseBody> uploadImage(@Part("AllowedFileId") RequestBody requestBody,
                                   @Part("did") RequestBody requestBody1,
                                   @Part MultipartBody.Part file);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/AddWorkSupervision")
    Call<ResponseBody> addWorkSupervision(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/LatLongAllWorks")
    Call<ResponseBody> LatLongAllWorks(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ListWorks")
    Call<ResponseBody> getListWorks(@PartMap HashMap<String, RequestBody> params);

    /**
     * Same request as getListWorks plus a pageNo query, e.g. pageNo "2" posts to
     * APIs/ListWorks?pageNo=2 with the parts unchanged.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ListWorks")
    Call<ResponseBody> getListWorksPaging(@PartMap HashMap<String, RequestBody> params, @Query("pageNo") String pageNo);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/WorkDetails")
    Call<ResponseBody> getListWorkDetail(@PartMap HashMap<String, RequestBody> params);

    /**
     * Uses the ProposedWorkDetails path, the same one getProposedWorkDetail calls.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ProposedWorkDetails")
    Call<ResponseBody> getWorkOrderDetail(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ListWorkorders")
    Call<ResponseBody> getWorkOrderList(@PartMap HashMap<String, RequestBody> params);

    /**
     * Paged form of getWorkOrderList; pageNo travels in the URL, not as a part.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ListWorkorders")
    Call<ResponseBody> getWorkOrderListPaging(@PartMap HashMap<String, RequestBody> params, @Query("pageNo") String pageNo);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ListAllWorks")
    Call<ResponseBody> ListAllWorks(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/CompleteWork")
    Call<ResponseBody> completeWork(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ListProposedWorks")
    Call<ResponseBody> getProposedWorks(@PartMap HashMap<String, RequestBody> params);

    /**
     * Paged form of getProposedWorks, built the same way as the other paging methods.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ListProposedWorks")
    Call<ResponseBody> getProposedWorksPaging(@PartMap HashMap<String, RequestBody> params, @Query("pageNo") String pageNo);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/ProposedWorkDetails")
    Call<ResponseBody> getProposedWorkDetail(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/SubmitExpenditure")
    Call<ResponseBody> submitExpenditure(@PartMap HashMap<String, RequestBody> params);

    /**
     * Fetches by POST with multipart parts, like the Get paths around it, rather than by GET.
     */
    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/GetProposedWorkEstimation")
    Call<ResponseBody> getWorkEstimation(@PartMap HashMap<String, RequestBody> params);

    @Headers("X-Requested-With:XMLHttpRequest")
    @Multipart
    @POST("APIs/GetWorkInspection")
    Call<ResponseBody> getWorkInspection(@PartMap HashMap<String, RequestBody> params);


}
