package androidx.cardview;

public final class R {
  private R() {}

  // attr ids moved from type 0x04 to 0x01 (same entries): aapt v1 makes attr type 0x01; res/values/public.xml pins them
  public static final class attr {
    public static final int cardBackgroundColor = 2130772104;

    public static final int cardCornerRadius = 2130772105;

    public static final int cardElevation = 2130772106;

    public static final int cardMaxElevation = 2130772108;

    public static final int cardPreventCornerOverlap = 2130772109;

    public static final int cardUseCompatPadding = 2130772110;

    public static final int cardViewStyle = 2130772111;

    public static final int contentPadding = 2130772221;

    public static final int contentPaddingBottom = 2130772222;

    public static final int contentPaddingLeft = 2130772224;

    public static final int contentPaddingRight = 2130772225;

    public static final int contentPaddingTop = 2130772227;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131099694;

    public static final int cardview_light_background = 2131099695;

    public static final int cardview_shadow_end_color = 2131099696;

    public static final int cardview_shadow_start_color = 2131099697;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165268;

    public static final int cardview_default_elevation = 2131165269;

    public static final int cardview_default_radius = 2131165270;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131886097;

    public static final int CardView = 2131886313;

    public static final int CardView_Dark = 2131886314;

    public static final int CardView_Light = 2131886315;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView = { 16843071, 16843072, 2130772104, 2130772105, 2130772106, 2130772108, 2130772109, 2130772110, 2130772221, 2130772222, 2130772224, 2130772225, 2130772227 };

    public static final int CardView_android_minHeight = 0x00000001;

    public static final int CardView_android_minWidth = 0x00000000;

    public static final int CardView_cardBackgroundColor = 0x00000002;

    public static final int CardView_cardCornerRadius = 0x00000003;

    public static final int CardView_cardElevation = 0x00000004;

    public static final int CardView_cardMaxElevation = 0x00000005;

    public static final int CardView_cardPreventCornerOverlap = 0x00000006;

    public static final int CardView_cardUseCompatPadding = 0x00000007;

    public static final int CardView_contentPadding = 0x00000008;

    public static final int CardView_contentPaddingBottom = 0x00000009;

    public static final int CardView_contentPaddingLeft = 0x0000000a;

    public static final int CardView_contentPaddingRight = 0x0000000b;

    public static final int CardView_contentPaddingTop = 0x0000000c;

    private styleable() {}
  }
}
