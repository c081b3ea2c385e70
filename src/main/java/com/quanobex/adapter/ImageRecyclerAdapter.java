package com.quanobex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quanobex.R;
import com.quanobex.activities.Activity_OpenImage;
import com.quanobex.model.WorkEstimationImage;
import com.cyvador.PersistentCookieStore;
import com.cyvador.Service_Operations;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.MyViewHolder> {
    /**
     * Public and static, so any code can replace it and every adapter instance sees the same
     * value.
     */
    public static PersistentCookieStore psCookie;
    private Context context;
    /**
     * Holds the list object passed to the constructor, not a copy, so updateData and removeItem
     * also change the caller's list.
     */
    private ArrayList<WorkEstimationImage> dataItems;
    private OnItemClickedListener itemClickedListener;
    private ArrayList<WorkEstimationImage> dupdataList = new ArrayList<WorkEstimationImage>();
    private int list_count = 0;
    private LayoutInflater inflater;
    /**
     * Built once in the constructor. The stub drawable is shown while loading, for an empty URI
     * and on failure. Images are cached in memory and on disk, and EXIF orientation is applied.
     */
    private DisplayImageOptions options;
    private AnimateFirstDisplayListener animateFirstListener;

    public ImageRecyclerAdapter(Context context, ArrayList<WorkEstimationImage> data) {
        this.context = context;
        this.dataItems = data;
        inflater = LayoutInflater.from(context);
        this.animateFirstListener = new AnimateFirstDisplayListener();
        // UIL
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_stub) // resource or drawable
                .showImageOnFail(R.drawable.ic_stub) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. With no listener set, a
     * confirmed removal does nothing.
     */
    public void setListener(ImageRecyclerAdapter.OnItemClickedListener listener) {
        this.itemClickedListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.workview_submit_imageadapter, viewGroup, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // Visibility is reset on every bind because holders are recycled. In this adapter the
            // name label is always hidden.
            holder.camera_image1.setVisibility(View.VISIBLE);

            holder.imagename1.setVisibility(View.GONE);
            if (dataItems.get(position).getImagePath() != null) {
                if (dataItems.get(position).getImagePath().contains("file://mnt//")) {
                    // Strip the pseudo-URI prefix to get the local file path
                    File imageFile = new File(dataItems.get(position).getImagePath().replace("file://mnt//", ""));
                    Picasso.with(context).load(imageFile).into(holder.camera_image1);
                } else {
                    // Without the marker the stored bitmap is used, and a null bitmap leaves the
                    // ImageView unchanged.
                    if (dataItems.get(position).getImageBitmap() != null) {
                        holder.camera_image1.setImageBitmap(dataItems.get(position).getImageBitmap());
                    }
                }

            } else {
                // With no path the bitmap is set directly, so a null bitmap clears the ImageView.
                holder.camera_image1.setImageBitmap(dataItems.get(position).getImageBitmap());
            }
        } catch (ArrayIndexOutOfBoundsException icx) {
            icx.printStackTrace();
        } catch (IndexOutOfBoundsException icx) {
            icx.printStackTrace();
        }


        // The position is read from the holder at click time, so rows shifted by removeItem
        // report their current position.
        holder.image_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap from the adapter's context, which must be able
                // to show a dialog. Choosing No or cancelling leaves the list untouched.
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
                                try {
                                    int pos = holder.getAdapterPosition();
                                    // NO_POSITION (-1) means the row was removed or is waiting for
                                    // layout. Skipping that case means the listener never receives
                                    // -1.
                                    if (itemClickedListener != null && pos != RecyclerView.NO_POSITION) {
                                        itemClickedListener.onItemClick(pos);
                                    }

                                } catch (ArrayIndexOutOfBoundsException icx) {
                                    icx.printStackTrace();
                                } catch (IndexOutOfBoundsException icx) {
                                    icx.printStackTrace();
                                }

                            }
                        })
                        .show();


            }
        });

        holder.camera_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same current-position lookup as the remove button, so a detached row
                // ignores the tap.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent m = new Intent(context, Activity_OpenImage.class);
                // CLEAR_TOP finishes any activities above an existing Activity_OpenImage and
                // brings it forward, so repeated taps do not stack viewers.
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The stored path is passed unchanged, marker included, unlike the stripped path
                // used for the thumbnail.
                m.putExtra("loadURL", dataItems.get(pos).getImagePath());
                context.startActivity(m);
            }
        });

        holder.imagename1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(context, Activity_OpenImage.class);
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The URL is the service's image base followed by the label's trimmed text.
                m.putExtra("loadURL", Service_Operations.operation_GetImageUrl + ((TextView) v).getText().toString().trim());
                context.startActivity(m);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so edits count once RecyclerView is notified. An
        // empty list binds no rows.
        return dataItems.size();
    }

    /**
     * Writes each bitmap Picasso delivers as a quality-100 JPEG to saved.jpg at the external
     * storage root. createNewFile returns false when the file already exists, and FileOutputStream
     * then truncates it, so each load overwrites the last. Errors are only logged. The field keeps
     * the Target strongly reachable, since Picasso holds targets weakly.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/saved.jpg");
            try {
                file.createNewFile();
                FileOutputStream ostream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };


    /**
     * An empty path shows a toast instead of loading, and a null path throws on equals. After the
     * first init call, Universal Image Loader keeps its existing configuration and ignores the
     * later ones.
     */
    private void loadImage(String path, ImageView img) {
        if (path.equals("")) {
            Toast.makeText(context, "Please take picture", Toast.LENGTH_SHORT).show();
        } else {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
            ImageLoader.getInstance().displayImage(path, img, options, animateFirstListener);
        }
    }

    /**
     * Changes dataItems in place and rebinds every row. Passing dataItems itself leaves it empty,
     * because clear runs before addAll.
     */
    public void updateData(ArrayList<WorkEstimationImage> viewModels) {
        dataItems.clear();
        dataItems.addAll(viewModels);
        notifyDataSetChanged();
    }

    /**
     * Removes the item and animates only that row; the other rows' click handlers read their
     * current position from the holder.
     */
    public void removeItem(int position) {
        // position must lie in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException.
        // Removing before notifying lets getItemCount already report the new size.
        dataItems.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * onItemClick receives the current adapter position of the row whose removal was confirmed in
     * the dialog.
     */
    public interface OnItemClickedListener {


        public void onItemClick(int position);
    }

    /**
     * Looks up the three views once per inflated row, so binds do not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView camera_image1, image_remove;
        TextView imagename1;


        public MyViewHolder(View itemView) {
            super(itemView);
            camera_image1 = (ImageView) itemView.findViewById(R.id.camera_image1);
            imagename1 = (TextView) itemView.findViewById(R.id.imagename1);
            image_remove = (ImageView) itemView.findViewById(R.id.removeImage);

        }


    }

    public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Remembers every URI whose load has completed. The synchronized wrapper allows access
         * from more than one thread, and each lookup scans the whole list.
         */
        public final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // For example, the first completed load of "a.jpg" fades in over 500 ms and
                // records the URI, while a later bind of "a.jpg" displays with no fade. A null
                // bitmap records nothing.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
