/*
 * Binds an int array of drawable resource ids to RecyclerView cells. Each cell is forced to a pW
 * by pW square, and its image is loaded through Glide with a cross-fade and no disk caching. The
 * item count follows the array length, and setObjects swaps the array for chaining.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorderel.MusicVideoMaker.PhotoEditor.R;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.MyViewHolder> {

    private Context context;
    private int[] objects;
    /**
     * Side of each square cell in pixels; the constructor sets it.
     */
    private int pW = 0;

    public ResourceAdapter(Context context, int[] objects, int pW) {
        this.context = context;
        this.objects = objects;
        this.pW = pW;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resource_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int item = objects[position];
        // Set on every bind rather than only when the holder is created, so each cell keeps the pW
        // size.
        holder.llForm.getLayoutParams().height = pW;
        holder.llForm.getLayoutParams().width = pW;
        // Loads an int, which Glide treats as a resource id, not a file path.
        Glide.with(context).load(item).crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgThumb);
    }

    @Override
    public int getItemCount() {
        return objects.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgThumb;
        private LinearLayout llForm;

        MyViewHolder(View view) {
            super(view);
            llForm = (LinearLayout) view.findViewById(R.id.llForm);
            imgThumb = (ImageView) view.findViewById(R.id.view_resource);
        }
    }

    public ResourceAdapter setObjects(int[] objects) {
        // Swaps the array without notifying; the list changes only when the caller notifies the
        // adapter.
        this.objects = objects;
        return this;
    }
}
