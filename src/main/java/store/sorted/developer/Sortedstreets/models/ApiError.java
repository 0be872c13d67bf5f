package store.sorted.developer.Sortedstreets.models;

import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of a failed answer. Its message is the readable reason that ResponseCallBack
 * shows in a snackbar.
 */
public class ApiError {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
