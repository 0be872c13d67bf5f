/*
 * Base Retrofit callback that unwraps BaseResponse and routes each outcome to subclass hooks. A
 * 2xx response whose body and result are both non-null goes to onSuccess. Every other response
 * goes to onError and also shows a long Snackbar. Transport failures show a Snackbar and then call
 * the single-argument onFailure hook. When the server gives no message, the text falls back to the
 * localized something_went_wrong string.
 */
package store.sorted.developer.Sortedstreets.apihandler;

import android.app.Activity;
import android.support.design.widget.Snackbar;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.models.ApiError;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;

public abstract class ResponseCallBack<T> implements Callback<BaseResponse<T>> {
    Activity mActivity;

    public ResponseCallBack(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        // The fallback text is set first, so each error path has a message even when the body
        // carries none.
        String errorMessage = getMockError().getMessage();
        // A 2xx response with a null result still takes the error branch below.
        if (response != null && response.body() != null && response.body().getResult() != null) {
            if (response.isSuccessful()) {
                onSuccess(call, response.body());
            } else {
                errorMessage = response.body().getError().getMessage();
                onError(response.body());
                showSnackBar(errorMessage, call);
            }
        } else {
            if (response != null && response.body() != null && response.body().getError() != null) {
                errorMessage = response.body().getError().getMessage().toString();
            }
            // Subclasses receive a new BaseResponse with a null result here, not the server's
            // body.
            BaseResponse<T> baseResponse = new BaseResponse<>();
            baseResponse.setResult(null);
            onError(baseResponse);
            showSnackBar(errorMessage, call);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        if (t != null) {
            // An IOException means the network call itself failed, so the connectivity string is
            // shown instead of the exception text.
            if (t instanceof IOException) {
                showSnackBar(mActivity.getString(R.string.internet_slow_or_disconnected), call);
            } else {
                showSnackBar(t.getMessage(), call);
            }
            // This resolves to the abstract one-argument overload, so it hands off to the subclass
            // rather than calling this method again.
            onFailure(t);
        }
    }

    public abstract void onSuccess(Call<BaseResponse<T>> call, BaseResponse<T> response);

    public abstract void onError(BaseResponse<T> response);

    public abstract void onFailure(Throwable t);

    public abstract void onRetry(Call<BaseResponse<T>> call);

    private ApiError getMockError() {
        ApiError error = new ApiError();
        error.setMessage(mActivity.getString(R.string.something_went_wrong));
        return error;
    }

    private void showSnackBar(String message, Call<BaseResponse<T>> call) {
        // The Snackbar is anchored to the activity's root content view, so mActivity must still
        // have a layout attached.
        Snackbar.make(mActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
}
