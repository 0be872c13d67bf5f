package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

import store.sorted.developer.Sortedstreets.models.ApiError;

/**
 * Envelope of every server answer: "status" is "success" or "failure", "result" holds the call's
 * own body on success, and "error" carries the reason on failure.
 */
public class BaseResponse<T> {

    @SerializedName("status")
    private String status;

    /**
     * Gson fills this with the type argument of the Retrofit call, and leaves it null when the
     * key is absent, as it is on failure.
     */
    @SerializedName("result")
    private T result;

    @SerializedName("error")
    private ApiError error;

    public String getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public ApiError getError() {
        return error;
    }
}
