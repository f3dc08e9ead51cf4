package app.util.result;

public class PrivacyStrings {

    /**
     * This array holds four entries, the same count as permissionDetails and permissionIconIds.
     * Keep entries at one index aligned across all three.
     */
    public static String[] permissionTitles = new String[]{
            "设备信息", "存储权限", "录音/麦克风", "通知权限",
    };

    public static String[] permissionDetails = new String[]{
            "可能会读取您访问时所使用的终端设备信息,包括但不限于设备型号、设备识别码、操作系统、电信运营商等",
            "方便您进行软件缓存,图片/视频上传以及下载",
            "需要通过录音/麦克风功能来完成配音、跟读等核心功能",
            "启动通知、及时获取消息"
    };

    public static int[] permissionIconIds = {2131230991, 2131230995, 2131230989, 2131230990};

    /**
     * This array has six entries, matching categoryLabels, while featureLabels holds seven.
     */
    public static int[] featureIconIds = {
            2131231095,
            2131231006,
            2131230872,
            2131230827,
            2131230920,
            2131230901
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
