/*
 * Shows one product of an exchange order as a row with a checkbox, image, name, size, paid value,
 * a quantity spinner and a reason spinner that starts hidden. Each constructor inflates the row
 * layout into this view, binds the fields and pads the bottom. setData then fills the row from one
 * item model and the array of reason responses. setData also sets mListenToSpinnerEvents to false
 * and posts a task that sets it to true after half a second, so the flag stays false while the
 * spinners receive their adapters.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.responses.exchange.ExchangeOrderProductReasonResponse;
import br.com.dalvevo.posthaus.site.models.view.ExchangeListModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ExchangeListItemMainInfo extends RelativeLayout {

    /**
     * The item most recently passed to setData; it is null until the first call.
     */
    public ExchangeListModel.OrderProductExchangeModel.OrderProductItemExchangeModel data;
    @Bind(R.id.component_exchange_list_item_checkBox)
    public CheckBox mSelected;
    @Bind(R.id.component_exchange_list_item_image)
    ImageView mImage;
    @Bind(R.id.component_exchange_list_item_name)
    CustomTextView mName;
    @Bind(R.id.component_exchange_list_item_main_info_counter)
    public Spinner mCounter;
    @Bind(R.id.component_exchange_list_item_main_info_counter_container)
    public LinearLayout mCounterContainer;
    @Bind(R.id.component_exchange_list_item_size)
    CustomTextView mSize;
    @Bind(R.id.component_exchange_list_item_old_price)
    CustomTextView mPrice;
    @Bind(R.id.component_exchange_list_item_main_info_reason)
    public Spinner mReason;
    @Bind(R.id.component_exchange_list_item_message)
    CustomTextView mMessage;
    private Context mContext;
    /**
     * False after construction and right after each setData, then true once the task posted by
     * that call runs 500 ms later.
     */
    private boolean mListenToSpinnerEvents;

    public ExchangeListItemMainInfo(Context context) {
        super(context);
        initialSetup(context);
    }

    public ExchangeListItemMainInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public ExchangeListItemMainInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialSetup(context);
    }

    private void initialSetup(Context context) {
        mContext = context;

        // Inflating with attachToRoot true adds the layout's views as children of this view, which
        // must happen before ButterKnife.bind can find them.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_exchange_list_item_main_info, this, true);
        ButterKnife.bind(this);

        // Bottom padding of one medium margin separates this row from the next.
        int pb = (int) getResources().getDimension(R.dimen.margin_medium);
        setPadding(0, 0, 0, pb);

        mListenToSpinnerEvents = false;
    }

    public void setData(ExchangeListModel.OrderProductExchangeModel.OrderProductItemExchangeModel data, ExchangeOrderProductReasonResponse[] exchangeOrderProductReasonResponses) {

        this.data = data;

        // The price view is made visible on every call, whatever state an earlier call left it in.
        mPrice.setVisibility(VISIBLE);

        setImage(data.getImage());
        mName.setText(data.getName());
        mPrice.setText(data.getPaidValue());
        setSize(data.getSize());

        // Builds the quantity choices 1 to n from the item's quantity string; "3" gives the list
        // 1, 2, 3. "0" or a negative number gives an empty list, and a non-numeric string makes
        // parseInt throw NumberFormatException.
        List<String> quantity = new ArrayList<>();
        for (int i = 1; i <= Integer.parseInt(data.getQuantity()); i++) {
            quantity.add(String.valueOf(i));
        }
        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, quantity);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // With no choices, the checkbox is disabled and the quantity spinner is hidden, and the
        // adapter is never attached to it.
        if (quantity.size() == 0) {
            mSelected.setEnabled(false);
            mCounter.setVisibility(GONE);
        } else {
            mCounter.setAdapter(dataAdapter);
        }

        // The reason descriptions keep the order of the response array; an empty array gives a
        // reason spinner with no entries.
        List<String> reminders = new ArrayList<>();
        for (int i = 0; i < exchangeOrderProductReasonResponses.length; i++) {
            reminders.add(exchangeOrderProductReasonResponses[i].getReasonDescription());
        }

        ArrayAdapter<String> dataAdapterReminder =
                new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, reminders);

        dataAdapterReminder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mReason.setAdapter(dataAdapterReminder);
        // The reason spinner is hidden on every call; it is public, so other code can show it.
        mReason.setVisibility(GONE);

        // Only the exact string "0" shows the message. This method never hides the message again
        // for any other value.
        if (data.getQuantity().equals("0")) {
            mMessage.setVisibility(VISIBLE);
            mMessage.setText(R.string.component_exchange_item_message);
        }

        mListenToSpinnerEvents = false;

        // Ignore spinner events raised while the adapters are being set
        Handler h = new Handler();
        // new Handler() uses the calling thread's Looper, so setData must run on a thread that has
        // one, such as the main thread. Each call posts its own task, so overlapping calls each
        // set the flag to true 500 ms after that call.
        long delay = 500;
        h.postDelayed(new Runnable() {
            public void run() {
                if (this != null) {
                    mListenToSpinnerEvents = true;
                }
            }
        }, delay);
    }

    /**
     * Prefixes the size with "Tam: ", so "M" becomes "Tam: M"; a null or empty size hides the
     * view.
     */
    private void setSize(String text) {
        if (text != null && !text.isEmpty()) {
            mSize.setVisibility(VISIBLE);
            mSize.setText("Tam: " + text);
        } else {
            mSize.setVisibility(GONE);
        }
    }

    /**
     * Loads the image named by data into mImage through PicassoHelper, with fit-center scaling.
     */
    private void setImage(String data) {
        PicassoHelper.loadImageFitCenter(mImage, data, mContext);
    }

}
