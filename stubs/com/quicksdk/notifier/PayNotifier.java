// Stand-in for the QuickSDK channel SDK's callback (not rebuilt).
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String fromResult, String msg, String code);
    void onCancel(String msg);
    void onFailed(String orderID, String msg, String code);
}
