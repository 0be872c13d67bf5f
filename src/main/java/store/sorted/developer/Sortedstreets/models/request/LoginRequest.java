package store.sorted.developer.Sortedstreets.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call: the user name (or e-mail) and the password typed on the login form.
 */
public class LoginRequest {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
