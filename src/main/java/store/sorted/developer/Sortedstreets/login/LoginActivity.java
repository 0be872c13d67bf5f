package store.sorted.developer.Sortedstreets.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.home.HomeActivity;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

/**
 * Launcher: hosts LoginFragment from its layout. A user who is already logged in goes straight to
 * HomeActivity.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LocalStorage.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
    }
}
