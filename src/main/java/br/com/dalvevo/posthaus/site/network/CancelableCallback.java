package br.com.dalvevo.posthaus.site.network;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback that can be cancelled: once cancel() has run, a late answer is dropped instead
 * of reaching a screen that is already gone.
 */
public abstract class CancelableCallback<T> implements Callback<T> {

    private boolean mCancelled;

    public void cancel() {
        mCancelled = true;
    }

    @Override
    public void success(T t, Response response) {
        if (!mCancelled) {
            onSuccess(t, response);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (!mCancelled) {
            onFailure(error);
        }
    }

    public abstract void onSuccess(T t, Response response);

    public abstract void onFailure(RetrofitError error);
}
