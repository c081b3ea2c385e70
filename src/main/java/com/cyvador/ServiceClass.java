/*
 * Sends POST requests on background AsyncTasks through the HTTP client from ReturningClass and
 * hands the outcome to the registered ResponseListener. The proposed-works request collects each
 * item's work-order detail and estimation from the JSON reply. It then upserts them into the
 * default Realm in an asynchronous transaction, reporting success or failure only after that
 * transaction finishes. The list-work request sends a multipart body, dismisses the progress
 * indicator, and reports success or "Work not found!" from the reply's Status flag. Both tasks
 * read the shared context and listener fields when they run.
 */
package com.cyvador;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quanobex.model.realm.proposed.ProposedWorkDetail;
import com.quanobex.model.realm.proposed.ProposedWorkEstimation;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceClass {

    private Context context;
    private ResponseListener listener;

    /**
     * GetProposedWorks calls the listener without a null check, so set it before calling
     * getProposedWorks; GetListWork skips the listener when it is null.
     */
    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public ServiceClass(Context context) {
        this.context = context;

    }

    /**
     * The URL becomes params[0] and the work title params[1] of the task, and the title is sent as
     * a single form field.
     */
    public void getProposedWorks(String url, String workTitle) {
        new GetProposedWorks().execute(url, workTitle);
    }

    /**
     * The type argument is ignored and the status and work title are sent empty.
     */
    public void getListWorks(int TYPE_TEMPORARY, String coreUrl) {
        new GetListWork().execute("", coreUrl, "");
    }

    /**
     * The arguments are passed in the order the task reads them: status, URL, work title.
     */
    public void getListWorks(String currentStatus, String coreUrl, String workType) {
        new GetListWork().execute(currentStatus, coreUrl, workType);
    }

    private class GetProposedWorks extends AsyncTask<String, Void, String> {
        String responseStr = "";
        Object responce = null;
        DatabaseHandler db;
        String currentStatus = "";
        int currentPointerWorkIDLocal;

        @Override
        protected void onPreExecute() {
            db = new DatabaseHandler(context);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient client = ReturningClass.getHttpClient(context);
                HttpPost postMethod = new HttpPost(params[0]);
                postMethod.setHeader("X-Requested-With", "XMLHttpRequest");
                List nameValuePairs = new ArrayList(1);
                nameValuePairs.add(new BasicNameValuePair("workTitle", params[1]));
                Log.d("ProposedWorks-Request", "" + nameValuePairs.toString());
                postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = client.execute(postMethod);
                HttpEntity httpEntity = response.getEntity();
                if (httpEntity != null) {
                    responce = EntityUtils.toString(httpEntity);
                }
                // If the response has no entity, responce stays null and toString throws a
                // NullPointerException. The catch below turns that into an empty result, just as
                // with an I/O failure.
                responseStr = responce.toString();
            } catch (IOException e) {
                responseStr = "";
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                responseStr = "";
                e.printStackTrace();
            } catch (NullPointerException e) {
                responseStr = "";
                e.printStackTrace();
            }
            // Every failure path returns the empty string, which onPostExecute then cannot parse
            // and reports as an error.
            return responseStr;
        }

        @Override
        protected void onPostExecute(String str) {
            Log.d("iPASlistpwork-Response", str);
            super.onPostExecute(str);
            JSONArray workType = new JSONArray();
            JSONObject proposedWorkEstimation = null;
            try {
                // An empty response string fails to parse here and is reported to the listener
                // as an error.
                JSONObject root = new JSONObject(str);
                JSONArray data = root.optJSONArray("Data");
                // Every item adds its work-order detail to the array, but the estimation is
                // overwritten on each pass, so only the last item's estimation is stored. With two
                // items, workType holds two objects and proposedWorkEstimation holds the second
                // one.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    workType.put(item.optJSONObject("WorkOrderDetailRealm").optJSONObject("Data"));
                    proposedWorkEstimation = item.optJSONObject("ProposedWorkEstimation").optJSONObject("Data");
                }

                String data1 = workType.toString();
                // When Data is empty, the estimation stays null and is reported as a parse error.
                if (proposedWorkEstimation == null) {
                    throw new JSONException("ProposedWorkEstimation missing");
                }
                String data2 = proposedWorkEstimation.toString();
                // Realm's JSON import methods take strings, so the array and the object are passed
                // on in text form.
                settingRealmData(data1,data2);
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError("Error");
            }

        }
    }

    private void settingRealmData(String data1, String data2) {
        // The instance opened here is closed in whichever callback runs, after the asynchronous
        // transaction ends.
        Realm realm = Realm.getDefaultInstance();
        if (realm!=null){
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The array string creates or updates one ProposedWorkDetail per element, and
                    // the object string creates or updates one ProposedWorkEstimation, each
                    // matched by primary key. Both writes commit together or not at all.
                    realm.createOrUpdateAllFromJson(ProposedWorkDetail.class,data1);
                    realm.createOrUpdateObjectFromJson(ProposedWorkEstimation.class,data2);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    // Transaction was a success.
                    listener.onSuccess(new JSONObject());
                    realm.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    // Transaction failed and was automatically canceled.
                    Log.d("Error", ""+error.getMessage());
                    listener.onError("Error");
                    realm.close();
                }
            });
        }
    }

    private class GetListWork extends AsyncTask<String, Void, String> {
        String responseStr = "";
        Object responce = null;

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient client = ReturningClass.getHttpClient(context);
                // The URL is params[1]; params[0] is the status and params[2] the work title.
                HttpPost postMethod = new HttpPost(params[1]);
                postMethod.setHeader("X-Requested-With", "XMLHttpRequest");
                MultipartEntity entity = new MultipartEntity();
                entity.addPart("Dierction", new StringBody("1"));
                entity.addPart("Status", new StringBody(params[0]));
                entity.addPart("workTitle", new StringBody(params[2]));
                // The buffer only serves to log the body. A negative content length would make
                // this constructor throw IllegalArgumentException, which is caught below.
                ByteArrayOutputStream stream = new ByteArrayOutputStream((int) entity.getContentLength());
                entity.writeTo(stream);
                Log.d("LISTWORK-REQUEST", (new String(stream.toByteArray())));
                postMethod.setEntity(entity);
                HttpResponse response = client.execute(postMethod);
                HttpEntity httpEntity = response.getEntity();
                if (httpEntity != null) {
                    responce = EntityUtils.toString(httpEntity);
                }
                // As in GetProposedWorks, a missing entity ends in a caught NullPointerException
                // and an empty result.
                responseStr = responce.toString();
            } catch (IOException e) {
                responseStr = "";
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                responseStr = "";
                e.printStackTrace();
            } catch (NullPointerException e) {
                responseStr = "";
                e.printStackTrace();
            }
            return responseStr;
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);

            Log.d("iPASlistwork-Response", str);
            try {
                // The dismissal runs before parsing, so the indicator closes on every outcome,
                // including errors. An IllegalStateException from it is logged and ignored.
                ReturningClass.progressDismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (str != null) {
                try {
                    JSONObject json = new JSONObject(str);
                    // getBoolean throws JSONException when Status is missing or not readable as a
                    // boolean, and that case is also reported as "Work not found!". An empty
                    // response string ends in the same catch.
                    boolean status = json.getBoolean("Status");
                    if (status) {
                        if (listener != null) {
                            listener.onSuccess(json);
                        }
                    } else {
                        if (listener != null) {
                            listener.onError("Work not found!");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError("Work not found!");
                    }
                }
            }
        }
    }
}
