/*
 * Row holder that shows or hides a progress bar, created only through newHolder, which inflates
 * the loading layout and binds the bar.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.loading_cell_progress_bar)
    ProgressBar mProgressBar;

    public static LoadingViewHolder newHolder(LayoutInflater inflater,
                                              ViewGroup parent) {

        // Passing false for attachToRoot leaves attaching to the recycler view; parent still
        // supplies layout params.
        final View view =
                inflater.inflate(R.layout.component_loading_item, parent, false);
        LoadingViewHolder holder = new LoadingViewHolder(view);
        return holder;
    }

    private LoadingViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void showLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so a hidden spinner takes no space.
        mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
