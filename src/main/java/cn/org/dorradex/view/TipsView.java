/*
 * A label popup on BaseView that uses the popu_select_label layout, passes no custom title, and
 * sets its height to wrap its content.
 */
package cn.org.dorradex.view;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.org.dorradex.customer.R;

public class TipsView extends BaseView {


    public TipsView(Activity context, PopuCallback callBack, Object objParam) {
        super(context, callBack, objParam);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popu_select_label;
    }

    @Override
    protected String getSelfTitle() {
        return null;
    }

    @Override
    protected void otherSet() {
        // Wraps the height to the content instead of keeping the size BaseView would give it.
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
