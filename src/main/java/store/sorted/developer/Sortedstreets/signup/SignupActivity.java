/*
 * Only inflates activity_signup in onCreate; with no state or listeners here, everything the
 * screen does comes from what that layout declares.
 */
package store.sorted.developer.Sortedstreets.signup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import store.sorted.developer.Sortedstreets.R;

/**
 * Hosts SignupFragment from its layout.
 */
public class SignupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
    }
}
