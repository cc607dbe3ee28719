/*
 * Sends a single HTTP request over HttpURLConnection and packs the status, message, body and
 * headers into an HttpResponse. execute does the work for any HttpRequest; get builds a query
 * string from a parameter map, wraps it in a request with 5 second timeouts and passes it to
 * execute. Failures do not throw out of execute: they come back as an HttpResponse that carries
 * the exception.
 */
package com.meizu.cloud.pushsdk.http;

import androidx.camera.video.f0_2;
import androidx.room.a_2;

import zenrolor.UrlConnectionWeaver;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class HttpUtils{
    private static final String TAG = "a";

    /**
     * readLine drops line terminators, so a body of "a\nb" comes back as "ab", and bytes are
     * decoded with the platform default charset. On an IOException the text read so far is
     * returned, and execute closes the underlying stream afterwards.
     */
    private static String readStream(InputStream in){
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static HttpResponse execute(HttpRequest request) {
        HttpResponse response;

        // A null request yields null rather than a response, so callers must check for it.
        if(null == request) {
            return null;
        }

        String url = request.getUrl();
        String method = request.getMethod();
        byte[] body = request.getBody();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) UrlConnectionWeaver.openConnection(new URL(url));
            httpURLConnection.setRequestMethod(method);
            // A zero in any of these four settings leaves the connection's own default in place.
            if(request.getConnectTimeout() != 0){
                httpURLConnection.setConnectTimeout(request.getConnectTimeout());
            }
            if(request.getReadTimeout() != 0){
                httpURLConnection.setReadTimeout(request.getReadTimeout());
            }
            if(request.getChunkedStreamingMode() != 0) {
                httpURLConnection.setChunkedStreamingMode(request.getChunkedStreamingMode());
            }
            if(request.getFixedLengthStreamingMode() != 0){
                httpURLConnection.setFixedLengthStreamingMode(request.getFixedLengthStreamingMode());
            }
            httpURLConnection.setUseCaches(request.getUseCaches());
            httpURLConnection.setDoInput(request.getDoInput());
            httpURLConnection.setDoOutput(request.getDoOutput());
            if(request.getHeaders() != null) {
                Iterator iterator = request.getHeaders().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    httpURLConnection.setRequestProperty((String) entry.getKey(),(String)entry.getValue());
                }
            }
            // The body has to be written before getResponseCode, which sends the request and ends
            // the output phase.
            if(body != null){
                dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.write(body);
                dataOutputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            // Only 200 counts as success; every other status, including other 2xx codes, is read
            // from the error stream.
            if (responseCode == 200) {
                inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            } else {
                inputStream = new BufferedInputStream(httpURLConnection.getErrorStream());
            }
            String responseBody = readStream(inputStream);
            response = new HttpResponse.HttpResponseBuilder()
                .request(request)
                .code(responseCode)
                .message(httpURLConnection.getResponseMessage())
                .body(responseBody)
                .headers(httpURLConnection.getHeaderFields())
                .build();
            return response;
        } catch (Exception e){
            e.printStackTrace();
            response = new HttpResponse.HttpResponseBuilder()
                .exception(e)
                .message(e.getMessage())
                .build();
            return response;
        } finally {
            if(httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            try {
                if(null != dataOutputStream){
                    dataOutputStream.close();
                }
                if(null != inputStream) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static HttpResponse get(String url, HashMap headers, HashMap param) {
        String args = "";
        // Each pair is written as key=value&, and only spaces are escaped as %20, so {q: "a b"}
        // gives args "q=a%20b&". HashMap order is unspecified, so the pair order can vary. A
        // non-String or null value throws here, outside the error handling in execute.
        if(null != param){
            StringBuilder builder = new StringBuilder();
            Iterator iterator = param.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.append((String)entry.getKey())
                    .append("=")
                    .append(((String)entry.getValue()).replaceAll(" ","%20"))
                    .append("&");
            }
            args = builder.toString();
            url = a_2.a(1, 0, f0_2.b(url + "?").append(args).toString());
        }

        // headers may be null, in which case execute skips copying headers.
        HttpRequest request = new HttpRequest.HttpRequestBuilder(url)
            .connectTimeout(5000)
            .readTimeout(5000)
            .headers(headers)
            .build();
        return execute(request);
    }
}
