/*
 * Shows a frameless dialog that lists follower entries for the logged-in user, fetched when its
 * view is created and appended to a FollowerAdapter. The adapter reports row actions back through
 * onAccept and onReject. These send followUser with "yes" or "no" for the row's id, show the
 * server's message and close the dialog. The close view, wired by the matching ViewBinder,
 * dismisses directly. A count passed to newInstance travels in the arguments and is read in
 * onCreate, while the count returned by the fetch is stored in LocalStorage.
 */
package store.sorted.developer.Sortedstreets.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store.sorted.developer.Sortedstreets.FollowerAdapter;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.apihandler.ApiHandler;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowerResponse;
import store.sorted.developer.Sortedstreets.utils.LocalStorage;

public class FollowerDialog extends DialogFragment implements FollowerAdapter.OnClickAction {

    /**
     * Bundle key shared by createBundle, which writes the count, and onCreate, which reads it
     * back.
     */
    public static final String KEY_COUNT = "key_count";
    private RecyclerView mRvFollowersList;
    private int mCount;
    private FollowerAdapter mAdapter;

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private View.OnClickListener cancelListener;
    @Bind(R.id.rv_places_list)
    RecyclerView rvPlacesList;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;

    /**
     * Use this factory rather than the constructor. The count travels in the arguments Bundle,
     * which the framework keeps when it recreates the fragment.
     */
    public static FollowerDialog newInstance(final int count) {
        final Bundle bundle = createBundle(count);
        final FollowerDialog dialog = new FollowerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Precondition: the dialog was made through newInstance or given arguments some other way.
        // Otherwise getArguments() returns null and this call throws.
        mCount = getArguments().getInt(KEY_COUNT);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);

    }

    protected static Bundle createBundle(final int count) {

        final Bundle args = new Bundle();
        args.putInt(KEY_COUNT, count);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_followers, container, true);
        // Finds the same view that ButterKnife later binds to rvPlacesList. The list setup below
        // uses this field, so it does not depend on bind having run.
        mRvFollowersList = (RecyclerView) view.findViewById(R.id.rv_places_list);
        // The title has to be removed before the dialog's content is set, and a DialogFragment
        // sets that content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // WRAP_CONTENT in both directions makes the window only as large as its content rather
        // than the theme's default size.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvFollowersList.setLayoutManager(layoutManager);
        // Passing this fragment as the OnClickAction routes the adapter's row actions to onAccept
        // and onReject below.
        mAdapter = new FollowerAdapter(getActivity(), this);
        mRvFollowersList.setAdapter(mAdapter);
        // Runs on every view creation and is keyed by the login user's id. The callback writes
        // into mAdapter, so the adapter must already be attached at this point.
        ApiHandler.getSService().fetchFollowUsers(LocalStorage.getInstance().getLoginUser().getLoginDetails().getId()).enqueue(new Callback<BaseResponse<FollowerResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FollowerResponse>> call, Response<BaseResponse<FollowerResponse>> response) {
                // When there is no body, result or data, the list stays empty and the stored count is
                // left unchanged. Otherwise items are appended one by one.
                if (response.body() != null && response.body().getResult() != null && response.body().getResult().getData() != null) {
                    for (FollowerResponse.DataBean events : response.body().getResult().getData()) {
                        mAdapter.addList(events);
                    }
                    // The server's count goes to LocalStorage. mCount, read from the arguments, is
                    // not updated.
                    LocalStorage.getInstance().setCount(response.body().getResult().getCount());
                }
            }

            // A failed request leaves the list empty and shows no message.
            @Override
            public void onFailure(Call<BaseResponse<FollowerResponse>> call, Throwable t) {

            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvPlacesList and rlClose, which ButterKnife set in onCreateView.
        ButterKnife.unbind(this);
    }


    @Override
    public void onAccept(String id) {
        // Sends "yes" for the tapped id, with the login id turned into a string. The server's
        // follow message is shown, then the dialog closes. On failure, or an answer without a
        // result, it closes without a message.
        ApiHandler.getSService().followUser("user", LocalStorage.getInstance().getLoginUser().getLoginDetails().getId()+"", id, "yes").enqueue(new Callback<BaseResponse<FollowResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FollowResponse>> call, Response<BaseResponse<FollowResponse>> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), response.body().getResult().getFollowBean().getFollow(), Snackbar.LENGTH_SHORT).show();
                }
                // The Snackbar is attached to the activity's content view, not to the dialog, so
                // it stays visible after dismiss.
                dismiss();
            }

            @Override
            public void onFailure(Call<BaseResponse<FollowResponse>> call, Throwable t) {
                dismiss();
            }
        });
    }

    /**
     * Same flow as onAccept but answers "no". The server's message is shown when the body has a
     * result, and the dialog closes on every outcome.
     */
    @Override
    public void onReject(String id) {
        ApiHandler.getSService().followUser("user", LocalStorage.getInstance().getLoginUser().getLoginDetails().getId()+"", id, "no").enqueue(new Callback<BaseResponse<FollowResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FollowResponse>> call, Response<BaseResponse<FollowResponse>> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), response.body().getResult().getFollowBean().getFollow(), Snackbar.LENGTH_SHORT).show();
                }
                dismiss();
            }

            @Override
            public void onFailure(Call<BaseResponse<FollowResponse>> call, Throwable t) {
                dismiss();
            }
        });
    }

    /**
     * Called through the binder's debounced listener on the close view. It dismisses without
     * sending any request.
     */
    @OnClick(R.id.rl_close)
    public void onClick() {
        dismiss();
    }
}
