package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

/**
 * Shown in place of content that failed to load: a message and a retry button.
 */
public class AsyncRequestErrorPlaceholder extends LinearLayout {

    private CustomButton mTryAgainButton;

    public AsyncRequestErrorPlaceholder(Context context) {
        super(context);
        init();
    }

    public AsyncRequestErrorPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AsyncRequestErrorPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.component_async_request_error_placeholder, this, true);
        mTryAgainButton = (CustomButton) findViewById(R.id.component_async_request_error_placeholder_button);
    }

    /**
     * @param listener run when the retry button is pressed
     */
    public void setListener(View.OnClickListener listener) {
        mTryAgainButton.setOnClickListener(listener);
    }
}
