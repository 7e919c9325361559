/*
 * Holds one snapshot of app and device build details as public mutable fields, each string
 * starting as the marker "Unknow" and the int sdk starting at 0 until something fills it in.
 * JLYTUtils.GetDeviceInfo gets an instance from DataCommon.getDeviceInfo and reads only
 * strRelease.
 */
package com.garvinex.jlytutilsmoudle;

public class DeviceInfo {
    /**
     * Instance fields initialize in declaration order, so this marker is already set when every
     * field below copies it.
     */
    public final String strUnknow = "Unknow";
    public String strVersionCode = strUnknow;
    public String strVersionName = strUnknow;
    public String strChannel = strUnknow;
    public String strAppFlags = strUnknow;
    public String strDebug = strUnknow;//是否是调试模式
    public String strImei = strUnknow;//设备标志号
    //device
    public String strBoard = strUnknow;//主板
    public String strBootLoader = strUnknow;//系统启动程序版本号
    public String strBrand = strUnknow;//厂商品牌名
    public String strCpuAbi = strUnknow;//CPU型号
    public String strCpuAbi2 = strUnknow;//CPU型号(次指令集)
    public String strDevice = strUnknow;//设备驱动名
    public String strDisplay = strUnknow;//设备显示信息
    public String strFingerprint = strUnknow;//系统构建指纹
    public String strHardware = strUnknow;//硬件名称
    public String strHost = strUnknow;//HOST值
    public String strNid = strUnknow;//修订版本
    public String strManufacturer = strUnknow;//设备制造厂商
    public String strModel = strUnknow;//型号
    public String strProduct = strUnknow;//整个产品名称
    public String strRadio = strUnknow;//无线电固件版本号
    public String strTags = strUnknow;//描述build操作，由一个或者多个以逗号隔开的标签组成
    public String strType = strUnknow;//Build类型
    public String strUser = strUnknow;//build手机用户名
    public String strCodeName = strUnknow;//当前开发代号
    public String strIncremental = strUnknow;//源码控制版本号
    public String strRelease = strUnknow;//系统用户可见版本字符串
    public String strSdk = strUnknow;//用户可见的SDK版本字符串
    /**
     * Here 0, not the text marker, means the value was never filled in.
     */
    public int sdk = 0;//用户可见的SDK版本
}
