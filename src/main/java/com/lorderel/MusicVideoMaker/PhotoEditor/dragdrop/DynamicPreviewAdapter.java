/*
 * Fills a drag-and-drop grid with square photo tiles, loading each file path from this adapter's
 * own pathList through Glide. Each tile shows its 1-based position and either an edit icon or a
 * delete icon, depending on the shared isDelete flag. Tapping the delete icon leaves delete mode
 * and hands the tile's position to SortAndEditActivity.deleteItemImage. Both pathList and isDelete
 * can be swapped through chaining setters.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.dragdrop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.lorderel.MusicVideoMaker.PhotoEditor.R;
import com.lorderel.MusicVideoMaker.PhotoEditor.SortAndEditActivity;
import com.lorderel.MusicVideoMaker.PhotoEditor.gallerynew.ui.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicPreviewAdapter extends BaseDynamicGridAdapter {

    private SortAndEditActivity context;
    /**
     * A copy of the constructor's items, made at construction, while super receives the original
     * list; setPathList later replaces it by reference.
     */
    private ArrayList<String> pathList;
    /**
     * When true, every tile shows its delete icon instead of its edit icon.
     */
    private boolean isDelete = false;
    /**
     * Side of each square tile in pixels.
     */
    private int pW;

    public DynamicPreviewAdapter(SortAndEditActivity context, List<String> items, int columnCount, int pW) {
        super(context, items, columnCount);
        this.pathList = new ArrayList<>();
        this.pathList.addAll(items);
        this.context = context;
        this.pW = pW;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheeseViewHolder holder;
        // Size and holder are set up only for newly inflated views; recycled views keep the pW
        // size and the holder stored in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_drag, null);
            holder = new CheeseViewHolder(convertView);
            holder.rlMain.getLayoutParams().width = pW;
            holder.rlMain.getLayoutParams().height = pW;
            convertView.setTag(holder);
        } else {
            holder = (CheeseViewHolder) convertView.getTag();
        }

        // Gives the anonymous Glide target a final reference to this bind's holder.
        final CheeseViewHolder finalHolder = holder;
        // Decodes at most 200x200 whatever the tile size, and skips the disk cache, so each bind
        // decodes the file again. The target is tied to the image view, so a rebind cancels the
        // tile's earlier load.
        Glide.with(context).load(pathList.get(position)).asBitmap().override(200, 200).
                dontAnimate().placeholder(R.color.colorTranparent).diskCacheStrategy(DiskCacheStrategy.NONE).into(new ViewTarget<ShapedImageView, Bitmap>(finalHolder.image) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // Clears the recycled tile at load start so it does not keep showing the photo it
                // held before.
                finalHolder.image.setImageResource(android.R.color.transparent);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                finalHolder.image.setImageBitmap(resource);
            }
        });
        // Shows a 1-based index, so position 0 reads "1".
        holder.posImage.setText(String.valueOf(position + 1));
        // Runs on every bind, so recycled tiles always match the current mode.
        if (isDelete) {
            holder.imgDel.setVisibility(View.VISIBLE);
            holder.imageEdit.setVisibility(View.GONE);
        } else {
            holder.imgDel.setVisibility(View.GONE);
            holder.imageEdit.setVisibility(View.VISIBLE);
        }
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before the activity is called, so later binds show edit
                // icons. The position is the one captured at this bind.
                isDelete = false;
                context.deleteItemImage(position);
            }
        });

        return convertView;
    }

    private class CheeseViewHolder {
        private ShapedImageView image;
        private ImageView imgDel;
        private TextView posImage;
        private RelativeLayout rlMain;
        private ImageView imageEdit;

        private CheeseViewHolder(View view) {
            imageEdit = (ImageView) view.findViewById(R.id.imageEdit);
            image = (ShapedImageView) view.findViewById(R.id.item_img);
            imgDel = (ImageView) view.findViewById(R.id.imgeDelDrop);
            posImage = (TextView) view.findViewById(R.id.posImage);
            rlMain = (RelativeLayout) view.findViewById(R.id.rMainPhoto);
        }
    }

    public DynamicPreviewAdapter setPathList(ArrayList<String> pathList) {
        this.pathList = pathList;
        return this;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    public DynamicPreviewAdapter setIsDelete(boolean delete) {
        isDelete = delete;
        return this;
    }

    public boolean isDelete() {
        return isDelete;
    }
}
