/*
 * A bottom dialog for editing or deleting one detection record. It shows the record's reason and
 * first picture, and lets the user tap a preset reason, type one, or replace the photo before
 * confirming. On confirm, a local image is first scaled, watermarked and uploaded, and the
 * returned link replaces imgPath before submit builds the update map; an image that is already a
 * network URL skips the upload. imgPath is the state shared by the picker, the image view's click
 * handlers and the upload and submit path. Results come back through the view model's delData,
 * which addObserve watches to notify the listener and close the dialog.
 */
package cn.org.dorradex.customer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import cn.org.dorradex.app.AppApplication
import cn.org.dorradex.common.RequestUrls
import cn.org.dorradex.common.UIHelper
import cn.org.dorradex.customer.databinding.DialogUpdateDetectRecordBinding
import cn.org.dorradex.model.PicNameInfo
import cn.org.dorradex.model.b.DangerDataDetail
import cn.org.dorradex.viewModel.DialogUpdateDetectViewModel
import com.dravevel.mvvm.base.BaseBottomDialogFragment
import com.dravevel.mvvm.utils.UrlUtils
import com.dravevel.mvvm.utils.pictureselector.PictureSelectorUtil
import com.dravevel.mvvm.view.CustomProgressDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.RequestParams
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.json.JSONObject
import org.dorradex.github.utils.ImageUtils2
import org.dorradex.github.utils.RequestErrorCode
import org.dorradex.github.utils.SimpleHttpUtil

class DialogUpdateDetectRecord()
    : BaseBottomDialogFragment<DialogUpdateDetectViewModel,DialogUpdateDetectRecordBinding>() {

    // The record travels in the arguments, so Android can build the dialog again after a rotation.
    constructor(info: DangerDataDetail.DetectRecord) : this() {
        // The record is stored as JSON under "info", and bean parses it back from there.
        arguments = Bundle().apply { putString("info", UIHelper.getJsonStr(info)) }
    }

    /**
     * This is parsed on first use in initViews, and requireArguments throws if the dialog was
     * built through the no-argument constructor without arguments.
     */
    private val bean by lazy {
        UIHelper.getGsonToObject(requireArguments().getString("info"), DangerDataDetail.DetectRecord::class.java)
    }
    //拍照图片
    private var imgPath: String?=null

    private val progressDialog by lazy {
        CustomProgressDialog(context)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // These are three preset reasons, and tapping one overwrites the text box with that
        // label's text.
        mBinding.labelsView.setLabels(listOf("未整改","拒绝检测","没人在家"))
        mBinding.labelsView.setOnLabelClickListener { label, data, position ->
            mBinding.editText.setText(data.toString())
        }
        // Only the record's first picture is used, and imgPath starts as its picName.
        if (bean.picture!=null&&bean.picture.isNotEmpty()){
            imgPath = bean.picture[0].picName
        }
        mBinding.editText.setText(bean.reason)
        mBinding.ivCamera.setImageUrl(imgPath)
        // With no image set, a tap opens the picker; otherwise it shows the image in
        // ShowPicActivity as a one-item list under "show_pic".
        mBinding.ivCamera.setImageOnClick {
            if (imgPath == null) {
                open()
            } else {
                val selectList = ArrayList<String>()
                selectList.add(imgPath!!)
                val intent = Intent(context, ShowPicActivity::class.java)
                intent.putStringArrayListExtra(
                    "show_pic",
                    selectList
                )
                startActivity(intent)
            }
        }
        // Clearing the image restores the placeholder and nulls imgPath, so the next tap opens the
        // picker again and confirm is refused until a new image is chosen.
        mBinding.ivCamera.setCancelOnClick {
            mBinding.ivCamera.showCancel(false)
            mBinding.ivCamera.setImageResource(R.drawable.pv_jia)
            imgPath = null
        }
        mBinding.btnCancel.setOnClickListener {
            this.dismiss()
        }
        mBinding.btnDel.setOnClickListener {
            mViewModel.del(bean.id)
        }
        mBinding.btnOk.setOnClickListener {
            val reason = mBinding.editText.text.toString()
            // Both a reason and a picture are required before anything is sent.
            if (TextUtils.isEmpty(reason)||TextUtils.isEmpty(imgPath)) {
                ToastUtils.showShort("请输入完整的信息")
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(activity)
            update(reason)
        }
    }

    private fun open() {
        PictureSelectorUtil.selectPicSingle(activity, null, object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // The first selected item's realPath is taken, and a null result sets imgPath to
                // null.
                imgPath = result?.get(0)?.realPath
                mBinding.ivCamera.setImageUrl(imgPath)
            }

            override fun onCancel() {}
        })
    }

    override fun addObserve() {
        // The view model posts both the edit and the delete result here; either one notifies the
        // listener with null and closes the dialog.
        mViewModel.delData.observe(this, {
            mDialogListener.onConfirmClickListener(null)
            this.dismiss()
        })
    }

    /**
     * The show call is guarded so a second update while uploading does not show the dialog twice.
     */
    private  fun showProgressDialog() {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }
    private  fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    private fun update(reason: String) {
        // A picture that is already a network URL, such as an unchanged existing one, goes
        // straight to submit.
        if (UrlUtils.isNetworkUrl(imgPath)){
            submit(reason)
            return
        }
        showProgressDialog()
        val application = activity?.application as AppApplication
        //上传图片
        val params = RequestParams()
        // The image is scaled into the cache directory with watermark text built from the class
        // name plus the path, and sent as the "imageFile" part.
        params.addBodyParameter(
            "imageFile",
            ImageUtils2.scale(Uri.parse(imgPath),
                application.cacheDir.absolutePath,
                context,
                application.getWaterMarkText(javaClass.name + imgPath)),
            "image/jpg"
        )
        val simpleHttpUtil = SimpleHttpUtil.getInstance(SPStaticUtils.getString("token"))
        // The random "r" value makes every upload URL distinct.
        simpleHttpUtil.postRequestStream(RequestUrls.UPLOAD_PIC + "?r=" + Math.random(), params,
            object : SimpleHttpUtil.SimpleHttpStreamCallback {
                override fun onXutilsStart() {}
                override fun onXutilsLoading(total: Long, current: Long, isUploading: Boolean) {}
                override fun onXutilsResponseResult(resultStr: String) {
                    // A status of 0 means success, and the "link" from responseData replaces
                    // imgPath so submit sends the uploaded URL; any other status closes the
                    // progress dialog and shows the mapped error text.
                    UIHelper.getRs(resultStr)?.let { rs ->
                        if (rs.status == 0) {
                            rs.responseData?.let { responseData ->
                                try {
                                    val jsonObj = JSONObject(responseData.toString())
                                    imgPath = jsonObj.getString("link")
                                    submit(reason)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            dismissProgressDialog()
                            ToastUtils.showShort(RequestErrorCode.getInstance()[rs.status], rs.status)
                        }
                    }
                }

                override fun onXutilsCancelled() {}
                override fun onFailure(error: HttpException, resultStr: String) {
                    dismissProgressDialog()
                    ToastUtils.showShort("上传图片异常，请重选图片")
                }
            })
    }

    private fun submit(reason: String) {
        // The picture is sent as a JSON list holding a single PicNameInfo.
        val map = mapOf(
            "id" to bean.id,
            "reason" to reason,
            "picture" to UIHelper.getJsonStr(listOf(PicNameInfo(imgPath)))
        )
        mViewModel.update(map)
        // The progress dialog closes as soon as the request is handed to the view model, while the
        // dialog itself closes later in the delData observer.
        dismissProgressDialog()
    }

}
