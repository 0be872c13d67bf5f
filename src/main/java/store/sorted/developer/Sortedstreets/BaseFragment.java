/*
 * Gives fragments two shared loading dialogs. The progress dialog is created on first use, is
 * shown only while the host activity is alive, and is dismissed whenever the fragment pauses. The
 * message dialog is created once and reused. The options menu is turned on once the activity
 * exists.
 */
package store.sorted.developer.Sortedstreets;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import store.sorted.developer.Sortedstreets.dialog.LoadingProgressDialog;
import store.sorted.developer.Sortedstreets.dialog.SortedLoadingDialog;

public abstract class BaseFragment<T> extends Fragment {

    private LoadingProgressDialog mProgressDialog;
    private SortedLoadingDialog mLoadingDialog;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    protected void showProgress() {
        if (mProgressDialog == null) {
            Log.d("ID","ShowProgress1");
            mProgressDialog = new LoadingProgressDialog(getActivity());
        }

        // Skips showing when the fragment is detached or the activity is finishing, and the
        // isShowing check stops a second show.
        if (getActivity() != null && !getActivity().isFinishing() && !mProgressDialog.isShowing()) {
            Log.d("ID","ShowProgress2");
            mProgressDialog.show();
        }
    }

    protected void hideProgress() {
        if (mProgressDialog != null) {
            Log.d("ID","HideProgress");
            mProgressDialog.dismiss();
        }
    }

    /**
     * Only the first call's context and message take effect. Later calls return the same dialog,
     * and this method never shows it.
     */
    public SortedLoadingDialog showLoadingDialog(Context context, String mess) {
        if (mLoadingDialog == null)
            mLoadingDialog = new SortedLoadingDialog(context, mess);

        return mLoadingDialog;
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }


    @Override
    public void onPause() {
        super.onPause();
        hideProgress();
    }
}
