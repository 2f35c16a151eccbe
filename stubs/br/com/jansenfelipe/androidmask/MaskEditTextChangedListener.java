// Stand-in for androidmask's MaskEditTextChangedListener (br.com.jansenfelipe:androidmask, not
// served here): after each change the typed characters are laid into the mask, where '#' takes the
// next typed character and any other mask character is written as it is.
package br.com.jansenfelipe.androidmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskEditTextChangedListener implements TextWatcher {

    private static final char SLOT = '#';

    private final String mMask;
    private final EditText mEditText;
    private boolean mUpdating;

    public MaskEditTextChangedListener(String mask, EditText editText) {
        mMask = mask;
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mUpdating) {
            return;
        }
        String masked = applyMask(s.toString());
        if (!masked.equals(s.toString())) {
            mUpdating = true;
            // Through the view, not the Editable: a number field's key listener filters edits of
            // its Editable and would drop the mask's own characters
            mEditText.setText(masked);
            mEditText.setSelection(masked.length());
            mUpdating = false;
        }
    }

    private String applyMask(String text) {
        // The typed characters are the text without the mask's own characters.
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == SLOT || mMask.indexOf(c) < 0) {
                typed.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mMask.length() && next < typed.length(); i++) {
            char m = mMask.charAt(i);
            out.append(m == SLOT ? typed.charAt(next++) : m);
        }
        return out.toString();
    }
}
