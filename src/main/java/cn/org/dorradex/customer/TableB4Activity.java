/*
 * Runs a form for building a list of inspection items, like the b3 form, with an added type radio
 * group. The type sets the pass threshold: 0.5 when the checked button's text is "仓库", and 0.3
 * otherwise. updateResultText recomputes the result label on every distance edit and every focus
 * change. editListIndex ties editItem, saveAddItem and delItem together: the next save replaces
 * the loaded item, and deletions shift the index. fillData loads the list from the entity's JSON,
 * and checkData writes it back; saving scales new local pictures into the cache.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.org.dorradex.adapter.TableB2Adapter;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.b.TableB4Data;

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB4Activity extends TableBActivity implements View.OnFocusChangeListener{
    private TableB2Adapter adapter;
    private EditText nameET,addressET,distanceET;
    private TextView resultIV;
    private RadioGroup typeRG;
    private RadioButton type1,type2;

    /**
     * Position of the item loaded for editing; null means the next save appends.
     */
    private Integer editListIndex=null;
    /**
     * Items entered so far, in display order; fillData replaces the whole list.
     */
    private List<TableB4Data> table2DataList=new ArrayList();

    protected int getLayoutResId() {
        return R.layout.pv_table_b4_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        typeRG=(RadioGroup)this.findViewById(R.id.pv_tb_4_type);
        nameET=(EditText) this.findViewById(R.id.pv_tb_4_value1);
        addressET=(EditText) this.findViewById(R.id.pv_tb_4_value2);
        distanceET=(EditText)this.findViewById(R.id.pv_tb_4_value3);
        resultIV=(TextView)this.findViewById(R.id.pv_tb_4_value4);
        nameET.setOnFocusChangeListener(this);
        addressET.setOnFocusChangeListener(this);
        distanceET.setOnFocusChangeListener(this);
        // The radio group also triggers onFocusChange, so focus moving onto or off it recomputes
        // the result.
        typeRG.setOnFocusChangeListener(this);
        type1=(RadioButton)this.findViewById(R.id.pv_tb_4_type_1);
        type2=(RadioButton)this.findViewById(R.id.pv_tb_4_type_2);
        // Every edit of the distance text recomputes the result against the checked type's
        // threshold.
        distanceET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateResultText(distanceET);
            }
        });
        // Queues messages 1 and 2 on the base-class handler, 100 ms and 200 ms later.
        handler.sendEmptyMessageDelayed(1,100);
        handler.sendEmptyMessageDelayed(2,200);
        adapter=new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Has no case of its own, so every click goes to the base class.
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
     * itemDataOk stays false unless every check passes. The type and result are read before
     * validation. The checks run in this order: name, location, distance present, overall picture,
     * live picture, distance numeric. Each failure shows an alert and returns.
     */
    protected void saveAddItem() {
        itemDataOk=false;
        updateResultText(distanceET);
        String name=nameET.getText().toString();
        String address=addressET.getText().toString().trim();
        String distance=distanceET.getText().toString().trim();
        // The checked button's text is stored with the item, and setToUI later uses it to restore
        // the checked button.
        RadioButton typeRB=(RadioButton) this.findViewById(typeRG.getCheckedRadioButtonId());
        String typeStr=typeRB.getText().toString().trim();
        String result=resultIV.getText().toString().trim();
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
        if(CommUtils.isEmpty(overallPicPath)){
            VDNotic.alert(this,"请上传整体外观图");
            return;
        }
        if(CommUtils.isEmpty(livePicPath)){
            VDNotic.alert(this,"请上传现场检测图");
            return;
        }
        // Parsed only after the empty checks and before any picture is scaled. Non-numeric text
        // is rejected here, before files are written.
        double distancei;
        try{
            distancei=Double.parseDouble(distance);
        }catch (NumberFormatException e){
            VDNotic.alert(this,"距可燃物距离格式不正确");
            distanceET.requestFocus();
            return;
        }
        // The edited item is used only to tell whether each picture path has changed since it was
        // loaded.
        TableB4Data editing=editListIndex!=null?table2DataList.get(editListIndex):null;
        // Only a local path (one not starting with "http") that differs from the edited item's
        // stored path is scaled into the cache with a watermark. The scaled file's path then
        // replaces the field.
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
        TableB4Data tableData=new TableB4Data();
        tableData.setLivePicPath(livePicPath);
        tableData.setOverallPicPath(overallPicPath);
        tableData.setTestAddress(address);
        tableData.setTestDevices(selectDevice);
        tableData.setTestName(name);
        tableData.setTestResult(result);
        tableData.setTypeStr(typeStr);
        tableData.setDistance(distancei);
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
        // Replaces the list with the parsed check data; setBtnShow refreshes the count and the
        // adapter.
        table2DataList= UIHelper.getGsonToList(entity.getCheckData(),TableB4Data.class);
        setBtnShow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A non-empty text field marks the data unsaved. Any focus change, on any registered view,
        // recomputes the result.
        if(v instanceof EditText){
            String s=((EditText) v).getText().toString();
            if(!CommUtils.isEmpty(s)){
                isSaveData=false;
            }
        }
        updateResultText(distanceET);
    }

    /**
     * Marks the data unsaved, then compares the distance with an inclusive threshold. For example,
     * 0.4 gives "不合格" under "仓库" (threshold 0.5) but "合格" under the other type (threshold 0.3).
     * Empty or unparsable text clears the label.
     */
    private void updateResultText(EditText et){
        isSaveData=false;
        RadioButton typeRB=(RadioButton) this.findViewById(typeRG.getCheckedRadioButtonId());
        String typeStr=typeRB.getText().toString().trim();
        double testValue=0.3;
        if("仓库".equals(typeStr)){
            testValue=0.5;
        }
        String distance=et.getText().toString().trim();
        if(!CommUtils.isEmpty(distance)){
            try{
                double d=Double.parseDouble(distance);
                if(d>=testValue){
                    resultIV.setText("合格");
                }else{
                    resultIV.setText("不合格");
                }
            }catch (Exception e){
                resultIV.setText("");
                e.printStackTrace();
            }
        }else{
            resultIV.setText("");
        }
    }

    /**
     * Writes the list size into the count label ("0" for a null list), then always refreshes the
     * adapter.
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
     * Setting the distance fires the watcher under the currently checked type, and the stored
     * result written right after replaces that label. The radio button is checked last: "仓库"
     * selects type2, and any other value selects type1.
     */
    private void setToUI(TableB4Data t){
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
        if("仓库".equals(t.getTypeStr())){
            type2.setChecked(true);
        }else {
            type1.setChecked(true);
        }
        addItemBtn.setText("保存");
    }

    private void resetUI(){
        // addToLocal runs before the fields are cleared. Clearing the distance also clears the
        // label through the watcher.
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
        // Restores a checked type, which saveAddItem and updateResultText rely on.
        type1.setChecked(true);
    }

    private TableB2Adapter.DelItemClickListener itemClickListener=new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            // The index is adjusted after removal, still using the old position. For example, with
            // editing at 3 and position 1 deleted, it becomes 2. Deleting the edited item itself
            // ends edit mode.
            TableB4Data t=table2DataList.get(position);
            table2DataList.remove(t);
            if(editListIndex!=null){
                if(editListIndex==position){
                    editListIndex=null;
                }else if(editListIndex>position){
                    editListIndex--;
                }
            }
            setBtnShow();
            adapter.myNotify(table2DataList);
            // Both picture files of the removed item are deleted once the list and the adapter are
            // updated.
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
            TableB4Data t=table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior topSheetBehavior= TopSheetBehavior.from(topSheetDiv);
                topSheetBehavior.setState(4);
            }
        }

        @Override
        public void onItemClick(int adapterPosition) {
            TableB4Data t=table2DataList.get(adapterPosition);
            // Reuses this activity's own launch intent, keeping its extras, retargets it to the
            // preview screen and adds the item under "tableBData".
            Intent intent=getIntent();
            intent.setClass(TableB4Activity.this,PreviewTableB4Activity.class);
            intent.putExtra("tableBData",t);
            UIHelper.startActivity(TableB4Activity.this,intent);
        }
    };
}
