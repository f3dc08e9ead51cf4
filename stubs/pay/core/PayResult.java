// Stand-in for the payment wrapper library's pay.core.PayResult (not on Maven Central): an Alipay result.
package pay.core;

public class PayResult {
    /** Alipay resultStatus: 9000 paid, 8000 confirming, 6001 cancelled, anything else failed. */
    public String statusCode;
    public String result;
    public String message;

    public PayResult(String statusCode, String result, String message) {
        this.statusCode = statusCode;
        this.result = result;
        this.message = message;
    }
}
