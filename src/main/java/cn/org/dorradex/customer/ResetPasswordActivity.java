/*
 * A change-password screen that checks three input fields locally, then posts the old and new
 * passwords with the user's login token. The reply arrives through onResponseResult and is matched
 * by command id. On success the user is logged out and sent to the login screen; otherwise an
 * error message is shown. Tapping the submit button runs submitData, which starts the whole flow.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDNotic;

public class ResetPasswordActivity extends InBaseActivity implements org.dorradex.github.utils.SimpleHttpUtil.SimpleHttpCallback, View.OnClickListener {

    private EditText oldPwdET;
    private EditText newPwdET;
    private EditText newPwdET2;
    private Button submitBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_reset_password_activity;
    }

    @Override
    protected void setAfter( Bundle savedInstanceState ) {
        super.setAfter( savedInstanceState );
        this.oldPwdET = ( EditText ) findViewById( R.id.pv_reset_old_pwd_et );
        this.newPwdET = ( EditText ) findViewById( R.id.pv_reset_new_pwd_et );
        this.newPwdET2 = ( EditText ) findViewById( R.id.pv_reset_new_pwd2_et );

        this.submitBtn = ( Button ) findViewById( R.id.pv_reset_submit_btn );
        // The activity itself is the click listener; onClick filters by view id.
        this.submitBtn.setOnClickListener( this );
    }

    private void submitData() {
        // Values are trimmed first, so outer spaces do not count toward the six-character minimum:
        // "  abc12 " becomes "abc12", length 5, and is rejected.
        String oldPwd = this.oldPwdET.getText().toString().trim();
        String newPwd = this.newPwdET.getText().toString().trim();
        String newPwd2 = this.newPwdET2.getText().toString().trim();

        // Checks run in order, and the first failure shows an alert, focuses the offending field
        // and returns without sending anything.
        if ( CommUtils.isEmpty( oldPwd ) ) {
            VDNotic.alert( this, "旧密码不能空！" );
            this.oldPwdET.requestFocus();
            return;
        }
        if ( oldPwd.length() < 6 ) {
            VDNotic.alert( this, "旧密码至少 6 位！" );
            this.oldPwdET.requestFocus();
            return;
        }

        if ( CommUtils.isEmpty( newPwd ) ) {
            VDNotic.alert( this, "新密码不能空！" );
            this.newPwdET.requestFocus();
            return;
        }
        if ( newPwd.length() < 6 ) {
            VDNotic.alert( this, "新密码至少 6 位！" );
            this.newPwdET.requestFocus();
            return;
        }
        // Only newPwd is checked for length; the confirmation just has to equal it after trimming,
        // so "abcdef" against "abcdef " passes.
        if ( !newPwd.equals( newPwd2 ) ) {
            VDNotic.alert( this, "新密码和和确认密码不一致！" );
            this.newPwdET2.requestFocus();
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put( "OldPassword", oldPwd );
        map.put( "NewPassword", newPwd );
        // The command id travels with the request so onResponseResult can recognise the reply, and
        // the text is shown while the request runs.
        SimpleHttpUtil.getInstance( this.userInfo.getLoginToken() ).postRequest( RequestUrls.MODIFY_PASSWORD, map, this, Command.MODIFY_PASSWORD, "正在修改密码...", this );
    }

    @Override
    public void onResponseResult( int command, String resultStr ) {
        if ( command == Command.MODIFY_PASSWORD ) {
            // If the reply cannot be parsed into a result, rs is null and nothing is shown.
            RequestResult rs = UIHelper.getRs0JsonObject( resultStr );
            if ( rs != null ) {
                if ( rs.getStatus() == 0 ) {
                    VDNotic.alert( this, "修改成功，重新登录" );
                    // The session is ended after success, so the user must log in again with the
                    // new password.
                    appContext.loginOut();
                    UIHelper.startActivity( this, LoginActivity.class );
                } else if ( rs.getStatus() == 2000 ) {
                    // 2000: the old password was rejected by the server
                    VDNotic.alert( this, "旧密码不正确" );
                } else {
                    // Any other status is turned into a message by looking it up in
                    // RequestErrorCode.
                    VDNotic.alert( this, RequestErrorCode.getInstance().get( rs.getStatus() ) );
                }
            }
        }
    }

    @Override
    public void onClick( View v ) {
        if ( v.getId() == R.id.pv_reset_submit_btn ) {
            submitData();
        }
    }
}
