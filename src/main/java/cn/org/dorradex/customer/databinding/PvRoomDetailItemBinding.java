/*
 * Binds the pv_room_detail_item layout. Its LinearLayout root is exposed through both getRoot and
 * titleMain, and it must contain a TextView with id pv_room_detail_table_name. inflate creates the
 * tree and hands it to bind, which throws NullPointerException naming that id when it is absent.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvRoomDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvRoomDetailTableName;

  @NonNull
  public final LinearLayout titleMain;

  private PvRoomDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pvRoomDetailTableName, @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.pvRoomDetailTableName = pvRoomDetailTableName;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvRoomDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvRoomDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pv_room_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing the table-name TextView, whether
   * or not it came from inflate.
   */
  @NonNull
  public static PvRoomDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pv_room_detail_table_name;
      TextView pvRoomDetailTableName = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetailTableName == null) {
        break missingId;
      }

      // titleMain is the root itself; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout titleMain = (LinearLayout) rootView;

      return new PvRoomDetailItemBinding((LinearLayout) rootView, pvRoomDetailTableName,
          titleMain);
    }
    // The message carries the full resource name of the id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
