/*
 * Binds the md_login_activity layout: a LinearLayout root holding two text input layouts with
 * their edit texts, a button, a text view and a nested LinearLayout. The inflate overloads inflate
 * the layout and hand the root to bind, the only way to reach the private constructor. bind checks
 * each required child in a fixed order and throws on the first that is absent, so a returned
 * binding has every field non-null.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

import com.google.android.material.textfield.TextInputLayout;

public final class MdLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind casts rootView rather than searching for it, so main and
   * getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button mdLoginBtn;

  @NonNull
  public final EditText mdPasswordEt;

  @NonNull
  public final TextInputLayout mdPasswordTil;

  @NonNull
  public final EditText mdUsernameEt;

  @NonNull
  public final TextInputLayout mdUsernameTil;

  @NonNull
  public final TextView pvCjVersion;

  @NonNull
  public final LinearLayout pvMainLoginlayout;

  private MdLoginActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull Button mdLoginBtn, @NonNull EditText mdPasswordEt,
      @NonNull TextInputLayout mdPasswordTil, @NonNull EditText mdUsernameEt,
      @NonNull TextInputLayout mdUsernameTil, @NonNull TextView pvCjVersion,
      @NonNull LinearLayout pvMainLoginlayout) {
    this.rootView = rootView;
    this.main = main;
    this.mdLoginBtn = mdLoginBtn;
    this.mdPasswordEt = mdPasswordEt;
    this.mdPasswordTil = mdPasswordTil;
    this.mdUsernameEt = mdUsernameEt;
    this.mdUsernameTil = mdUsernameTil;
    this.pvCjVersion = pvCjVersion;
    this.pvMainLoginlayout = pvMainLoginlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach false, the inflated root takes its layout parameters from
    // parent without being added; the next lines add it only on request, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.md_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and it runs
      // before any lookup, so that error comes before any missing-child error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.md_login_btn;
      // findChildViewById searches the root's descendants. Its result is cast to the declared type
      // on assignment, so a view with this id but a different class fails here with
      // ClassCastException instead of being reported as missing.
      Button mdLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mdLoginBtn == null) {
        break missingId;
      }

      id = R.id.md_password_et;
      EditText mdPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (mdPasswordEt == null) {
        break missingId;
      }

      id = R.id.md_password_til;
      TextInputLayout mdPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (mdPasswordTil == null) {
        break missingId;
      }

      id = R.id.md_username_et;
      EditText mdUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (mdUsernameEt == null) {
        break missingId;
      }

      id = R.id.md_username_til;
      TextInputLayout mdUsernameTil = ViewBindings.findChildViewById(rootView, id);
      if (mdUsernameTil == null) {
        break missingId;
      }

      id = R.id.pv_cj_version;
      TextView pvCjVersion = ViewBindings.findChildViewById(rootView, id);
      if (pvCjVersion == null) {
        break missingId;
      }

      id = R.id.pv_main_loginlayout;
      LinearLayout pvMainLoginlayout = ViewBindings.findChildViewById(rootView, id);
      if (pvMainLoginlayout == null) {
        break missingId;
      }

      return new MdLoginActivityBinding((LinearLayout) rootView, main, mdLoginBtn, mdPasswordEt,
          mdPasswordTil, mdUsernameEt, mdUsernameTil, pvCjVersion, pvMainLoginlayout);
    }
    // If md_login_btn is present but md_password_et is not, id still holds the latter here, so the
    // message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
