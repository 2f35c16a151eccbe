/*
 * Connects a custom search view, a title and a recycler list to two sources: the local history
 * table and the product service's suggestion call. Every text change is trimmed and then either
 * shows history, below two characters, or asks for suggestions. Suggestions are shown only if the
 * text is still the same when they arrive. A submit, typed or from a tapped row, stores the words
 * in history, hides the keyboard and replaces the drawer content with a product list for them. The
 * history database and the adapter are made in onViewCreated, so every callback needs it to have
 * run.
 */
package br.com.dalvevo.posthaus.site.fragments.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.SearchSuggestionAdapter;
import br.com.dalvevo.posthaus.site.components.CustomSearchView;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.models.requests.SearchProductRequest;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ProductService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SuggestionDatabaseHandler;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Product search: a search field (typed or spoken) over a list that shows the last searches while
 * the field is empty and the server's suggestions while something is typed. A search opens the
 * product list with the search words and is kept in the history.
 */
public class SearchFragment extends BaseFragment
        implements CustomSearchView.SubmitSearchListener, SearchSuggestionAdapter.SuggestionClickListener {

    /**
     * Suggestions are asked for from this many typed characters on.
     */
    private static final int SUGGESTION_MIN_LENGTH = 2;

    @Bind(R.id.fragment_search_search_view)
    CustomSearchView mSearchView;

    @Bind(R.id.fragment_search_list_title)
    CustomTextView mListTitle;

    @Bind(R.id.fragment_search_suggestion_list)
    RecyclerView mSuggestionList;

    /**
     * False when the fragment is built other than through newInstance(true).
     */
    private boolean mVoiceSearch;
    /**
     * Made in the constructor with automatic authorization, so it exists before any view callback.
     */
    private ProductService mProductService;
    /**
     * Past submitted searches, kept in the product table of the local suggestion database.
     */
    private SuggestionDatabaseHandler mHistory;
    private SearchSuggestionAdapter mAdapter;
    /**
     * The list now shown; showHistory and showSuggestions replace it rather than edit it, and hand
     * it to the adapter each time.
     */
    private List<String> mShownSuggestions = new ArrayList<>();

    /**
     * @param voiceSearch true to start listening as soon as the screen shows
     */
    public static SearchFragment newInstance(boolean voiceSearch) {
        SearchFragment fragment = new SearchFragment();
        fragment.mVoiceSearch = voiceSearch;
        return fragment;
    }

    /**
     * The empty constructor builds the service, so it is there also when the fragment is created
     * without newInstance.
     */
    public SearchFragment() {
        mProductService = ServiceGenerator.createService(ProductService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.AUTO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_search, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHistory = new SuggestionDatabaseHandler(getContext());

        // Starts with the empty list in history mode, and showHistory below fills it.
        mAdapter = new SearchSuggestionAdapter(getContext(), mShownSuggestions, SearchSuggestionAdapter.SEARCH_SUGGESTION_TYPE_HISTORY, this);
        mSuggestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSuggestionList.setAdapter(mAdapter);

        mSearchView.setSubmitSearchListener(this);
        mSearchView.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text drives the choice, so "  a " counts as one character and keeps
                // history shown.
                onSearchTextChanged(s.toString().trim());
            }
        });
        // Runs after the adapter and the title are in place, since it writes to both.
        showHistory();

        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.fragment_search_title));
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Busca");

        // Voice search starts once; its result comes back through the activity to the search view.
        if (mVoiceSearch) {
            mVoiceSearch = false;
            mSearchView.startVoiceSearch();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void onSearchTextChanged(final String text) {
        // Example: "a" shows history and "ab" asks for suggestions; clearing the field also goes
        // back to history.
        if (text.length() < SUGGESTION_MIN_LENGTH) {
            showHistory();
            return;
        }
        // Each change of two or more characters sends its own request; stale answers are dropped
        // by the text check in success, not by cancelling.
        mProductService.suggestionSearchTerms(text, new Callback<ArrayList<String>>() {
            // The answer may arrive after the view is gone, hence the isAdded and mSearchView
            // checks before the text is compared.
            @Override
            public void success(ArrayList<String> suggestions, Response response) {
                // An answer for a text the user has already changed is dropped.
                if (isAdded() && mSearchView != null && text.equals(mSearchView.getText().trim())) {
                    showSuggestions(suggestions);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Suggestions are optional: the search itself still works.
            }
        });
    }

    private void showHistory() {
        // History is read from the database again on every call, so additions and removals show
        // without extra state.
        List<String> history = new ArrayList<>();
        for (SuggestionDatabaseHandler.SearchSuggestion suggestion : mHistory.getSuggestions(SuggestionDatabaseHandler.PRODUCT_TABLE_NAME)) {
            history.add(suggestion.getSuggestionText());
        }
        mShownSuggestions = history;
        mListTitle.setText(R.string.fragment_search_history_title);
        // The title is hidden when nothing is under it, for instance when there are no past
        // searches.
        mListTitle.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        mAdapter.setSuggestions(mShownSuggestions, SearchSuggestionAdapter.SEARCH_SUGGESTION_TYPE_HISTORY);
    }

    private void showSuggestions(List<String> suggestions) {
        // A null answer counts as no suggestions: the list empties and the title is hidden.
        mShownSuggestions = suggestions != null ? suggestions : new ArrayList<String>();
        mListTitle.setText(R.string.fragment_search_suggestions_title);
        mListTitle.setVisibility(mShownSuggestions.isEmpty() ? View.GONE : View.VISIBLE);
        mAdapter.setSuggestions(mShownSuggestions, SearchSuggestionAdapter.SEARCH_SUGGESTION_TYPE_SUGGESTION);
    }

    /**
     * Keeps the words in the history and opens the product list that searches them.
     */
    @Override
    public void onSubmit(String searchTerm) {
        // A null or blank term such as "   " ends here without touching history or the screen.
        String words = searchTerm == null ? "" : searchTerm.trim();
        if (words.isEmpty()) {
            return;
        }
        mHistory.addSuggestion(words, SuggestionDatabaseHandler.PRODUCT_TABLE_NAME);
        SoftKeyboardHelper.hideKeyboard(getActivity());

        SearchProductRequest request = new SearchProductRequest();
        // Only the search words are set on the request that the product list receives.
        request.setSearchWords(words);
        replaceDrawerContentTransaction(ProductListFragment.newInstance(request));
    }

    @Override
    public void onSuggestionClicked(String suggestion) {
        // The field is filled first so it shows the chosen words before the search is submitted.
        mSearchView.setText(suggestion);
        onSubmit(suggestion);
    }

    @Override
    public void onCloseSuggestionClicked(String suggestion, int position) {
        // Removes the row by its text, then reloads the whole history from the database rather
        // than taking one row out of the adapter.
        mHistory.removeSuggestion(suggestion, SuggestionDatabaseHandler.PRODUCT_TABLE_NAME);
        showHistory();
    }
}
