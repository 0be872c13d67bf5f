package store.sorted.developer.Sortedstreets.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connects a Google sign-in API client for a screen and tells the screen once it is connected.
 * The client is not auto-managed: the login and sign-up fragments auto-manage their own.
 */
public class GoogleHelper implements GoogleApiClient.ConnectionCallbacks {

    private final Context mContext;
    private final GoogleHelperListener mListener;
    private GoogleApiClient mGoogleApiClient;

    private GoogleHelper(Context context, GoogleHelperListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Each call gives a helper bound to that screen and listener.
     */
    public static GoogleHelper getInstance(Context context, GoogleHelperListener listener) {
        return new GoogleHelper(context, listener);
    }

    /**
     * Builds the client for the sign-in API (email and the app's client id) and starts connecting.
     */
    public void initializeGoogleApiClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(Constants.CLIENT_ID_GOOGLE)
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mListener.onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Told when the helper's client has connected.
     */
    public interface GoogleHelperListener {
        void onConnected(Bundle bundle);
    }
}
