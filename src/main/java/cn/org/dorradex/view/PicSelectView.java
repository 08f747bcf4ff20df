/*
 * Bottom popup that lets the user pick an image from the gallery or take one with the camera,
 * launching the matching activity for result from the host Activity. For the camera it asks for
 * permission first and creates a timestamped target file. It hands that file's URI to the listener
 * before the camera starts, so the caller holds it when PHOTO_GRAPH returns. Gallery picks come
 * back under PHOTO_ZOOM. Every click ends by dismissing the popup.
 */
package cn.org.dorradex.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.org.dorradex.app.AppApplication;

import com.dravevel.mvvm.R;

import java.io.File;

public class PicSelectView extends PopupWindow implements View.OnClickListener {

	private PicOnSelectListener onSelect;
	private Button btnPickPhoto;//相册选取
	private Button btnTakePhoto;//拍照
	private Button cancleBtn;//取消
	Activity context;
	private View view;
	/**
	 * Target file for the current camera shot.
	 */
	private File file;

	/**
	 * PHOTO_GRAPH and PHOTO_ZOOM are the request codes this popup passes to
	 * startActivityForResult.
	 */
	public static final int  PHOTO_GRAPH=1; //拍照
	public static final String  IMAGE_UNSPECIFIED="image/*";   //相册
	public static final int  PHOTO_ZOOM=2; //缩放
	public static final int  PHOTO_RESOULT=3;//结果
	public static final int  NONE=0;

	public PicSelectView(Activity context, PicOnSelectListener onSelect) {
		super(context);
		this.context = context;
		this.onSelect = onSelect;
		initViewData();
	}

	private void initViewData() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(cn.org.dorradex.customer.R.layout.pic_select, null);
		// The cancel button only needs the listener, because its click falls through to dismiss.
		cancleBtn = (Button) view.findViewById(R.id.btn_cancel);
		cancleBtn.setOnClickListener(this);
		btnTakePhoto = (Button) view.findViewById(cn.org.dorradex.customer.R.id.btn_take_photo);
		btnTakePhoto.setOnClickListener(this);
		btnPickPhoto = (Button) view.findViewById(cn.org.dorradex.customer.R.id.btn_pick_photo);
		btnPickPhoto.setOnClickListener(this);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(cn.org.dorradex.customer.R.style.AnimBottom3);
		ColorDrawable dw = new ColorDrawable(0x70000000);
		setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == cn.org.dorradex.customer.R.id.btn_pick_photo) {
			// The gallery pick needs no camera permission.
			Intent intent=new Intent(Intent.ACTION_PICK,null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
			context.startActivityForResult(intent, PHOTO_ZOOM);
		} else if (i == cn.org.dorradex.customer.R.id.btn_take_photo) {
			checkCamera();
			// If permission is still missing, nothing is launched and the popup closes, so taking
			// a photo needs another tap once permission is granted.
			if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED) {
				dismiss();
				return;
			}
			int currentApiVersion = Build.VERSION.SDK_INT;
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			String path=Environment.getExternalStorageDirectory().toString()+File.separator+"caiji"+File.separator;
			File f = new File(path);
			if(!f.exists()){
				f.mkdirs();
			}
			// The name follows the pattern <millis>_temp.jpg, inside a caiji folder under external
			// storage that is created first if absent.
			file=new File(path+System.currentTimeMillis()+"_temp.jpg");
			Uri photoUri;
			// Below API 24 a file URI is passed directly. From 24 on, a MediaStore row holding the
			// file's path supplies a content URI instead.
			if (currentApiVersion < 24) {
				photoUri = Uri.fromFile(file);
			} else {
				// 当uri包含一个绝对路径(意图文件名指定的file://uri)，大多数接收应用程序不能使用它来访问捕获的映像
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
				photoUri = AppApplication.getApplication().
						getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			}
			onSelect.onSelect(photoUri);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			context.startActivityForResult(intent, PHOTO_GRAPH);
		}
		dismiss();
	}
	
	private void checkCamera() {
		// From API 23 the camera permission is granted at runtime, so it is requested with code 12
		// when missing. The answer comes to the Activity later, not here.
		if(Build.VERSION.SDK_INT>=23){ //检测权限
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 12);
				ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA);
			}
		}
	}
	
	public interface  PicOnSelectListener{
		void onSelect(Uri uri);
	}

}
