/*
 * Feeds an int array of drawable resource ids to a GridView, using the same item layout as the
 * RecyclerView resource list. Views are recycled through a tag-stored ViewHolder. Each new view is
 * sized to a pW by pW square once, and every bind starts a Glide load of that id with a cross-fade
 * and no disk cache.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorderel.MusicVideoMaker.PhotoEditor.R;

public class StickerGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private int[] objects;
    private int pW = 0;

    public StickerGridAdapter(Context context, int[] objects, int pW) {
        this.context = context;
        this.objects = objects;
        this.pW = pW;
        // The inflater is fetched once here and reused for every new cell.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return objects.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer.
        return objects[position];
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are stable only while the array is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final int item = objects[position];
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the layout gets params from the GridView when
            // attached; the size set below is written into them.
            view = inflater.inflate(R.layout.resource_item, null);
            holder = new ViewHolder(view);
            // Sizing happens only on inflation; recycled views already carry the pW square.
            holder.llForm.getLayoutParams().height = pW;
            holder.llForm.getLayoutParams().width = pW;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Runs on every bind, so a recycled view gets the image for its new position.
        Glide.with(context).load(item).crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgThumb);
        return view;
    }

    class ViewHolder {
        private LinearLayout llForm;
        private ImageView imgThumb;

        public ViewHolder(View view) {
            llForm = (LinearLayout) view.findViewById(R.id.llForm);
            imgThumb = (ImageView) view.findViewById(R.id.view_resource);
        }
    }

    public StickerGridAdapter setObjects(int[] objects) {
        // Only replaces the array; the grid shows it after the caller notifies the adapter.
        this.objects = objects;
        return this;
    }
}
