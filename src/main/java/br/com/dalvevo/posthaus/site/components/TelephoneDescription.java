/*
 * Shows a description next to a phone-number button that opens the dialer. initialSetup inflates
 * the layout, binds both views and installs the click handler. setDescription and setPhoneNumber
 * only set text, and the button's current text is what gets dialed.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.Permissions.PhoneCallPermission;

import butterknife.Bind;
import butterknife.ButterKnife;

public class TelephoneDescription extends LinearLayout {
    @Bind(R.id.component_telephone_description)  CustomTextView mDescription;
    @Bind(R.id.component_telephone_number)       CustomButton   mPhoneButton;

    public TelephoneDescription(Context context) {
        super(context);
        initialSetup(context);
    }

    public TelephoneDescription(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public TelephoneDescription(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    /**
     * context is final because the click listener keeps it to check permission and to start the
     * dialer activity.
     */
    private void initialSetup(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_telephone, this, true);
        ButterKnife.bind(this);

        mPhoneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new permission helper is built on each click. Without permission, the request
                // is made and no dialer opens on that click, so the user taps again after
                // granting.
                PhoneCallPermission phoneCallPermission = new PhoneCallPermission(context, null);
                if (phoneCallPermission.isPermitted()) {
                    // A button text of 5551234 becomes the URI tel:5551234 for ACTION_DIAL, which
                    // opens the dialer with the number filled in.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneButton.getText())));
                } else {
                    phoneCallPermission.requestPermission();
                }
            }
        });
    }

    public void setDescription(String text) {
        mDescription.setText(text);
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneButton.setText(phoneNumber);
    }
}
