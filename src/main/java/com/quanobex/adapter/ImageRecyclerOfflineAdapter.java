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
import com.quanobex.model.realm.work.WorkInspectionImageOffline;
import com.cyvador.ReturningClass;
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

public class ImageRecyclerOfflineAdapter extends RecyclerView.Adapter<ImageRecyclerOfflineAdapter.MyViewHolder> {
    private Context context;
    /**
     * Same list object as the constructor argument, so the caller's later edits appear once the
     * adapter is notified.
     */
    private ArrayList<WorkInspectionImageOffline> dataItems;
    private OnItemClickedListener itemClickedListener;
    private int list_count = 0;
    private LayoutInflater inflater;
    /**
     * Built once in the constructor. It uses the stub drawable for loading, an empty URI and
     * failure, and caches in memory and on disk with EXIF orientation applied.
     */
    private DisplayImageOptions options;
    private AnimateFirstDisplayListener animateFirstListener;


    /**
     * data must be non-null, because its size is read at once.
     */
    public ImageRecyclerOfflineAdapter(Context context, ArrayList<WorkInspectionImageOffline> data) {
        this.context = context;
        this.dataItems = data;
        // The construction-time count is kept here, while getItemCount reads the current list
        // size, so later changes to the list are reflected once the adapter is notified.
        list_count = data.size();
        inflater = LayoutInflater.from(context);
        this.animateFirstListener = new AnimateFirstDisplayListener();
        // UIL
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_stub) // resource or drawable
                .showImageOnFail(R.drawable.ic_stub) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();

    }

    public void setListener(ImageRecyclerOfflineAdapter.OnItemClickedListener listener) {
        this.itemClickedListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // Uses the inflater built from the constructor's context. attachToRoot is false because
        // RecyclerView adds the row itself.
        v = inflater.inflate(R.layout.workview_submit_imageadapter, viewGroup, false);


        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            if (dataItems.get(position).getPath().contains("file://mnt/")) {
                try {
                    holder.camera_image1.setVisibility(View.VISIBLE);
                    // The trimmed path is handed whole, marker included, to Universal Image
                    // Loader. A path of only spaces trims to "" and shows the toast instead.
                    loadImage(dataItems.get(position).getPath().trim(), holder.camera_image1);
                    holder.imagename1.setVisibility(View.GONE);

                } catch (ArrayIndexOutOfBoundsException icx) {
                    icx.printStackTrace();
                } catch (IndexOutOfBoundsException icx) {
                    icx.printStackTrace();
                }
            } else {
                // Rows without the marker show both the thumbnail and the label, so the label's
                // visibility is set on every bind for recycled holders.
                holder.camera_image1.setVisibility(View.VISIBLE);
                loadImage(dataItems.get(position).getPath().trim(), holder.camera_image1);
                holder.imagename1.setVisibility(View.VISIBLE);
                try {
                    // The label shows getImage(), which the label tap later appends to the server
                    // image URL.
                    holder.imagename1.setText(dataItems.get(position).getImage());
                } catch (ArrayIndexOutOfBoundsException icx) {
                    icx.printStackTrace();
                } catch (IndexOutOfBoundsException icx) {
                    icx.printStackTrace();
                }


            }
        } catch (ArrayIndexOutOfBoundsException icx) {
            icx.printStackTrace();
        } catch (IndexOutOfBoundsException icx) {
            icx.printStackTrace();
        }
        // The handler is rebuilt on each bind and uses the position captured at that bind.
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
                                try {
                                    // Only onItemClick is called here. Nothing happens when no
                                    // listener is set or the user picks No.
                                    if (itemClickedListener != null) {
                                        itemClickedListener.onItemClick(position);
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
                try {
                    // Passes the trimmed stored path to ReturningClass.zoomShow. An index error
                    // from get is logged and the tap does nothing.
                    ReturningClass.zoomShow(context, dataItems.get(position).getPath().trim());
                } catch (ArrayIndexOutOfBoundsException icx) {
                    icx.printStackTrace();
                } catch (IndexOutOfBoundsException icx) {
                    icx.printStackTrace();
                }
            }
        });
        holder.imagename1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(context, Activity_OpenImage.class);
                // CLEAR_TOP brings an existing Activity_OpenImage forward and finishes the
                // activities above it.
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                m.putExtra("loadURL", Service_Operations.operation_GetImageUrl + ((TextView) v).getText().toString().trim());
                context.startActivity(m);
            }
        });

    }

    @Override
    public int getItemCount() {
        // This returns the current size of dataItems.
        return dataItems.size();
    }



    /**
     * An empty path shows a toast instead of loading, and a null path throws on equals.
     */
    private void loadImage(String path, ImageView img) {
        if (path.equals("")) {
            Toast.makeText(context, "Please take picture", Toast.LENGTH_SHORT).show();
        } else {
            // After the first call, Universal Image Loader keeps its configuration and ignores the
            // later init calls.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
            ImageLoader.getInstance().displayImage(path, img, options, animateFirstListener);
        }
    }

    /**
     * Implementers must supply both methods, though this adapter's removal dialog calls only
     * onItemClick.
     */
    public interface OnItemClickedListener {
        public void onItemClick(int position);

        public void onImageRemove(int position);
    }

    /**
     * Caches the thumbnail, label and remove-button views once per inflated row.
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
         * Keeps every URI already shown, per adapter instance. The synchronized wrapper allows
         * access from several threads.
         */
        public final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // For example, the first completed load of a URI fades in over 500 ms and is
                // recorded, and later loads of it appear without a fade.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Saves each bitmap Picasso delivers as a quality-100 JPEG named saved.jpg at the external
     * storage root, overwriting the previous file. Failures are only logged.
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
}
