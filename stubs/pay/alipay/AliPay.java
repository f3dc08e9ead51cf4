// Stand-in for the payment wrapper library's Alipay launcher (the Alipay SDK can't run here): it never
// takes money and answers with the result in `answer`, "not paid" unless a test sets another one.
package pay.alipay;

import android.app.Activity;

import pay.core.PayResult;
import pay.core.callback.PayResultCallback;

public class AliPay {
    public static PayResult answer = new PayResult("4000", "", "支付宝不可用");

    public static void pay(Activity activity, String orderStr, PayResultCallback callback) {
        PayResult result = answer;
        switch (result.statusCode) {
            case "9000":
                callback.onSuccess(result);
                break;
            case "8000":
                callback.onConfirming(result);
                break;
            case "6001":
                callback.onCancel(result);
                break;
            default:
                callback.onFailure(result);
        }
    }
}
