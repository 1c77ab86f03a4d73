/*
 * Supplies a ViewPager with one page per BannerModel. instantiateItem inflates image_swipe_layout,
 * loads the model's ImageLink into its ImageView through Glide with disk caching off, adds the
 * page to the pager's container and returns the page view itself as the page key. When the model
 * has a non-empty URL, tapping the image opens that URL with an ACTION_VIEW intent. destroyItem
 * removes that same view, and isViewFromObject matches it by identity.
 */
package com.caltevik.rscharge.UI.Store.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltevik.rscharge.Api.Models.BannerModel;
import com.caltevik.rscharge.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<BannerModel> data;
    private LayoutInflater inflater;
    private Context ctx;

    public ImagePagerAdapter(Context ctx, List<BannerModel> data) {
        this.ctx = ctx;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a NullPointerException.
        if(data==null) return 0;
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so inflate returns the page itself, which is added to the
        // collection below and used as the page key.
        View itemView = inflater.inflate(R.layout.image_swipe_layout, collection, false);

        ImageView imageView = itemView.findViewById(R.id.imgSlider);
        final BannerModel imageModelData = data.get(position);

                // DiskCacheStrategy.NONE means each page creation fetches the image again rather
                // than reading a copy from disk.
                Glide.with(ctx).load(imageModelData.ImageLink).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView);
                if( !TextUtils.isEmpty(imageModelData.URL))
                {
               imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent();
                        
                        i.setAction(Intent.ACTION_VIEW);    
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        i.setData(Uri.parse(imageModelData.URL));   
                        // Needed because ctx may be a non-Activity context, which cannot start an
                        // activity outside a new task.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(i);
                    }
                });
            }

        collection.addView(itemView);

        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of image_swipe_layout to be a LinearLayout, or it throws
        // ClassCastException.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
