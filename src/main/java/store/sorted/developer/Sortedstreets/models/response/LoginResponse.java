package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the login, social-login and google-login calls. LocalStorage keeps it as Gson JSON, so
 * the logged-in user's details are read back from here.
 */
public class LoginResponse {

    @SerializedName("login_details")
    private LoginDetails loginDetails;

    public LoginDetails getLoginDetails() {
        return loginDetails;
    }

    /**
     * The logged-in user. The id is a number because the feed, follow-data and rating calls send
     * it as an int.
     */
    public static class LoginDetails {

        @SerializedName("id")
        private int id;

        @SerializedName("first_name")
        private String firstName;

        /**
         * Address of the user's picture, possibly percent-encoded; the drawer decodes it.
         */
        @SerializedName("fb_image")
        private String fbImage;

        @SerializedName("access_token")
        private String accessToken;

        public int getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getFbImage() {
            return fbImage;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
