/*
 * Loader that caches one result of type T and gets it from a subclass's getData, which works with
 * the apiCallback built in the constructor. A successful response stores its result in data and
 * delivers it; an error or failure delivers null and leaves data as it was. Starting delivers the
 * cached data if present, otherwise calls getData, while a forced load always calls getData again.
 */
package store.sorted.developer.Sortedstreets.utils;

import android.app.Activity;
import android.support.v4.content.Loader;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;

public abstract class BaseLoader<T> extends Loader<T> {

    protected abstract T getData();

    public ResponseCallBack<T> getApiCallback() {
        return apiCallback;
    }

    protected ResponseCallBack<T> apiCallback;
    T data;
    private Activity mActivity;

    public BaseLoader(Activity activity) {

        super(activity);
        mActivity = activity;
        // Runs in the constructor so apiCallback exists before onStartLoading or onForceLoad can
        // call getData.
        init();
    }

    private void init() {
        apiCallback = new ResponseCallBack<T>(mActivity) {
            @Override
            public void onSuccess(Call<BaseResponse<T>> call, BaseResponse<T> response) {

                BaseLoader.this.data = response.getResult();
                BaseLoader.this.deliverResult(BaseLoader.this.data);
            }

            @Override
            public void onError(BaseResponse<T> error) {
                BaseLoader.this.deliverResult(null);
            }

            @Override
            public void onFailure(Throwable t) {
                BaseLoader.this.deliverResult(null);
            }

            @Override
            public void onRetry(Call<BaseResponse<T>> call) {

            }
        };
    }

    @Override
    protected void onForceLoad() {

        super.onForceLoad();
        data = getData();

    }

    @Override
    protected void onStartLoading() {

        super.onStartLoading();
        // A non-null cache is delivered without a new request; a null cache means the first load
        // or a load that has not yet succeeded.
        if (data != null) {
            this.deliverResult(data);
        } else {
            data = getData();
        }
    }
}
