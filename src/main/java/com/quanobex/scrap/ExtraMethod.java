/*
 * Deletes every ProposedWorkEstimation through its cascadeDelete in an asynchronous Realm
 * transaction, then logs how many estimation and WorkEstimationImagesItem rows remain. The Realm
 * opened on the calling thread is closed in both the success callback and the error callback, once
 * the background transaction has ended.
 */
package com.quanobex.scrap;

import android.util.Log;

import com.quanobex.model.realm.proposed.ProposedWorkEstimation;
import com.quanobex.model.realm.proposed.WorkEstimationImagesItem;

import io.realm.Realm;
import io.realm.RealmResults;

public class ExtraMethod {

    public void deleteEntries() {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<ProposedWorkEstimation> estimationRealmResults = realm.where(ProposedWorkEstimation.class).findAll();
                // Walks from the last index down so that, as deleted objects drop out of the live
                // results, the indexes still to be visited stay valid.
                for (int i = estimationRealmResults.size() - 1; i >= 0; i--) {
                    // A failure on one item is logged with its index, and the loop goes on to the
                    // next one.
                    try {
                        estimationRealmResults.get(i).cascadeDelete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("Delete Exception", "Position:" + i);
                    }
                }
                RealmResults<ProposedWorkEstimation> estimationList= realm.where(ProposedWorkEstimation.class).findAll();
                RealmResults<WorkEstimationImagesItem> estimationImageList= realm.where(WorkEstimationImagesItem.class).findAll();
                Log.d("ListSize", ""+estimationList.size()+","+estimationImageList.size());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });
    }
}
