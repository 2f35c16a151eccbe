/*
 * Loads the page named by the url argument into a WebView with JavaScript and DOM storage on, and
 * shows the loading view until the page finishes. Arguments are injected in onCreate, so url and
 * toolbar are set before onViewCreated starts the load. The view is bound in onCreateView and
 * unbound in onDestroyView, so mWebView is usable only between them.
 */
package br.com.dalvevo.posthaus.site.fragments.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Shows one web page (such as the online chat) inside the app, with the given toolbar title. Links
 * followed on the page stay in the same view.
 */
@FragmentWithArgs
public class SimpleWebViewFragment extends BaseFragment {

    @Arg
    String toolbar;

    @Arg
    String url;

    @Bind(R.id.fragment_simple_web_view_web_view)
    WebView mWebView;

    /**
     * The framework recreates fragments through this empty constructor; the values come from the
     * arguments Bundle, not from constructor parameters.
     */
    public SimpleWebViewFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_simple_web_view, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // onPageFinished runs after each finished load, including pages reached through links, and
        // each time shows the content view.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String loadedUrl) {
                setVisibleView(VISIBLE_VIEW_CONTENT);
            }
        });
        // The loader shows until the page has loaded.
        setVisibleView(VISIBLE_VIEW_LOADING);
        mWebView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty is true for null as well as "", so a missing title leaves the current
        // action bar title as it is.
        if (!TextUtils.isEmpty(toolbar)) {
            setActionBarTitle(toolbar);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
