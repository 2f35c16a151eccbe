/*
 * Binds the my-account menu fragment's view fields to the views of its inflated layout, and
 * releases them again. bind looks up each id in source through the Finder, casts the found view to
 * the field's declared type and stores it on the target, in one fixed pass over all fifteen
 * fields. unbind sets the same fifteen fields back to null. The fragment's ButterKnife.bind call
 * leads here, so bind must run before any field is read, and unbind only once the views are no
 * longer needed.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.MenuItem;

import butterknife.ButterKnife;

/**
 * The type bound T extends BaseMyAccountMenuFragment, so every field named here must stay visible
 * to this package; making one of them private in the fragment would break this class.
 */
public class BaseMyAccountMenuFragment$$ViewBinder<T extends BaseMyAccountMenuFragment> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed by the castView call right
    // after it.
    View view;
    // findRequiredView fails when the id is absent from source instead of leaving the field null;
    // the quoted text names the field in that failure message.
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_user_data, "field 'mUserData'");
    // castView converts the plain View to the field's type, a MenuItem here. A layout element of a
    // different class makes this step fail, again reported with the field name.
    target.mUserData = finder.castView(view, R.id.fragment_my_account_menu_user_data, "field 'mUserData'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_user_address, "field 'mUserAddress'");
    target.mUserAddress = finder.castView(view, R.id.fragment_my_account_menu_user_address, "field 'mUserAddress'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_change_email, "field 'mChangeEmail'");
    target.mChangeEmail = finder.castView(view, R.id.fragment_my_account_menu_change_email, "field 'mChangeEmail'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_change_password, "field 'mChangePassword'");
    target.mChangePassword = finder.castView(view, R.id.fragment_my_account_menu_change_password, "field 'mChangePassword'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_notification_switch, "field 'mNotificationSwitch'");
    target.mNotificationSwitch = finder.castView(view, R.id.fragment_my_account_menu_notification_switch, "field 'mNotificationSwitch'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_logout, "field 'mLogout'");
    target.mLogout = finder.castView(view, R.id.fragment_my_account_menu_logout, "field 'mLogout'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_notification_question, "field 'mNotificationQuestion'");
    target.mNotificationQuestion = finder.castView(view, R.id.fragment_my_account_menu_notification_question, "field 'mNotificationQuestion'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_notification_text, "field 'mNotificationText'");
    target.mNotificationText = finder.castView(view, R.id.fragment_my_account_menu_notification_text, "field 'mNotificationText'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_orders, "field 'mOrders'");
    target.mOrders = finder.castView(view, R.id.fragment_my_account_menu_orders, "field 'mOrders'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_wishlist, "field 'mWishlist'");
    target.mWishlist = finder.castView(view, R.id.fragment_my_account_menu_wishlist, "field 'mWishlist'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_exchange, "field 'mExchange'");
    target.mExchange = finder.castView(view, R.id.fragment_my_account_menu_exchange, "field 'mExchange'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_fingerprint_container, "field 'mFingerprintContainer'");
    target.mFingerprintContainer = finder.castView(view, R.id.fragment_my_account_menu_fingerprint_container, "field 'mFingerprintContainer'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_fingerprint_text, "field 'mFingerprintText'");
    target.mFingerprintText = finder.castView(view, R.id.fragment_my_account_menu_fingerprint_text, "field 'mFingerprintText'");
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_fingerprint_question, "field 'mFingerprintQuestion'");
    target.mFingerprintQuestion = finder.castView(view, R.id.fragment_my_account_menu_fingerprint_question, "field 'mFingerprintQuestion'");
    // The id keeps the spelling fingerptin used in the layout resource, so renaming it on only one
    // side would make this lookup fail.
    view = (View) finder.findRequiredView(source, R.id.fragment_my_account_menu_fingerptin_switch, "field 'mFingerprintSwitch'");
    target.mFingerprintSwitch = finder.castView(view, R.id.fragment_my_account_menu_fingerptin_switch, "field 'mFingerprintSwitch'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference keeps the fragment from holding on to a view hierarchy that has been
    // torn down; any later read of these fields sees null.
    target.mUserData = null;
    target.mUserAddress = null;
    target.mChangeEmail = null;
    target.mChangePassword = null;
    target.mNotificationSwitch = null;
    target.mLogout = null;
    target.mNotificationQuestion = null;
    target.mNotificationText = null;
    target.mOrders = null;
    target.mWishlist = null;
    target.mExchange = null;
    target.mFingerprintContainer = null;
    target.mFingerprintText = null;
    target.mFingerprintQuestion = null;
    target.mFingerprintSwitch = null;
  }
}
