/*
 * Gathers a snapshot of the device and the app in one constructor pass: Android ID, OS release,
 * model and brand, a MAC address, the first non-loopback IP, whether the active network is Wi-Fi,
 * the package name, the version code and the version name. The MAC, IP and version-name lookups
 * are each caught on their own, so a failure there leaves only that field at null or an empty
 * string instead of stopping construction. Values are fixed when the object is built; the setters
 * only overwrite the stored strings, and toString reads them all.
 */
package com.renriria.dubbing.bean.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import common.binding.BindingAdapters;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 设备信息
 */
public class DevicesInfo {

    private String adrID;
    private String sysVerCd;
    private String sysModelB64;
    private String sysBrandB64;
    private String sysMac;// 手机mac地址
    private String localIp;// 手机IP地址
    private String isWifi;
    private String appPkg;
    private String appVerCd;
    private String appVerNum;
    private String appCerMd5;

    /**
     * Requires a non-null Context; every value is read here once, and no later call refreshes
     * them.
     */
    public DevicesInfo(Context context) {

        // Looks up ANDROID_ID via Settings.System using the Settings.Secure key constant; the
        // result is stored without checks.
        adrID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sysVerCd = Build.VERSION.RELEASE;
        sysModelB64 = Build.MODEL;//手机型号
        sysBrandB64 = Build.BRAND;//手机品牌
        // Starts null so that each path which finds no MAC ends with sysMac null.
        String deviceMac = null;
        try {
            // Short-circuit evaluation means getDeviceMac is never called below API 23. A
            // non-empty result on API 23+ is kept; otherwise the WifiManager is asked.
            if (Build.VERSION.SDK_INT >= 23 && !BindingAdapters.isEmpty((deviceMac = BindingAdapters.getDeviceMac()))) {

            } else {
                // Reached below API 23 or when the helper gives an empty result; the null check on
                // the connection info keeps this path from throwing on that value.
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    deviceMac = info.getMacAddress();
                } else {
                    deviceMac = null;
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also covers a null WifiManager or a failing helper; either way
            // the MAC is recorded as null and construction goes on.
            deviceMac = null;
        }


        sysMac = deviceMac;//手机mac地址
        // 取第一个非回环地址，没有则为空串
        String deviceIp = "";
        try {
            // The label lets the inner break leave both loops at the first match; a plain break
            // would only end the inner loop, and a later interface could overwrite the address.
            outer:
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // Either an IPv4 or an IPv6 address can be taken, whichever the
                        // enumeration yields first.
                        deviceIp = inetAddress.getHostAddress().toString();
                        break outer;
                    }
                }
            }
        } catch (SocketException ex) {
            // On failure deviceIp keeps its empty-string start value.
            ex.printStackTrace();
        }
        localIp = deviceIp;//手机IP地址
        // No active network at all also gives "1", the same as a mobile or other non-Wi-Fi
        // connection.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            isWifi = "0";// 返回0时wifi可用，否则不可用
        } else {
            isWifi = "1";// 返回0时wifi可用，否则不可用
        }
        appPkg = context.getPackageName();//版本包名
        // Converted with String.valueOf, so a version code of 12 is sent as "12".
        appVerCd = String.valueOf(BindingAdapters.getVersionCode(context));  //app版本号
        // 获取版本名字
        String versionName = "";
        try {
            // 获取软件版本名，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version name stays the empty string.
            e.printStackTrace();
        }
        appVerNum = versionName;
        appCerMd5 = "md5";
    }


    public String getAdrID() {
        return adrID;
    }

    public String getAppCerMd5() {
        return appCerMd5;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public String getAppVerCd() {
        return appVerCd;
    }

    public String getAppVerNum() {
        return appVerNum;
    }

    public String getIsWifi() {
        return isWifi;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getSysBrandB64() {
        return sysBrandB64;
    }

    public String getSysMac() {
        return sysMac;
    }

    public String getSysModelB64() {
        return sysModelB64;
    }

    public String getSysVerCd() {
        return sysVerCd;
    }

    public void setAdrID(String adrID) {
        this.adrID = adrID;
    }


    public void setAppCerMd5(String appCerMd5) {
        this.appCerMd5 = appCerMd5;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public void setAppVerCd(String appVerCd) {
        this.appVerCd = appVerCd;
    }

    public void setAppVerNum(String appVerNum) {
        this.appVerNum = appVerNum;
    }

    public void setIsWifi(String isWifi) {
        this.isWifi = isWifi;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setSysBrandB64(String sysBrandB64) {
        this.sysBrandB64 = sysBrandB64;
    }

    public void setSysMac(String sysMac) {
        this.sysMac = sysMac;
    }

    public void setSysModelB64(String sysModelB64) {
        this.sysModelB64 = sysModelB64;
    }

    public void setSysVerCd(String sysVerCd) {
        this.sysVerCd = sysVerCd;
    }

    @Override
    public String toString() {
        // Quotes every field; a null value prints as the text null inside quotes.
        return "DevicesInfo{" +
                "adrID='" + adrID + '\'' +
                ", sysVerCd='" + sysVerCd + '\'' +
                ", sysModelB64='" + sysModelB64 + '\'' +
                ", sysBrandB64='" + sysBrandB64 + '\'' +
                ", sysMac='" + sysMac + '\'' +
                ", localIp='" + localIp + '\'' +
                ", isWifi='" + isWifi + '\'' +
                ", appPkg='" + appPkg + '\'' +
                ", appVerCd='" + appVerCd + '\'' +
                ", appVerNum='" + appVerNum + '\'' +
                ", appCerMd5='" + appCerMd5 + '\'' +
                '}';
    }
}
