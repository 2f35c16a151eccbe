/*
 * Shows a single row of up to four radio buttons, one per exchange option, and records which
 * option the user taps. The adapter always reports one item, and that row receives the whole
 * option list. Each option with code 0 to 3 makes its button visible, labels it with the option's
 * description and attaches a click listener. That listener writes the option's code into
 * optionSelected, which callers read afterwards.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.ExchangeOption;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ExchangeOptionAdapter extends RecyclerView.Adapter<ExchangeOptionAdapter.ViewHolder> {

    private ArrayList<ExchangeOption> mData;
    /**
     * Code of the last option clicked; it is 0 before any click, the same value as the first
     * option.
     */
    public int optionSelected;

    public ExchangeOptionAdapter(Context context, ArrayList<ExchangeOption> mData) {
        this.mData = mData;
    }

    public void setData(ArrayList<ExchangeOption> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at one because every option is drawn inside the same row rather than as its own
        // item; an empty list still yields that one row.
        return 1;
    }

    @Override
    public ExchangeOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_exchange_option, null);
        ViewHolder vH = new ViewHolder(v);
        return vH;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Passes the whole list regardless of position, which is always 0 here.
        holder.setData(mData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.component_exchange_option_radio1)
        RadioButton mOption1;

        @Bind(R.id.component_exchange_option_radio2)
        RadioButton mOption2;

        @Bind(R.id.component_exchange_option_radio3)
        RadioButton mOption3;

        @Bind(R.id.component_exchange_option_radio4)
        RadioButton mOption4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Requires a non-null list. Codes outside 0 to 3 match no case and are skipped. If two
         * options share a code, the later one's text and listener replace the earlier one's on the
         * same button. Buttons for codes absent from the list are not touched here.
         */
        public void setData(ArrayList<ExchangeOption> data) {
            for(final ExchangeOption option : data) {
                switch (option.getCode()) {
                    case 0:
                        mOption1.setVisibility(View.VISIBLE);
                        mOption1.setText(option.getReasonDescription());
                        mOption1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Captures the final loop variable, so each button reports the
                                // code of the option it was set from.
                                optionSelected = option.getCode();
                            }
                        });
                        break;
                    case 1:
                        mOption2.setVisibility(View.VISIBLE);
                        mOption2.setText(option.getReasonDescription());
                        mOption2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionSelected = option.getCode();
                            }
                        });
                        break;
                    case 2:
                        mOption3.setVisibility(View.VISIBLE);
                        mOption3.setText(option.getReasonDescription());
                        mOption3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionSelected = option.getCode();
                            }
                        });
                        break;
                    case 3:
                        mOption4.setVisibility(View.VISIBLE);
                        mOption4.setText(option.getReasonDescription());
                        mOption4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionSelected = option.getCode();
                            }
                        });
                        break;
                }
            }
        }
    }
}
