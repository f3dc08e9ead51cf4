package com.renriria.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.GetCodeInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.ui.viewModel.LoginViewModel;
import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;
import com.wellazo.mybase.http.base.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.dubbing.audio.GsonUtil;
import app.net.HttpUtils;
import app.network.api.HttpRepository;
import server.DubbingServer;

/** The rules the jobs rest on: the session the login stores in the shared prefs. */
@RunWith(TestSupport.Runner.class)
public class LogicTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** The login observer writes USER_INFO and LOGIN_BEAN; the request envelope and the pay center read them. */
    @Test
    public void sessionStoredByTheLoginIsReadByItsOtherCallers() {
        String phone = "13900139000";
        HttpRepository repo = HttpRepository.getInstance();
        String json = GsonUtil.toJson(new BaseRequest<>(new RequestInfo(app, new UserInfo("", "", "")), new GetCodeInfo(phone)));
        assertTrue(repo.apiService.getVerifyCode(HttpUtils.encryptedBody(json)).blockingFirst().isSuccess());
        assertNull(new RequestInfo(app).getUserInfo());
        assertNull(new PayCenterViewModel(app).priceList);

        LoginViewModel login = new LoginViewModel(app);
        login.phone.set(phone);
        login.code.set(DubbingServer.lastSmsCode(phone));
        login.agreed.set(true);
        login.onLoginClick.fire();
        TestSupport.idle();

        UserInfo user = new RequestInfo(app).getUserInfo();
        assertNotNull(user);
        assertEquals(phone, user.getUserName());
        assertFalse(user.getToken().isEmpty());
        assertEquals(2, new PayCenterViewModel(app).priceList.size());
    }
}
