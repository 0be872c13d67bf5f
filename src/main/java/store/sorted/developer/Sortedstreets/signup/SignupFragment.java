/*
 * Runs the sign-up screen: a form that is checked by annotation-driven validation and sent to the
 * server, Facebook and Google logins, and a location fetch that the screen requires. onCreateView
 * binds the views, fills the city spinner, prepares the Facebook helper and the Google client, and
 * then either starts the location request or asks for permissions, whose answer returns through
 * onRequestPermissionsResult. A sign-up tap runs validate, whose listener methods either mark bad
 * fields or send a SignUpRequest; success opens LoginActivity with the returned email. Facebook
 * tokens arrive in onTokenReceive and Google results in onActivityResult, and each is exchanged
 * with the server for an access token that is stored in LocalStorage before HomeActivity opens.
 * Refusing the permissions or the location settings prompt finishes the host activity.
 */
package store.sorted.developer.Sortedstreets.signup;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.model.LatLng;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.dialog.LoadingProgressDialog;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.login.LoginActivity;
import store.sorted.developer.Sortedstreets.login.LoginFragment;
import store.sorted.developer.Sortedstreets.models.request.SignUpRequest;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.LoginResponse;
import store.sorted.developer.Sortedstreets.models.response.SignUpResponse;
import store.sorted.developer.Sortedstreets.utils.FacebookAuthListener;
import store.sorted.developer.Sortedstreets.utils.FacebookHelper;
import store.sorted.developer.Sortedstreets.utils.GoogleHelper;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;
import store.sorted.developer.Sortedstreets.utils.LocationController;

/**
 * The fragment is its own listener for validation, Facebook tokens, location events, the Google
 * helper and Google client connection failures; each callback below serves one of those roles.
 */
public class SignupFragment extends BaseFragment<SignUpResponse> implements Validator.ValidationListener, FacebookAuthListener, LocationController.Callbacks, GoogleHelper.GoogleHelperListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Used as an intent extra key on the LoginActivity intent, with "1" as its value, to mark
     * arrival from sign-up.
     */
    public static final String KEY_SIGNUP = "1";
    /**
     * Matches the Google sign-in result in onActivityResult. It must differ from 1000, the code
     * used for the location settings screen.
     */
    private static final int RC_SIGN_IN = 9002;

    public static final String KEY_EMAIL = "key_email";
    public static final String[] FACEBOOK_APP_PERMISSIONS = {"public_profile", "email", "user_photos", "user_location"};

    /**
     * Identifies the location permission request when its answer reaches
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 201;
    private static final long LOCATION_REFRESH_TIME = 10000;
    private static final float LOCATION_REFRESH_DISTANCE = 2.2f;
    /**
     * Saripaar's Validator reads these annotations by reflection. Username, email, phone and
     * password must be non-empty, and the email must also be well formed; the other bound fields
     * are not checked.
     */
    @NotEmpty
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Email
    @NotEmpty
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.tv_register)
    TextView mTvRegister;
    @Bind(R.id.btn_fb)
    ImageView mFacebook;
    @Bind(R.id.btn_google)
    ImageView mGoogle;
    @Bind(R.id.showPassword)
    LinearLayout showPassword;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.imageView4)
    ImageView imageView4;
    /**
     * Password visibility state for the toggle: 0 means masked with imageView3 shown, and 1 means
     * plain text with imageView4 shown.
     */
    int check = 0;
    @NotEmpty
    @Bind(R.id.et_Phone)
    EditText mEtPhone;
    @NotEmpty
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.btn_signup)
    Button mButtonSignUp;
    @Bind(R.id.spinner_items)
    AppCompatSpinner mSpinnerCities;
    private FacebookHelper faceBookHelper;
    /**
     * Built once in onCreateView and reused for each sign-up request, so each of its branches
     * relies on mLoadingProgressDialog having been set before the call.
     */
    private ResponseCallBack<SignUpResponse> mResponseCallback;
    /**
     * Replaced by a new dialog in onValidationSucceeded just before each request, and dismissed by
     * every outcome of mResponseCallback.
     */
    private LoadingProgressDialog mLoadingProgressDialog;
    private LocationManager mLocationManager;
    private String mCity;
    private LatLng mCurrentLatLng;
    private LocationListener locationListener;
    private GoogleApiClient mGoogleApiClient;
    private GoogleHelper googleHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        // Binding must happen before any use of the @Bind fields below; onDestroyView undoes it.
        ButterKnife.bind(this, view);

        // Loaded from the app's assets each time the view is created, so the asset path must match
        // the packaged file exactly.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Fonts/clanbook.ttf");
        mTvRegister.setTypeface(font);

        setSpinnerList();

        // The Facebook SDK is initialised before the helper sets up its callback, and
        // onActivityResult later forwards results to that helper's callback manager.
        FacebookSdk.sdkInitialize(getActivity());
        faceBookHelper = new FacebookHelper(this);
        faceBookHelper.setupFacebookCallback();

        googleHelper = GoogleHelper.getInstance(getActivity(), this);
        googleHelper.initializeGoogleApiClient();

        // Flips between plain and masked password text using check, swapping the two images so
        // that only one of them is visible at a time.
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check == 0) {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Log.d("ID Password", "Show");
                    imageView3.setVisibility(View.GONE);
                    imageView4.setVisibility(View.VISIBLE);

                    check = 1;
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Log.d("ID Password", "Hide");
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.GONE);

                    check = 0;
                }
            }
        });

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestScopes(new Scope(Scopes.PROFILE))
                .requestScopes(new Scope(Scopes.PLUS_ME))
                .requestScopes(new Scope(Scopes.EMAIL))
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Success opens LoginActivity with the sign-up flag and the email the server returned.
        // Error, failure and retry only close the progress dialog, leaving the form as it was
        // entered.
        mResponseCallback = new ResponseCallBack<SignUpResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<SignUpResponse>> call, BaseResponse<SignUpResponse> response) {
                mLoadingProgressDialog.dismiss();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra(KEY_SIGNUP, "1");
                intent.putExtra(KEY_EMAIL, response.getResult().getUserDetails().getEmailId());
                startActivity(intent);
            }

            @Override
            public void onError(BaseResponse<SignUpResponse> errorResponse) {
                mLoadingProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                mLoadingProgressDialog.dismiss();
            }

            @Override
            public void onRetry(Call<BaseResponse<SignUpResponse>> call) {
                mLoadingProgressDialog.dismiss();

            }
        };

        // 0 equals PackageManager.PERMISSION_GRANTED. Both fine and coarse location must already
        // be granted to fetch at once; otherwise the request below is answered in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0 &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            LocationController.getInstance(getActivity()).getLocation(this);
        } else {
            // Requested through the fragment so that the answer is delivered to this fragment's
            // onRequestPermissionsResult, not only to the activity.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
        }

        return view;
    }

    @Override
    public void onValidationSucceeded() {
        // Runs only after every annotated field passes. The username is also sent as the first
        // name, and all values are sent as typed, without trimming.
        SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setEmailId(mEtEmail.getText().toString());
        signUpRequest.setUserName(mEtUsername.getText().toString());
        signUpRequest.setPassword(mEtPassword.getText().toString());
        signUpRequest.setFirstName(mEtUsername.getText().toString());
        signUpRequest.setPhoneNumber(mEtPhone.getText().toString());
        // The hint (the entry past the adapter's count) is no city.
        signUpRequest.setCityName(mSpinnerCities.getSelectedItemPosition() < mSpinnerCities.getCount() ? mSpinnerCities.getSelectedItem().toString() : null);
        // The dialog is created and shown before enqueueing, so it exists by the time any callback
        // of mResponseCallback dismisses it.
        mLoadingProgressDialog = new LoadingProgressDialog(getActivity());
        mLoadingProgressDialog.show();
        // enqueue runs the call asynchronously, and the outcome arrives on mResponseCallback.
        ApiHandler.getSService().RegisterUser(signUpRequest).enqueue(mResponseCallback);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error carries the failing view and its collated rule messages. Text fields show
        // them inline through setError, and any other view gets a long snackbar anchored on it.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so code that runs after the view is destroyed must not
        // touch them.
        ButterKnife.unbind(this);
    }

    /**
     * Bound through the view binder for these three ids; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.btn_fb, R.id.btn_google, R.id.btn_signup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fb:
                // Uses LoginFragment's permission list, and the login result comes back through
                // onActivityResult to the Facebook callback manager.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(LoginFragment.FACEBOOK_APP_PERMISSIONS));
                break;
            case R.id.btn_google:
                // Google sign-in runs in a separate activity, and its result returns to
                // onActivityResult under RC_SIGN_IN.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
                break;
            case R.id.btn_signup:
                // The request is sent only from onValidationSucceeded; validate itself sends
                // nothing.
                validate();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills the city spinner from the string array, with the last entry kept out of the choices
     * and shown as a placeholder.
     */
    public void setSpinnerList() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.city)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // Position getCount() is the hidden last entry; rendering it sets that text as the
                // hint, so the closed spinner shows a placeholder instead of a city.
                if (position == getCount()) {
                    ((TextView) v.findViewById(R.id.text1)).setHint(getItem(getCount()));
                }
                return v;
            }

            // The last array entry serves as the hint and is not offered as an item
            @Override
            public int getCount() {
                return super.getCount() - 1;
            }
        };

        adapter.setDropDownViewResource(R.layout.custom_spinner_item);

        mSpinnerCities.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.white), PorterDuff.Mode.MULTIPLY);
        mSpinnerCities.setAdapter(adapter);
        // The prompt titles the drop-down when the spinner shows its choices in dialog mode.
        mSpinnerCities.setPrompt(getString(R.string.city));
        // Starts on the placeholder. With a five-entry array the adapter reports 4 items and the
        // selection is 4, so onValidationSucceeded finds 4 < 4 false and sends a null city.
        // Choosing index 0 to 3 sends that city's name.
        mSpinnerCities.setSelection(adapter.getCount());
    }

    @Override
    public void onTokenReceive(AccessToken token) {
        // showProgress and hideProgress come from BaseFragment and bracket the server login.
        showProgress();
        String mFacebookToken = token.getToken();
        // The Facebook token is saved as the auth token first; a successful server login replaces
        // it with the server's own access token.
        LocalStorage.getInstance().setAuthToken(mFacebookToken);
        ApiHandler.getSService().facebookLogin(mFacebookToken).enqueue(new ResponseCallBack<LoginResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponse>> call, BaseResponse<LoginResponse> response) {
                LocalStorage.getInstance().setLoggedIn(true);
                LocalStorage.getInstance().setFacebookLogin(true);
                if (response != null) {
                    LocalStorage.getInstance().setAuthToken(response.getResult().getLoginDetails().getAccessToken());
                    LocalStorage.getInstance().storeLoginUser(response.getResult());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    // These flags start HomeActivity in a new task and clear the existing one, so
                    // Back does not return to sign-up.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    hideProgress();
                }
            }

            @Override
            public void onError(BaseResponse<LoginResponse> errorResponse) {
                // Server errors show a generic message, while transport failures show the
                // exception's text.
                hideProgress();
                Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRetry(Call<BaseResponse<LoginResponse>> call) {
                hideProgress();

            }
        });
    }

    @Override
    public void onFacebookAuthFailure(String errorMessage) {

    }

    /**
     * Runs only while the fragment is attached, since getActivity returns null otherwise.
     */
    private void showLocationSettingsDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

            alertDialogBuilder.setTitle(getString(R.string.enable_location));
            alertDialogBuilder.setMessage(getString(R.string.location_message));
            // The dialog cannot be dismissed by Back or an outside tap, so the user must choose OK
            // or Cancel.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens the system location settings under request code 1000;
                            // onActivityResult then retries the location fetch, whatever the user
                            // changed there.
                            Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(viewIntent, 1000);
                            dialog.cancel();
                        }
                    });
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Declining closes the host activity, the same outcome as refusing the
                            // permission.
                            getActivity().finish();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onLocationRequested() {
        // Shows BaseFragment's loading dialog, which stays up until one of the location callbacks
        // below dismisses it.
        showLoadingDialog(getActivity(), getString(R.string.please_wait_location_fetch)).show();
    }

    @Override
    public void onLocationReceived(Location location) {
        // Each of these location outcomes ends the wait dialog started in onLocationRequested.
        dismissLoadingDialog();
    }

    @Override
    public void onError() {
        dismissLoadingDialog();
    }

    @Override
    public void onLocationDisabled() {
        // The wait dialog closes before the settings prompt opens.
        dismissLoadingDialog();
        showLocationSettingsDialog();
    }

    @Override
    public void onProviderEnabled() {
        dismissLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Results come in request order, fine then coarse, so both indexes are read. An
                // empty array, as from an interrupted request, counts as a refusal and finishes
                // the activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    LocationController.getInstance(getActivity()).getLocation(SignupFragment.this);
                } else {
                    getActivity().finish();
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 marks the return from the location settings screen, and the fetch is started again.
        if (requestCode == 1000) {
            LocationController.getInstance(getActivity()).getLocation(SignupFragment.this);
        }
        // Every result is forwarded, and the Facebook callback manager handles only its own
        // request codes; the null check covers a helper without a callback manager.
        if (faceBookHelper.getCallbackManager() != null)
            faceBookHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed Google sign-in gives a non-success result, and nothing further
            // happens.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Signed in successfully, log in on the server with the Google account.
                GoogleSignInAccount acct = result.getSignInAccount();
                showProgress();
                Log.e("GoogleSignIn", "getDisplayName " + acct.getDisplayName() + " acct.getPhotoUrl() " + acct
                        .getPhotoUrl() + " acct.getEmail() : " + acct.getEmail());

                // String.valueOf turns a missing photo URL into the text "null", and the last two
                // arguments are sent as empty strings.
                ApiHandler.getSService().makeGoogleLogin(acct.getDisplayName(), String.valueOf(acct
                        .getPhotoUrl()), acct.getEmail(), "", "").enqueue(new ResponseCallBack<LoginResponse>(getActivity()) {
                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponse>> call, BaseResponse<LoginResponse> response) {
                        hideProgress();
                        LocalStorage.getInstance().setGoogleLogin(true);
                        LocalStorage.getInstance().setLoggedIn(true);
                        LocalStorage.getInstance().setAuthToken(response.getResult().getLoginDetails().getAccessToken());
                        LocalStorage.getInstance().storeLoginUser(response.getResult());
                        // Unlike the Facebook path, HomeActivity starts here without clearing the
                        // task.
                        startActivity(new Intent(getActivity(), HomeActivity.class));
                    }

                    @Override
                    public void onError(BaseResponse<LoginResponse> errorResponse) {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onRetry(Call<BaseResponse<LoginResponse>> call) {
                        hideProgress();
                    }
                });
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    /**
     * Connection failures of the auto-managed Google client built in onCreateView arrive here and
     * are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * A new Validator on each tap scans this fragment's annotated fields and reports to
     * onValidationSucceeded or onValidationFailed.
     */
    private void validate() {
        Validator validator = new Validator(this);
        validator.setValidationListener(this);
        validator.validate();
    }

}
