/*
 * Connects LoginFragment's annotated fields to views in its inflated layout, and later releases
 * them. bind looks up each view by resource id in the given source and casts it to the field's
 * declared type. It also attaches click listeners to four of the views, and each listener forwards
 * to the fragment's single onClick. unbind clears every field again. LoginFragment.onCreateView
 * reaches bind through ButterKnife.bind, and onDestroyView reaches unbind through
 * ButterKnife.unbind, so each field is only non-null between those two calls.
 */
package store.sorted.developer.Sortedstreets.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.common.SignInButton;

import store.sorted.developer.Sortedstreets.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView does not return null for an absent id; ButterKnife reports the quoted
   * description instead. So every id below must exist in fragment_login, or binding fails before
   * any field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = finder.<EditText>castView(view, R.id.et_username, "field 'mEtUsername'");
    // tv_signUp here and tv_signup further down are two different ids that differ only in case.
    // The TextView mTvNewUser opens sign-up, while the Button mTvSignup submits credentials;
    // onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_signUp, "field 'mTvNewUser' and method 'onClick'");
    target.mTvNewUser = finder.<TextView>castView(view, R.id.tv_signUp, "field 'mTvNewUser'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister'");
    target.mTvRegister = finder.<TextView>castView(view, R.id.tv_register, "field 'mTvRegister'");
    view = finder.findRequiredView(source, R.id.btn_fb, "field 'mFacebook' and method 'onClick'");
    target.mFacebook = finder.<ImageView>castView(view, R.id.btn_fb, "field 'mFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_google, "field 'mGoogle' and method 'onClick'");
    target.mGoogle = finder.<ImageView>castView(view, R.id.btn_google, "field 'mGoogle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.<ImageView>castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.<ImageView>castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.showPassword, "field 'showPassword'");
    target.showPassword = finder.<LinearLayout>castView(view, R.id.showPassword, "field 'showPassword'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.<EditText>castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.tv_signup, "field 'mTvSignup' and method 'onClick'");
    target.mTvSignup = finder.<Button>castView(view, R.id.tv_signup, "field 'mTvSignup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // signin is bound as a field but gets no click listener; Google sign-in is started from
    // btn_google instead.
    view = finder.findRequiredView(source, R.id.signin, "field 'signin'");
    target.signin = finder.<SignInButton>castView(view, R.id.signin, "field 'signin'");
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views, which are
   * discarded with the fragment's view hierarchy.
   */
  @Override public void unbind(T target) {
    target.mEtUsername = null;
    target.mTvNewUser = null;
    target.mTvRegister = null;
    target.mFacebook = null;
    target.mGoogle = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.showPassword = null;
    target.mEtPassword = null;
    target.mTvSignup = null;
    target.signin = null;
  }
}
