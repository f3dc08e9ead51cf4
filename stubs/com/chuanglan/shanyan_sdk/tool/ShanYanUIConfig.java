// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk): the auth page settings.
// The Builder keeps the settings the app writes as plain fields (the SDK's setters, inlined); the
// stand-in page shows only the custom views and the one-key button text.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

import app.login.listeners.ClickItemConfig;

public class ShanYanUIConfig {
    public final List<ClickItemConfig> customViews;
    public final String logBtnText;

    ShanYanUIConfig(Builder builder) {
        customViews = builder.customViews;
        logBtnText = builder.n;
    }

    public static class Builder {
        public boolean P, Q, g, h, u, x, r, O;
        public int R, S, T, U, c, e, f, i, j, k, l, o, q, m, K, L, w, M, N, v, D, I, J;
        public Drawable a, d, p, t, s;
        public String b, n, E, F, G, H, y, z, A, B, C;
        final List<ClickItemConfig> customViews = new ArrayList<>();

        public Builder addCustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) {
            ClickItemConfig item = new ClickItemConfig();
            item.view = view;
            item.finishOnClick = isFinish;
            item.enabled = type;
            item.callback = listener;
            customViews.add(item);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
