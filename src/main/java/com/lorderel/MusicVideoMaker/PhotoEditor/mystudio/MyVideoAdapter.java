/*
 * Shows saved videos as a RecyclerView list, each with its name, its duration and a thumbnail
 * loaded by Glide. Tapping a row's overflow icon stores that row's index in pos and opens a popup
 * menu. The menu listener and the delete dialog both read pos, so it must be set before either
 * runs. Sharing needs a BaseAppCompat context, and deleting the last video needs a
 * StudioVideoActivity context.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.mystudio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.moviemaker.mylibs.ConfigLibs;
import com.lorderel.MusicVideoMaker.PhotoEditor.BaseAppCompat;
import com.lorderel.MusicVideoMaker.PhotoEditor.R;
import com.lorderel.MusicVideoMaker.PhotoEditor.StudioVideoActivity;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.FileUtil;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.UtilLibs;

import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.MyViewHolder> {

    private Context context;
    private List<VideoEntity> objects;
    /**
     * Index of the row whose overflow icon was tapped; -1 until the first tap.
     */
    private int pos = -1;

    public MyVideoAdapter(Context context, List<VideoEntity> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_video_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        VideoEntity item = objects.get(position);
        String name = item.getFileName();
        // replace removes every ".mp4" in the name, not just a trailing extension.
        holder.mNameText.setText(name.replace(".mp4", ""));
        holder.mTimeText.setText(UtilLibs.convertDuration(item.getDuration()));
        Glide.with(context).load(item.getFilePath()).into(holder.mCoverImage);
        // The listener captures the position at bind time. After a delete, notifyDataSetChanged
        // rebinds the rows so the captured indices match the shorter list.
        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                showPopupMenu(holder.overflow);
            }
        });
    }

    /**
     * Showing popup menu when tapping on 3 dots
     */
    private void showPopupMenu(View view) {
        // Items come from menu_myvideo, and MyMenuItemClickListener dispatches on their ids.
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_myvideo, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
        popup.show();
    }

    private void showDialogDelete() {
        new MaterialDialog.Builder(context)
                .title(R.string.delete)
                .content(R.string.delete_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The path is read before remove, since remove shifts later items into
                        // pos.
                        FileUtil.deleteFile(objects.get(pos).getFilePath());
                        objects.remove(pos);
                        notifyDataSetChanged();
                        // When the last video is gone, the activity is told to show its empty
                        // state.
                        if (objects.size() == 0) {
                            ((StudioVideoActivity) context).showNoVideo();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Click listener for popup menu items
     */
    private class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public MyMenuItemClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // Shares the file with the app name and a store link built from
                // ConfigLibs.linkPlay plus the package name.
                case R.id.share_menu:
                    ((BaseAppCompat) context).shareImageAndText(objects.get(pos).getFilePath(), context.getString(R.string.app_name), ConfigLibs.linkPlay + context.getPackageName());
                    return true;
                case R.id.delete_menu:
                    showDialogDelete();
                    return true;
                default:
            }
            // Returning false leaves any other menu id unhandled here.
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameText, mTimeText;
        private ImageView mCoverImage, overflow;

        /**
         * View ids are looked up once per holder, so binding does no searches.
         */
        public MyViewHolder(View view) {
            super(view);
            mNameText = (TextView) view.findViewById(R.id.title);
            mTimeText = (TextView) view.findViewById(R.id.count);
            mCoverImage = (ImageView) view.findViewById(R.id.thumbnail);
            overflow = (ImageView) view.findViewById(R.id.overflow);
        }
    }
}
