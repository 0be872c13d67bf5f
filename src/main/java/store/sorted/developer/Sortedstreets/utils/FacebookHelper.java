package store.sorted.developer.Sortedstreets.utils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Routes the result of a Facebook login to a FacebookAuthListener. The screen starts the login
 * itself and passes its onActivityResult to getCallbackManager().
 */
public class FacebookHelper {

    private final FacebookAuthListener mListener;
    private CallbackManager mCallbackManager;

    public FacebookHelper(FacebookAuthListener listener) {
        mListener = listener;
    }

    /**
     * Registers with LoginManager: success hands over the access token, cancel and error a
     * message.
     */
    public void setupFacebookCallback() {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                mListener.onTokenReceive(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                mListener.onFacebookAuthFailure("Facebook login cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                mListener.onFacebookAuthFailure(error.getMessage());
            }
        });
    }

    /**
     * Null until setupFacebookCallback has run.
     */
    public CallbackManager getCallbackManager() {
        return mCallbackManager;
    }
}
