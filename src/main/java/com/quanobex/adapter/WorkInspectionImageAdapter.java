/*
 * Binds inspection images into a RecyclerView. Each row shows a thumbnail, loaded either from a
 * local file through Picasso or from a bitmap held in the model, together with a remove icon and a
 * name label. Removal first asks for confirmation in a dialog, then reports the row's current
 * adapter position to the registered listener; updateData and removeItem change the shared
 * dataItems list and notify the view. Tapping the thumbnail opens an image screen with the item's
 * stored path, and tapping the label opens it with a URL built from a service base. Universal
 * Image Loader options and a fade-in listener are prepared in the constructor for loadImage.
 */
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
import com.quanobex.model.WorkInspectionImage;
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

public class WorkInspectionImageAdapter extends RecyclerView.Adapter<WorkInspectionImageAdapter.MyViewHolder> {

    /**
     * This is the list instance the caller passed in; updateData and removeItem change it in
     * place.
     */
    private ArrayList<WorkInspectionImage> dataItems;
    private LayoutInflater inflater;
    private AnimateFirstDisplayListener animateFirstListener;
    private DisplayImageOptions options;
    private Context context;
    private ArrayList<WorkInspectionImage> dupdataList = new ArrayList<>();
    private int list_count = 0;
    public static PersistentCookieStore psCookie;
    private OnItemClickedListener itemClickedListener;

    public interface OnItemClickedListener {
        void onItemClick(int position);
    }

    public WorkInspectionImageAdapter(Context context, ArrayList<WorkInspectionImage> dataItems) {

        System.out.println("Entered Workinspection adapter");
        this.context = context;
        this.dataItems = dataItems;
        inflater = LayoutInflater.from(context);
        animateFirstListener = new AnimateFirstDisplayListener();
        // Shows the stub drawable while loading, for an empty URI and on failure. Results are
        // cached in memory and on disk, and EXIF data is taken into account. These options are
        // used only by loadImage.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub).showImageOnFail(R.drawable.ic_stub)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    public void setListener(OnItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

    @Override
    public WorkInspectionImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.workview_submit_imageadapter, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {

                // Each bind shows the thumbnail and hides the name label.
                holder.camera_image1.setVisibility(View.VISIBLE);
                holder.imagename1.setVisibility(View.GONE);

                // Local files are marked with a "file://mnt//" prefix and loaded from disk
                if (dataItems.get(position).getImagePath().contains("file://mnt//")) {
                    File upImgFile = new File(dataItems.get(position).getImagePath().replace("file://mnt//", ""));
                    Picasso.with(context).load(upImgFile).into(holder.camera_image1);
                } else {
                    // Items without the marker show the bitmap already held in the model, with no
                    // loading step.
                    holder.camera_image1.setImageBitmap(dataItems.get(position).getImageBitmap());

                }


        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            // This catch handles index errors that are not array-specific, such as those from
            // ArrayList.get; the error is only logged.
            e.printStackTrace();
        }

        // The position is read from the holder at click time, so rows shifted by removeItem
        // report their current position.
        holder.image_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter does not remove anything itself; on "Yes" the listener decides what
                // happens, usually by calling removeItem.
                new MaterialDialog.Builder(context)
                        .title("Remove Image").positiveText("Yes")
                        .negativeText("No").content("Do you want to remove current image ?")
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
                                    // NO_POSITION means the row has already left the adapter or a
                                    // data change is pending, so the confirmation is ignored.
                                    if (itemClickedListener != null && pos != RecyclerView.NO_POSITION) {
                                        itemClickedListener.onItemClick(pos);
                                    }
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            }
        });

        holder.camera_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row shifted by an earlier removal opens
                // its current item.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, Activity_OpenImage.class);
                // If an Activity_OpenImage is already in the task, the activities above it are
                // cleared and that instance is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("loadURL", dataItems.get(pos).getImagePath());
                context.startActivity(intent);
            }
        });

        holder.imagename1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Activity_OpenImage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The URL is the service base followed by the trimmed label text; a label of "
                // img1.jpg " yields the base plus "img1.jpg".
                intent.putExtra("loadURL", Service_Operations.operation_GetImageUrl + ((TextView) v).getText().toString().trim());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    /**
     * Looks up the three child views once per inflated row, so later binds only set their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView camera_image1;
        TextView imagename1;
        ImageView image_remove;

        public MyViewHolder(View itemView) {
            super(itemView);
            camera_image1 = (ImageView) itemView.findViewById(R.id.camera_image1);
            imagename1 = (TextView) itemView.findViewById(R.id.imagename1);
            image_remove = (ImageView) itemView.findViewById(R.id.removeImage);
        }
    }

    /**
     * When Picasso delivers a bitmap, this writes it as a quality-100 JPEG named saved.jpg at the
     * root of external storage.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/saved.jpg");
            try {
                // createNewFile does nothing if the file already exists; FileOutputStream then
                // truncates it, so each load overwrites the previous image.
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
     * Replaces the whole contents and triggers a full rebind rather than per-item animations.
     */
    public void updateData(ArrayList<WorkInspectionImage> list) {
        this.dataItems.clear();
        this.dataItems.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // ArrayList.remove throws if the position is out of range; once it succeeds, later items
        // shift down by one.
        dataItems.remove(position);
        // Notifying only the removed slot lets RecyclerView animate the change and renumber the
        // rows that follow, which the holder-based click handlers rely on.
        notifyItemRemoved(position);
    }

    private void loadImage(final String imagePath, final ImageView view) {

        // A null path would throw here, since equals is called on it.
        if (imagePath.equals("")) {
            Toast.makeText(context, "Please take picture", Toast.LENGTH_SHORT).show();
        } else {

            // Universal Image Loader ignores, with a warning, any init after the first, so
            // repeated calls keep the first configuration.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
            ImageLoader.getInstance().displayImage(imagePath, view, options, animateFirstListener);

        }
    }

    /**
     * Fades an image in over 500 ms only the first time its URI finishes loading; later loads of
     * the same URI appear without animation. The URI set is a synchronized list, so access from
     * concurrent callbacks is serialized.
     */
    public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        public final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {

            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
