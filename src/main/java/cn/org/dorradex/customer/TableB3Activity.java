/*
 * Runs a form for building a list of inspection items: each item has a name, a location, a
 * distance and two pictures, and the list is shown through the adapter. Typing in the distance
 * field updates the result label at once: 0.6 or more shows "合格", anything less shows "不合格".
 * editListIndex ties together editItem, saveAddItem and delItem. It is set when an item is loaded
 * into the form, cleared after a save, and shifted when an earlier item is deleted. fillData loads
 * the list from the entity's JSON, and checkData writes it back.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.dorradex.adapter.TableB2Adapter;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.b.TableB3Data;

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB3Activity extends TableBActivity implements View.OnFocusChangeListener{
    private TableB2Adapter adapter;
    private EditText nameET,addressET,distanceET;
    private TextView resultIV;

    /**
     * Items entered so far, in display order; fillData replaces the whole list with the parsed
     * check data.
     */
    private List<TableB3Data> table2DataList=new ArrayList();
    /**
     * Position of the item loaded for editing; null means the next save appends a new item instead
     * of replacing one.
     */
    private Integer editListIndex=null;

    protected int getLayoutResId() {
        return R.layout.pv_table_b3_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        // Base setup runs first; handler, recyclerView, the picture buttons and the path fields
        // used in this class are base-class members.
        super.setAfter(savedInstanceState);
        nameET=(EditText) this.findViewById(R.id.pv_tb_3_value1);
        addressET=(EditText) this.findViewById(R.id.pv_tb_3_value2);
        distanceET=(EditText)this.findViewById(R.id.pv_tb_3_value3);
        resultIV=(TextView)this.findViewById(R.id.pv_tb_3_value4);
        nameET.setOnFocusChangeListener(this);
        addressET.setOnFocusChangeListener(this);
        distanceET.setOnFocusChangeListener(this);
        // The result label follows every edit of the distance text, so the label is current while
        // the user types.
        distanceET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkRules();
            }
        });
        // Queues messages 1 and 2 on the base-class handler, 100 ms and 200 ms later; what they do
        // is decided by that handler.
        handler.sendEmptyMessageDelayed(1,100);
        handler.sendEmptyMessageDelayed(2,200);
        adapter=new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Has no case of its own, so every click falls through to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * Marks the data unsaved, then sets the label against an inclusive 0.6 threshold. For example,
     * "0.6" gives "合格" and "0.59" gives "不合格". Empty text leaves the label as it was.
     */
    private void checkRules(){
        isSaveData=false;
        String distance=distanceET.getText().toString().trim();
        if(!CommUtils.isEmpty(distance)){
            try{
                double distancei=Double.parseDouble(distance);
                if(distancei>=0.6){
                    resultIV.setText("合格");
                }else{
                    resultIV.setText("不合格");
                }
            }catch (NumberFormatException e){
                // incomplete input such as "." while typing
                resultIV.setText("");
            }
        }
    }

    /**
     * itemDataOk stays false unless every check passes. Each failed check shows an alert and
     * returns. The checks run in this order: name, location, distance present, distance numeric,
     * overall picture, live picture. Only after all of them is anything scaled or stored.
     */
    protected void saveAddItem() {
        itemDataOk=false;
        // Refreshes the label so the result read below matches the current distance.
        checkRules();
        String name=nameET.getText().toString();
        String address=addressET.getText().toString().trim();
        String distance=distanceET.getText().toString().trim();
        // The name is not trimmed, unlike the other fields, so text made only of spaces counts as
        // present.
        if(CommUtils.isEmpty(name)){
            VDNotic.alert(this,"设备名称不能空");
            nameET.requestFocus();
            return;
        }
        if(CommUtils.isEmpty(address)){
            VDNotic.alert(this,"检测位置不能空");
            addressET.requestFocus();
            return;
        }
        if(CommUtils.isEmpty(distance)){
            VDNotic.alert(this,"距可燃物距离不能空");
            distanceET.requestFocus();
            return;
        }
        Double distanceValue;
        try{
            distanceValue=Double.valueOf(distance);
        }catch (NumberFormatException e){
            VDNotic.alert(this,"距可燃物距离格式不正确");
            distanceET.requestFocus();
            return;
        }
        if(CommUtils.isEmpty(overallPicPath)){
            VDNotic.alert(this,"请上传整体外观图");
            return;
        }
        if(CommUtils.isEmpty(livePicPath)){
            VDNotic.alert(this,"请上传现场检测图");
            return;
        }
        String result=resultIV.getText().toString().trim();
        // The item being edited is used only to tell whether each picture path has changed since
        // it was loaded.
        TableB3Data editing=editListIndex!=null?table2DataList.get(editListIndex):null;
        // Only a local path (one not starting with "http") that differs from the edited item's
        // stored path is scaled. The scaled copy is written to the cache with a watermark, and its
        // file path replaces livePicPath. So on an edit, an unchanged picture is not scaled a
        // second time.
        if(!livePicPath.startsWith("http")&&(editing==null||!livePicPath.equals(editing.getLivePicPath()))){
            livePicPath= ImageUtils2.scale(
                    Uri.parse(livePicPath)
                    ,getCacheDir().getAbsolutePath()
                    ,this
                    ,appContext.getWaterMarkText(this.getClass().getName()+livePicPath))
                    .getAbsolutePath();
        }
        if(!overallPicPath.startsWith("http")&&(editing==null||!overallPicPath.equals(editing.getOverallPicPath()))){
            overallPicPath=ImageUtils2.scale(
                    Uri.parse(overallPicPath)
                    ,getCacheDir().getAbsolutePath()
                    ,this
                    ,appContext.getWaterMarkText(this.getClass().getName()+overallPicPath))
                    .getAbsolutePath();
        }
        TableB3Data tableData=new TableB3Data();
        tableData.setLivePicPath(livePicPath);
        tableData.setOverallPicPath(overallPicPath);
        tableData.setTestAddress(address);
        tableData.setTestDevices(selectDevice);
        tableData.setTestName(name);
        tableData.setTestResult(result);
        tableData.setDistance(distanceValue);
        // In edit mode the item at editListIndex is replaced; otherwise the item is appended.
        if(editListIndex!=null) {
            table2DataList.set(editListIndex, tableData);
        }else{
            table2DataList.add(tableData);
        }
        // Edit mode ends before the form is cleared, so the next save adds a new item.
        editListIndex=null;
        setBtnShow();
        resetUI();
        itemDataOk=true;
    }

    @Override
    protected void fillData() {
        table2DataList= UIHelper.getGsonToList(entity.getCheckData(),TableB3Data.class);
        setBtnShow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus moving onto or off a non-empty text field marks the data unsaved; the distance
        // field is also rechecked.
        if(v instanceof EditText){
            String s=((EditText) v).getText().toString();
            if(!CommUtils.isEmpty(s)){
                isSaveData=false;
            }
        }
        switch (v.getId()){
            case R.id.pv_tb_3_value3:
                checkRules();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the list size into the count label, for example "3" for three items or "0" for a null
     * list, then refreshes the adapter even when the label is absent.
     */
    private void setBtnShow(){
        String size="0";
        if(subCountTV!=null) {
            if (table2DataList != null) {
                size = ""+ table2DataList.size();
            }
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), size));
        }
        adapter.myNotify(table2DataList);
    }

    @Override
    public boolean checkData() {
        if(table2DataList==null||table2DataList.size()==0){
            return false;
        }
        entity.setCheckData(UIHelper.getJsonStr(table2DataList));
        return true;
    }
    /**
     * Setting the distance text fires the watcher, which recomputes the label; the stored result
     * written just after then replaces it. The picture paths are restored so that saveAddItem sees
     * them as unchanged.
     */
    private void setToUI(TableB3Data t){
        nameET.setText(t.getTestName());
        addressET.setText(t.getTestAddress());
        distanceET.setText(t.getDistance()!=null?t.getDistance()+"":"");
        resultIV.setText(t.getTestResult());
        overallPicPath=t.getOverallPicPath();
        livePicPath=t.getLivePicPath();
        if(!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        }
        if(!CommUtils.isEmpty(livePicPath)) {
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
        }
        addItemBtn.setText("保存");
    }

    /**
     * addToLocal runs before the fields are cleared. Clearing the distance does not clear the
     * label, because checkRules ignores empty text, so the label is cleared explicitly.
     */
    private void resetUI(){
        addToLocal();
        nameET.setText("");
        addressET.setText("");
        distanceET.setText("");
        resultIV.setText("");
        overallPicPath="";
        livePicPath="";
        if(addBtnCIV1!=null){
            addBtnCIV1.setImageResource(R.drawable.pv_jia);
        }
        if(addBtnCIV2!=null){
            addBtnCIV2.setImageResource(R.drawable.pv_jia);
        }
        addItemBtn.setText("添加");
    }

    private TableB2Adapter.DelItemClickListener itemClickListener=new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            TableB3Data t=table2DataList.get(position);
            // The edit position is kept in line with the list: with editing at 3, deleting 1 moves
            // it to 2. Deleting the edited item itself ends edit mode, but the form keeps its
            // text.
            if(editListIndex!=null){
                if(editListIndex==position){
                    editListIndex=null;
                }else if(editListIndex>position){
                    editListIndex=editListIndex-1;
                }
            }
            table2DataList.remove(t);
            setBtnShow();
            adapter.myNotify(table2DataList);
            // Both picture files of the removed item are deleted after the list and the adapter
            // are updated.
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());
            // Sets the top sheet's state to 4, then calls the base-class submit.
            if (topSheetDiv != null) {
                TopSheetBehavior topSheetBehavior= TopSheetBehavior.from(topSheetDiv);
                topSheetBehavior.setState(4);
            }
            submit();
        }

        @Override
        public void editItem(int position) {
            // Remembers the position so that the next save replaces this item.
            editListIndex=position;
            TableB3Data t=table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior topSheetBehavior= TopSheetBehavior.from(topSheetDiv);
                topSheetBehavior.setState(4);
            }
        }

        @Override
        public void onItemClick(int adapterPosition) {
            TableB3Data t=table2DataList.get(adapterPosition);
            // Reuses this activity's own launch intent, keeping its extras, retargets it to the
            // preview screen and adds the item under "tableBData".
            Intent intent=getIntent();
            intent.setClass(TableB3Activity.this,PreviewTableB3Activity.class);
            intent.putExtra("tableBData",t);
            UIHelper.startActivity(TableB3Activity.this,intent);
        }
    };
}
