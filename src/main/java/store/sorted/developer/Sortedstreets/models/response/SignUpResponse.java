package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the sign-up call: the new user's details. The sign-up screen hands the e-mail to the
 * login form.
 */
public class SignUpResponse {

    @SerializedName("user_details")
    private UserDetails userDetails;

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public static class UserDetails {

        @SerializedName("email_id")
        private String emailId;

        public String getEmailId() {
            return emailId;
        }
    }
}
