/*
 * Every received broadcast is passed unchanged to the abstract onSafeReceive, which subclasses
 * implement instead of overriding onReceive.
 */
package com.dorrira.MyDroidLib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收者基类
 */
public abstract class BaseBroadCastRcv extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    onSafeReceive(context, intent);
  }

  /**
   * 模板方法
   */
  public abstract void onSafeReceive(Context context, Intent intent);


}
