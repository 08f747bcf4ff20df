/*
 * Shows a swipeable gallery of the image paths passed in the "show_pic" intent extra, with a row
 * of dots marking the current page. setAfter reads the list, and when it is non-empty, initView
 * builds one page and one dot per path before attaching the adapter and page listener. A missing
 * or empty list leaves the screen unset.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShowPicActivity extends InBaseActivity {
	private LinearLayout points;
	private int currentSelect = 0;

	private ViewPager slidePager;

	private ArrayList<String> pathList = new ArrayList<>();

	@Override
	protected int getLayoutResId() {
		return R.layout.pv_show_pic;
	}

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		super.setAfter(savedInstanceState);
		pathList = getIntent().getStringArrayListExtra("show_pic");
		if (pathList == null || pathList.size() == 0) {
			return;
		}
		initView();
	}

	private void prepareData() {
		for (String imagePath : pathList) {
			View view = LayoutInflater.from(ShowPicActivity.this).inflate(R.layout.pv_show_pic_item, null);
			ImageView iv = view.findViewById(R.id.sys_guide_img);
			appContext.getBitmapUtils().display(iv, imagePath);
			views.add(view);

			// Every dot is a 16 by 16 px view that starts disabled; only the dot for the current
			// page is enabled.
			View points_image = new View(this);
			points_image.setBackground(getResources().getDrawable(R.drawable.point_bg));
			points_image.setEnabled(false);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
			lp.rightMargin = 35;
			points_image.setLayoutParams(lp);

			points.addView(points_image);

			points.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Filled once by prepareData, in the same order as pathList and the dots.
	 */
	private List<View> views = new ArrayList<>();

	private void initView() {
		points = (LinearLayout) findViewById(R.id.pc_points);
		slidePager = (ViewPager) findViewById(R.id.ii_viewpager);

		prepareData();

		slidePager.setAdapter(new PicPagerAdapter());
		slidePager.setOnPageChangeListener(new DotPageListener());

		currentSelect = 0;
		slidePager.setCurrentItem(currentSelect);
		// Needs at least one dot, which the empty-list check in setAfter guarantees.
		points.getChildAt(currentSelect).setEnabled(true);
	}

	/**
	 * Pages are the prebuilt views, so instantiateItem only attaches them and destroyItem only
	 * detaches them; nothing is inflated while swiping.
	 */
	private class PicPagerAdapter extends PagerAdapter {

		public int getCount() {
			return views.size();
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

		public Object instantiateItem(ViewGroup container, final int position) {
			View imgV = views.get(position);
			container.addView(imgV);
			return imgV;
		}

	}

	private class DotPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
								   int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Moves the enabled state from the old dot to the new one: swiping from page 0 to page
			// 2 disables dot 0 and enables dot 2.
			points.getChildAt(currentSelect).setEnabled(false);
			points.getChildAt(position).setEnabled(true);
			currentSelect = position;
		}
	}
}
