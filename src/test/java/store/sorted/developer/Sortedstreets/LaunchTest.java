/*
 * Checks how the app starts. The manifest must resolve exactly one launcher activity,
 * LoginActivity, which shows its login form to a new user and sends a user with a stored login
 * straight on to HomeActivity.
 */
package store.sorted.developer.Sortedstreets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.login.LoginActivity;

/** Job 1: the app starts as Android starts it, from the launcher activity. */
public class LaunchTest extends AppTestBase {

    private static LoginActivity startFromLauncher() {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one activity may answer the launcher intent, and it must be LoginActivity.
        assertEquals(1, launchers.size());
        assertEquals(LoginActivity.class.getName(), launchers.get(0).activityInfo.name);
        return launch(LoginActivity.class, main);
    }

    @Test
    public void launcherShowsTheLoginForm() {
        // The manifest's custom Application class is the one in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SortedStreetsApplication);
        LoginActivity activity = startFromLauncher();
        View username = activity.findViewById(R.id.et_username);
        assertNotNull(username);
        assertTrue(username.isShown());
        assertTrue(activity.findViewById(R.id.et_password).isShown());
        assertTrue(activity.findViewById(R.id.tv_signup).isShown());
        // A user without a stored login stays on the form, and no activity is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesStraightHome() throws Exception {
        storeLogin("alice", "secret1");
        LoginActivity activity = startFromLauncher();
        // With a stored login, LoginActivity starts HomeActivity and finishes itself.
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
