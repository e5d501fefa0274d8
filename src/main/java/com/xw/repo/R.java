package com.xw.repo;

public final class R {

  public static final class attr {
    /**
     * 一键清除 drawable
     */
    public static final int x_clearDrawable = 0x7f040277;

    /**
     * 禁用功能，例如 disableClear ：禁用一键清除
     */
    public static final int x_disableClear = 0x7f040278;
    public static final int x_disableEmoji = 0x7f040279;

    /**
     * 隐藏密码 Drawable
     */
    public static final int x_hidePwdDrawable = 0x7f04027a;

    /**
     * 自定义分割符
     */
    public static final int x_separator = 0x7f04027b;

    /**
     * 显示密码 Drawable
     */
    public static final int x_showPwdDrawable = 0x7f04027c;
  }

  public static final class drawable {
    public static final int x_et_svg_ic_clear_24dp = 0x7f0802aa;
    public static final int x_et_svg_ic_hide_password_24dp = 0x7f0802ab;
    public static final int x_et_svg_ic_show_password_24dp = 0x7f0802ac;
  }

  public static final class string {
    public static final int app_name = 0x7f0f002b;
  }

  public static final class styleable {
    public static final int XEditText_x_clearDrawable = 0;
    public static final int XEditText_x_disableClear = 1;
    public static final int XEditText_x_disableEmoji = 2;
    public static final int XEditText_x_hidePwdDrawable = 3;
    public static final int XEditText_x_separator = 4;
    public static final int XEditText_x_showPwdDrawable = 5;

    /**
     * 属性参数
     */
    public static final int[] XEditText = {
      0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b,
      0x7f04027c
    };
  }
}
