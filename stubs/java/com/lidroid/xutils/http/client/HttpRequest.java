// Stand-in for the xUtils 2 library, written from the app's calls: holds the request methods the app uses.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
