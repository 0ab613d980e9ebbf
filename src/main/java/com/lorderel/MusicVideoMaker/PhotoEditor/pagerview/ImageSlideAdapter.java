/*
 * Feeds a ViewPager with one image page per AdsObject. Tapping a page asks the hosting screen to
 * show details for that object's package name. Each page view is inflated on demand, added to the
 * container and returned as its own key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same object.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.pagerview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.moviemaker.mylibs.ConfigLibs;
import com.moviemaker.mylibs.json.AdsObject;
import com.lorderel.MusicVideoMaker.PhotoEditor.BaseAppCompat;
import com.lorderel.MusicVideoMaker.PhotoEditor.R;

import java.util.List;

public class ImageSlideAdapter extends PagerAdapter {
    private List<AdsObject> listAds;
    private Context mContext;

    public ImageSlideAdapter(Context context, List<AdsObject> list) {
        mContext = context;
        listAds = list;
    }

    @Override
    public int getCount() {
        return listAds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_pager_item, container, false);
        ImageView mImageView = (ImageView) view.findViewById(R.id.image_display);

        final AdsObject itemData = listAds.get(position);

        // The context must be a BaseAppCompat, since this handler casts it. Otherwise the cast
        // fails only when a page is tapped.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompat) mContext).showDetailApp(itemData.getPackagename());
            }
        });

        // PagerAdapter leaves adding the page to instantiateItem; the pager does not attach the
        // returned view itself.
        container.addView(view);
        // The address is ConfigLibs.urlImage followed by the item's image path. thumbnail(0.5f)
        // shows a half-resolution version first while the full image loads.
        Glide.with(mContext).load(ConfigLibs.urlImage + itemData.getUrlImage()).
                thumbnail(0.5f).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
