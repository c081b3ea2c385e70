package com.cyvador;

/**
 * Addresses of the back end. The system property "ipas.server" (scheme, host and port, ending
 * in "/") points the app at a server; it defaults to one on this machine.
 */
public class Service_Operations {
    public static final String iPass_Domain = System.getProperty("ipas.server", "http://127.0.0.1:8089/");
    public static final String iPass_Service_Url = iPass_Domain + "iPAS-Mobile-WebAPIVersions/v1/";
    public static final String operation_ViewFile = iPass_Service_Url + "Default/ViewFile/?path=";
    public static final String operation_GetImageUrl = operation_ViewFile + "workimage&id=";
    public static final String operation_ImagebasePath = operation_GetImageUrl;
    public static final String operation_GetEstimateImageUrl = operation_ViewFile + "workestimateimage&id=";
    public static final String operation_ListWorks = iPass_Service_Url + "APIs/ListWorks";
    public static final String operation_WorkUpload = iPass_Service_Url + "Default/UploadFileFromAPI";
    public static final String operation_AddWorkInspection = iPass_Service_Url + "APIs/AddWorkInspection";
    public static final String operation_GetWorkInspection = iPass_Service_Url + "APIs/GetWorkInspection";
}
