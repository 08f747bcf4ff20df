/*
 * Scans a barcode with the HMS Scan Kit RemoteView and returns the first result's text to the
 * caller with RESULT_OK, whether it came from the live camera or from an image picked from the
 * gallery. initView builds the RemoteView with a bounding box centred on the screen, wires its
 * light and result callbacks and attaches it to the rim container. The lifecycle overrides forward
 * each activity state to that same RemoteView. Both scan paths end in handHmsScanResult, which
 * either finishes with the result or shows a toast and stays open.
 */
package com.dravevel.mvvm.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts

import com.dravevel.mvvm.R
import com.dravevel.mvvm.base.BaseVMActivity
import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.databinding.ActivityScanCaptureBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

import java.io.IOException

class MyCaptureActivity : BaseVMActivity<BaseViewModel, ActivityScanCaptureBinding>() {

    /**
     * Viewfinder side in dp; initView multiplies it by the display density, so at density 3.0 the
     * box is 720 px square.
     */
    private val SCAN_FRAME_SIZE = 240

    /**
     * Set from display metrics in initView and used only to centre the viewfinder.
     */
    private var mScreenHeight = 0
    private var mScreenWidth = 0

    // Remote View
    private var remoteView: RemoteView? = null

    /**
     * The order must match the toggle in setFlashOperation.
     */
    private val flashIcons = intArrayOf(R.drawable.flashlight_on, R.drawable.flashlight_off)

    /**
     * 相册
     */
    private val photoLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled pick returns silently, with no toast.
        if (it.resultCode == RESULT_OK) {
            try {
                // Decodes the full-size picked image; an unreadable URI throws IOException, which
                // ends in the not-found toast.
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, it.data?.data)
                // Photo mode tells the decoder it gets a still image rather than camera frames.
                val hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create())
                handHmsScanResult(hmsScans)
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showShort("扫码页面的未找到二维码")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = intent.getStringExtra("title")
        // Obtain the screen density to calculate the viewfinder's rectangle.
        val dm = resources.displayMetrics
        val density = dm.density
        // Obtain the screen resolution to calculate the viewfinder's rectangle.
        mScreenWidth = dm.widthPixels
        mScreenHeight = dm.heightPixels
        // Set the size of the viewfinder.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()
        // Calculate the viewfinder's rectangle, which in the middle of the layout.
        val rect = Rect()
        // The box is centred on the whole display: a 1080×2340 screen with a 720 px frame gives
        // left 180, right 900, top 810, bottom 1530.
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        // Initialize the RemoteView instance, and set callback for the scanning result.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        // When the light is dim, this API is called back and the flash can be displayed.
        remoteView?.setOnLightVisibleCallback { visible ->
            if (visible) {
                // The button is only ever made visible here; nothing hides it again when the light
                // improves.
                mBinding.flushBtn.visibility = View.VISIBLE
            }
        }
        // Camera results go through the same handler as gallery images, so an empty decode only
        // shows a toast.
        remoteView?.setOnResultCallback { result ->
            // Determine the decoding result. When the barcode is recognized, the returned result is not empty.
            handHmsScanResult(result)
        }
        // Starts the RemoteView's own lifecycle from the saved state; the overrides below carry it
        // through the later states.
        remoteView?.onCreate(savedInstanceState)
        // Load remoteView to the customized FrameLayout.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // MATCH_PARENT lets the preview fill the rim container, while decoding is limited to the
        // rect above.
        mBinding.rim.addView(remoteView, params)
        initAnimation()
        setBackOperation()
        setPictureScanOperation()
        setFlashOperation()
    }

    private fun initAnimation() {
        // X stays fixed while Y moves from the top of the parent to one parent height down, so the
        // line sweeps the whole parent.
        val mAnimation: TranslateAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f
        )
        mAnimation.duration = 1000
        // -1 repeats forever, and RESTART makes the line jump back to the top each second and
        // sweep again.
        mAnimation.repeatCount = -1
        mAnimation.repeatMode = Animation.RESTART
        mAnimation.interpolator = LinearInterpolator()
        mBinding.ivLine.animation = mAnimation
    }

    private fun setPictureScanOperation() {
        mBinding.imgBtn.setOnClickListener {
            val pickIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // The type limits the picker to images; the chosen one comes back through photoLaunch.
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            photoLaunch.launch(pickIntent)
        }
    }

    private fun setBackOperation() {
        mBinding.backImg.setOnClickListener { finish() }
    }

    private fun setFlashOperation() {
        mBinding.flushBtn.setOnClickListener {
            // lightStatus is read before switching, so a light that was on shows flashIcons[1] after the
            // toggle, and the other way round.
            if (remoteView!!.lightStatus) {
                // remoteView is non-null here because initView creates it before this listener is
                // set.
                remoteView!!.switchLight()
                mBinding.flushBtn.setImageResource(flashIcons[1])
            } else {
                remoteView!!.switchLight()
                mBinding.flushBtn.setImageResource(flashIcons[0])
            }
        }
    }

    //Manage remoteView lifecycle
    override fun onStart() {
        super.onStart()
        // Each override calls super first and then passes the same event on; the ?. skips
        // forwarding if remoteView was never created.
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    private fun handHmsScanResult(hmsScans: Array<HmsScan>?) {
        // Only the first scan is used; a null or empty array, or empty text, falls to the toast.
        if (!hmsScans.isNullOrEmpty() && !TextUtils.isEmpty(hmsScans[0].originalValue)) {
            LogUtils.iTag(TAG, "扫描结果： " + hmsScans[0].originalValue)
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", hmsScans[0].originalValue)
            // The caller reads the text from the SCAN_RESULT extra once finish returns control.
            setResult(RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.showShort("扫码页面的未找到二维码")
        }
    }

}
