/*
 * Declares the commands an ECU link offers: reading the Bluetooth name and serial number,
 * requesting a virtual key, and setting a delay, two timeouts and a listener. Incoming bytes are
 * exposed through an i_2, and command results come back wrapped in A_2.
 */
package com.solraria.kaas.core.security.a.e;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.core.BluetoothNameResult;
import com.solraria.kaas.core.security.core.EcuMessagePrivate;
import com.solraria.kaas.core.security.core.SerialNumberResult;
import com.solraria.kaas.core.security.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.listener.SecurityListener;

import java.util.concurrent.TimeUnit;

import sd.A_2;
import sd.i_2;

public interface EcuCommandPrivate {
  i_2<byte[]> getIncomingBytes();
  
  void reset();
  
  A_2<BluetoothNameResult> readBluetoothName();
  
  A_2<SerialNumberResult> readSerialNumber(byte[] firstBytes, byte[] secondBytes, @NonNull EcuMessagePrivate message, @NonNull SecurityListener listener, boolean enabled);
  
  A_2<VirtualKeyPrivate> requestVirtualKey(byte[] data);
  
  void setDelay(int delay, @NonNull TimeUnit unit);
  
  void setListener(@NonNull SecurityListener listener);
  
  /**
   * Both timeouts share the one unit given.
   */
  void setTimeouts(int firstTimeout, int secondTimeout, @NonNull TimeUnit unit);
}
