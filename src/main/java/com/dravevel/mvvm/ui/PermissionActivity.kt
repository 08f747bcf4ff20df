/*
 * Requests the camera and location permissions on start and then opens the main screen through an
 * implicit intent action, whatever the user answers.
 */
package com.dravevel.mvvm.ui

import android.content.Intent
import android.os.Bundle

import com.dravevel.mvvm.base.BaseVMActivity
import com.dravevel.mvvm.base.NoViewModel
import com.dravevel.mvvm.databinding.ActivityPermissionBinding
import com.blankj.utilcode.util.PermissionUtils

class PermissionActivity:BaseVMActivity<NoViewModel,ActivityPermissionBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The callback ignores every result list, so grant and denial both lead to toMainActivity.
        PermissionUtils.permission("CAMERA", "LOCATION")
            .callback { isAllGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String> -> toMainActivity()}
            .request()
    }
    private fun toMainActivity(){
         startActivity(Intent("com.action.ui.MainActivity"))
        // Finishing removes this screen, so Back from the main screen does not return here.
        finish()
    }
}
