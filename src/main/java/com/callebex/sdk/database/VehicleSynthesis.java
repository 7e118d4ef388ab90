/*
 * Maps one row of the Syntheses table through ActiveAndroid: an operation code and state, an
 * action id, a raw synthesis string, two GPS positions with accuracy and capture dates, a BLE
 * flag, a sync state and links to a Key and a Vehicle. The raw string is the stored form of the
 * synthesis. getSynthesis parses it into a Synthesis on first use and caches the result, and
 * getDoorsState falls back to that parsed object when no door state was stored.
 * Vehicle.getSyntheses reads rows back through the Vehicle column.
 */
package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.callebex.sdk.csm.Synthesis;
import com.callebex.sdk.service.object.DoorsState;
import com.callebex.sdk.service.object.SyncState;
import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;

import java.util.Date;

@Table(id = "_id", name = "Syntheses")


public class VehicleSynthesis extends Model {

  @Column(name = "ActionId")
  private int actionId;

  @Column(name = "DoorsState")
  private DoorsState doorsState;

  @Column(name = "GpsAccuracy")
  private float gpsAccuracy;

  @Column(name = "GpsCaptureDate")
  private Date gpsCaptureDate;

  @Column(name = "GpsLatitude")
  private float gpsLatitude;

  @Column(name = "GpsLongitude")
  private float gpsLongitude;

  @Column(name = "IsBleCaptured")
  private boolean isBleCaptured;

  @Column(name = "Key")
  private Key key;

  @Column(name = "OperationCode")
  private OtaOperation operationCode;

  @Column(name = "OperationState")
  private OtaState operationState;

  /**
   * A second position set, separate from the gpsLatitude and gpsLongitude group above; as
   * primitives these default to 0 when never set.
   */
  @Column(name = "PhoneGpsAccuracy")
  private float phoneGpsAccuracy;

  @Column(name = "PhoneGpsCaptureDate")
  private Date phoneGpsCaptureDate;

  @Column(name = "PhoneGpsLatitude")
  private float phoneGpsLatitude;

  @Column(name = "PhoneGpsLongitude")
  private float phoneGpsLongitude;

  /**
   * The only persisted form of the synthesis; getSynthesis and getDoorsState derive their values
   * from it.
   */
  @Column(name = "RawSynthesis")
  private String rawSynthesis;

  private Synthesis synthesis;

  @Column(name = "SyncState")
  private SyncState syncState;

  /**
   * Deleting a Vehicles row deletes its syntheses, and a change to that row's id is carried into
   * this column.
   */
  @Column(name = "Vehicle", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
  private Vehicle vehicle;

  public void setPhoneGpsAccuracy(float phoneGpsAccuracy) {
    this.phoneGpsAccuracy = phoneGpsAccuracy;
  }

  public void setPhoneGpsCaptureDate(Date phoneGpsCaptureDate) {
    this.phoneGpsCaptureDate = phoneGpsCaptureDate;
  }

  public void setPhoneGpsLatitude(float phoneGpsLatitude) {
    this.phoneGpsLatitude = phoneGpsLatitude;
  }

  public void setPhoneGpsLongitude(float phoneGpsLongitude) {
    this.phoneGpsLongitude = phoneGpsLongitude;
  }

  public void setRawSynthesis(String rawSynthesis) {
    this.rawSynthesis = rawSynthesis;
  }

  public void setSyncState(SyncState syncState) {
    this.syncState = syncState;
  }

  public void setVehicle(Vehicle vehicle) {
    this.vehicle = vehicle;
  }

  public int getActionId() {
    return actionId;
  }

  /**
   * When no state is stored, derives one from the parsed synthesis: a locked result gives LOCKED,
   * anything else gives ALL_UNLOCKED. The derived value is cached in the field but is only written
   * if save() runs later; with rawSynthesis null it returns null.
   */
  public DoorsState getDoorsState() {
    if (doorsState == null && rawSynthesis != null) {
      doorsState = getSynthesis().isDoorsLocked() ? DoorsState.LOCKED : DoorsState.ALL_UNLOCKED;
    }
    return doorsState;
  }

  public float getGpsAccuracy() {
    return gpsAccuracy;
  }

  public Date getGpsCaptureDate() {
    return gpsCaptureDate;
  }

  public float getGpsLatitude() {
    return gpsLatitude;
  }

  public float getGpsLongitude() {
    return gpsLongitude;
  }

  public Key getKey() {
    return key;
  }

  public OtaOperation getOperationCode() {
    return operationCode;
  }

  public OtaState getOperationState() {
    return operationState;
  }

  public float getPhoneGpsAccuracy() {
    return phoneGpsAccuracy;
  }

  public Date getPhoneGpsCaptureDate() {
    return phoneGpsCaptureDate;
  }

  public float getPhoneGpsLatitude() {
    return phoneGpsLatitude;
  }

  public float getPhoneGpsLongitude() {
    return phoneGpsLongitude;
  }

  public String getRawSynthesis() {
    return rawSynthesis;
  }

  public SyncState getSyncState() {
    return syncState;
  }

  /**
   * Parses rawSynthesis only on the first call and returns the cached object afterwards; with
   * rawSynthesis null it returns null.
   */
  public Synthesis getSynthesis() {
    if (synthesis == null && this.rawSynthesis != null) {
      synthesis = new Synthesis(rawSynthesis);
    }
    return synthesis;
  }

  public boolean isBleCaptured() {
    return isBleCaptured;
  }

  public void setActionId(int actionId) {
    this.actionId = actionId;
  }

  public void setDoorsState(DoorsState doorsState) {
    this.doorsState = doorsState;
  }

  public void setGpsCaptureDate(Date gpsCaptureDate) {
    this.gpsCaptureDate = gpsCaptureDate;
  }

  /**
   * Omits key, vehicle and the phone GPS fields, and prints the doorsState field directly, so it
   * can show null where getDoorsState would derive a value.
   */
  @Override
  public String toString() {
    return "VehicleSynthesis{" +
        "rawSynthesis='" + rawSynthesis + '\'' +
        ", actionId=" + actionId +
        ", syncState=" + syncState +
        ", operationCode=" + operationCode +
        ", operationState=" + operationState +
        ", doorsState=" + doorsState +
        ", gpsLatitude=" + gpsLatitude +
        ", gpsLongitude=" + gpsLongitude +
        ", gpsCaptureDate=" + gpsCaptureDate +
        ", isBleCaptured=" + isBleCaptured +
        '}';
  }

  public void setGpsLatitude(float gpsLatitude) {
    this.gpsLatitude = gpsLatitude;
  }

  public void setGpsLongitude(float gpsLongitude) {
    this.gpsLongitude = gpsLongitude;
  }

  public void setBleCaptured(boolean bleCaptured) {
    isBleCaptured = bleCaptured;
  }

  public void setKey(Key key) {
    this.key = key;
  }

  public void setOperationCode(OtaOperation operationCode) {
    this.operationCode = operationCode;
  }

  public void setOperationState(OtaState operationState) {
    this.operationState = operationState;
  }
}
