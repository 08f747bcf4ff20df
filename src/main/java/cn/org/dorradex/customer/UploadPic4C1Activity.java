/*
 * Collects one hidden-danger record to return to the caller: location text, description,
 * suggestion, level and up to three pictures. Pictures sit in a grid whose last cell is an "add"
 * placeholder. Tapping any cell records its index and opens a picker. The picked camera or gallery
 * image replaces that cell, and the list is rebuilt so the placeholder is last again. A type popup
 * can prefill the description, suggestion and level. Submitting checks the inputs, scales each
 * picture into the cache directory with a watermark and returns the record with result code 3.
 */
package cn.org.dorradex.customer;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.org.dorradex.common.data.ConfigData;
import cn.org.dorradex.model.PicNameInfo;
import cn.org.dorradex.model.SelectItemModel;
import cn.org.dorradex.model.Table1DataSubConfig;
import cn.org.dorradex.model.Table1DataSubConfigItem;
import cn.org.dorradex.view.PicSelectView;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.MyUtils;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDLog;
import org.dorradex.github.utils.VDNotic;

/**
 * 上传C1 隐患位置信息表
 *
 */
public class UploadPic4C1Activity extends InBaseActivity implements  AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Marks the grid cell that shows the "add" image instead of a picture. It is kept last in
	 * imagePaths while there are fewer than three pictures.
	 */
	public static final String DEFAULT_IMAGE_PATH = "the_default_image_path_for_add_image";
	/**
	 * Lowest column count for the grid, even on narrow screens.
	 */
	private static final int DEFAULT_PIC_COUNTS = 3;
	private GridView picGridView;
	private EditText yhET, yhJyET, errText;
	private Button submitBtn;
	private RadioGroup yhLevelRG;
	private RadioButton levelB, levelA;
	private Table1DataSubConfigItem table1DataSubConfigItem;//提交的数据

	private ImageButton selectTypeIB;
	
	private ImageGridViewAdapter imageGridViewAdapter;
	/**
	 * The list shown in the grid and changed by it: file paths followed by the placeholder. The
	 * adapter holds this same list, not a copy.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();  //适配器上的图片
	/**
	 * Index of the tapped cell. startPhotoZoom removes the entry at this index.
	 */
	private int currentPicIndex = 0;//当前显示图片的索引
	private boolean isNeedText = false;
	
	private List<SelectItemModel> listType = new ArrayList<SelectItemModel>();

	private PicSelectView picSelect;
	private Uri tempPicSelectUri;

	/**
	 * True only while clickBtn scales pictures. onKeyDown then blocks the back key.
	 */
	private boolean isUploadPic = false;


	@Override
	protected int getLayoutResId() {
		return R.layout.pv_upload_pic_for_c;
	}
 
	@Override
	protected void setAfter(Bundle savedInstanceState) {
		super.setAfter(savedInstanceState);
		isNeedText = getIntent().getBooleanExtra("isNeedText", false);
		picGridView = (GridView) view.findViewById(R.id.pv_pic_gv);
		Serializable s = getIntent().getSerializableExtra("table1ChildData");
		if(null != s && s instanceof Table1DataSubConfig){
			Table1DataSubConfig config = (Table1DataSubConfig) s;
		}
		
		submitBtn = (Button) view.findViewById(R.id.popu_complete_btn);
		submitBtn.setOnClickListener(this);
		yhET = (EditText) view.findViewById(R.id.pv_yh_desc);
		yhJyET = (EditText) view.findViewById(R.id.pv_yh_suggest);
		yhLevelRG = (RadioGroup) view.findViewById(R.id.pv_table_c_level_rg);
		selectTypeIB = (ImageButton) view.findViewById(R.id.pv_tb_c_select_type);
		selectTypeIB.setOnClickListener(this);
		
		// Columns equal the width left after subtracting dip2px(100), divided by densityDpi, with
		// at least 3. Example: 780 px left at 480 dpi gives 780 / 480 = 1, which is raised to 3.
		int availableWidthPx = getResources().getDisplayMetrics().widthPixels - MyUtils.dip2px(this, 100.0F);
		int densityDpi = getResources().getDisplayMetrics().densityDpi;
		int col = availableWidthPx / densityDpi;
		col = col>=DEFAULT_PIC_COUNTS?col:DEFAULT_PIC_COUNTS;
		picGridView.setNumColumns(col);
		
		// The grid starts with only the placeholder, so the first tap always adds a picture.
		imagePaths.add(DEFAULT_IMAGE_PATH);
		imageGridViewAdapter = new ImageGridViewAdapter(imagePaths, this);
		picGridView.setAdapter(imageGridViewAdapter);
		picGridView.setOnItemClickListener(this);
		
		table1DataSubConfigItem = new Table1DataSubConfigItem();
		errText = (EditText) findViewById(R.id.pv_table_error_data_text);
		levelB = (RadioButton) findViewById(R.id.pv_table_c_level_rg_b);
		levelA = (RadioButton) findViewById(R.id.pv_table_c_level_rg_a);
		
		// Types offered by the type popup. openSelectView reads their checked flags after the
		// popup closes.
		listType = ConfigData.getSelectDeviceTypeC();
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		currentPicIndex = position;
		open();
	}
	
	
	
	
	private void open() {
		//取消软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard so the picker popup isn't covered.
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		
		picSelect = new PicSelectView(this, new PicSelectView.PicOnSelectListener() {
			@Override
			public void onSelect(Uri picUri) {
				// Only stored here. When the camera returns, onActivityResult reads it, since that
				// result is matched by request code, not by this uri.
				tempPicSelectUri = picUri;
			}
		});
		picSelect.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_CANCELED) {
			return;
		}

		// Handled before the null check on data, so a camera result is used even when it brings no
		// intent.
		if (requestCode == PicSelectView.PHOTO_GRAPH) {
			// 调用相机拍照
			startPhotoZoom(tempPicSelectUri);
		}
		
		if (data == null)
			return;
		if (requestCode == PicSelectView.PHOTO_ZOOM) {
			startPhotoZoom(data.getData());
		}
		if (requestCode == PicSelectView.PHOTO_RESOULT) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap bmp = extras.getParcelable("data");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
	/**
	 * 用选中的图片替换当前位置的图片并刷新列表
	 * 
	 * @param uri 选中图片的地址
	 */
	public void startPhotoZoom(Uri uri) {
		// The tapped entry is removed, even when it is the placeholder, and the new path is
		// appended. Example: [a, +] tapped at 1 gives [a, b], then [a, b, +]. [a, b, +] tapped at
		// 0 gives [b, +, c], then [b, c, +], so a replaced picture moves to the end.
		imagePaths.remove(currentPicIndex);
		if(null != uri && uri.toString().startsWith("file:")){
			imagePaths.add(uri.toString());
		}else{
			// For content uris, the file path is read from the media store's data column of the
			// first row.
			Cursor cursor = getContentResolver().query(uri, null, null, null, null);
			int column_index = cursor  
			        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
			cursor.moveToFirst();  
			
			String imgPath = cursor.getString(column_index);
			cursor.close();
			imagePaths.add(imgPath);
		}
		// A copy is passed because loadAdapter clears imagePaths before adding paths back. Passing
		// the list itself would leave the grid empty.
		loadAdapter((ArrayList<String>) imagePaths.clone());
	}	
	
	/**
	 * 设置GvAdapter
	 */
	private void loadAdapter(ArrayList<String> paths) {
		if (imagePaths != null && imagePaths.size() > 0) {
			imagePaths.clear();
		}
		
		// Removes the placeholder wherever it is and appends it again, so it is always the last
		// cell.
		if(paths.contains(DEFAULT_IMAGE_PATH)){
			paths.remove(DEFAULT_IMAGE_PATH);
		}
		paths.add(DEFAULT_IMAGE_PATH);
		imagePaths.addAll(paths);//最后添加这个
		
		imageGridViewAdapter = new ImageGridViewAdapter(imagePaths, this);
		picGridView.setAdapter(imageGridViewAdapter);
	}
	
	
	private void clickBtn() {
		String errStr = errText.getText().toString().trim();
		// The location text is required only when the caller passed isNeedText.
		if(StringUtils.isEmpty(errStr) && isNeedText){
			VDNotic.alert(this, "隐患位置信息不能空");
			return;
		}
		String yhDesc = yhET.getText().toString().trim();
		if(StringUtils.isEmpty(yhDesc)){
			VDNotic.alert(this, "请填写隐患描述");
			return;
		}
		
		// A size of 1 or less means the grid holds only the placeholder, so no picture has been
		// chosen.
		if(imagePaths.size() <= 1){
			VDNotic.alert(this, "隐患位置信息请至少选择一张图片");
			return;
		}
		
		//获取选中的RadioButton
		RadioButton rb = (RadioButton) findViewById(yhLevelRG.getCheckedRadioButtonId());
		String level = rb.getText().toString().trim();
		String suggest = yhJyET.getText().toString().trim();
		table1DataSubConfigItem.setText(errStr);
		table1DataSubConfigItem.setDesc(yhDesc);
		table1DataSubConfigItem.setProposal(suggest);
		table1DataSubConfigItem.setLevel(level);
		
		submitBtn.setEnabled(true);
		// The placeholder is removed so that only real picture paths get scaled.
		if(imagePaths.contains(DEFAULT_IMAGE_PATH)) imagePaths.remove(DEFAULT_IMAGE_PATH);
		
		List<PicNameInfo> list = new ArrayList<PicNameInfo>();
		
		isUploadPic = true;
		
		// Each picture is scaled one by one, 50 ms apart, into a cache file. The watermark text is
		// looked up from this class name joined to the picture path.
		for (String string : imagePaths) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			File f = ImageUtils2.scale(Uri.parse(string), getCacheDir().getAbsolutePath(), this, 
					appContext.getWaterMarkText(getClass().getName()+string));
			
			list.add(new PicNameInfo(f.getAbsolutePath()));
		}
		
		isUploadPic = false;
		
		table1DataSubConfigItem.setImgData(list);
		Intent intent = new Intent();
		intent.putExtra("table1DataSubConfigItem", table1DataSubConfigItem);
		// The caller gets the filled record under the key "table1DataSubConfigItem" with result
		// code 3.
		setResult(3, intent);
		exitActivity();
	}
	
	
	/**
	 * ********************适配器 开始*****************
	 */
	private class ImageGridViewAdapter extends BaseAdapter {
		private List<String> listUrls;
		private LayoutInflater inflater;

		/**
		 * Works on the caller's list directly. With four entries, which means three pictures plus
		 * the placeholder last, it removes the last entry. The grid then stops offering "add", and
		 * imagePaths shrinks as well.
		 */
		public ImageGridViewAdapter(List<String> listUrls, Context c) {
			this.listUrls = listUrls;
			inflater = LayoutInflater.from(c);
			if(listUrls.size() == 4) listUrls.remove(listUrls.size()-1);
		}

		@Override
		public int getCount() {
			return listUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return listUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A recycled row reuses the ImageView kept in its tag, so the layout is inflated only
			// for new rows.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.pv_image_item, null);
				viewHolder.imageView = (ImageView) convertView.findViewById(R.id.pv_image_select);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String imagePath = listUrls.get(position);
			VDLog.i(TAG, imagePath);
			// The placeholder shows the add drawable, and any other entry is loaded from its path.
			if (DEFAULT_IMAGE_PATH.equals(imagePath)) {
				viewHolder.imageView.setImageResource(R.drawable.pv_jia);
			} else {
				appContext.getBitmapUtils().display(viewHolder.imageView, imagePath);
			}

			convertView.setBackground(getResources().getDrawable(R.drawable.im_btn_bg));
			
			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
		}

	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/** 回退键 事件处理 */
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false while pictures are being scaled keeps back from leaving mid-submit.
			if(isUploadPic == true){
				VDNotic.alert(this, "正在压缩图片...");
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popu_cancel_btn:
			exitActivity();
			break;
			
		case R.id.popu_complete_btn:
			clickBtn();
			break;
			
		case R.id.pv_tb_c_select_type:
			openSelectView();
			break;
		}
	}
	
	
	
	
	
	
	private void openSelectView() {
		SelectView<SelectItemModel> selectView = new SelectView<SelectItemModel>(this, new PopuCallback() {
			
			@Override
			public void callBack(Object obj) {
				// Uses the first checked type only. It fills the description and suggestion from
				// it, then picks the level.
				for (SelectItemModel s : listType) {
					if(!s.isChecked()) continue;
					yhET.setText(s.getDesc());
					yhJyET.setText(s.getSelectValue());
					
					// Compared by identity with the list's items: the types at index 0 and 4
					// choose level B, and all others choose level A.
					if(s == listType.get(0) || s == listType.get(4)) levelB.setChecked(true);
					else levelA.setChecked(true);
					
					break;
				}
			}
		}, listType, false);
		selectView.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
