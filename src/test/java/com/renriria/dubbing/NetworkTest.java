package com.renriria.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.GetCodeInfo;
import com.renriria.dubbing.bean.request.GoldPayInfo;
import com.renriria.dubbing.bean.request.LoginInfo;
import com.renriria.dubbing.bean.request.OnLineMusicInfo;
import com.renriria.dubbing.bean.request.PayInfo;
import com.renriria.dubbing.bean.request.PayResultInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.request.SaveDraftInfo;
import com.renriria.dubbing.bean.request.TextExInfo;
import com.renriria.dubbing.bean.response.FragmentHomeBean;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.bean.response.PayResultBean;
import com.wellazo.mybase.http.base.BaseResponse;
import com.wellazo.mybase.http.base.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.dubbing.audio.GsonUtil;
import app.net.HttpUtils;
import app.network.api.HttpRepository;
import common.binding.BindingAdapters;
import okio.Buffer;
import server.DubbingServer;

/** The network layer: the request cipher, and HttpRepository against the server stand-in. */
@RunWith(TestSupport.Runner.class)
public class NetworkTest {

    private static final String PHONE = "13800138000";
    private final HttpRepository repo = HttpRepository.getInstance();

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private static String json(UserInfo user, Object data) {
        return GsonUtil.toJson(new BaseRequest<>(new RequestInfo(RuntimeEnvironment.getApplication(), user), data));
    }

    private BaseResponse<LoginBean> login(String code) {
        return repo.requestLogin(json(new UserInfo("", "", ""), new LoginInfo(PHONE, code, "mobile", PHONE))).blockingFirst();
    }

    private UserInfo signIn() {
        assertTrue(repo.apiService.getVerifyCode(HttpUtils.encryptedBody(json(new UserInfo("", "", ""), new GetCodeInfo(PHONE))))
                .blockingFirst().isSuccess());
        LoginBean bean = login(DubbingServer.lastSmsCode(PHONE)).getDataInfo();
        return new UserInfo(PHONE, bean.getToken(), bean.getUserId());
    }

    @Test
    public void cipherRoundTripsChineseTextAndDecryptNeverThrows() throws Exception {
        String text = "{\"dubContent\":\"本店全场商品八折优惠，欢迎光临！\"}";
        Buffer body = new Buffer();
        HttpUtils.encryptedBody(text).writeTo(body);
        String wire = body.readUtf8();
        assertTrue(wire.matches("[0-9a-f]+"));
        assertEquals(text, BindingAdapters.decrypt(wire));
        for (String garbage : new String[]{"", "abc", "zz", "00ff11", "中文", "{\"a\":1}", null}) {
            BindingAdapters.decrypt(garbage);
        }
        assertEquals("not hex", BindingAdapters.decrypt("not hex"));
    }

    @Test
    public void smsCodeLogsInAndAWrongCodeIsRefused() {
        assertFalse(repo.apiService.getVerifyCode(HttpUtils.encryptedBody(json(new UserInfo("", "", ""), new GetCodeInfo("12345"))))
                .blockingFirst().isSuccess());
        assertTrue(repo.apiService.getVerifyCode(HttpUtils.encryptedBody(json(new UserInfo("", "", ""), new GetCodeInfo(PHONE))))
                .blockingFirst().isSuccess());
        String code = DubbingServer.lastSmsCode(PHONE);
        BaseResponse<LoginBean> wrong = login(code.equals("000000") ? "111111" : "000000");
        assertFalse(wrong.isSuccess());
        assertEquals("验证码错误", wrong.getStatus().getErrMsg());

        BaseResponse<LoginBean> ok = login(code);
        assertTrue(ok.isSuccess());
        assertFalse(ok.getDataInfo().getToken().isEmpty());
        assertEquals("0", ok.getDataInfo().getCoins());
        assertEquals("10", ok.getDataInfo().getPriceList().get(0).getPrice());
    }

    @Test
    public void endpointsReturnTheStateTheServerHolds() {
        UserInfo none = new UserInfo("", "", "");
        FragmentHomeBean home = repo.apiService.getHomeData(HttpUtils.encryptedBody(json(none, null))).blockingFirst().getDataInfo();
        assertEquals("节日祝福", home.getCateInfos().get(1).getCateName());
        assertTrue(home.getAdsInfos().get(0).getAdsPic().startsWith("http://127.0.0.1:"));
        assertEquals("xiaoyan", repo.apiService.getAnchorList(HttpUtils.encryptedBody(json(none, null)))
                .blockingFirst().getDataInfo().getAnchorList().get(0).getAnchorCode());
        assertEquals("1", repo.apiService.getMusicLabelList(HttpUtils.encryptedBody(json(none, null)))
                .blockingFirst().getDataInfo().getMusicCateList().get(0).getMcate_id());
        assertEquals("夜曲", repo.apiService.getMusicList(HttpUtils.encryptedBody(json(none, new OnLineMusicInfo("2"))))
                .blockingFirst().getDataInfo().getMusicList().get(0).getMusicName());
        assertEquals("新年祝福", repo.apiService.getTextExampleList(HttpUtils.encryptedBody(json(none, new TextExInfo("102"))))
                .blockingFirst().getDataInfo().getDubInfos().get(0).getDubTitle());

        // drafts need a signed-in user
        assertTrue(repo.apiService.getDraftList(HttpUtils.encryptedBody(json(none, null))).blockingFirst().loginStatus());
        UserInfo user = signIn();
        assertTrue(repo.apiService.saveDraft(HttpUtils.encryptedBody(json(user, new SaveDraftInfo("新年祝福", "祝大家新年快乐", "小美", ""))))
                .blockingFirst().isSuccess());
        assertEquals("祝大家新年快乐", repo.apiService.getDraftList(HttpUtils.encryptedBody(json(user, null)))
                .blockingFirst().getDataInfo().getDraftInfos().get(0).getDraftContent());
    }

    @Test
    public void coinPaymentDeductsGoldAndIsRefusedWhenThereIsTooLittle() {
        UserInfo user = signIn();
        String orderId = repo.requestOrder(json(user, new PayInfo("1000", "导出作品", "weixin", "w1", "export")))
                .blockingFirst().getDataInfo().getOrderId();
        assertEquals(DubbingServer.UNPAID, DubbingServer.orderStatus(orderId));

        DubbingServer.setGold(PHONE, 50);
        BaseResponse<PayResultBean> refused = repo.requestPay("rtInterAct/bill/coinpay", json(user, new GoldPayInfo("100", orderId, "导出作品")))
                .blockingFirst();
        assertFalse(refused.isSuccess());
        assertEquals("金币不足", refused.getStatus().getErrMsg());
        assertEquals(50, DubbingServer.gold(PHONE));

        DubbingServer.setGold(PHONE, 130);
        BaseResponse<PayResultBean> paid = repo.requestPay("rtInterAct/bill/coinpay", json(user, new GoldPayInfo("100", orderId, "导出作品")))
                .blockingFirst();
        assertTrue(paid.isSuccess());
        assertEquals("30", paid.getDataInfo().getCoins());
        assertEquals(30, DubbingServer.gold(PHONE));
        PayResultBean query = repo.requestPay("rtInterAct/bill/orderquery", json(user, new PayResultInfo(orderId))).blockingFirst().getDataInfo();
        assertEquals(DubbingServer.PAID, query.getStatus());
        assertNotNull(query.getTransId());
    }
}
