/*
 * Detects shakes from the accelerometer and reports them to a ShakeListener. start registers this
 * object for accelerometer events at game rate, and stop unregisters it. onSensorChanged samples
 * at most every 100 ms and turns the change in acceleration since the last sample into a speed
 * figure. It calls onShake when that figure reaches the threshold and more than shakeInterval ms
 * have passed since the last shake.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

/**
 * 摇一摇工具类
 */
public class ShakeDetector implements SensorEventListener {

	private SensorManager sensorManager;

	/** 用于震动 */
	private Vibrator vibrator;

	/** 摇一摇后一秒内不能再摇 */
	private int shakeInterval;

	/** 摇晃的阀值 */
	private int shakeThreshold;

	private long lastSampleTime;
	private long lastShakeTime;

	private float lastX;
	private float lastY;
	private float lastZ;

	private Activity activity;

	/** 回调监听器 */
	private ShakeListener listener;

	public ShakeDetector(Activity activity) {
		this.activity = activity;
		sensorManager = (SensorManager) activity
				.getSystemService(Activity.SENSOR_SERVICE);
		vibrator = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);

		shakeThreshold = 1800;
		shakeInterval = 1000;
		lastX = lastY = lastZ = 0;
	}

	// 开始检测
	public void start() {
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	// 启动震动
	public void vibrate(long milliseconds) {
		// Needs the VIBRATE permission.
		vibrator.vibrate(milliseconds);
	}

	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	// 关闭检测
	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long nowTime = System.currentTimeMillis();
		// On the first event lastSampleTime is 0, so timeDiff is huge and the speed is near zero,
		// which means no shake fires.
		long timeDiff = nowTime - lastSampleTime;

		// 采样间隔100ms
		if (timeDiff < 100L) {
			return;
		}

		lastSampleTime = nowTime;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;

		lastX = x;
		lastY = y;
		lastZ = z;

		// Change magnitude divided by elapsed ms, times 10000. For example, deltas 3, 4, 0 over
		// 100 ms give 5/100*10000 = 500, below 1800; a magnitude of 18 over 100 ms reaches exactly
		// 1800.
		double speed = Math.sqrt((double) (deltaX * deltaX + deltaY
				* deltaY + deltaZ * deltaZ))
				/ timeDiff * 10000.0D;
		if (speed >= shakeThreshold && nowTime - lastShakeTime > shakeInterval) {
			lastShakeTime = nowTime;
			// The shake time is recorded even with no listener set, so the interval still applies.
			if (listener != null)
				listener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
