/*
 * Lets a subclass screen show two preview images full-size: setAfter finds two image buttons,
 * hides their cancel marks and makes each tap open ShowPicActivity with one path in a list under
 * "show_pic". The first button shows overallPicPath and the second shows livePicPath, both set by
 * the subclass.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.view.CustomImageView;

import java.util.ArrayList;

public abstract class PreviewTableBActivity extends InBaseActivity {
    protected CustomImageView addBtnCIV1;
    protected CustomImageView addBtnCIV2;
    /**
     * Read when the button is tapped, not when the listener is set, so a subclass may assign both
     * paths after setAfter runs.
     */
    protected String overallPicPath;
    protected String livePicPath;

    @Override
    protected void setAfter( Bundle savedInstanceState ) {
        super.setAfter( savedInstanceState );
        this.addBtnCIV1 = ( CustomImageView ) findViewById( R.id.pv_tb_2_btn1_iv );
        // The subclass layout may lack this id, in which case findViewById returns null and this
        // button's setup is skipped.
        if ( this.addBtnCIV1 != null ) {
            this.addBtnCIV1.showCancel( false );
            this.addBtnCIV1.setImageOnClick( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    Intent i = new Intent();
                    ArrayList<String> paths = new ArrayList<String>();
                    // The list always holds one element; a path still null at tap time is added as
                    // a null entry.
                    paths.add( overallPicPath );
                    i.putStringArrayListExtra( "show_pic", paths );
                    i.setClass( PreviewTableBActivity.this, ShowPicActivity.class );
                    UIHelper.startActivity( PreviewTableBActivity.this, i );
                }
            } );
        }
        this.addBtnCIV2 = ( CustomImageView ) findViewById( R.id.pv_tb_2_btn2_iv );
        if ( this.addBtnCIV2 != null ) {
            this.addBtnCIV2.showCancel( false );
            this.addBtnCIV2.setImageOnClick( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    Intent i = new Intent();
                    ArrayList<String> paths = new ArrayList<String>();
                    paths.add( livePicPath );
                    i.putStringArrayListExtra( "show_pic", paths );
                    i.setClass( PreviewTableBActivity.this, ShowPicActivity.class );
                    UIHelper.startActivity( PreviewTableBActivity.this, i );
                }
            } );
        }
    }
}
