// Stand-in for the payment wrapper library's pay.core.callback.PayResultCallback (not on Maven Central).
package pay.core.callback;

import pay.core.PayResult;

public interface PayResultCallback {
    void onConfirming(PayResult payResult);

    void onCancel(PayResult payResult);

    void onFailure(PayResult payResult);

    void onSuccess(PayResult payResult);
}
