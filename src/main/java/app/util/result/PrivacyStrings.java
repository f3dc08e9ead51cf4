/*
 * Static, index-aligned tables of Chinese display strings and drawable ids. The first three arrays
 * describe four permissions in the same order (device information, storage, recording/microphone,
 * notifications), each with a title, a reason and an icon.
 */
package app.util.result;

import com.renriria.dubbing.R;

public class PrivacyStrings {

    public static String[] permissionTitles = new String[]{
            "设备信息", "存储权限", "录音/麦克风", "通知权限",
    };

    public static String[] permissionDetails = new String[]{
            "可能会读取您访问时所使用的终端设备信息,包括但不限于设备型号、设备识别码、操作系统、电信运营商等",
            "方便您进行软件缓存,图片/视频上传以及下载",
            "需要通过录音/麦克风功能来完成配音、跟读等核心功能",
            "启动通知、及时获取消息"
    };

    public static int[] permissionIconIds = {R.drawable.ic_permission_phone, R.drawable.ic_permission_storage, R.drawable.ic_permission_microphone, R.drawable.ic_permission_notification};

    /**
     * featureIconIds and categoryLabels both hold six entries in matching order, so entry i of one
     * pairs with entry i of the other. featureLabels holds seven entries.
     */
    public static int[] featureIconIds = {
            R.drawable.ic_vip_anchor,
            R.drawable.ic_vip_make,
            R.drawable.ic_vip_audition,
            R.drawable.ic_vip_tutorial,
            R.drawable.ic_vip_review,
            R.drawable.ic_vip_member
    };

    public static String[] categoryLabels = {
            "优质主播",
            "随心制作",
            "纯净试听",
            "标注教程",
            "极速审核",
            "会员服务"
    };

    public static String[] featureLabels = {
            "试听次数",
            "字数限制",
            "免费主播",
            "免费制作",
            "去除试听水印",
            "提供注册手册",
            "极速审核"
    };

}
