/*
 * View binding for the dialog_danger_unable_detect layout. It looks up five child views by id once
 * and keeps them as final fields, so callers use binding.btnOk and the others instead of
 * findViewById. inflate creates the layout and hands the root to bind, and bind can also be used
 * on a view that is already inflated. bind either returns a full binding or throws naming the
 * first id it could not find, so no field is ever null.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

import cn.org.dorradex.view.CustomImageView;
import com.donkingliang.labels.LabelsView;

/**
 * Holds the views of dialog_danger_unable_detect: reason labels, the reason text, the photo and
 * the two buttons.
 */
public final class DialogDangerUnableDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CustomImageView ivCamera;

  @NonNull
  public final LabelsView labelsView;

  private DialogDangerUnableDetectBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText editText, @NonNull CustomImageView ivCamera,
      @NonNull LabelsView labelsView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editText = editText;
    this.ivCamera = ivCamera;
    this.labelsView = labelsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDangerUnableDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDangerUnableDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false and then added by hand, so the method returns the
    // layout root rather than the parent. Passing the parent still gives the root layout params
    // that suit that parent.
    View root = inflater.inflate(R.layout.dialog_danger_unable_detect, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDangerUnableDetectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one not found.
    int id;
    // The labelled block is left at the first lookup that returns null, and control reaches the
    // throw below only in that case.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      CustomImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.labelsView;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogDangerUnableDetectBinding((LinearLayout) rootView, btnCancel, btnOk,
          editText, ivCamera, labelsView);
    }
    // getResourceName gives the full package:type/name form, so the message ends in something like
    // :id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
