/*
 * Builds a search bar with a text field, a microphone button and a clear button, and reports
 * searches through SubmitSearchListener. Typing toggles the buttons: the clear button shows while
 * there is text, and the microphone shows while the field is empty, but only when some activity
 * handles speech recognition. Voice search starts the system recognizer from the hosting Activity
 * with request code 5. The Activity has to pass the returned data to onSpeechRecognitionResults,
 * which fills the field and submits it.
 */
package br.com.dalvevo.posthaus.site.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.Permissions.MicrophonePermission;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CustomSearchView extends LinearLayout {

    @Bind(R.id.search_view_edit_text)
    protected CustomSimpleEditText mEditText;

    @Bind(R.id.search_view_mic_button)
    protected ImageView mMicButton;

    @Bind(R.id.search_view_clear_button)
    protected ImageView mClearButton;

    private Context mContext;

    private SubmitSearchListener mListener;

    /**
     * Turned off in setupMicButton when no recognizer exists, so the text watcher never shows the
     * microphone again.
     */
    private boolean hasVoiceSearch = true;

    public CustomSearchView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * The layout must be inflated before ButterKnife.bind, which looks up the child ids, and the
     * setup steps need the bound fields.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            inflater.inflate(R.layout.component_custom_search_view, this, true);
        }
        ButterKnife.bind(this);

        setupMicButton();
        setupClearButton();
        setupEditText();

        mEditText.requestFocus();
    }

    private void setupClearButton() {
        mClearButton.setOnClickListener(view -> mEditText.setText(""));
    }

    /**
     * An empty list from the PackageManager means no activity would accept the intent as a default
     * action.
     */
    private boolean isCallable(Intent intent) {
        List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void setupMicButton() {
        mMicButton.setOnClickListener(v -> startListening());

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        if (!isCallable(intent)) {
            mMicButton.setVisibility(GONE);
            hasVoiceSearch = false;
        }
    }

    /**
     * Uses the first, highest-ranked recognizer hypothesis. If the extra is absent the field keeps
     * its current text, and that text is still submitted when it is not empty.
     */
    public void onSpeechRecognitionResults(Intent data) {
        ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

        if (result != null) {
            setText(result.get(0));
        }

        if (mListener != null && !getText().isEmpty()) {
            mListener.onSubmit(getText());
        }
    }

    public void startVoiceSearch() {
        startListening();
    }

    /**
     * Launches only when the microphone permission is already granted; otherwise the call only
     * starts the permission request, so the user has to tap again afterwards. The Context must be
     * an Activity, which receives the result.
     */
    private void startListening() {
        if (checkPermission()) {
            Intent mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            mSpeechRecognizerIntent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new String[0]);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pt-BR");
            ((Activity) mContext).startActivityForResult(mSpeechRecognizerIntent, 5);
        }
    }

    /**
     * Returns false right after starting a request, without waiting for the user's answer.
     */
    private boolean checkPermission() {
        MicrophonePermission permission = new MicrophonePermission(mContext, null);

        boolean ok = true;
        if (!permission.isPermitted()) {
            permission.requestPermission();
            ok = false;
        }

        return ok;
    }

    private void setupEditText() {
        // Enter is consumed only when a listener is set; otherwise false lets the key fall through
        // to default handling.
        mEditText.setOnKeyListener((v, keyCode, event) -> {
            boolean action = false;

            if (wasEnterPressed(keyCode, event) && mListener != null) {
                mListener.onSubmit(getText());
                action = true;
            }

            return action;
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    mClearButton.setVisibility(GONE);
                    if (hasVoiceSearch) {
                        mMicButton.setVisibility(VISIBLE);
                    }
                } else {
                    // INVISIBLE keeps the microphone's space in the row while the clear button
                    // shows.
                    mMicButton.setVisibility(INVISIBLE);
                    mClearButton.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Checking ACTION_DOWN means one Enter press, which also sends ACTION_UP, submits once.
     */
    private boolean wasEnterPressed(int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Adds a watcher next to the one from setupEditText instead of replacing it.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Puts the cursor after the new text; text must not be null.
     */
    public void setText(String text) {
        mEditText.setText(text);
        mEditText.setSelection(text.length());
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setSubmitSearchListener(SubmitSearchListener listener) {
        mListener = listener;
    }

    public interface SubmitSearchListener {
        void onSubmit(String searchTerm);
    }
}
