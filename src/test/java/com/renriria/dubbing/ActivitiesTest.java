package com.renriria.dubbing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renriria.dubbing.app.MyApplication;
import com.renriria.dubbing.bean.response.HomeCateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every activity of the manifest opens on the extras its callers put. */
@RunWith(TestSupport.Runner.class)
public class ActivitiesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** The extras each activity's callers put (MakeVoicePermissionListener, HomeCateItemViewModel, ...). */
    private static Map<String, Bundle> callerExtras() {
        Map<String, Bundle> m = new HashMap<>();
        Bundle b = new Bundle();
        b.putString("MAKE_VOICE_CONTENT", "新店开业,全场八折");
        m.put("MakeVoiceActivity", b);
        b = new Bundle();
        b.putInt("textTime", 0);
        b.putInt("musicTime", 2);
        b.putInt("anchorVolume", 90);
        b.putInt("resultBarBackgroundVolume", 30);
        b.putInt("speakingRate", 50);
        b.putString("backgroundMusicPath", null);
        b.putString("backgroundMusicName", null);
        b.putString("anchorName", "小美");
        b.putString("anchorCode", "xiaoyan");
        b.putString("anchorsImg", "http://127.0.0.1:18222/files/anchor1.png");
        b.putString("content", "新店开业,全场八折");
        m.put("MakeAuditionActivity", b);
        b = new Bundle();
        b.putInt("position", 1);
        b.putParcelableArrayList("data", new Gson().fromJson("[{cateId:'101',cateName:'广告促销',cateIndex:'1'},"
                + "{cateId:'102',cateName:'节日祝福',cateIndex:'2'}]", new TypeToken<ArrayList<HomeCateBean>>() { }.getType()));
        m.put("TextExampleActivity", b);
        b = new Bundle();
        b.putInt("content_length", 9);
        b.putString("dubId", "1001");
        b.putString("orderDesc", "合成配音--新店开业,全");
        m.put("PayCenterActivity", b);
        b = new Bundle();
        b.putString("name", "小美");
        m.put("EditDataActivity", b);
        b = new Bundle();
        b.putBoolean("pay_status", false);
        b.putString("orderId", "1001");
        b.putInt("type", 0);
        m.put("PayResultActivity", b);
        b = new Bundle();
        b.putBoolean("status", true);
        m.put("SmsProblemActivity", b);
        b = new Bundle();
        b.putString("title", "用户协议");
        b.putString("webUrl", "http://127.0.0.1:18222/files/page/manual1.html");
        m.put("WebActivity", b);
        return m;
    }

    @Test
    public void everyActivityOpensOnItsCallersExtras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        Map<String, Bundle> extras = callerExtras();
        // The login pages' callers run after the agreement has started the SDKs.
        MyApplication.initSdks();
        List<String> failed = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith(app.getPackageName() + ".")) {
                continue; // the one-key login stand-in's page, opened by its SDK with the app's config
            }
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(app, cls);
            Bundle b = extras.get(cls.getSimpleName());
            if (b != null) {
                intent.putExtras(b);
            }
            try {
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                TestSupport.idle();
                ViewGroup content = a.findViewById(android.R.id.content);
                // WeChat's callback page has no layout of its own.
                if (a.isFinishing() || content == null
                        || (content.getChildCount() == 0 && !cls.getSimpleName().equals("WXEntryActivity"))) {
                    failed.add(cls.getSimpleName() + (a.isFinishing() ? " finishes" : " has no content"));
                }
                opened++;
            } catch (Throwable t) {
                t.printStackTrace();
                failed.add(cls.getSimpleName() + ": " + t);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
        assertEquals(28, opened);
    }
}
