/*
 * Gathers string constants whose values equal their own field names, so other code can refer to
 * these keys through a constant instead of a repeated literal. The class holds no state or
 * behavior.
 */
package com.ads.control.model;

public class RemoteConfig {
    /**
     * Keys with the admob_ prefix, one per ad format.
     */
    public static final String admob_inter = "admob_inter";
    public static final String admob_native = "admob_native";
    public static final String admob_native_big = "admob_native_big";
    public static final String admob_banner = "admob_banner";
    public static final String admob_open = "admob_open";
    public static final String admob_reward = "admob_reward";

    /**
     * applovin_enable, then one key per ad format with the applovin_ prefix and _ads suffix.
     */
    public static final String applovin_enable = "applovin_enable";
    public static final String applovin_inter_ads = "applovin_inter_ads";
    public static final String applovin_native_ads = "applovin_native_ads";
    public static final String applovin_native_ads_big = "applovin_native_ads_big";
    public static final String applovin_banner_ads = "applovin_banner_ads";
    public static final String applovin_open_ads = "applovin_open_ads";
    public static final String applovin_reward_ads = "applovin_reward_ads";

    /**
     * Per-format applovin_enable_ keys, followed by the two applovin_native_disable keys,
     * count_click_admob, the two inter_distance keys and enable_ads.
     */
    public static final String applovin_enable_inter = "applovin_enable_inter";
    public static final String applovin_enable_native = "applovin_enable_native";
    public static final String applovin_enable_open = "applovin_enable_open";
    public static final String applovin_enable_banner = "applovin_enable_banner";
    public static final String applovin_enable_reward = "applovin_enable_reward";
    public static final String applovin_native_disable = "applovin_native_disable";
    public static final String applovin_native_disable_fragment = "applovin_native_disable_fragment";
    public static final String count_click_admob = "count_click_admob";
    public static final String inter_distance = "inter_distance";
    public static final String inter_distance_start = "inter_distance_start";
    public static final String enable_ads = "enable_ads";

}
