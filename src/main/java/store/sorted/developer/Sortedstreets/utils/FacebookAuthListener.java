/*
 * Callbacks reporting a Facebook AccessToken or an error message.
 */
package store.sorted.developer.Sortedstreets.utils;

import com.facebook.AccessToken;

public interface FacebookAuthListener {
    void onTokenReceive(AccessToken token);

    void onFacebookAuthFailure(String error);
}
