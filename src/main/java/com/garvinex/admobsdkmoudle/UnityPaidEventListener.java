package com.garvinex.admobsdkmoudle;

/**
 * 付费事件监听接口
 * 用于处理广告收入和付费相关事件
 */
public interface UnityPaidEventListener {
    /**
     * 当发生付费事件时调用
     * @param precisionType 收入精确度类型
     * @param value 收入金额（微单位）
     * @param currencyCode 货币代码（如USD、CNY等）
     */
    void onPaidEvent(int precisionType, long value, String currencyCode);

}
