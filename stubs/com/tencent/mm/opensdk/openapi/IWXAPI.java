// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the handle requests are sent through.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);
}
