/*
 * Fetches images for Picasso through a given OkHttpClient, translating Picasso's network-policy
 * flags into OkHttp cache-control. load runs synchronously on the calling thread and hands Picasso
 * the open body stream; shutdown closes the client's disk cache if it has one.
 */
package com.hr.chaoxiaoyiban.http;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/** Picasso's Downloader over the app's OkHttp client. */
public class ImageDownLoader implements Downloader {
    private final OkHttpClient client;

    public ImageDownLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(uri.toString());
        // Offline-only uses FORCE_CACHE, so a picture that is not cached comes back as OkHttp's
        // 504 answer and is thrown below instead of going to the network.
        if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
            builder.cacheControl(CacheControl.FORCE_CACHE);
        } else if (networkPolicy != 0) {
            CacheControl.Builder cache = new CacheControl.Builder();
            if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                cache.noCache();
            }
            if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                cache.noStore();
            }
            builder.cacheControl(cache.build());
        }
        okhttp3.Response response = client.newCall(builder.build()).execute();
        // Any status from 300 upward, for example 404, closes the response and throws
        // ResponseException carrying the code and the policy.
        if (response.code() >= 300) {
            response.close();
            throw new ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
        }
        ResponseBody body = response.body();
        // fromCache is true when OkHttp answered from its cache; contentLength is -1 when unknown,
        // and the stream stays open for Picasso to read and close.
        return new Response(body.byteStream(), response.cacheResponse() != null, body.contentLength());
    }

    @Override
    public void shutdown() {
        try {
            if (client.cache() != null) {
                client.cache().close();
            }
        } catch (IOException ignored) {
            // nothing left to release
        }
    }
}
