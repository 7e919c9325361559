package com.garvinex.jlytutilsmoudle;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha=0x7f04003a;

    public static int coordinatorLayoutStyle=0x7f040176;

    public static int font=0x7f04023b;

    public static int fontProviderAuthority=0x7f04023d;

    public static int fontProviderCerts=0x7f04023e;

    public static int fontProviderFetchStrategy=0x7f040240;

    public static int fontProviderFetchTimeout=0x7f040241;

    public static int fontProviderPackage=0x7f040242;

    public static int fontProviderQuery=0x7f040243;

    public static int fontStyle=0x7f040245;

    public static int fontVariationSettings=0x7f040246;

    public static int fontWeight=0x7f040247;

    public static int keylines=0x7f0402b4;

    public static int layout_anchor=0x7f0402c0;

    public static int layout_anchorGravity=0x7f0402c1;

    public static int layout_behavior=0x7f0402c2;

    public static int layout_dodgeInsetEdges=0x7f0402f3;

    public static int layout_insetEdge=0x7f0402fd;

    public static int layout_keyline=0x7f0402fe;

    public static int statusBarBackground=0x7f040490;

    public static int ttcIndex=0x7f040567;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter=0x7f060384;

    public static int notification_icon_bg_color=0x7f060385;

    public static int ripple_material_light=0x7f060391;

    public static int secondary_text_default_material_light=0x7f060393;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material=0x7f070064;

    public static int compat_button_inset_vertical_material=0x7f070065;

    public static int compat_button_padding_horizontal_material=0x7f070066;

    public static int compat_button_padding_vertical_material=0x7f070067;

    public static int compat_control_corner_material=0x7f070068;

    public static int compat_notification_large_icon_max_height=0x7f070069;

    public static int compat_notification_large_icon_max_width=0x7f07006a;

    public static int notification_action_icon_size=0x7f070399;

    public static int notification_action_text_size=0x7f07039a;

    public static int notification_big_circle_margin=0x7f07039b;

    public static int notification_content_margin_start=0x7f07039c;

    public static int notification_large_icon_height=0x7f07039d;

    public static int notification_large_icon_width=0x7f07039e;

    public static int notification_main_column_padding_top=0x7f07039f;

    public static int notification_media_narrow_margin=0x7f0703a0;

    public static int notification_right_icon_size=0x7f0703a1;

    public static int notification_right_side_padding_top=0x7f0703a2;

    public static int notification_small_icon_background_padding=0x7f0703a3;

    public static int notification_small_icon_size_as_large=0x7f0703a4;

    public static int notification_subtext_size=0x7f0703a5;

    public static int notification_top_pad=0x7f0703a6;

    public static int notification_top_pad_large_text=0x7f0703a7;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background=0x7f080303;

    public static int notification_bg=0x7f080304;

    public static int notification_bg_low=0x7f080305;

    public static int notification_bg_low_normal=0x7f080306;

    public static int notification_bg_low_pressed=0x7f080307;

    public static int notification_bg_normal=0x7f080308;

    public static int notification_bg_normal_pressed=0x7f080309;

    public static int notification_icon_background=0x7f08030a;

    public static int notification_template_icon_bg=0x7f08030c;

    public static int notification_template_icon_low_bg=0x7f08030d;

    public static int notification_tile_bg=0x7f08030e;

    public static int notify_panel_notification_icon_bg=0x7f08030f;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span=0x7f0a0018;

    public static int accessibility_custom_action_0=0x7f0a0019;

    public static int accessibility_custom_action_1=0x7f0a001a;

    public static int accessibility_custom_action_10=0x7f0a001b;

    public static int accessibility_custom_action_11=0x7f0a001c;

    public static int accessibility_custom_action_12=0x7f0a001d;

    public static int accessibility_custom_action_13=0x7f0a001e;

    public static int accessibility_custom_action_14=0x7f0a001f;

    public static int accessibility_custom_action_15=0x7f0a0020;

    public static int accessibility_custom_action_16=0x7f0a0021;

    public static int accessibility_custom_action_17=0x7f0a0022;

    public static int accessibility_custom_action_18=0x7f0a0023;

    public static int accessibility_custom_action_19=0x7f0a0024;

    public static int accessibility_custom_action_2=0x7f0a0025;

    public static int accessibility_custom_action_20=0x7f0a0026;

    public static int accessibility_custom_action_21=0x7f0a0027;

    public static int accessibility_custom_action_22=0x7f0a0028;

    public static int accessibility_custom_action_23=0x7f0a0029;

    public static int accessibility_custom_action_24=0x7f0a002a;

    public static int accessibility_custom_action_25=0x7f0a002b;

    public static int accessibility_custom_action_26=0x7f0a002c;

    public static int accessibility_custom_action_27=0x7f0a002d;

    public static int accessibility_custom_action_28=0x7f0a002e;

    public static int accessibility_custom_action_29=0x7f0a002f;

    public static int accessibility_custom_action_3=0x7f0a0030;

    public static int accessibility_custom_action_30=0x7f0a0031;

    public static int accessibility_custom_action_31=0x7f0a0032;

    public static int accessibility_custom_action_4=0x7f0a0033;

    public static int accessibility_custom_action_5=0x7f0a0034;

    public static int accessibility_custom_action_6=0x7f0a0035;

    public static int accessibility_custom_action_7=0x7f0a0036;

    public static int accessibility_custom_action_8=0x7f0a0037;

    public static int accessibility_custom_action_9=0x7f0a0038;

    public static int action_container=0x7f0a0045;

    public static int action_divider=0x7f0a0047;

    public static int action_image=0x7f0a0048;

    public static int action_text=0x7f0a004f;

    public static int actions=0x7f0a0050;

    public static int async=0x7f0a0078;

    public static int blocking=0x7f0a00cb;

    public static int bottom=0x7f0a00d0;

    public static int chronometer=0x7f0a00ee;

    public static int dialog_button=0x7f0a011f;

    public static int end=0x7f0a013b;

    public static int forever=0x7f0a0188;

    public static int icon=0x7f0a01fa;

    public static int icon_group=0x7f0a01fd;

    public static int info=0x7f0a0209;

    public static int italic=0x7f0a02e8;

    public static int left=0x7f0a02f8;

    public static int line1=0x7f0a02fd;

    public static int line3=0x7f0a02fe;

    public static int none=0x7f0a0418;

    public static int normal=0x7f0a0419;

    public static int notification_background=0x7f0a041b;

    public static int notification_main_column=0x7f0a041c;

    public static int notification_main_column_container=0x7f0a041d;

    public static int right=0x7f0a0458;

    public static int right_icon=0x7f0a045a;

    public static int right_side=0x7f0a045b;

    public static int start=0x7f0a049c;

    public static int tag_accessibility_actions=0x7f0a04ac;

    public static int tag_accessibility_clickable_spans=0x7f0a04ad;

    public static int tag_accessibility_heading=0x7f0a04ae;

    public static int tag_accessibility_pane_title=0x7f0a04af;

    public static int tag_screen_reader_focusable=0x7f0a04b3;

    public static int tag_transition_group=0x7f0a04b5;

    public static int tag_unhandled_key_event_manager=0x7f0a04b6;

    public static int tag_unhandled_key_listeners=0x7f0a04b7;

    public static int text=0x7f0a04b9;

    public static int text2=0x7f0a04ba;

    public static int time=0x7f0a04d1;

    public static int title=0x7f0a04d2;

    public static int top=0x7f0a04d6;

    private id() {}
  }

  public static final class integer {
    public static int google_play_services_version=0x7f0b000b;

    public static int status_bar_notification_info_maxnum=0x7f0b004e;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog=0x7f0d00e1;

    public static int notification_action=0x7f0d0192;

    public static int notification_action_tombstone=0x7f0d0193;

    public static int notification_template_custom_big=0x7f0d019a;

    public static int notification_template_icon_group=0x7f0d019b;

    public static int notification_template_part_chronometer=0x7f0d019f;

    public static int notification_template_part_time=0x7f0d01a0;

    private layout() {}
  }

  public static final class string {
    public static int common_google_play_services_unknown_issue=0x7f130086;

    public static int status_bar_notification_info_overflow=0x7f1301e0;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification=0x7f140214;

    public static int TextAppearance_Compat_Notification_Info=0x7f140215;

    public static int TextAppearance_Compat_Notification_Line2=0x7f140217;

    public static int TextAppearance_Compat_Notification_Time=0x7f14021a;

    public static int TextAppearance_Compat_Notification_Title=0x7f14021c;

    public static int Theme_PlayCore_Transparent=0x7f1402cc;

    public static int Widget_Compat_NotificationActionContainer=0x7f14038b;

    public static int Widget_Compat_NotificationActionText=0x7f14038c;

    public static int Widget_Support_CoordinatorLayout=0x7f1404c1;

    private style() {}
  }

  public static final class styleable {
    public static int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f04003a, 0x7f0402b5 };

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] CoordinatorLayout = { 0x7f0402b4, 0x7f040490 };

    public static int[] CoordinatorLayout_Layout = { 0x010100b3, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2, 0x7f0402f3, 0x7f0402fd, 0x7f0402fe };

    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    public static int CoordinatorLayout_keylines = 0;

    public static int CoordinatorLayout_statusBarBackground = 1;

    public static int[] FontFamily = { 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244 };

    public static int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04023b, 0x7f040245, 0x7f040246, 0x7f040247, 0x7f040567 };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] GradientColor = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] GradientColorItem = { 0x010101a5, 0x01010514 };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    private styleable() {}
  }
}
