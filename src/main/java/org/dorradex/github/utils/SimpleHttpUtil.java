/*
 * Wraps the xUtils HttpUtils client behind a singleton. Each request adds the shared static
 * headers plus an Authorization header holding tokenHead, sends through a fresh HttpUtils, and
 * passes the reply through getMessage, which keeps a 200 body and turns other statuses into a JSON
 * error string. postRequest and getRequest report to a SimpleHttpCallback tagged with the caller's
 * command number and close the single tracked progress dialog. postRequestStream forwards every
 * stage to a SimpleHttpStreamCallback, and successful POST replies whose status is 1000 or 1001
 * send a TOKEN_INVALID broadcast.
 */
package org.dorradex.github.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.UIHelper;

import com.blankj.utilcode.util.LogUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class SimpleHttpUtil {
    /**
     * token-string
     */
    private static String tokenHead = "";
    /**
     * Shared by all requests and filled once in the static block; Udid and Appversion are sent
     * with empty values.
     */
    private static List<Header> headers = new ArrayList<Header>();

    static {
        headers.add(new BasicHeader("Udid", ""));
        headers.add(new BasicHeader("Os", "android"));
        headers.add(new BasicHeader("Appversion", ""));
    }

    private static volatile SimpleHttpUtil instance = null;
    private ProgressDialog alertDialog;

    /**
     * Double-checked locking on the volatile field yields one instance. tokenHead is replaced on
     * any call with a non-null token, so passing null keeps the token already set for all later
     * requests.
     */
    public static SimpleHttpUtil getInstance(String currentToken) {
        if (instance == null) {
            synchronized (SimpleHttpUtil.class) {
                if (instance == null) {
                    instance = new SimpleHttpUtil();
                }
            }
        }
        if (currentToken != null) {
            tokenHead = currentToken;
        }
        return instance;
    }

    private SimpleHttpUtil() {
    }

    public synchronized void postRequest(String url, Map<String, String> params, SimpleHttpCallback callback, int command, String tip, final Context context) {
        // Only one dialog is tracked, so any earlier one is dismissed first. With a null context
        // no new dialog is shown, and the request runs without one.
        if (alertDialog != null) {
            if (alertDialog.isShowing())
                alertDialog.dismiss();
        }
        if (context != null) {
            alertDialog = ProgressDialog.show(context, "", tip);
        }
        postRequest(url, params, callback, command);

    }

    public synchronized void postRequest(String url, final Map<String, String> params, final SimpleHttpCallback callback, final int command) {
        VDLog.i("SimpleHttpUtil", "===url：" + url);
        // params must not be null, because both this toString and toRequestParams dereference it.
        VDLog.i("SimpleHttpUtil", "===params：" + params.toString());

        // The constructor argument is the timeout in milliseconds, 15 seconds here.
        HttpUtils httpUtils = new HttpUtils(15 * 1000);
        LogUtils.iTag("OKHTTP", "url:" + url + " \nparam:" + params);
        RequestParams rp = toRequestParams(params);
        rp.addHeaders(headers);
        rp.addHeader("Authorization", tokenHead);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, rp, new RequestCallBack<String>() {
            String resultStr = "";

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The callback gets the normalized string before the dialog is dismissed and
                // before the token check runs.
                resultStr = getMessage(responseInfo.statusCode, responseInfo.result.toString());

                if (callback != null) {
                    callback.onResponseResult(command, resultStr);
                }
                dismiss();
                try {
                    // Any exception from getRsStat is caught and printed, so a reply it cannot
                    // read still completes normally.
                    int stat = UIHelper.getRsStat(resultStr);
                    if (stat == 1000 || stat == 1001) {
                        Intent intent = new Intent("TOKEN_INVALID");
                        AppApplication.getApplication().sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The exception code is treated as the status, so a failure reporting 0 falls to
                // getMessage's default branch and yields code -100.
                resultStr = getMessage(error.getExceptionCode(), msg);
                if (callback != null) {
                    callback.onResponseResult(command, resultStr);
                }
                dismiss();
            }

            @Override
            public void onCancelled() {
                dismiss();
            }
        });
    }


    /**
     * Same flow as the POST variant, but with no token-invalid broadcast and no params logging.
     */
    public synchronized void getRequest(String url, final Map<String, String> params, final SimpleHttpCallback callback, final int command) {
        VDLog.i("SimpleHttpUtil", "===url：" + url);

        HttpUtils httpUtils = new HttpUtils(15 * 1000);
        RequestParams rp = toRequestParams(params);
        rp.addHeaders(headers);
        rp.addHeader("Authorization", tokenHead);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, rp, new RequestCallBack<String>() {
            String resultStr = "";

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                resultStr = getMessage(responseInfo.statusCode, responseInfo.result.toString());

                if (callback != null) {
                    callback.onResponseResult(command, resultStr);
                }
                dismiss();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                resultStr = getMessage(error.getExceptionCode(), msg);
                if (callback != null) {
                    callback.onResponseResult(command, resultStr);
                }

                dismiss();
            }

            @Override
            public void onCancelled() {

                dismiss();
            }
        });
    }

    /**
     * Branches by status: 200 keeps the body, 500 and above give code -101, 400 to 499 give -102,
     * and 300 to 399 give -103. Anything else, such as 0 or 204, keeps the default -100 message.
     * For example, 404 produces the -102 string with 404 in its message.
     */
    private static String getMessage(int statusCode, String result) {
        VDLog.i("SimpleHttpUtil", "===请求服务器返回：" + statusCode + " :" + result);
        String resultStr = "{\"message\":\"请求网络异常或超时，状态码 " + statusCode + "，请重试\",\"code\":\"-100\"}";
        if (statusCode == 200) {
            resultStr = result;
        } else if (statusCode >= 500) {
            resultStr = "{\"message\":\"服务器内部错误，状态码 " + statusCode + "\",\"code\":\"-101\"}";
        }
        if (statusCode < 500 && statusCode >= 400) {
            resultStr = "{\"message\":\"请求资源问题，状态码 " + statusCode + "\",\"code\":\"-102\"}";
        }
        if (statusCode < 400 && statusCode >= 300) {
            resultStr = "{\"message\":\"网络代理问题，状态码 " + statusCode + "\",\"code\":\"-103\"}";
        }
        LogUtils.iTag("OKHTTP", "statusCode:" + statusCode + " resultStr:\n" + resultStr);
        return resultStr;
    }

    /**
     * Does nothing when no dialog was ever shown or it is already closed.
     */
    private void dismiss() {
        if (alertDialog != null)
            if (alertDialog.isShowing())
                alertDialog.dismiss();
    }

    /**
     * @param url      请求url
     * @param params   参数
     * @param callback 请求过程回调
     */
    public synchronized void postRequestStream(String url, RequestParams params, final SimpleHttpStreamCallback callback) {
        // Uses a 20 second timeout. Headers are added to the caller's own RequestParams object,
        // and this path never touches the progress dialog.
        HttpUtils httpUtils = new HttpUtils(20 * 1000);
        params.addHeaders(headers);
        params.addHeader("Authorization", tokenHead);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            String resultStr = "";

            @Override
            public void onStart() {

                if (callback != null) {
                    callback.onXutilsStart();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

                if (callback != null) {
                    callback.onXutilsLoading(total, current, isUploading);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Success reaches onXutilsResponseResult whatever the status, since getMessage has
                // already folded errors into the string. The token check matches postRequest.
                resultStr = getMessage(responseInfo.statusCode, responseInfo.result.toString());
                if (callback != null) {
                    callback.onXutilsResponseResult(resultStr);
                }
                try {
                    int stat = UIHelper.getRsStat(resultStr);
                    if (stat == 1000 || stat == 1001) {
                        Intent intent = new Intent("TOKEN_INVALID");
                        AppApplication.getApplication().sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Failures go to the callback's onFailure with both the raw exception and the
                // normalized string.
                resultStr = getMessage(error.getExceptionCode(), msg);

                if (callback != null) {
                    callback.onFailure(error, resultStr);
                }
            }

            @Override
            public void onCancelled() {

                if (callback != null) {
                    callback.onXutilsCancelled();
                }
            }
        });
    }

    /**
     * map 转为 RequestParams
     *
     * @param params 请求参数
     */
    private static RequestParams toRequestParams(Map<String, String> params) {
        // Every map entry becomes a body parameter, and a null map throws NullPointerException.
        RequestParams rp = new RequestParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            rp.addBodyParameter(entry.getKey(), entry.getValue());
        }
        return rp;
    }

    /**
     * Matches the RequestCallBack stages one to one, so callers see start, progress, result,
     * failure and cancellation.
     */
    public interface SimpleHttpStreamCallback {
        void onXutilsStart();

        void onXutilsLoading(long total, long current, boolean isUploading);

        void onXutilsResponseResult(String msg);

        void onFailure(HttpException error, String msg);

        void onXutilsCancelled();
    }

    /**
     * command is the number given to postRequest or getRequest, letting one callback tell its
     * requests apart.
     */
    public interface SimpleHttpCallback {


        void onResponseResult(int command, String msg);

    }

    /**
     * Any message posted to this handler closes the progress dialog. The no-argument Handler binds
     * to the Looper of the thread that constructs the instance.
     */
    private Handler dismissHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {


            dismiss();
        }

    };
}
