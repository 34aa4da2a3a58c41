// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served versions lack the constant
// names the app uses): the base of every request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
