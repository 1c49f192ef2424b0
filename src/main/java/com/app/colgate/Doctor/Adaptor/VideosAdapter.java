/*
 * Lists videos with a title and a thumbnail. Each thumbnail is fetched by its own ImageLoader,
 * with a progress bar shown while it loads. Rows and loaders are built once per position into
 * arrays sized to the list at construction. Tapping a row opens its MP4 link in whichever app
 * handles ACTION_VIEW for "video/mp4".
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.colgate.Doctor.Dentist_Videos;
import com.app.colgate.R;
import com.app.colgate.data.VideoData;
import com.app.colgate.lazyload.ImageLoader;

import java.util.ArrayList;

public class VideosAdapter extends BaseAdapter {

    /**
     * Static flag set to true whenever a row is built; nothing here resets it.
     */
    public static boolean videosadapter;
    Context context;
    ArrayList<VideoData> videodata;
    LayoutInflater inflator;
    Dentist_Videos dv;
    View[] view;
    ImageLoader[] image;

    public VideosAdapter(Context context, Dentist_Videos dv, ArrayList<VideoData> videodata) {
        this.dv = dv;
        this.context = context;
        this.videodata = videodata;
        image = new ImageLoader[videodata.size()];
        view = new View[videodata.size()];
        // The inflater is taken from the Dentist_Videos activity rather than from the context
        // argument.
        inflator = (LayoutInflater) dv.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return videodata.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return videodata.size();
    }

    @Override
    public View getView(final int position, View arg1, ViewGroup arg2) {
        // Rows are built once; later calls return the cached view and ignore the recycled view
        // argument.
        if (view[position] == null) {
            view[position] = inflator.inflate(R.layout.video_sublist, null);

            TextView tv = (TextView) view[position].findViewById(R.id.textView1);
            image[position] = new ImageLoader(context);
            tv.setText(videodata.get(position).title);
            ImageView view = (ImageView) this.view[position].findViewById(R.id.play);
            ImageView playbg = (ImageView) this.view[position].findViewById(R.id.video_bg);
            ProgressBar pb = (ProgressBar) this.view[position].findViewById(R.id.progress_image_bg);
            videosadapter = true;
            // Spaces in the thumbnail URL are encoded before loading, and the progress bar pb is
            // handed to the loader alongside the target image view.
            image[position].DisplayImage(removeSpace(videodata.get(position).images), playbg, null, pb, 0, 0, null);

            this.view[position].setId(position);
            this.view[position].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(videodata.get(position).mp4_link));
                    // setDataAndType sets the same URI again but adds the "video/mp4" type, so
                    // only video-capable apps are offered.
                    intent.setDataAndType(Uri.parse(videodata.get(position).mp4_link), "video/mp4");
                    dv.startActivity(intent);
                }
            });
        }
        return view[position];
    }

    /**
     * Replaces every space with %20 and leaves all other characters as they are; for example, "my
     * clip.jpg" becomes "my%20clip.jpg". A null string throws.
     */
    public String removeSpace(String str) {
        return str.replaceAll(" ", "%20");
    }

}
