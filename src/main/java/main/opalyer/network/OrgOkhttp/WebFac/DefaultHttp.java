/*
 * Builder-style wrapper that sends one blocking GET or POST through a shared OkHttpClient and
 * returns the response body as a string. Callers chain createGet or createPost, url, an optional
 * setExpress and setParam, then call getResultSynBeString on a thread that may block. For POST the
 * map becomes a form body and express is ignored. For GET, express is appended as the query string
 * and each map entry is then added as an encoded query parameter.
 */
package main.opalyer.network.OrgOkhttp.WebFac;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 上的同步请求
 */
public class DefaultHttp {

    /**
     * A single client serves every instance, so all requests share its connection pool and
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Defaults to false, so a request built without calling createGet or createPost is sent as a
     * GET.
     */
    private boolean post;
    private String url;
    private String express;
    private HashMap<String, String> param = new HashMap<>();

    public DefaultHttp createGet() {
        post = false;
        return this;
    }

    public DefaultHttp createPost() {
        post = true;
        return this;
    }

    public DefaultHttp url(String url) {
        this.url = url;
        return this;
    }

    /**
     * @param express 拼好的 a=1&b=2 参数串，GET 时加在查询串里
     */
    public DefaultHttp setExpress(String express) {
        this.express = express;
        return this;
    }

    public DefaultHttp setParam(HashMap<String, String> param) {
        this.param = param;
        return this;
    }

    /**
     * 同步请求，返回响应体；失败时抛出异常
     */
    public String getResultSynBeString() throws IOException {
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : param.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
            builder.url(url).post(body.build());
        } else {
            String full = TextUtils.isEmpty(express) ? url : url + "?" + express;
            HttpUrl.Builder httpUrl = HttpUrl.get(full).newBuilder();
            for (Map.Entry<String, String> e : param.entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(httpUrl.build());
        }
        // Try-with-resources closes the response so its connection goes back to the pool, and any
        // code outside 200 to 299 is turned into an IOException that carries the code.
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
