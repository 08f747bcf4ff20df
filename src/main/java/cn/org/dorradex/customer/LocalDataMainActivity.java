/*
 * Entry screen with two buttons that open the table-A and no-entry-room offline lists. Each time
 * the screen resumes, both buttons show the current row count from the database, with the number
 * in blue.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Bundle;

import cn.org.dorradex.customer.databinding.PvLocalDataMainBinding;
import cn.org.dorradex.db.DbOperator;

import com.dravevel.mvvm.base.BaseVMActivity;
import com.dravevel.mvvm.base.NoViewModel;
import com.blankj.utilcode.util.SpanUtils;

public class LocalDataMainActivity extends BaseVMActivity<NoViewModel, PvLocalDataMainBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.pvLocalData1Btn.setOnClickListener(v -> {
            startActivity(new Intent(this, LocalDataActivity.class));
        });
        mBinding.pvLocalData2Btn.setOnClickListener(v -> {
            startActivity(new Intent(this, LocalEmptyRoomDataActivity.class));
        });
    }

    @Override
    protected void onResume() {
        // Counts are reloaded on every resume, so they reflect rows uploaded or deleted in the two
        // list screens.
        super.onResume();
        loadData();
    }


    private void loadData(){
        long count1 = DbOperator.findTableADataAllCount();
        long count2 = DbOperator.findEmptyRoomAllCount();
        // Each button's text is rebuilt as a label, the count and a unit. Only the count span gets
        // the blue foreground colour.
        SpanUtils.with(mBinding.pvLocalData1Btn)
                .append("检测表数据 ")
                .append(String.valueOf(count1))
                .setForegroundColor(getResources().getColor(R.color.pv_blue))
                .append(" 条")
                .create();

        SpanUtils.with(mBinding.pvLocalData2Btn)
                .append("未入户数据 ")
                .append(String.valueOf(count2))
                .setForegroundColor(getResources().getColor(R.color.pv_blue))
                .append(" 条")
                .create();
    }

}
