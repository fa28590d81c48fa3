/*
 * Subclasses Umeng's boot receiver with no changes, so it inherits all of its behavior.
 */
package com.bribeza.dingtone.util.umeng;

import com.umeng.message.UmengMessageBootReceiver;

public class UmengReceiver extends UmengMessageBootReceiver {
}
