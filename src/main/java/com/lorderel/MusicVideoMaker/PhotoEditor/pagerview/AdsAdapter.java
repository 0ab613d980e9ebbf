/*
 * Supplies a RecyclerView with one tile per AdsObject, showing the object's icon loaded by Glide
 * and its name, at a width the caller chooses. The list is kept by reference, so the item count
 * and the bound data follow whatever the caller's list holds when each tile is bound.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.pagerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.moviemaker.mylibs.json.AdsObject;
import com.lorderel.MusicVideoMaker.PhotoEditor.R;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.MyViewHolder> {

    private Context context;
    private List<AdsObject> objects;
    /**
     * Pixel width written into each tile's layout params on every bind.
     */
    private int itemWidth = 0;

    public AdsAdapter(Context context, List<AdsObject> itemAdsObject, int itemWidth) {
        super();
        this.context = context;
        this.objects = itemAdsObject;
        this.itemWidth = itemWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AdsObject item = objects.get(position);
        // Set on every bind, not once at creation, because holders are recycled. It edits the
        // existing params object, which the coming layout pass reads.
        holder.llMainAds.getLayoutParams().width = itemWidth;

        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk,
        // so scrolling back reuses them without fetching again.
        Glide.with(context).load(item.getIcon()).crossFade().
                diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgThumbAds);
        holder.tvNameAds.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }


    /**
     * Looks up the three child views once per inflated tile, so each bind only reads fields.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMainAds;
        private ImageView imgThumbAds;
        private TextView tvNameAds;

        MyViewHolder(View view) {
            super(view);
            llMainAds = (LinearLayout) view.findViewById(R.id.llMainAds);
            imgThumbAds = (ImageView) view.findViewById(R.id.imgThumbAds);
            tvNameAds = (TextView) view.findViewById(R.id.tvNameAds);
        }
    }
}
