/*
 * Supplies square grid cells for picking a video, each showing a Glide thumbnail, the name and the
 * duration. It keeps its own copy of the video list and reuses cells through a ViewHolder stored
 * in the view's tag.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.mystudio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorderel.MusicVideoMaker.PhotoEditor.R;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.UtilLibs;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Filled once in the constructor, so later changes to the caller's list are not seen.
     */
    private ArrayList<VideoEntity> mList = new ArrayList<>();
    /**
     * Side length in pixels given to each new cell, which makes the cell square.
     */
    private int pW;

    public SelectVideoAdapter(Context context, List<VideoEntity> objects, int pW) {
        mList.addAll(objects);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pW = pW;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoEntity item = mList.get(position);
        ViewHolder holder;
        // The size is set only when a cell is inflated; recycled cells already carry it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_video_item, null);
            holder = new ViewHolder(convertView);
            holder.rlMain.getLayoutParams().width = pW;
            holder.rlMain.getLayoutParams().height = pW;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Image, name and duration are rebound on every call, because a recycled cell still shows
        // its previous video.
        Glide.with(context).load(item.getFilePath()).into(holder.mCoverImage);
        holder.mNameText.setText(item.getFileName().replace(".mp4", ""));
        holder.mTimeText.setText(UtilLibs.convertDuration(item.getDuration()));
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rlMain;
        ImageView mCoverImage;
        TextView mNameText;
        TextView mTimeText;

        public ViewHolder(View view) {
            rlMain = (RelativeLayout) view.findViewById(R.id.rlMainVideoView);
            mCoverImage = (ImageView) view.findViewById(R.id.thumbnail);
            mNameText = (TextView) view.findViewById(R.id.tv_video_name);
            mTimeText = (TextView) view.findViewById(R.id.tv_video_duration);
        }
    }
}
