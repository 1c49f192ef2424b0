/*
 * Feeds a ViewPager one page per image URL. Each page is inflated from the artical_image layout
 * the first time it is requested. An ImageLoader then fills the page's ImageView, and the
 * ProgressBar is passed in alongside it. The page is kept in an array indexed by position. The
 * object handed back to the pager is the page View itself, which isViewFromObject compares by
 * identity.
 */
package com.app.colgate.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.colgate.R;
import com.app.colgate.lazyload.ImageLoader;

import java.util.ArrayList;

public class ImageView_Pager_Adapter extends PagerAdapter {
    Artical_Image act;
    Context context;
    LayoutInflater inflator;
    View[] layout;
    ImageLoader[] image;
    ArrayList<String> url;

    public ImageView_Pager_Adapter(Artical_Image Article,
                                   ArrayList<String> url, Context context) {
        this.act=Article;
        this.context=context;
        // Both caches are sized once from url.size(), so every position the pager asks for must
        // stay below that count.
        layout=new View[url.size()];
        image=new ImageLoader[url.size()];
        this.url=url;
        inflator= (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return url.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Pages are inflated once and cached for reuse
        if (layout[position] == null){
            // Inflated with no parent, so instantiateItem can attach the page to the pager itself.
            layout[position] = inflator.inflate(R.layout.artical_image, null);
            image[position]=new ImageLoader(context);
            ProgressBar pb=(ProgressBar)layout[position].findViewById(R.id.progress_image_bg);
            ImageView iv=(ImageView)layout[position].findViewById(R.id.article_image);
            image[position].DisplayImage(url.get(position), iv,null,pb,0, 0, null);
        }
        ((ViewPager) container).addView(layout[position], 0);
        return layout[position];
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==((View) object);
    }

}
