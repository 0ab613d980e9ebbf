/*
 * Shows square theme thumbnails, each backed by a drawable resource id, and applies the chosen
 * theme through VideoMakerActivity. Position 0 is a fixed "none" cell that clears the filter.
 * Tapping any other cell runs a background task that copies a PNG asset, named after the
 * drawable's entry name, into a temporary file, and then passes that file's path to
 * updateSourceFilter. isEffect decides whether the temporary file lives in the effect folder or in
 * the image-border folder.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.download;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.moviemaker.mylibs.asyntask.IDoBackGround;
import com.lorderel.MusicVideoMaker.PhotoEditor.R;
import com.lorderel.MusicVideoMaker.PhotoEditor.VideoMakerActivity;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.Config;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;

import java.io.File;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.MyViewHolder> {
    private String TAG = EffectAdapter.class.getSimpleName();
    /**
     * Side length applied to both the width and the height of every cell.
     */
    private int pH = 0;
    private boolean isEffect = true;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgThumbImage, imgThumbFilter;
        private RelativeLayout llMainFilter;

        public MyViewHolder(View view) {
            super(view);
            llMainFilter = (RelativeLayout) view.findViewById(R.id.llMainFilter);
            imgThumbImage = (ImageView) view.findViewById(R.id.imgThumbImage);
            imgThumbFilter = (ImageView) view.findViewById(R.id.imgThumbFilter);
        }
    }


    private VideoMakerActivity context;
    /**
     * Drawable resource ids, one per cell; the id at index 0 is never displayed.
     */
    private List<Integer> objects;

    public EffectAdapter(VideoMakerActivity context,
                         List<Integer> objects, int pH, boolean isEffect) {
        this.context = context;
        this.objects = objects;
        this.pH = pH;
        this.isEffect = isEffect;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final int item = objects.get(position);

        // Set on every bind, so each cell is a pH by pH square whatever size the inflated layout
        // gives.
        holder.llMainFilter.getLayoutParams().height = pH;
        holder.llMainFilter.getLayoutParams().width = pH;

        if (position == 0) {
            // Clears any photo a recycled holder may still show, since the none cell has no
            // background image.
            Glide.clear(holder.imgThumbImage);
            Glide.with(context).load(R.drawable.icon_none)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgThumbFilter);
        } else {

            Glide.with(context).load(item)
                    .placeholder(R.drawable.ic_load)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.imgThumbFilter);

            // The background photo is the input image file .0.jpg, and it is loaded only when that
            // file exists; every non-zero cell shows this same photo under its own overlay.
            String pathThumbnail = FileUtil.getImageInput()+"/.0.jpg";
            File mFile = new File(pathThumbnail);
            if (mFile.exists()) {
                Glide.with(context).load(pathThumbnail)
                        .placeholder(R.drawable.ic_load)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imgThumbImage);
            }
        }

        final String tmpPath;

        if (isEffect) {
            // All cells share one temporary file name, so each tap overwrites the previous copy.
            tmpPath = FileUtil.getEffectFolder() + "/." + Config.NAME_FILE_TMP;
        } else {
            tmpPath = FileUtil.getImageBorder() + "/." + Config.NAME_FILE_TMP;
        }

        holder.llMainFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is captured when the holder is bound, so the click acts on the index
                // this holder was bound with.
                if (position == 0) {

                    context.updateSourceFilter(null);

                } else {

                    // A drawable named, for example, frame1 maps to the asset theme/frame1.png;
                    // the asset is looked up by that exact name.
                    final String pathAsset = "theme/" + context.getResources().getResourceEntryName(item) + ".png";

                    context.doBackGround(new IDoBackGround() {
                        @Override
                        public void onDoBackGround(boolean isCancelled) {
                            // The copy is done in onDoBackGround and the path is handed to the
                            // activity in onCompleted; isCancelled is not checked.
                            FileUtil.copyFileAssets(context, pathAsset, tmpPath);

                        }

                        @Override
                        public void onCompleted() {
                            context.updateSourceFilter(tmpPath);
                        }
                    });

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objects.size();

    }
}
