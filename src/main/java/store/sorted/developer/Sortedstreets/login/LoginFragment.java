/*
 * Runs the login screen, which offers username/password, Facebook and Google sign-in, and sends
 * each to the backend through ApiHandler. Credential path: the submit button calls validate,
 * Saripaar checks the @NotEmpty fields, and onValidationSucceeded posts a LoginRequest that
 * mResponseCallBack handles. Google path: the btn_google intent returns to onActivityResult under
 * RC_SIGN_IN, which sends the account to makeGoogleLogin. Facebook path: results pass through
 * onActivityResult to the FacebookHelper callback manager, and onTokenReceive sends the token to
 * facebookLogin. Every successful path stores the server auth token and user in LocalStorage and
 * opens HomeActivity. onCreateView must run before any click or result, because it creates the
 * helpers, mGoogleApiClient and mResponseCallBack.
 */
package store.sorted.developer.Sortedstreets.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import store.sorted.developer.Sortedstreets.BaseFragment;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.apihandler.ResponseCallBack;
import store.sorted.developer.Sortedstreets.dialog.LoadingProgressDialog;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.models.request.LoginRequest;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.LoginResponse;
import store.sorted.developer.Sortedstreets.signup.SignupActivity;
import store.sorted.developer.Sortedstreets.utils.FacebookAuthListener;
import store.sorted.developer.Sortedstreets.utils.FacebookHelper;
import store.sorted.developer.Sortedstreets.utils.GoogleHelper;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

public class LoginFragment extends BaseFragment<LoginResponse> implements Validator.ValidationListener, FacebookAuthListener, GoogleHelper.GoogleHelperListener, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Read permissions requested from Facebook's LoginManager when btn_fb is tapped.
     */
    public static final String[] FACEBOOK_APP_PERMISSIONS = {"public_profile", "email", "user_photos", "user_location"};
    private static final int ERROR_DIALOG_REQUEST_CODE = 11;
    /**
     * Request code sent with the Google sign-in intent. onActivityResult matches on it to pick
     * Google results out of all results, including Facebook's.
     */
    private static final int RC_SIGN_IN = 9002;
    private static final int SIGN_IN_REQUEST_CODE = 10;
    @Bind(R.id.et_username)
    @NotEmpty
    EditText mEtUsername;

    @Bind(R.id.tv_signUp)
    TextView mTvNewUser;

    @Bind(R.id.tv_register)
    TextView mTvRegister;

    @Bind(R.id.btn_fb)
    ImageView mFacebook;

    @Bind(R.id.btn_google)
    ImageView mGoogle;

    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.imageView4)
    ImageView imageView4;

    @Bind(R.id.showPassword)
    LinearLayout showPassword;

    @Bind(R.id.et_password)
    @NotEmpty
    EditText mEtPassword;
    @Bind(R.id.tv_signup)
    Button mTvSignup;
    @Bind(R.id.signin)
    SignInButton signin;
    private GoogleApiClient mGoogleApiClient;

    private FacebookHelper faceBookHelper;
    /**
     * Created fresh in each onValidationSucceeded and dismissed by mResponseCallBack, so it is
     * only set once a credential login has been submitted.
     */
    private LoadingProgressDialog mLoadingProgressDialog;
    private Callback<BaseResponse<LoginResponse>> mResponseCallBack;
    /**
     * Password visibility flag for the showPassword toggle: 0 means the text is masked and
     * imageView3 is shown, 1 means the text is visible and imageView4 is shown.
     */
    private int check=0;

    private GoogleHelper googleHelper;
    private ConnectionResult mConnectionResult;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Must come before any use of the @Bind fields below, which are null until ButterKnife
        // fills them.
        ButterKnife.bind(this, view);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Fonts/clanbook.ttf");

        mTvNewUser.setTypeface(font);
        mTvRegister.setTypeface(font);
        // googleHelper and faceBookHelper are created here. onActivityResult reads faceBookHelper,
        // so results depend on this view having been created.
        googleHelper = GoogleHelper.getInstance(getActivity(), this);
        FacebookSdk.sdkInitialize(getActivity());
        faceBookHelper = new FacebookHelper(this);
        faceBookHelper.setupFacebookCallback();
        googleHelper.initializeGoogleApiClient();

        // Toggles between showing and masking the password text
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 0, switches to HideReturnsTransformationMethod to reveal the text and swaps
                // the icons; the else branch restores PasswordTransformationMethod masking and
                // sets the flag back to 0.
                if (check==0){
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Log.d("ID Password","Show");
                    imageView3.setVisibility(View.GONE);
                    imageView4.setVisibility(View.VISIBLE);
                    check=1;
                }else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Log.d("ID Password","Hide");
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.GONE);
                    check=0;
                }

            }
        });

        // Asks Google for the account's email and profile plus the listed scopes; the name, photo
        // URL and email read in onActivityResult rely on these.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestScopes(new Scope("profile"))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                .requestScopes(new Scope("email"))
                .build();

        // enableAutoManage connects and disconnects the client with the host activity's lifecycle
        // and routes unresolved connection errors to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Shared handler for the credential login. Every outcome dismisses mLoadingProgressDialog,
        // and on success the server's access token and the login result go to LocalStorage before
        // HomeActivity starts.
        mResponseCallBack = new ResponseCallBack<LoginResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponse>> call, BaseResponse<LoginResponse> response) {
                mLoadingProgressDialog.dismiss();
                LocalStorage.getInstance().setLoggedIn(true);
                if (response != null) {
                    LocalStorage.getInstance().setAuthToken(response.getResult().getLoginDetails().getAccessToken());
                    LocalStorage.getInstance().storeLoginUser(response.getResult());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the current task, so pressing Back
                    // on HomeActivity does not return to this login screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(BaseResponse<LoginResponse> error) {
                mLoadingProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                mLoadingProgressDialog.dismiss();
            }

            @Override
            public void onRetry(Call<BaseResponse<LoginResponse>> call) {
                mLoadingProgressDialog.dismiss();
            }
        };


        // Reads extras from the intent that launched the host activity. A non-null "1" shows the
        // sign-up snackbar, and a non-null "key_email" prefills the username field.
        if (getActivity().getIntent() != null) {
            String signup = getActivity().getIntent().getStringExtra("1");
            String email = getActivity().getIntent().getStringExtra("key_email");

            if (signup != null) {
                Snackbar.make(mEtPassword, R.string.signup_text, Snackbar.LENGTH_SHORT).show();
            }
            if (email != null) {
                mEtUsername.setText(email);
            }

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment keeps no references to a destroyed view
        // hierarchy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult:" + requestCode + ":" + resultCode + ":" + data);

        // The Facebook callback manager is given every result whatever its request code; only
        // afterwards is RC_SIGN_IN checked for Google.
        if (faceBookHelper.getCallbackManager() != null)
            faceBookHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // Only a successful Google result reaches the backend; an unsuccessful one ends here
            // with no message. String.valueOf turns a missing photo Uri into the text "null"
            // before it is sent.
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                showProgress();
                Log.e("abhi", "getDisplayName " + acct.getDisplayName() + " acct.getPhotoUrl() " + acct.getPhotoUrl() + " acct.getEmail() : " + acct.getEmail());
                ApiHandler.getSService().makeGoogleLogin(acct.getDisplayName(), String.valueOf(acct.getPhotoUrl()), acct.getEmail(), "", "").enqueue(new ResponseCallBack<LoginResponse>(getActivity()) {
                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponse>> call, BaseResponse<LoginResponse> response) {
                        hideProgress();
                        // Records that this session came from Google before storing the token and
                        // user. Unlike the other two paths, HomeActivity is started here without
                        // task-clearing flags.
                        LocalStorage.getInstance().setGoogleLogin(true);
                        LocalStorage.getInstance().setLoggedIn(true);
                        LocalStorage.getInstance().setAuthToken(response.getResult().getLoginDetails().getAccessToken());
                        LocalStorage.getInstance().storeLoginUser(response.getResult());
                        startActivity(new Intent(getActivity(), HomeActivity.class));
                    }

                    @Override
                    public void onError(BaseResponse<LoginResponse> error) {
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

    /**
     * Handles the four ids bound to onClick in the view binder. tv_signup (Button) runs
     * validation, while tv_signUp (TextView) opens SignupActivity.
     */
    @OnClick({R.id.btn_fb, R.id.btn_google, R.id.tv_signup, R.id.tv_signUp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_signup:
                validate();
                break;
            case R.id.tv_signUp:
                Intent intrent = new Intent(getActivity(), SignupActivity.class);
                startActivity(intrent);
                break;
            case R.id.btn_fb:
                // Passing the fragment rather than the activity makes Facebook's result come back
                // through this fragment's onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(this
                        , Arrays.asList(FACEBOOK_APP_PERMISSIONS));
                break;

            case R.id.btn_google:
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    // Because startActivityForResult is called from the fragment, the result
                    // returns to this fragment's onActivityResult tagged with RC_SIGN_IN.
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                break;

        }
    }

    @Override
    public void onValidationSucceeded() {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(mEtUsername.getText().toString());
        loginRequest.setPassword(mEtPassword.getText().toString());
        mLoadingProgressDialog = new LoadingProgressDialog(getActivity());
        mLoadingProgressDialog.show();
        ApiHandler.getSService().authenicate(loginRequest).enqueue(mResponseCallBack);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Builds a new Validator each time; it scans this fragment's annotated fields and reports
     * through onValidationSucceeded or onValidationFailed.
     */
    private void validate() {
        Validator validator = new Validator(this);
        validator.setValidationListener(this);
        validator.validate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTokenReceive(AccessToken token) {
        showProgress();
        String mFacebookToken = token.getToken();
        LocalStorage.getInstance().setAuthToken(mFacebookToken);
        Log.d("sdsad", "Facebook token received");
        ApiHandler.getSService().facebookLogin(mFacebookToken).enqueue(new ResponseCallBack<LoginResponse>(getActivity()) {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponse>> call, BaseResponse<LoginResponse> response) {
                LocalStorage.getInstance().setLoggedIn(true);
                LocalStorage.getInstance().setFacebookLogin(true);
                if (response != null) {
                    LocalStorage.getInstance().setAuthToken(response.getResult().getLoginDetails().getAccessToken());
                    LocalStorage.getInstance().storeLoginUser(response.getResult());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    hideProgress();
                }
            }

            @Override
            public void onError(BaseResponse<LoginResponse> error) {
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

            }
        });
    }

    @Override
    public void onFacebookAuthFailure(String message) {
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

}
