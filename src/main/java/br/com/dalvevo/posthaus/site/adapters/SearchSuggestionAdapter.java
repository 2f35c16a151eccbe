/*
 * Shows a list of search strings in a RecyclerView, either as suggestions or as history entries
 * depending on mType. Tapping a row reports its string to the listener. In history mode a close
 * icon also reports the string and the row's current adapter position, so the caller can remove
 * that row. setSuggestions swaps the list and the mode together and can skip notifying, which
 * leaves the caller to send its own change notifications.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.ViewHolder> {

    public static final int SEARCH_SUGGESTION_TYPE_SUGGESTION = 1;
    /**
     * Any mType other than SEARCH_SUGGESTION_TYPE_SUGGESTION takes the history branch in
     * setupCloseBtn and shows the close icon.
     */
    public static final int SEARCH_SUGGESTION_TYPE_HISTORY = 0;

    private SuggestionClickListener mListener;
    private Context mContext;
    private List<String> mSuggestions;
    private int mType;


    public SearchSuggestionAdapter(Context context, List<String> suggestions, int type, SuggestionClickListener listener) {
        this.mContext = context;
        this.mSuggestions = suggestions;
        this.mType = type;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.component_search_suggestion_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string is captured here, so a later tap reports the text this row showed when it was
        // bound.
        final String suggestion = mSuggestions.get(position);
        holder.mText.setText(suggestion);
        setupCloseBtn(holder, suggestion,position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSuggestionClicked(suggestion);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSuggestions.size();
    }


    /**
     * A non-static inner class, because its constructor reads the adapter's mContext to tint the
     * icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.suggestion_cell_text)
        public CustomTextView mText;
        @Bind(R.id.suggestion_cell_close)
        public ImageView mClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tint is applied once per holder when it is created, not on every bind.
            mClose.setColorFilter(ContextCompat.getColor(mContext, R.color.color_gray_darker));
        }
    }


    private void setupCloseBtn(final ViewHolder holder, final String suggestion, final int position) {
        // Visibility is set in both branches because a recycled holder may last have been bound in
        // the other mode.
        if (mType == SEARCH_SUGGESTION_TYPE_SUGGESTION) {
            holder.mClose.setVisibility(View.GONE);
        } else {
            holder.mClose.setVisibility(View.VISIBLE);

            holder.mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects rows removed since bind.
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or is waiting for a layout pass,
                    // so the click is dropped rather than reporting a stale index.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        mListener.onCloseSuggestionClicked(suggestion, currentPosition);
                    }
                }
            });
        }
    }

    public void setSuggestions(List<String> suggestions, int type) {
        setSuggestions(suggestions, type, true);
    }

    /**
     * When notifyDataSetChanged is false, the caller must send its own notification before the
     * next layout, or the RecyclerView keeps item counts from the old list.
     */
    public void setSuggestions(List<String> suggestions, int type, boolean notifyDataSetChanged) {
        mSuggestions = suggestions;
        mType = type;
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public interface SuggestionClickListener {
        void onSuggestionClicked(String suggestion);

        void onCloseSuggestionClicked(String suggestion, int position);
    }
}
