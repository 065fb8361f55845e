/*
 * Listens to the device accelerometer while started and calls CShakeView.shake whenever a reading
 * passes the threshold. start registers this listener at normal delay and stop unregisters it.
 * Calls should pair, or the sensor keeps reporting.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client2736040.view.CShakeView;

/**
 * The accelerometer of a CShakeView: a jolt above 19 m/s2 on any axis (resting is 9.8 on one) is
 * a shake.
 */
public final class ShakeSensor implements SensorEventListener
{
  private CShakeView shakeView;
  private SensorManager sensorManager;

  public ShakeSensor(CShakeView shakeView)
  {
    this.shakeView = shakeView;
    this.sensorManager = (SensorManager)shakeView.getContext().getSystemService(Context.SENSOR_SERVICE);
  }

  public void start()
  {
    this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
  }

  public void stop()
  {
    this.sensorManager.unregisterListener(this);
  }

  public void onSensorChanged(SensorEvent event)
  {
    // Each axis is checked by absolute value, so -20 on x counts as much as 20. There is no
    // debounce, so one hard motion can fire shake on several events in a row.
    if ((Math.abs(event.values[0]) > 19) || (Math.abs(event.values[1]) > 19) || (Math.abs(event.values[2]) > 19))
      CShakeView.shake(this.shakeView);
  }

  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }
}
