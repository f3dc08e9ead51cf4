/*
 * Checks two shared-state rules behind the app's screens. A login through LoginViewModel writes a
 * session into the shared preferences, and RequestInfo and PayCenterViewModel later read it.
 * ACache keeps its file count and byte total in step with the files it writes, drops and evicts.
 * Each test first calls TestSupport.setUp, and the session test reaches DubbingServer through
 * HttpRepository.
 */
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

import java.io.File;
import java.util.ArrayList;

import app.dubbing.audio.ACache;
import app.dubbing.audio.GsonUtil;
import app.net.HttpUtils;
import app.network.api.HttpRepository;
import server.DubbingServer;

/** The rules the jobs rest on: the session the login stores in the shared prefs, the lists' file cache. */
@RunWith(TestSupport.Runner.class)
public class LogicTest {

    /**
     * Robolectric's application. It is the context for requests and view models and the parent of
     * the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test. The session test relies on no user being stored when it starts,
        // and asserts that before logging in.
        TestSupport.setUp();
    }

    /** The login observer writes USER_INFO and LOGIN_BEAN; the request envelope and the pay center read them. */
    @Test
    public void sessionStoredByTheLoginIsReadByItsOtherCallers() {
        String phone = "13900139000";
        HttpRepository repo = HttpRepository.getInstance();
        // Builds the verify-code request the way the app sends it: a BaseRequest envelope holding
        // a RequestInfo made from an empty UserInfo. The envelope is serialized with Gson and then
        // passed through HttpUtils.encryptedBody.
        String json = GsonUtil.toJson(new BaseRequest<>(new RequestInfo(app, new UserInfo("", "", "")), new GetCodeInfo(phone)));
        // blockingFirst waits for the server's answer, so a code exists for this number before the
        // login below asks for it.
        assertTrue(repo.apiService.getVerifyCode(HttpUtils.encryptedBody(json)).blockingFirst().isSuccess());
        // Before the login both readers see no session: RequestInfo has no user and the pay center
        // has no price list.
        assertNull(new RequestInfo(app).getUserInfo());
        assertNull(new PayCenterViewModel(app).priceList);

        LoginViewModel login = new LoginViewModel(app);
        login.phone.set(phone);
        // The code is the server's record of the last SMS sent to this number, so the login can
        // only succeed if the request above went through.
        login.code.set(DubbingServer.lastSmsCode(phone));
        login.agreed.set(true);
        login.onLoginClick.fire();
        // Runs the queued main-thread work so the login observer has stored USER_INFO and
        // LOGIN_BEAN before anything reads them.
        TestSupport.idle();

        // A fresh RequestInfo reads the stored user, so this checks what was persisted rather than
        // the view model's own state.
        UserInfo user = new RequestInfo(app).getUserInfo();
        assertNotNull(user);
        assertEquals(phone, user.getUserName());
        assertFalse(user.getToken().isEmpty());
        assertEquals(2, new PayCenterViewModel(app).priceList.size());
    }

    /** The cache's totals follow its files: replacing, missing and expired keys, and a value too big to fit. */
    @Test(timeout = 20000)
    public void cacheCountsTheFilesItHolds() throws Exception {
        File dir = new File(app.getCacheDir(), "lists");
        // The cache gets 1000 bytes and a count limit of Integer.MAX_VALUE. Only the size limit
        // can trigger the eviction at the end.
        ACache cache = new ACache(dir, 1000, Integer.MAX_VALUE);
        // Gives any start-up work the disk cache does on its directory time to finish before the
        // counters are read.
        Thread.sleep(200);
        ACache.DiskCache disk = cache.mDiskCache;
        cache.putBytes("a", new byte[300]);
        // Writing the same key again replaces its file. The count stays 1 and the total becomes
        // 400, not 300 + 400 = 700.
        cache.putBytes("a", new byte[400]);
        assertEquals(1, disk.count.get());
        assertEquals(400, disk.totalSize.get());
        assertNull(cache.getObject("missing"));
        // A read of an absent key adds nothing to lastModified, which still holds only the entry
        // for a.
        assertEquals(1, disk.lastModified.size());

        cache.putBytes("old", "1500000000000-60 kept".getBytes());
        // The expired case: the read returns null and drops the file, so count and totalSize are
        // back to the single 400-byte entry.
        assertNull(cache.getObject("old"));
        assertEquals(1, disk.count.get());
        assertEquals(400, disk.totalSize.get());

        cache.putObject("list", new ArrayList<>(java.util.Arrays.asList("x", "y")));
        // putObject serializes the list to a file and getObject reads back a list of the same two
        // elements.
        assertEquals(2, ((java.util.List<?>) cache.getObject("list")).size());
        // 1200 bytes is more than the 1000-byte limit. Older entries are evicted, yet the new file
        // is still kept, so the total is exactly 1200 and a is gone.
        cache.putBytes("big", new byte[1200]);
        assertEquals(1200, disk.totalSize.get());
        assertNull(cache.getObject("a"));
    }
}
