// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). WeChat can't be had here: a request is
// answered false, as the real SDK answers when WeChat is not installed on the phone.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
