package app.pay.wxpay;

import android.text.TextUtils;
import android.util.Xml;

import lib.util.HashUtil;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * 微信支付工具类
 */
public abstract class WxPayUtils {

	/**
	 * 构建下单请求参数。attach、timeStamp、notifyUrl 不参与构建。
	 * @param outTradeNo 商户订单号
	 * @param body 商品名称，超过128个字符时截断
	 * @param detail 商品详细描述
	 * @param totalFeeInfen 支付价格 单位分
	 * @return 按插入顺序排列的请求参数
	 */
	public static Map<String, String> buildOrderParams(String outTradeNo, String body, String detail,
			String totalFeeInfen, String attach, String timeStamp, String notifyUrl) {
		// Insertion order is alphabetical by key, but createSign sorts again, so order here does
		// not affect the signature.
		Map<String, String> params = new LinkedHashMap<>();

		params.put("appid", wxPayConfig.WxPayConstants.APP_ID);

		// Counts UTF-16 chars, so a 200-char body keeps its first 128.
		if (body.length() > 128) {
			params.put("body", body.substring(0, 128));
		} else {
			params.put("body", body);
		}

		// A null or empty detail is left out of the request.
		if (!TextUtils.isEmpty(detail)) {
			params.put("detail", detail);
		}

		params.put("mch_id", wxPayConfig.WxPayConstants.MCH_ID);

		String nonceStr = null;
		if (TextUtils.isEmpty(nonceStr)) {
			// Each call gets a fresh nonce: the hash of a random double's decimal text.
			nonceStr = HashUtil.hash((String.valueOf(new Random().nextDouble())).getBytes());
		}
		params.put("nonce_str", nonceStr);

		// 回调地址始终取配置中的值
		if (TextUtils.isEmpty(null)) {
			notifyUrl = wxPayConfig.WxPayConstants.NOTIFY_URL;
		} else {
			notifyUrl = null;
		}
		params.put("notify_url", notifyUrl);

		params.put("out_trade_no", outTradeNo);

		String clientIp;
		if (TextUtils.isEmpty(null)) {
			clientIp = "127.0.0.1";
		} else {
			clientIp = null;
		}
		params.put("spbill_create_ip", clientIp);

		params.put("total_fee", totalFeeInfen);

		params.put("trade_type", "APP");

		return params;
	}

	/**
	 * 生成签名
	 */
	public static String createSign(Map<String, String> params) {
		// Sorting keys makes the signed string independent of the caller's map order, e.g. {b=2,
		// a=1} gives "a=1&b=2&key=...".
		Map<String, String> tParams = new TreeMap<>();
		for (Object key : params.keySet()) {
			tParams.put((String) key, params.get(key));
		}
		StringBuffer toSign = new StringBuffer();
		for (String key : tParams.keySet()) {
			String value = tParams.get(key);
			// 参数值为空，则不参与签名
			if (TextUtils.isEmpty(value)) {
				continue;
			}
			// 参数名为sign或key的参数不参与签名
			if ("sign".equals(key) || "key".equals(key)) {
				continue;
			}
			toSign.append(key + "=" + value + "&");
		}
		if (wxPayConfig.DEBUG) {
			toSign.toString();
		}
		// 把API密钥添加到待签名字符串最后面
		toSign.append("key=" + wxPayConfig.WxPayConstants.API_KEY);
		if (wxPayConfig.DEBUG) {
			toSign.toString();
		}
		// getBytes() uses the platform default charset.
		String digest = HashUtil.hash(toSign.toString().getBytes());
		return digest;
	}

	/**
	 * Flat parse: every tag except the root "xml" maps to its text, and a repeated tag keeps the
	 * last value. Any parse error returns null.
	 */
	public static Map<String, String> parseXml(String xml) {
		try {
			Map<String, String> map = new HashMap<>();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				switch (event) {
					case XmlPullParser.START_TAG:
						if (!"xml".equals(name)) {
							// nextText leaves the parser on the element's END_TAG, so next() moves
							// past it.
							String text = parser.nextText();
							map.put(name, text);
						}
						break;
				}
				event = parser.next();
			}
			return map;
		} catch (Exception e) {
			if (wxPayConfig.DEBUG) {
				e.toString();
			}
		}
		return null;
	}
}
