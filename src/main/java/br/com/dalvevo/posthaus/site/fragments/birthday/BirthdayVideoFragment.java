/*
 * Shows a video in a WebView from an id passed as a fragment argument. onCreate fills videoId from
 * the arguments, and onCreateView inflates the layout and binds mWebView. onViewCreated then
 * builds the player URL from the id and loads it, so the injection has to happen before the view
 * is made. onResume and onPause pass the screen's state on to the WebView, and onDestroyView
 * releases the binding.
 */
package br.com.dalvevo.posthaus.site.fragments.birthday;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Plays the customer's birthday video (deep link 450) in the embedded video player, given the
 * video id taken from the link.
 */
@FragmentWithArgs
public class BirthdayVideoFragment extends BaseFragment {

    /**
     * The single %s takes the video id. The query asks the player to start on its own and play
     * inline.
     */
    static final String VIDEO_PLAYER_URL = "https://video.posthaus.example/embed/%s?autoplay=1&playsinline=1";

    /**
     * Filled by FragmentArgs.inject from the bundle that BirthdayVideoFragmentBuilder writes under
     * "videoId".
     */
    @Arg
    String videoId;

    @Bind(R.id.fragment_birthday_video_web_view)
    WebView mWebView;

    /**
     * Android recreates fragments through a public no-argument constructor, so the id has to
     * travel in the arguments.
     */
    public BirthdayVideoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills videoId, and throws IllegalStateException when the arguments or the id are
        // missing.
        FragmentArgs.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_birthday_video, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The embedded player page needs JavaScript to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Lets the player start without a tap and go full screen.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(String.format(VIDEO_PLAYER_URL, videoId));
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.fragment_birthday_video_title));
        // Restarts the WebView's work that onPause stopped.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        // Stops the sound when the screen is left.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mWebView through the generated binder once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
