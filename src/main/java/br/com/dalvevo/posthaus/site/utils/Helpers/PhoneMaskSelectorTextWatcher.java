/*
 * Switches a phone field between an eight-digit and a nine-digit mask as the user types.
 * Registered as a TextWatcher, it reads the current text and mask of the HasMask component on
 * every change and sets the other mask when the digit count crosses ten. Mask strings come from
 * app resources through the application context.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.text.Editable;
import android.text.TextWatcher;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.components.HasMask;

public class PhoneMaskSelectorTextWatcher implements TextWatcher {

    HasMask mHasMask;

    public PhoneMaskSelectorTextWatcher(HasMask hasMask) {
        this.mHasMask = hasMask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // The current mask is compared with both resource masks, so a field holding neither gets
        // one of them on its first change.
        String mask = mHasMask.getMaskFormat();


        selectMask(text, mask);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void selectMask(String text, String mask) {

        boolean shouldApplyEightDigitMask;
        String eightDigitNumberMask = PosthausApplication.getContext().getString(R.string.validation_8_digit_phone_mask);
        boolean isEightMaskApplied = eightDigitNumberMask.equals(mask);
        // Up to 10 digits (area code and 8 digits, 13 characters once masked) take the eight-digit
        // mask; more take the nine-digit one. Counting digits also serves a number set unmasked.
        // Each branch fires only when its mask isn't already set.
        int digits = text.replaceAll("[^0-9]", "").length();
        shouldApplyEightDigitMask = digits <= 10 && !isEightMaskApplied;

        boolean shouldApplyNineDigitMask;
        String nineDigitNumberMask = PosthausApplication.getContext().getString(R.string.validation_9_digit_phone_mask);
        boolean isNineMaskApplied = nineDigitNumberMask.equals(mask);
        shouldApplyNineDigitMask = digits > 10 && !isNineMaskApplied;

        // For "(11) 9876-5432" (10 digits) the eight-digit mask stays; one more digit makes 11 and
        // swaps in the nine-digit one; empty text counts 0 digits and takes the eight-digit mask.
        if (shouldApplyEightDigitMask) {
            mHasMask.setMaskFormat(eightDigitNumberMask);
        } else if (shouldApplyNineDigitMask) {
            mHasMask.setMaskFormat(nineDigitNumberMask);
        }
    }
}
