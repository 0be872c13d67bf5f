/*
 * Exercises LoginActivity and SignupActivity through their own widgets, then checks what they
 * leave behind: LocalStorage's login state, the intents they start and the dialogs they show.
 * Log-in, password toggling, sign-up and location are driven by clicks and by permission answers
 * delivered by hand. The Facebook and Google flows are finished by handing LoginActivity the
 * result intents those SDKs' activities would return, built in the test. A peeked intent stays
 * queued, while getNextStartedActivity consumes it, so several tests first take the
 * permission-request intent off the queue before waiting for the next screen.
 */
package store.sorted.developer.Sortedstreets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import store.sorted.developer.Sortedstreets.dialog.LoadingProgressDialog;
import store.sorted.developer.Sortedstreets.dialog.SortedLoadingDialog;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.login.LoginActivity;
import store.sorted.developer.Sortedstreets.signup.SignupActivity;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/** Jobs 2-6: log in, show / hide password, sign up, Facebook and Google log-in, from the launcher's form. */
public class LoginJobsTest extends AppTestBase {

    /**
     * Runs before each test and gives the SDK an executor that drops every task handed to it.
     */
    @Before
    public void keepFacebookOffline() {
        // no background work: it would call graph.facebook.com
        FacebookSdk.setExecutor(runnable -> { });
    }

    private static LoginActivity startLogin() {
        // Uses the action and category the launcher would send.
        return launch(LoginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String awaitSnackbar(Activity activity) {
        // Polls until the screen shows a snackbar, then returns its text.
        idleUntil(() -> snackbar(activity) != null);
        return snackbar(activity);
    }

    /** Waits for the activity that the given one starts and checks it is HomeActivity. */
    private static void awaitHome(Activity from) {
        // peek leaves the intent queued, and the getNextStartedActivity call below takes it off.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LocalStorage.getInstance().isLoggedIn());
    }

    private static <T extends Dialog> T lastShown(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so it returns the most recent dialog of the type, or null
        // if none of that type was shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    private static LocationManager locationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    // ---- job 2: log in ----

    @Test
    public void logInWithUserNameAndPassword() {
        LoginActivity login = startLogin();
        field(login, R.id.et_username).setText("alice");
        field(login, R.id.et_password).setText("secret1");
        // On this form tv_signup is the log-in button, while tv_signUp (capital U) opens the
        // sign-up screen.
        login.findViewById(R.id.tv_signup).performClick();

        awaitHome(login);
        // alice is account 1. The stored auth token is the login's access token and is not null.
        assertEquals(1, LocalStorage.getInstance().getLoginUser().getLoginDetails().getId());
        assertEquals("Alice", LocalStorage.getInstance().getLoginUser().getLoginDetails().getFirstName());
        assertEquals(LocalStorage.getInstance().getLoginUser().getLoginDetails().getAccessToken(),
                LocalStorage.getInstance().getAuthToken());
        assertNotNull(LocalStorage.getInstance().getAuthToken());
    }

    @Test
    public void logInErrorsShowOnTheForm() {
        LoginActivity login = startLogin();
        field(login, R.id.et_username).setText("alice");
        login.findViewById(R.id.tv_signup).performClick();
        // One idle runs any posted work, so the checks below see the validation result and confirm
        // that no loading dialog was opened for an incomplete form.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This field is required", field(login, R.id.et_password).getError().toString());
        // The username is filled in, so only the password carries an error.
        assertNull(field(login, R.id.et_username).getError());
        assertNull(lastShown(LoadingProgressDialog.class));

        field(login, R.id.et_password).setText("wrong");
        login.findViewById(R.id.tv_signup).performClick();
        // The request is sent, and the server's rejection appears as a snackbar. The loading
        // dialog shown for the request is then dismissed.
        assertEquals("Wrong password", awaitSnackbar(login));
        assertFalse(lastShown(LoadingProgressDialog.class).isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(LocalStorage.getInstance().isLoggedIn());
    }

    // ---- job 3: show / hide password ----

    private static void checkShowPassword(Activity activity) {
        EditText password = field(activity, R.id.et_password);
        View show = activity.findViewById(R.id.imageView3);
        View hide = activity.findViewById(R.id.imageView4);
        // While hidden, the password field masks its text and imageView3 is visible. Each
        // showPassword click swaps both the transformation method and the visible icon.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(show.isShown());
        assertFalse(hide.isShown());

        activity.findViewById(R.id.showPassword).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertFalse(show.isShown());
        assertTrue(hide.isShown());

        // A second click brings back the hidden state.
        activity.findViewById(R.id.showPassword).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(show.isShown());
        assertFalse(hide.isShown());
    }

    @Test
    public void showAndHidePasswordOnLoginAndSignUp() {
        LoginActivity login = startLogin();
        checkShowPassword(login);
        login.findViewById(R.id.tv_signUp).performClick();
        // The sign-up screen uses the same ids, so the same check runs on it.
        checkShowPassword(follow(login, SignupActivity.class));
    }

    // ---- job 4: sign up ----

    @Test
    public void signUpThenLogInWithTheNewAccount() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.tv_signUp).performClick();
        SignupActivity signup = follow(login, SignupActivity.class);
        // Opening sign-up asks for location at once, which Robolectric records as an
        // ACTION_REQUEST_PERMISSIONS intent. Consuming it here leaves the later peek to find only
        // the LoginActivity start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(signup).getNextStartedActivity().getAction());
        field(signup, R.id.et_username).setText("erin");
        field(signup, R.id.et_email).setText("erin@example.com");
        field(signup, R.id.et_Phone).setText("9800000005");
        field(signup, R.id.et_password).setText("secret5");
        ((Spinner) signup.findViewById(R.id.spinner_items)).setSelection(3);
        signup.findViewById(R.id.btn_signup).performClick();

        idleUntil(() -> shadowOf(signup).peekNextStartedActivity() != null);
        LoginActivity again = follow(signup, LoginActivity.class);
        // Sign-up returns to the log-in screen with the new e-mail already in the username field
        // and signup_text shown in a snackbar.
        assertEquals("erin@example.com", field(again, R.id.et_username).getText().toString());
        assertEquals(again.getString(R.string.signup_text), awaitSnackbar(again));

        // the server holds the account: log in with it
        field(again, R.id.et_password).setText("secret5");
        again.findViewById(R.id.tv_signup).performClick();
        awaitHome(again);
        // The new account has id 5.
        assertEquals(5, LocalStorage.getInstance().getLoginUser().getLoginDetails().getId());
    }

    /** A field of the stand-in server's state. */
    private static Object read(Object target, String name) throws Exception {
        // getDeclaredField finds only fields declared on the exact runtime class, not inherited
        // ones. setAccessible lets private fields be read.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void signUpErrorsThenWithoutACity() throws Exception {
        SignupActivity signup = launch(SignupActivity.class, new Intent());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(signup).getNextStartedActivity().getAction());
        field(signup, R.id.et_username).setText("erin");
        // An e-mail without an @ fails the form's check, so no request is sent and no loading
        // dialog is shown.
        field(signup, R.id.et_email).setText("erin.example.com");
        field(signup, R.id.et_Phone).setText("9800000005");
        field(signup, R.id.et_password).setText("secret5");
        signup.findViewById(R.id.btn_signup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid email", field(signup, R.id.et_email).getError().toString());
        assertNull(lastShown(LoadingProgressDialog.class));

        field(signup, R.id.et_email).setText("alice@example.com");
        signup.findViewById(R.id.btn_signup).performClick();
        // The address belongs to an existing account, so the server rejects it, the loading dialog
        // closes and no screen is started.
        assertEquals("An account with alice@example.com exists already", awaitSnackbar(signup));
        assertFalse(lastShown(LoadingProgressDialog.class).isShowing());
        assertNull(shadowOf(signup).getNextStartedActivity());

        // a free e-mail goes through; the city spinner still shows its hint, so the account has no city
        field(signup, R.id.et_email).setText("erin@example.com");
        signup.findViewById(R.id.btn_signup).performClick();
        idleUntil(() -> shadowOf(signup).peekNextStartedActivity() != null);
        follow(signup, LoginActivity.class);
        // Reads the server's users list, where the newest account is the last entry.
        List<?> accounts = (List<?>) read(read(server, "data"), "users");
        Object erin = accounts.get(accounts.size() - 1);
        assertEquals("erin", read(erin, "userName"));
        assertNull(read(erin, "city"));
    }

    @Test
    public void signUpAsksForTheLocationOnOpen() {
        // With GPS enabled, the screen does not show the location settings dialog.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SignupActivity signup = launch(SignupActivity.class, new Intent());
        ShadowActivity.PermissionsRequest asked = shadowOf(signup).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(asked.requestedPermissions));

        // the user allows it: the location is fetched while a wait dialog shows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        signup.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Granting the permissions starts the location lookup with a SortedLoadingDialog showing.
        SortedLoadingDialog wait = lastShown(SortedLoadingDialog.class);
        assertNotNull(wait);
        assertTrue(wait.isShowing());
        // Delivering a fix dismisses the wait dialog, and the screen stays open.
        shadowOf(locationManager()).simulateLocation(at(19.0, 72.83));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
        assertFalse(signup.isFinishing());
    }

    @Test
    public void signUpWithoutLocation() {
        // permission refused: the screen closes
        SignupActivity refused = launch(SignupActivity.class, new Intent());
        // Consumes the permission-request intent, then answers the request with both permissions
        // denied.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(refused).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());

        // location turned off: the settings dialog leads to the location settings
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SignupActivity off = launch(SignupActivity.class, new Intent());
        AlertDialog settings = lastShown(AlertDialog.class);
        assertNotNull(settings);
        assertTrue(settings.isShowing());
        // The dialog's positive button opens the system location settings.
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(off).getNextStartedActivity().getAction());
    }

    // ---- job 5: Facebook ----

    /** What FacebookActivity hands back: a LoginClient.Result (package-private constructors) in its parcel layout. */
    private static Intent facebookResult(Intent facebookLogin, AccessToken token) throws Exception {
        // The request bundled into FacebookActivity's intent is written back into the result.
        Parcelable request = facebookLogin.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        Parcel parcel = Parcel.obtain();
        // Values are written in the order LoginClient.Result's parcel constructor reads them, and
        // any other order would misread the parcel. The first value is the result code name.
        parcel.writeString("SUCCESS");
        parcel.writeParcelable(token, 0);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeParcelable(request, 0);
        parcel.writeInt(-1);
        parcel.writeInt(-1);
        // Rewinds the parcel so the creator reads from its start.
        parcel.setDataPosition(0);
        // CREATOR is a public static field, so it is read by reflection with a null target.
        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) Class.forName("com.facebook.login.LoginClient$Result")
                .getField("CREATOR").get(null);
        Parcelable result = (Parcelable) creator.createFromParcel(parcel);
        parcel.recycle();
        return new Intent().putExtra("com.facebook.LoginFragment:Result", result);
    }

    @Test
    public void facebookLogIn() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.btn_fb).performClick();
        Intent facebook = shadowOf(login).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());

        // A token for the Facebook user carol-fb, with the public_profile and email permissions.
        AccessToken token = new AccessToken("fb-token-carol", FacebookSdk.getApplicationId(), "carol-fb",
                Arrays.asList("public_profile", "email"), null, AccessTokenSource.WEB_VIEW, null, null, null);
        // receiveResult delivers this to LoginActivity's onActivityResult as if FacebookActivity
        // had returned it.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, facebookResult(facebook, token));
        awaitHome(login);
        // carol is account 3, and the Facebook flag is set.
        assertEquals(3, LocalStorage.getInstance().getLoginUser().getLoginDetails().getId());
        assertTrue(LocalStorage.getInstance().getFaceBookLogin());
    }

    // ---- job 6: Google ----

    @Test
    public void googleLogIn() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.btn_google).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());

        // what SignInHubActivity hands back; zaa(String) is the account's JSON factory
        GoogleSignInAccount dave = GoogleSignInAccount.zaa("{\"id\":\"g-4\",\"email\":\"dave@gmail.example\","
                + "\"displayName\":\"Dave\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\","
                + "\"obfuscatedIdentifier\":\"g-4\",\"grantedScopes\":[\"email\",\"profile\"]}");
        // The account and status extras are what the sign-in result is read from.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", dave).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        awaitHome(login);
        // dave is account 4, and the Google flag is set.
        assertEquals(4, LocalStorage.getInstance().getLoginUser().getLoginDetails().getId());
        assertTrue(LocalStorage.getInstance().getGoogleLogin());
    }

    @Test
    public void cancelledSocialLogInStaysOnTheForm() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.btn_fb).performClick();
        Intent facebook = shadowOf(login).getNextStartedActivity();
        // Facebook cancels with no data intent.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        login.findViewById(R.id.btn_google).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        shadowOf(Looper.getMainLooper()).idle();

        // After both cancellations no screen was started and nobody is logged in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(LocalStorage.getInstance().isLoggedIn());
    }
}
