// Stand-in for the xUtils 2 library, written from the app's calls: headers and body parameters of a request.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final List<Header> headers = new ArrayList<Header>();
    /** {name, String or File, mime type of a file} in the order added. */
    private final List<Object[]> bodyParams = new ArrayList<Object[]>();

    public void addHeader(String name, String value) {
        headers.add(new BasicHeader(name, value));
    }

    public void addHeaders(List<Header> headers) {
        this.headers.addAll(headers);
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Object[]{name, value, null});
    }

    public void addBodyParameter(String key, File file, String mimeType) {
        bodyParams.add(new Object[]{key, file, mimeType});
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /** multipart/form-data when a file is among the parameters, else an UTF-8 url-encoded form. */
    public RequestBody createBody() {
        // The body is built from OkHttp types for HttpUtils, whereas xUtils 2's RequestParams
        // hands out an Apache HttpEntity through getEntity.
        boolean multipart = false;
        for (Object[] param : bodyParams) {
            multipart |= param[1] instanceof File;
        }
        if (multipart) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] param : bodyParams) {
                if (param[1] instanceof File) {
                    File file = (File) param[1];
                    body.addFormDataPart((String) param[0], file.getName(), RequestBody.create(file, MediaType.parse((String) param[2])));
                } else {
                    body.addFormDataPart((String) param[0], param[1] == null ? "" : (String) param[1]);
                }
            }
            return body.build();
        }
        StringBuilder form = new StringBuilder();
        for (Object[] param : bodyParams) {
            form.append(form.length() == 0 ? "" : "&").append(encode(param[0])).append('=').append(encode(param[1]));
        }
        return RequestBody.create(form.toString(), MediaType.get("application/x-www-form-urlencoded; charset=UTF-8"));
    }

    private static String encode(Object text) {
        try {
            return URLEncoder.encode(text == null ? "" : (String) text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
