/*
 * Lets the user attach up to three photos and choose a hazard description, then scales and
 * watermarks the photos and returns them to the caller. The shared state is imagePaths: it holds
 * picture paths plus a placeholder entry that the grid shows as an add tile. Tapping a tile
 * records its index and opens a camera-or-gallery picker, and onActivityResult passes the chosen
 * URI to startPhotoZoom. startPhotoZoom replaces the entry at that index and rebuilds the grid
 * through loadAdapter. The complete button runs clickBtn, which checks the inputs and returns a
 * Table1DataSubConfigItem with result code 3.
 */
package cn.org.dorradex.customer;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dorradex.model.PicNameInfo;
import cn.org.dorradex.model.Table1DataSubConfig;
import cn.org.dorradex.model.Table1DataSubConfigItem;
import cn.org.dorradex.model.YinHuanDescModel;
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

@SuppressLint("InflateParams")
public class UploadPicActivity extends InBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Paths shown in the grid. While fewer than three pictures are chosen, the last entry is
     * DEFAULT_IMAGE_PATH. The adapter constructor edits this same list and drops the placeholder
     * once a fourth entry appears.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridView picGridView;
    private Button submitBtn;
    private ImageGridViewAdapter imageGridViewAdapter;
    private final static int DEFAULT_PIC_COUNTS = 3;
    /**
     * Sentinel entry that the adapter draws as the add tile; it is never scaled or uploaded.
     */
    public static final String DEFAULT_IMAGE_PATH = "the_default_image_path_for_add_image";
    private PicSelectView picSelect;
    /**
     * Camera output URI reported by the picker. onActivityResult uses it for PHOTO_GRAPH because
     * that branch runs before the result intent is checked for null.
     */
    private Uri tempPicSelectUri;
    private TextView yhDescTV;
    /**
     * Index of the tapped tile, whose entry startPhotoZoom removes before adding the new picture.
     */
    private int currentPicIndex = 0;
    private List<YinHuanDescModel> listYH;
    private Table1DataSubConfigItem table1DataSubConfigItem;
    private EditText errText;
    //是否需要输入隐患位置信息
    private boolean isNeedText = false;
    /**
     * True only while clickBtn scales the pictures; onKeyDown refuses the back key while it is
     * set.
     */
    private boolean isUploadPic = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_upload_pic;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        isNeedText = getIntent().getBooleanExtra("isNeedText", false);
        picGridView = (GridView) view.findViewById(R.id.pv_pic_gv);
        Serializable serializable = getIntent().getSerializableExtra("table1ChildData");
        // When the extra is missing or of another type, listYH stays null and tapping the
        // description view does nothing.
        if (serializable != null && serializable instanceof Table1DataSubConfig) {
            Table1DataSubConfig infoSub = (Table1DataSubConfig) serializable;
            listYH = infoSub.getFailed();
        }
        submitBtn = (Button) view.findViewById(R.id.popu_complete_btn);
        submitBtn.setOnClickListener(this);
        yhDescTV = (TextView) view.findViewById(R.id.pv_yh_desc);
        yhDescTV.setOnClickListener(this);

        // Column count is the usable width in inches, with a floor of three. For example, a
        // difference of 780 pixels at 480 dpi gives 1, which is raised to 3.
        int colums = (getResources().getDisplayMetrics().widthPixels - MyUtils.dip2px(this, 100.0F))
                / getResources().getDisplayMetrics().densityDpi;
        colums = (colums >= 3) ? colums : 3;
        picGridView.setNumColumns(colums);

        // The grid starts with only the add tile, so the first tap lands on index 0.
        imagePaths.add(DEFAULT_IMAGE_PATH);

        imageGridViewAdapter = new ImageGridViewAdapter(imagePaths, this);
        picGridView.setAdapter(imageGridViewAdapter);
        picGridView.setOnItemClickListener(this);
        table1DataSubConfigItem = new Table1DataSubConfigItem();
        errText = (EditText) findViewById(R.id.pv_table_error_data_text);
        // A single description is preselected and marked checked, so clickBtn accepts it without
        // the selector being opened.
        if (listYH != null && listYH.size() == 1) {
            YinHuanDescModel ms = listYH.get(0);
            table1DataSubConfigItem.setDesc(ms.getDesc());
            table1DataSubConfigItem.setProposal(ms.getProposal());
            ms.setChecked(true);
            yhDescTV.setText(ms.getDesc());
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        currentPicIndex = index;
        open();
    }

    //打开上传相片的界面 - 选择的是 拍照或则图库
    private void open() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so that it does not cover the picker shown at the bottom of
        // the screen.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        PicSelectView.PicOnSelectListener listener = new PicSelectView.PicOnSelectListener() {
            @Override
            public void onSelect(Uri picSelectUri) {
                tempPicSelectUri = picSelectUri;
            }
        };
        picSelect = new PicSelectView(this, listener);

        picSelect.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //如果取消了上传图片
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // The camera result may carry no data, so the URI saved from the picker is used instead.
        if (requestCode == PicSelectView.PHOTO_GRAPH) {
            startPhotoZoom(tempPicSelectUri);
        }

        if (data == null) {
            return;
        }

        // A gallery pick carries its URI in the result intent.
        if (requestCode == PicSelectView.PHOTO_ZOOM) {
            startPhotoZoom(data.getData());
        }
        if (requestCode == PicSelectView.PHOTO_RESOULT) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void startPhotoZoom(Uri uri) {
        // The tapped entry is removed and the new path is appended, so a replaced picture moves to
        // the end. For example, replacing index 0 in [a, b, +] gives [b, +, new], which
        // loadAdapter turns into [b, new, +].
        imagePaths.remove(currentPicIndex);
        if (uri != null && uri.toString().startsWith("file:")) {
            imagePaths.add(uri.toString());
        } else {
            // Non-file URIs are resolved to a file path through the MediaStore DATA column of the
            // first row.
            Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
            final int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            imagePaths.add(path);
        }

        // A copy is passed because loadAdapter clears imagePaths before refilling it; passing
        // imagePaths itself would empty the input.
        ArrayList<String> paths = (ArrayList<String>) imagePaths.clone();
        loadAdapter(paths);

    }

    private void loadAdapter(ArrayList<String> paths) {

        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // Removing and re-appending the placeholder leaves exactly one copy of it, always last.
        if (paths.contains(DEFAULT_IMAGE_PATH)) {
            paths.remove(DEFAULT_IMAGE_PATH);

        }

        paths.add(DEFAULT_IMAGE_PATH);
        imagePaths.addAll(paths);
        // Adding the third picture gives [a, b, c, +]. The constructor then trims this to [a, b,
        // c], so a full grid has no add tile.
        imageGridViewAdapter = new ImageGridViewAdapter(imagePaths, this);
        picGridView.setAdapter(imageGridViewAdapter);
    }


    private class ImageGridViewAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> listUrls;


        public ImageGridViewAdapter(List<String> listUrls, Context context) {
            this.listUrls = listUrls;
            this.inflater = LayoutInflater.from(context);
            // Four entries can only mean three pictures plus the placeholder, so the last entry,
            // the add tile, is removed to cap the grid at three.
            if (listUrls.size() == 4) {
                listUrls.remove(listUrls.size() - 1);
            }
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
        public View getView(int position, View view, ViewGroup parent) {

            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.pv_image_item, null);
                holder.imageView = (ImageView) view.findViewById(R.id.pv_image_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String url = listUrls.get(position);
            VDLog.i(TAG, url);
            if (DEFAULT_IMAGE_PATH.equals(url)) {
                holder.imageView.setImageResource(R.drawable.pv_jia);
            } else {
                appContext.getBitmapUtils().display(holder.imageView, url);
            }
            view.setBackground(getResources().getDrawable(R.drawable.im_btn_bg));
            return view;
        }

        class ViewHolder {
            ImageView imageView;
        }

    }

    /**
     * 获取UI的值的相关信息
     */
    private void clickBtn() {
        String errStr = errText.getText().toString().trim();
        // The checks run in order: location text when isNeedText is set, then a checked
        // description, then at least one picture. Each failure shows an alert and returns before
        // anything is written.
        if (StringUtils.isEmpty(errStr) && isNeedText) {
            VDNotic.alert(this, "隐患位置信息不能空");
            return;
        }
        table1DataSubConfigItem.setText(errStr);
        boolean isOK = false;
        // The first checked entry wins and is copied into the result item.
        for (YinHuanDescModel ss : listYH) {
            if (ss.isChecked()) {
                table1DataSubConfigItem.setDesc(ss.getDesc());
                table1DataSubConfigItem.setProposal(ss.getProposal());
                isOK = true;
                break;
            }
        }
        if (!isOK) {
            VDNotic.alert(this, "请选择隐患描述");
            return;
        }
        // One or fewer entries means only the placeholder is present. With [a, +] the size is 2
        // and the check passes.
        if (imagePaths.size() <= 1) {
            VDNotic.alert(this, "隐患位置信息请至少选择一张图片");
            return;
        }
        submitBtn.setEnabled(true);
        // The placeholder is dropped so that only real paths reach the scaling loop.
        if (imagePaths.contains(DEFAULT_IMAGE_PATH)) {
            imagePaths.remove(DEFAULT_IMAGE_PATH);
        }
        List<PicNameInfo> list = new ArrayList<>();
        isUploadPic = true;
        for (String path : imagePaths) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Each picture is scaled into the cache directory and watermarked with text keyed on
            // this class name plus the path. The returned file's path is recorded for upload.
            File f = ImageUtils2.scale(Uri.parse(path), this.getCacheDir().getAbsolutePath(), this, appContext.getWaterMarkText(this.getClass().getName() + path));
            list.add(new PicNameInfo(f.getAbsolutePath()));
        }
        isUploadPic = false;
        table1DataSubConfigItem.setImgData(list);
        Intent intent = new Intent();
        intent.putExtra("table1DataSubConfigItem", table1DataSubConfigItem);
        // The caller receives the filled item under the key table1DataSubConfigItem with result
        // code 3.
        setResult(3, intent);
        exitActivity();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false while scaling keeps the activity open until clickBtn finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && isUploadPic) {
            VDNotic.alert(this, "正在压缩图片...");
            return false;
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
            case R.id.pv_yh_desc:
                if (listYH != null) {
                    // The selector works on listYH, and the callback copies the first checked
                    // entry into the result item and the label.
                    SelectView<YinHuanDescModel> selectView = new SelectView<YinHuanDescModel>(this, new PopuCallback() {
                        @Override
                        public void callBack(Object obj) {
                            for (YinHuanDescModel ss : listYH) {
                                if (ss.isChecked()) {
                                    table1DataSubConfigItem.setDesc(ss.getDesc());
                                    table1DataSubConfigItem.setProposal(ss.getProposal());
                                    yhDescTV.setText(ss.getDesc());
                                    break;
                                }
                            }
                        }
                    }, listYH);
                    selectView.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }
}
