/*
 * Holds the sign-up form's values under the JSON keys the server reads, so that Gson can turn them
 * into the body of the call.
 */
package store.sorted.developer.Sortedstreets.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-up call, filled from the sign-up form.
 */
public class SignUpRequest {

    /**
     * The SerializedName values, not the field names, are the keys sent; emailId, for example,
     * goes out as "email_id".
     */
    @SerializedName("email_id")
    private String emailId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("password")
    private String password;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("city_name")
    private String cityName;

    /**
     * There are no getters, so the values can only be set. A field whose setter is never called
     * stays null, and Gson by default leaves null fields out of the JSON.
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
