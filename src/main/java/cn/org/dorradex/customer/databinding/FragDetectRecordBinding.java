/*
 * Binds frag_detect_record, whose root view is itself the RecyclerView, so bind needs no child
 * lookup and only checks and casts the root.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.org.dorradex.customer.R;

/**
 * Holds the views of frag_detect_record, whose root is the RecyclerView detectRecordRec.
 */
public final class FragDetectRecordBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView detectRecordRec;

  private FragDetectRecordBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView detectRecordRec) {
    this.rootView = rootView;
    this.detectRecordRec = detectRecordRec;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDetectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDetectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does, and it throws NullPointerException if
    // attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.frag_detect_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDetectRecordBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // detectRecordRec and getRoot() return the same object. A root of another class throws
    // ClassCastException here.
    RecyclerView detectRecordRec = (RecyclerView) rootView;

    return new FragDetectRecordBinding((RecyclerView) rootView, detectRecordRec);
  }
}
