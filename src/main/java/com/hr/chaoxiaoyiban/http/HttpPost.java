/*
 * Turns an ApiRequest into a POST to a host and reports the outcome to a listener. send builds the
 * body (a form or multipart through body), adds the token header when one is set, and enqueues the
 * call on OkGo's shared OkHttp client. Both OkHttp callbacks hop to the main thread through a
 * Handler, where deliver dismisses any dialog and then sorts the body into success or fail.
 * getStringData first calls listener.before and sends without a dialog; getDataDialog and
 * getDataDialogLogin ask for the dialog. TwoClassHttpPost reuses send with another host.
 */
package com.hr.chaoxiaoyiban.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts ApiPresent requests to the main server (Constants.HOST). The owner is an Activity,
 * Fragment, Service or other Context. Exactly one of success/fail is called, on the main thread:
 * success with the whole body when the server accepted the request (ret 1), fail with the
 * server's message or a network/parse error text.
 */
public class HttpPost {

    public static void getStringData(Object owner, ApiRequest request, SuccessLoadingListenter listener) {
        // before runs synchronously on the caller's thread, before the call is even built.
        listener.before();
        send(Constants.HOST, owner, request, false, listener);
    }

    /** Shows a progress dialog on the owner's activity while the request runs. */
    public static void getDataDialog(Object owner, ApiRequest request, SuccessListenter listener) {
        send(Constants.HOST, owner, request, true, listener);
    }

    public static void getDataDialogLogin(Activity activity, ApiRequest request, SuccessListenter listener) {
        send(Constants.HOST, activity, request, true, listener);
    }

    static void send(String host, Object owner, ApiRequest request, boolean dialog, final SuccessListenter listener) {
        // A Fragment owner must be attached so getActivity is non-null; any owner that is neither
        // a Fragment nor a Context fails the cast with ClassCastException.
        Context context = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Context) owner;
        final Context app = context.getApplicationContext();
        // A dialog appears only when one is asked for and the context is a live Activity; a
        // Service or a finishing activity gets none, progress stays null, and deliver skips the
        // dismissal.
        final ProgressDialog progress = dialog && context instanceof Activity && !((Activity) context).isFinishing()
                ? ProgressDialog.show(context, null, context.getString(R.string.wait_dialog_title)) : null;
        Request.Builder builder = new Request.Builder()
                .url(host.endsWith("/") ? host + request.path : host + "/" + request.path).post(body(request));
        // Constants.TOKEN is read when each request is built, so requests sent before it is set
        // carry no token header.
        if (!TextUtils.isEmpty(Constants.TOKEN)) {
            builder.header("token", Constants.TOKEN);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> deliver(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read here on OkHttp's worker thread; a non-2xx status becomes
                // null text, the same as a network failure, so both end as the http_error message.
                final String text = response.isSuccessful() ? response.body().string() : null;
                // Closing after the body has been read into a String releases the connection; the
                // lambda only needs the text.
                response.close();
                main.post(() -> deliver(text));
            }

            private void deliver(String text) {
                if (progress != null && progress.isShowing()) {
                    try {
                        progress.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // the activity's window is already gone
                    }
                }
                if (text == null) {
                    listener.fail(app.getString(R.string.http_error));
                    return;
                }
                EntityPojo pojo;
                try {
                    // Text that is not JSON, or does not fit EntityPojo, throws and is caught; a
                    // null result and a thrown exception both lead to the parse-error message.
                    pojo = JSON.parseObject(text, EntityPojo.class);
                } catch (Exception e) {
                    pojo = null;
                }
                if (pojo == null) {
                    listener.fail(app.getString(R.string.error_parse_data_error));
                } else if (pojo.getRet() == 1) {
                    // success receives the raw body rather than the parsed envelope, so callers
                    // read the payload again, for example with FastJsonTo.
                    listener.success(text);
                } else {
                    // Any ret other than 1, such as 0, passes the server's msg, which is null when
                    // the answer has none.
                    listener.fail(pojo.getMsg());
                }
            }
        });
    }

    /**
     * With no file the params become a url-encoded form in insertion order; with a file they
     * become multipart form fields, and the file is added last as application/octet-stream under
     * fileKey with its own file name.
     */
    private static RequestBody body(ApiRequest request) {
        if (request.file == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : request.params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : request.params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        return multipart.addFormDataPart(request.fileKey, request.file.getName(),
                RequestBody.create(MediaType.get("application/octet-stream"), request.file)).build();
    }
}
