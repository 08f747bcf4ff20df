/*
 * A SwipeRefreshLayout that adds paged "load more" to a ListView found as its first child. On the
 * first layout that finds such a list, a footer is attached and the layout becomes the list's
 * scroll listener. When the finger is lifted, or when the list scrolls, it checks whether the last
 * row is visible and whether the last drag went far enough upward. If both hold, it sets the
 * loading state and calls OnLoadListener. The isLoading flag is shared by pull-to-refresh,
 * load-more and the end-of-data state. After each load the caller must clear it, either with
 * setLoading(false, ...), setNoMoreData or setRefreshing(false), or all touch input stays blocked.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.org.dorradex.customer.R;

import org.dorradex.github.utils.VDLog;

/**
 * 描述：分页上拉
 */
public class SwipeRefreshLoadLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
	private ListView mListView;
	private OnLoadListener mOnLoadListener;
	private View mListViewFooter;// 底部加载更多布局
	/**
	 * Raw screen Y of the gesture's down point and of its latest move; they keep their values
	 * after the gesture ends.
	 */
	private int mYDown, mLastY;
	private boolean isLoading = false;
	private int mTouchSlop;
	private TextView loadMoreText;
	private ProgressBar loadMoreBar;

	public SwipeRefreshLoadLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshLoadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Minimum distance the system treats as a drag; used as the base of the pull-up threshold.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Inflated once here; added to the list as a footer in attachListView.
		mListViewFooter = LayoutInflater.from(context).inflate(R.layout.load_more, null, false);
		loadMoreText = (TextView) mListViewFooter.findViewById(R.id.load_more_txt);
		loadMoreBar = (ProgressBar) mListViewFooter.findViewById(R.id.load_more_bar);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Tries again on every layout until a ListView child is found, so the footer is added only
		// once.
		if (mListView == null) {
			attachListView();
		}
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		super.setRefreshing(refreshing);
		// Refresh and load-more share the flag, so an active refresh also blocks touches and
		// load-more.
		isLoading = refreshing;
	}

	private void attachListView() {
		int childs = getChildCount();
		if (childs > 0) {
			View childView = getChildAt(0);
			if (childView instanceof ListView) {
				mListView = (ListView) childView;
				// The footer stays hidden until the first load or end-of-data state makes it
				// visible.
				mListViewFooter.setVisibility(View.GONE);
				mListView.addFooterView(mListViewFooter);
				mListView.setFooterDividersEnabled(false);
				mListView.setOnScrollListener(this);
				VDLog.d("View", "### 找到listview");
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// While loading, the whole gesture is dropped, so the list cannot be scrolled or refreshed
		// until loading ends.
		if (isLoading) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mYDown = (int) event.getRawY();
			mLastY = mYDown;
			break;

		case MotionEvent.ACTION_MOVE:
			mLastY = (int) event.getRawY();
			break;

		case MotionEvent.ACTION_UP:
			if (canLoad()) {
				loadData();
			}
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	private boolean canLoad() {
		// An empty list never loads more. After addFooterView, the adapter returned here wraps the
		// real one, and its count includes the footer row.
		if (mListView != null && mListView.getAdapter()!= null && mListView.getAdapter().isEmpty()) {
			return false;
		} else {
			return isBottom() && !isLoading && isPullUp();
		}
	}

	private boolean isBottom() {
		if (mListView != null && mListView.getAdapter() != null) {

			// Bottom means the last adapter position, which is the footer row, is on screen.
			if (mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1))
				return true;
		}
		return false;
	}

	private boolean isPullUp() {
		// The drag is measured as down Y minus latest Y, which is positive when the finger moves
		// up. Example: a slop of 24 and a footer height of 0, as when the footer has never been
		// laid out, need 24 px; with a 60 px footer they need 144 px.
		return (mYDown - mLastY) >= (mTouchSlop + mListViewFooter.getHeight() * 2);
	}

	// 触发加载更多
	private void loadData() {
		if (mOnLoadListener != null) {
			// 设置状态
			setLoading(true, 0);
			mOnLoadListener.onLoad();
		}
	}

	public void setLoading(boolean pLoading, int totalCount) {
		isLoading = pLoading;
		if (pLoading) {
			loadMoreBar.setVisibility(View.VISIBLE);
			loadMoreText.setVisibility(View.VISIBLE);
			loadMoreText.setText("正在加载...");
			mListViewFooter.setVisibility(View.VISIBLE);
		} else {
			mListViewFooter.setVisibility(View.VISIBLE);
			loadMoreBar.setVisibility(View.GONE);
			loadMoreText.setVisibility(View.VISIBLE);
			// A totalCount of 0 shows the plain prompt; any other value puts the count into the
			// text.
			if (totalCount == 0) {
				loadMoreText.setText("下拉加载更多");
			} else {
				loadMoreText.setText("——总计" + totalCount + "条，下拉加载更多——");
			}
		}
	}

	public void setOnLoadListener(OnLoadListener loadListener) {
		mOnLoadListener = loadListener;
	}

	/**
	 * 加载更多的监听器
	 */
	public interface OnLoadListener {
		public void onLoad();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int pVisibleItemCount, int totalItemCount) {
		// Uses the drag values stored from the most recent gesture, so scrolling to the bottom
		// after a long enough upward drag also starts a load.
		if (canLoad()) {
			loadData();
		}
	}

	public void setNoMoreData(int totalCount) {
		setNoMoreData(true, totalCount);
	}

	/**
	 * The public overload always passes true.
	 */
	private void setNoMoreData(boolean moreThanPage, int totalCount) {
		// 没有更多数据
		if (moreThanPage) {
			mListViewFooter.setVisibility(View.VISIBLE);
			// Clears loading so touches work again while the footer reports the end of the data.
			isLoading = false;
			if (loadMoreBar != null) {
				loadMoreBar.setVisibility(View.GONE);
			}
			if (loadMoreText != null) {
				if (totalCount == 0) {
					loadMoreText.setText("已经到底了");
				} else {
					loadMoreText.setText("——总计" + totalCount + "条，已经到底了——");
				}
				loadMoreText.setVisibility(View.VISIBLE);
			}
		}
	}
}
