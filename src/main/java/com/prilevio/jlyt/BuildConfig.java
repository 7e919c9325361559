package com.prilevio.jlyt;

/**
 * 自动生成的构建配置类，包含构建的重要信息
 */
public final class BuildConfig {
    // 是否是调试构建
    public static final boolean DEBUG = false;
    // 应用的包名
    public static final String APPLICATION_ID = "com.prilevio.jlyt";
    // 构建类型（debug/release）
    public static final String BUILD_TYPE = "release";
    // 应用的版本名称
    public static final String VERSION_NAME = "1.0.5";
    // 应用的版本号
    public static final int VERSION_CODE = 105;
}
