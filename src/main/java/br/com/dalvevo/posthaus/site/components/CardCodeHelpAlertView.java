/*
 * Shows a fixed help layout about the card code. Every constructor inflates that layout into this
 * view and binds it, and there is no data or listener to set afterwards.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CardCodeHelpAlertView extends LinearLayout {
    private Context mContext;

    public CardCodeHelpAlertView(Context context) {
        super(context);

        initialSetup(context);
    }

    public CardCodeHelpAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialSetup(context);
    }

    public CardCodeHelpAlertView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialSetup(context);
    }

    /**
     * Keeps the context in a field and uses it, rather than getContext(), to get the inflater
     * service.
     */
    private void initialSetup(Context context) {
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alert_view_credit_card_code_help, this, true);
        ButterKnife.bind(this);
    }
}
