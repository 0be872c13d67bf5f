/*
 * Connects SignupFragment's view fields and click handling to an inflated view hierarchy. bind
 * looks up each view in source by resource id, casts it to the field's type and assigns it on
 * target. For the Facebook, Google and sign-up buttons it also installs a debouncing listener that
 * forwards the tap to target.onClick. unbind nulls the same twelve fields that bind sets, so the
 * two methods must stay in step field for field.
 */
package store.sorted.developer.Sortedstreets.signup;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import store.sorted.developer.Sortedstreets.R;

public class SignupFragment$$ViewBinder<T extends SignupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so each of
    // these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    // castView casts to the declared field type; a widget of another type in the layout makes the
    // cast fail, with this description in the message.
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
    // The description also names the method, because a missing button would lose the click binding
    // as well as the field.
    view = finder.findRequiredView(source, R.id.btn_fb, "field 'mFacebook' and method 'onClick'");
    target.mFacebook = finder.castView(view, R.id.btn_fb, "field 'mFacebook'");
    // The debouncing listener ignores a repeat tap that arrives before the previous debounced
    // click has been handled, so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_google, "field 'mGoogle' and method 'onClick'");
    target.mGoogle = finder.castView(view, R.id.btn_google, "field 'mGoogle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.showPassword, "field 'showPassword'");
    target.showPassword = finder.castView(view, R.id.showPassword, "field 'showPassword'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.et_Phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_Phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_signup, "field 'mButtonSignUp' and method 'onClick'");
    target.mButtonSignUp = finder.castView(view, R.id.btn_signup, "field 'mButtonSignUp'");
    // Sign-up taps reach the same onClick as the social buttons, and the fragment tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_items, "field 'mSpinnerCities'");
    target.mSpinnerCities = finder.castView(view, R.id.spinner_items, "field 'mSpinnerCities'");
  }

  @Override public void unbind(T target) {
    // Clearing these references lets the destroyed views be collected while the fragment instance
    // lives on; code that reads these fields afterwards sees null.
    target.mEtUsername = null;
    target.mEtEmail = null;
    target.mTvRegister = null;
    target.mFacebook = null;
    target.mGoogle = null;
    target.showPassword = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mButtonSignUp = null;
    target.mSpinnerCities = null;
  }
}
