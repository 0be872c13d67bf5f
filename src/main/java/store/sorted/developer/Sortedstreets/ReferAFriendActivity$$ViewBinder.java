/*
 * Binds the refer-a-friend screen's views to ReferAFriendActivity's fields and routes taps on the
 * enter button to its onClick method.
 */
package store.sorted.developer.Sortedstreets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ReferAFriendActivity$$ViewBinder<T extends ReferAFriendActivity> extends BaseToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds the toolbar fields of BaseToolBarActivity first, and the fields of this
    // screen are added after them.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_refer_friend_some_text, "field 'mTvReferFriendSomeText'");
    target.mTvReferFriendSomeText = finder.castView(view, R.id.tv_refer_friend_some_text, "field 'mTvReferFriendSomeText'");
    view = finder.findRequiredView(source, R.id.et_your_friend_name, "field 'mEtYourFriendName'");
    target.mEtYourFriendName = finder.castView(view, R.id.et_your_friend_name, "field 'mEtYourFriendName'");
    view = finder.findRequiredView(source, R.id.et_your_friend_email, "field 'mEtYourFriendEmail'");
    target.mEtYourFriendEmail = finder.castView(view, R.id.et_your_friend_email, "field 'mEtYourFriendEmail'");
    // The description names both the field and the method, because one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = finder.castView(view, R.id.btn_enter, "field 'btnEnter'");
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent's fields are released first, in the same order in which bind set them.
    super.unbind(target);

    target.mTvReferFriendSomeText = null;
    target.mEtYourFriendName = null;
    target.mEtYourFriendEmail = null;
    target.btnEnter = null;
  }
}
