/*
 * Holds the app id, key and secret strings, plus the two int flag values for debug mode.
 */
package com.rentalix.lzzh.DK.utils;

public class Constant {
  public static final String appId_DkDemo = "YOUR_APP_ID";

  public static final String appKey_DkDemo = "YOUR_APP_KEY";

  public static final String appSecret_DkDemo = "YOUR_APP_SECRET";

    // 开启调试模式
  public static final int OpenDebug = 0x01;
  // 关闭调试模式
  public static final int CloseDebug = 0x00;
}
