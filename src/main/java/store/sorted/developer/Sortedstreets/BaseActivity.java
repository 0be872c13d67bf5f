package store.sorted.developer.Sortedstreets;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import store.sorted.developer.Sortedstreets.dialog.LoadingProgressDialog;

/**
 * Base of the app's screens: the shared progress dialog and the store page.
 */
public class BaseActivity extends AppCompatActivity {

    private LoadingProgressDialog mProgressDialog;

    protected void showProgress() {
        // The dialog is created once and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingProgressDialog(this);
        }
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Opens the app's page in the store app, or in the browser when no store app is installed.
     */
    public void RatusCall() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
