/*
 * Shows a looping video as one slide of the image slider library. getView inflates a new layout on
 * each call, starts the video from the URL, and passes the root and its image view to
 * bindEventAndShow from BaseSliderView.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import br.com.dalvevo.posthaus.site.R;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public class CustomVideoSliderView extends BaseSliderView {
    private String videoUrl;

    CustomVideoSliderView(Context context, String videoUrl) {
        super(context);

        this.videoUrl = videoUrl;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_video_slider_view, null);
        ImageView target = (ImageView) v.findViewById(R.id.image_view);

        VideoView videoView = (VideoView) v.findViewById(R.id.video_view);
        // Looping is turned on once the media player is prepared, so the clip restarts each time
        // it ends.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));

        Uri video = Uri.parse(videoUrl);
        videoView.setVideoURI(video);
        videoView.start();

        bindEventAndShow(v, target);

        return v;
    }
}
