/*
 * Shows each offline estimation image from its stored path through Universal Image Loader, opens a
 * zoomed view on tap, and asks for confirmation before reporting a removal. The adapter holds the
 * caller's list and does not change it. After a confirmed remove it only calls the listener's
 * onItemClick with the row's position. The listener must update the list and notify the adapter.
 */
package com.quanobex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.quanobex.R;
import com.quanobex.model.realm.proposed.WorkEstimationImageOffline;
import com.cyvador.ReturningClass;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.ArrayList;

/**
 * Adapter for offline estimation images kept in Realm model objects; the twin of
 * ImageRecyclerOfflineAdapter for work images.
 */
public class ImageProposedOfflineAdapter extends RecyclerView.Adapter<ImageProposedOfflineAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy; positions given to the listener index into it.
     */
    private ArrayList<WorkEstimationImageOffline> dataItems;
    /**
     * Null until setListener is called; confirmed removals are then dropped.
     */
    private OnItemClickedListener itemClickedListener;
    private LayoutInflater inflater;
    /**
     * Built once: the stub drawable shows while loading, for an empty URI and on failure; bitmaps
     * are cached in memory and on disk and rotated by their EXIF data.
     */
    private DisplayImageOptions options;

    public ImageProposedOfflineAdapter(Context context, ArrayList<WorkEstimationImageOffline> data) {
        this.context = context;
        this.dataItems = data;
        inflater = LayoutInflater.from(context);
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_stub)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
    }

    public void setListener(ImageProposedOfflineAdapter.OnItemClickedListener listener) {
        this.itemClickedListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new MyViewHolder(inflater.inflate(R.layout.workview_submit_imageadapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.camera_image1.setVisibility(View.VISIBLE);
        // Runs on every bind; Universal Image Loader keeps its first configuration and ignores
        // later init calls.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        // trim drops surrounding whitespace from the stored path; a null path throws
        // NullPointerException here.
        ImageLoader.getInstance().displayImage(dataItems.get(position).getPath().trim(), holder.camera_image1, options);
        // The name label stays hidden; rows show only the picture.
        holder.imagename1.setVisibility(View.GONE);

        holder.image_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(context)
                        .title("Remove Image")
                        .positiveText("Yes")
                        .negativeText("No")
                        .content("Do you want to remove current image ?")
                        .negativeColorRes(R.color.material_blue_grey_800)
                        .titleGravity(GravityEnum.CENTER)
                        .btnSelector(R.drawable.md_btn_selector_custom)
                        .titleColorRes(R.color.main_blue)
                        .contentColorRes(android.R.color.black)
                        .dividerColorRes(R.color.material_pink_500)
                        .theme(Theme.LIGHT)
                        .cancelable(true)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // position is the value captured when this row was bound, not read
                                // again when the dialog is confirmed.
                                if (itemClickedListener != null) {
                                    itemClickedListener.onItemClick(position);
                                }
                            }
                        })
                        .show();
            }
        });

        holder.camera_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the zoom view on the same trimmed path the row displays.
                ReturningClass.zoomShow(context, dataItems.get(position).getPath().trim());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live, so the listener's edits appear after it calls a notify
        // method.
        return dataItems.size();
    }

    public interface OnItemClickedListener {
        public void onItemClick(int position);

        public void onImageRemove(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView camera_image1, image_remove;
        TextView imagename1;

        /**
         * Finds the picture, name label and remove button by id in the
         * workview_submit_imageadapter row layout.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            camera_image1 = (ImageView) itemView.findViewById(R.id.camera_image1);
            imagename1 = (TextView) itemView.findViewById(R.id.imagename1);
            image_remove = (ImageView) itemView.findViewById(R.id.removeImage);
        }
    }
}
