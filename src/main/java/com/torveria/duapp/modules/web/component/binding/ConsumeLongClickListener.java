/*
 * Long-click listener that returns true for every long press, marking the event as handled.
 */
package com.torveria.duapp.modules.web.component.binding;

import android.view.View;

// 长按消费监听器
public final class ConsumeLongClickListener implements View.OnLongClickListener {
	@Override
	public final boolean onLongClick(View v) {
	  return true; // 消费长按事件
	}
}
