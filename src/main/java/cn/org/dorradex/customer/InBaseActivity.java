/*
 * Base screen that inflates a subclass layout, wires its toolbar menu and search box, and then
 * installs the content. The order is getLayoutResId, then the menu and toolbar setup, then
 * setBefore, setContentView and setAfter. Subclasses react through hooks: the two right-hand menu
 * buttons, the search query callbacks and the setup steps. It also offers two kinds of tips. One
 * is a progress dialog that hides itself after a delay, driven by errHandler. The other is an
 * arrow bubble under a view, whose arrow is aligned after layout. A back press closes
 * mCurPopupWindow first, if one is showing.
 */
package cn.org.dorradex.customer;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import cn.org.dorradex.model.UserInfo;

import java.lang.reflect.Method;

public abstract class InBaseActivity extends BaseActivity  implements Toolbar.OnMenuItemClickListener {

    protected View view;
    protected Toolbar toolbar;
    protected TextView toolBarTitle;
    protected MenuItem textRightMenuItem;
    protected MenuItem imgRightMenuItem;
    protected MenuItem menuItemList;
    protected MenuItem searchMenuItem;
    protected SearchView searchView;
    /**
     * Computed per instance from the runtime class, so each subclass logs under its own simple
     * name.
     */
    protected String TAG=getClass().getSimpleName();
    protected UserInfo userInfo;

    /**
     * This class only reads this field. A subclass assigns it so that a back press closes the
     * popup instead of leaving the screen.
     */
    protected PopupWindow mCurPopupWindow;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tree is inflated with no parent, and views are looked up in it before setContentView
        // attaches it to the window.
        view = LayoutInflater.from(this).inflate(getLayoutResId(), null, true);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolBarTitle=(TextView)view.findViewById(R.id.toolBarTitle);
        if (toolBarTitle != null)
            toolBarTitle.setText(getTitle());
        if(toolbar!=null){
            int  menuRes=getMenuResId();
            // A subclass that returns 0 from getMenuResId gets a toolbar with no menu, and every
            // menu field below stays null.
            if(menuRes!=0){
                toolbar.inflateMenu(menuRes);
            }
            toolbar.setTitle(getTitle());
            toolbar.setOnMenuItemClickListener(this);
            // A tap on the navigation icon goes to exitActivity.
            toolbar.setNavigationOnClickListener(v->{
                exitActivity();
            });
            Menu menu=toolbar.getMenu();
            if(menu!=null){
                // The right-hand items start hidden, and a subclass shows the ones it needs. Their
                // clicks reach onMenuItemClick, which calls rightBtnClick or rightImgBtnClick.
                textRightMenuItem=menu.findItem(R.id.pv_right_btn);
                if(textRightMenuItem!=null)
                    textRightMenuItem.setVisible(false);
                imgRightMenuItem=menu.findItem(R.id.pv_img_right_btn);
                if(imgRightMenuItem!=null)
                    imgRightMenuItem.setVisible(false);
                menuItemList=menu.findItem(R.id.pv_menu_list);
                if(menuItemList!=null)
                    menuItemList.setVisible(false);
                searchMenuItem=menu.findItem(R.id.pv_action_search);
                // The search box is only configured when the inflated menu has a search item.
                // Submitted and changed text go to onQueryTextSubmitUser and
                // onQueryTextChangeUser, and returning true marks each event as handled.
                if(searchMenuItem!=null){
                    searchMenuItem.setVisible(true);
                    searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
                    searchView.setQueryHint("输入关键字");
                    searchView.setIconified(true);
                    searchView.onActionViewExpanded();//设置自动展开输入框
                    searchView.setIconifiedByDefault(true);
                    searchView.setSubmitButtonEnabled(false);
                    SearchView.SearchAutoComplete mSearchAutoComplete=searchView.findViewById(R.id.search_src_text);
                    mSearchAutoComplete.setCursorVisible(true);
                    mSearchAutoComplete.setBackgroundResource(R.drawable.zj_white_bg_gray);
                    mSearchAutoComplete.setTextColor(getResources().getColor(R.color.pv_font_blue));
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            onQueryTextSubmitUser(query);
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            onQueryTextChangeUser(newText);
                            return true;
                        }
                    });
                }
                if (menu != null) {
                    // The class is matched by its simple name, and a hidden method is called
                    // through reflection so the menu shows item icons. Any failure is only
                    // printed, and the menu keeps working without icons.
                    if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                        try {
                            Method m = menu.getClass().getDeclaredMethod(
                                    "setOptionalIconsVisible", Boolean.TYPE);
                            m.setAccessible(true);
                            m.invoke(menu, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // userInfo is read before setBefore, so both setup hooks can use it.
        userInfo=appContext.getUserInfo();
        setBefore(savedInstanceState);
        // setAfter runs after setContentView, so activity-level findViewById works there, as
        // LocalDataActivity relies on. In setBefore only the view field can be searched.
        setContentView(view);
        setAfter(savedInstanceState);

    }

    protected void onQueryTextChangeUser(String txt) {


    }
    protected void onQueryTextSubmitUser(String txt) {

    }

    /**
     * Default menu for every subclass. Override it with another resource, or with 0 for no menu.
     */
    protected int getMenuResId(){
        return R.menu.menu_normal;
    }

    protected abstract int getLayoutResId();
    protected void setBefore(Bundle savedInstanceState){

    }
    protected void setAfter(Bundle savedInstanceState){

    }

    protected void  rightBtnClick(){

    }
    protected void  rightImgBtnClick(){

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the two right-hand buttons are dispatched. False is returned in all cases,
        // including handled clicks.
        switch (item.getItemId()){
            case R.id.pv_img_right_btn:
                rightImgBtnClick();
                break;
            case R.id.pv_right_btn:
                rightBtnClick();
                break;
            default:

                break;
        }
        return false;
    }

    /**
     * A single dialog that showTip reuses while it is showing, so repeated tips replace the text
     * instead of stacking.
     */
    private ProgressDialog alertDialog;



    private Handler errHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // showTip posts only what 1. The handler hides the dialog for 1 or 2.
            if(msg.what==1||msg.what==2){
                hideTip();
            }
        }
    };
    protected void showTip(String message) {
        showTip(message, 3);
    }

    /**
     * If a tip is already showing, its message is replaced. Removing the pending message 1 before
     * posting restarts the timer. Example: showTip(a, 3) at 0 s and showTip(b, 3) at 2 s hide the
     * dialog at 5 s, not at 3 s. delayTimeSecond is multiplied by 1000 to get milliseconds.
     */
    protected void showTip(String message, int delayTimeSecond) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.setMessage(message);
        } else
            alertDialog = ProgressDialog.show(this, "",
                    message );
        errHandler.removeMessages(1);
        errHandler.sendEmptyMessageDelayed(1, delayTimeSecond * 1000);
    }

    protected void hideTip() {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the dialog so its window does not outlive the destroyed activity.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a tracked popup is showing, it is dismissed and super is skipped, so the back press
        // does not leave the screen. Returning false reports the key as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果有popupwindow显示
            if (mCurPopupWindow != null) {
                if (mCurPopupWindow.isShowing()) {
                    //关闭popupwindow
                    mCurPopupWindow.dismiss();

                    //不退出Activity
                    return false;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 在目标view下方显示带箭头的气泡PopupWindow
     *
     * @param viewWithTips 目标view
     * @param tipContent   提示文字内容
     */
    public PopupWindow showTipPopupWindow(View viewWithTips, String tipContent) {

        // 加载popupWindow的布局样式
        View popupContent = LayoutInflater.from(viewWithTips.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        // The content is measured with no size limits, so the window gets the bubble's natural
        // width and height.
        popupContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Not focusable, so the screen keeps input focus while the bubble is shown.
        final PopupWindow popupWindow = new PopupWindow(popupContent, popupContent.getMeasuredWidth(), popupContent.getMeasuredHeight(), false);

        // 设置气泡窗口显示提示内容
        TextView tipMessage = (TextView) popupContent.findViewById(R.id.tip_text);
        tipMessage.setText(tipContent);

        // 布局完成后调整箭头位置，只执行一次
        popupContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(popupWindow, popupContent, viewWithTips);
                popupContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


        // A background drawable is set together with outside-touchable, so a touch outside the
        // bubble closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置好参数之后再show
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);

        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });
        // The window may be placed above the anchor when there is no room below.
        // autoAdjustArrowPos checks isAboveAnchor for that case.
        popupWindow.showAsDropDown(viewWithTips);

        return popupWindow;
    }

    /**
     * 自动调整箭头的指向位置
     *
     * @param popupWindow
     * @param popupContent  必须提供PopwindowMenu的根view
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow, View popupContent, View viewWithTips) {
        // The layout must have both arrows inside a RelativeLayout, because their layout params
        // are cast below.
        final View upArrow = popupContent.findViewById(R.id.up_arrow);
        final View downArrow = popupContent.findViewById(R.id.down_arrow);

        int pos[] = new int[2];
        popupContent.getLocationOnScreen(pos);
        int popLeftPos = pos[0];
        viewWithTips.getLocationOnScreen(pos);
        int anchorLeftPos = pos[0];

        final int anchorWidth = viewWithTips.getWidth();
        // 计算需要移动的位置
        final int arrowLeftMargin = anchorLeftPos - popLeftPos + anchorWidth / 2 - upArrow.getWidth() / 2;

        // Only the arrow that points toward the anchor is visible. The other is INVISIBLE, so it
        // still keeps its space.
        if (popupWindow.isAboveAnchor()) {
            upArrow.setVisibility(View.INVISIBLE);
            downArrow.setVisibility(View.VISIBLE);

        } else {
            upArrow.setVisibility(View.VISIBLE);
            downArrow.setVisibility(View.INVISIBLE);
        }

        //进行移动
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) upArrow.getLayoutParams();
        param.leftMargin = arrowLeftMargin;
        param = (RelativeLayout.LayoutParams) downArrow.getLayoutParams();
        param.leftMargin = arrowLeftMargin;
    }
}
