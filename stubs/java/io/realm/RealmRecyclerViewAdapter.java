// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter over live results. With autoUpdate it redraws (notifyDataSetChanged, on the
 * main thread) after every committed transaction while it is attached to a RecyclerView.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean autoUpdate;
    private RealmResults<T> adapterData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable listener = new Runnable() {
        @Override
        public void run() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    };

    public RealmRecyclerViewAdapter(RealmResults<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    public RealmRecyclerViewAdapter(RealmResults<T> data, boolean autoUpdate, boolean updateOnModification) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate) {
            Realm.COMMIT_LISTENERS.add(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Realm.COMMIT_LISTENERS.remove(listener);
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    public T getItem(int index) {
        return adapterData != null && index >= 0 && index < adapterData.size() ? adapterData.get(index) : null;
    }

    public RealmResults<T> getData() {
        return adapterData;
    }

    public void updateData(RealmResults<T> data) {
        this.adapterData = data;
        notifyDataSetChanged();
    }
}
