/*
 * Binds the pv_address_view layout: a RelativeLayout root holding three ListViews, three TextViews
 * and a LinearLayout, each kept in a public final field. Callers get an instance through inflate
 * or through bind. inflate inflates the layout, optionally attaches it and then calls bind; bind
 * works on a view the caller already has. bind looks up the seven children one after another and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvAddressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView pvAddressListview1;

  @NonNull
  public final ListView pvAddressListview2;

  @NonNull
  public final ListView pvAddressListview3;

  @NonNull
  public final TextView pvRoomItemCun;

  @NonNull
  public final TextView pvRoomItemNo;

  @NonNull
  public final TextView pvRoomItemSq;

  @NonNull
  public final LinearLayout pvTop;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private PvAddressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView pvAddressListview1, @NonNull ListView pvAddressListview2,
      @NonNull ListView pvAddressListview3, @NonNull TextView pvRoomItemCun,
      @NonNull TextView pvRoomItemNo, @NonNull TextView pvRoomItemSq,
      @NonNull LinearLayout pvTop) {
    this.rootView = rootView;
    this.pvAddressListview1 = pvAddressListview1;
    this.pvAddressListview2 = pvAddressListview2;
    this.pvAddressListview3 = pvAddressListview3;
    this.pvRoomItemCun = pvRoomItemCun;
    this.pvRoomItemNo = pvRoomItemNo;
    this.pvRoomItemSq = pvRoomItemSq;
    this.pvTop = pvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_address_view, parent, false);
    // The view is added after inflation rather than by the inflater; a null parent with
    // attachToParent true fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAddressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field-declaration order, and that order decides which id is reported.
      // If both pv_address_listview2 and pv_top are absent, the exception names
      // pv_address_listview2, because the break happens before pv_top is checked.
      id = R.id.pv_address_listview1;
      ListView pvAddressListview1 = ViewBindings.findChildViewById(rootView, id);
      if (pvAddressListview1 == null) {
        break missingId;
      }

      id = R.id.pv_address_listview2;
      ListView pvAddressListview2 = ViewBindings.findChildViewById(rootView, id);
      if (pvAddressListview2 == null) {
        break missingId;
      }

      id = R.id.pv_address_listview3;
      ListView pvAddressListview3 = ViewBindings.findChildViewById(rootView, id);
      if (pvAddressListview3 == null) {
        break missingId;
      }

      id = R.id.pv_room_item_cun;
      TextView pvRoomItemCun = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomItemCun == null) {
        break missingId;
      }

      id = R.id.pv_room_item_no;
      TextView pvRoomItemNo = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomItemNo == null) {
        break missingId;
      }

      id = R.id.pv_room_item_sq;
      TextView pvRoomItemSq = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomItemSq == null) {
        break missingId;
      }

      id = R.id.pv_top;
      LinearLayout pvTop = ViewBindings.findChildViewById(rootView, id);
      if (pvTop == null) {
        break missingId;
      }

      return new PvAddressViewBinding((RelativeLayout) rootView, pvAddressListview1,
          pvAddressListview2, pvAddressListview3, pvRoomItemCun, pvRoomItemNo, pvRoomItemSq,
          pvTop);
    }
    // Reached only through a break, when id still holds the resource id of the failed lookup;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
