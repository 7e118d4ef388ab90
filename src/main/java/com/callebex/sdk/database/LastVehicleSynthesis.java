/*
 * Maps one row of the LastSynthesis table through ActiveAndroid, holding a flat snapshot of
 * vehicle status readings, positions and their capture dates. Every annotated field becomes a
 * column, and a Vehicle row points at one of these through its LastVehicleSynthesis column. The
 * class has no logic of its own: getters and setters only copy fields. Values reach the database
 * only when the save() inherited from Model is called.
 */
package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.callebex.sdk.csm.EnergyType;
import com.callebex.sdk.csm.FuelUnit;
import com.callebex.sdk.csm.OdometerUnit;
import com.callebex.sdk.service.object.DoorsState;

import java.util.Date;

/**
 * Names the table and makes _id the primary key column, the name Android cursor adapters expect;
 * Model.getId() reads this column.
 */
@Table(id="_id", name="LastSynthesis")

public class LastVehicleSynthesis extends Model{

    /**
     * Plain int, so a count that was never set reads 0 rather than null.
     */
    @Column(name="ActiveDtcNumber")
    private int activeDtcNumber;

    /**
     * Boxed Float so the column can hold null, like the energy, GPS and mileage readings below;
     * the primitive phone GPS fields cannot.
     */
    @Column(name="BatteryVoltage")
    private Float batteryVoltage;

    /**
     * Primitive boolean, like engineRunning and malfunctionIndicatorLamp, so a value that was
     * never set reads false.
     */
    @Column(name="ConnectedToCharger")
    private boolean connectedToCharger;

    @Column(name="DoorsState")
    private DoorsState doorsState;

    @Column(name="EnergyLevel")
    private Float energyLevel;

    @Column(name="EnergyType")
    private EnergyType energyType;

    @Column(name="EngineRunning")
    private boolean engineRunning;

    @Column(name="FuelUnit")
    private FuelUnit fuelUnit;

    @Column(name="GpsLatitude")
    private Float gpsLatitude;

    @Column(name="GpsLongitude")
    private Float gpsLongitude;

    /**
     * Kept apart from the energy, GPS, mileage and phone GPS capture dates, so each group carries
     * its own timestamp, and any of them can be null.
     */
    @Column(name="LastCaptureDate")
    private Date lastCaptureDate;

    @Column(name="LastEnergyCaptureDate")
    private Date lastEnergyCaptureDate;

    @Column(name="LastGpsCaptureDate")
    private Date lastGpsCaptureDate;

    @Column(name="LastMileageCaptureDate")
    private Date lastMileageCaptureDate;

    @Column(name="MalfunctionIndicatorLamp")
    private boolean malfunctionIndicatorLamp;

    @Column(name="Mileage")
    private Float mileage;

    @Column(name="OdometerUnit")
    private OdometerUnit odometerUnit;

    /**
     * Primitive float: with the two phone coordinates below it defaults to 0 when never set, so 0
     * cannot be told apart from unset; only phoneGpsCaptureDate in this group can be null.
     */
    @Column(name="PhoneGpsAccuracy")
    private float phoneGpsAccuracy;

    @Column(name="PhoneGpsCaptureDate")
    private Date phoneGpsCaptureDate;

    @Column(name="PhoneGpsLatitude")
    private float phoneGpsLatitude;

    @Column(name="PhoneGpsLongitude")
    private float phoneGpsLongitude;

    /**
     * Accessors return the stored field as is; boxed getters such as getBatteryVoltage can return
     * null, and unboxing that into a float throws NullPointerException.
     */
    public int getActiveDtcNumber() {
        return activeDtcNumber;
    }

    public Float getBatteryVoltage() {
        return batteryVoltage;
    }

    public DoorsState getDoorsState() {
        return doorsState;
    }

    public Float getEnergyLevel() {
        return energyLevel;
    }

    public EnergyType getEnergyType() {
        return energyType;
    }

    public FuelUnit getFuelUnit() {
        return fuelUnit;
    }

    public Float getGpsLatitude() {
        return gpsLatitude;
    }

    public Float getGpsLongitude() {
        return gpsLongitude;
    }

    public Date getLastCaptureDate() {
        return lastCaptureDate;
    }

    public Date getLastEnergyCaptureDate() {
        return lastEnergyCaptureDate;
    }

    public Date getLastGpsCaptureDate() {
        return lastGpsCaptureDate;
    }

    public Date getLastMileageCaptureDate() {
        return lastMileageCaptureDate;
    }

    public Float getMileage() {
        return mileage;
    }

    public OdometerUnit getOdometerUnit() {
        return odometerUnit;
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

    public boolean isConnectedToCharger() {
        return connectedToCharger;
    }

    public boolean isEngineRunning() {
        return engineRunning;
    }

    public boolean isMalfunctionIndicatorLamp() {
        return malfunctionIndicatorLamp;
    }

    /**
     * Setters store values with no conversion or range check, and nothing reaches the table until
     * save() from Model runs on this instance.
     */
    public void setActiveDtcNumber(int activeDtcNumber) {
        this.activeDtcNumber = activeDtcNumber;
    }

    public void setBatteryVoltage(Float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public void setConnectedToCharger(boolean connectedToCharger) {
        this.connectedToCharger = connectedToCharger;
    }

    public void setDoorsState(DoorsState doorsState) {
        this.doorsState = doorsState;
    }

    public void setEnergyLevel(Float energyLevel) {
        this.energyLevel = energyLevel;
    }

    public void setEnergyType(EnergyType energyType) {
        this.energyType = energyType;
    }

    public void setEngineRunning(boolean engineRunning) {
        this.engineRunning = engineRunning;
    }

    public void setFuelUnit(FuelUnit fuelUnit) {
        this.fuelUnit = fuelUnit;
    }

    public void setGpsLatitude(Float gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLongitude(Float gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setLastCaptureDate(Date lastCaptureDate) {
        this.lastCaptureDate = lastCaptureDate;
    }

    public void setLastEnergyCaptureDate(Date lastEnergyCaptureDate) {
        this.lastEnergyCaptureDate = lastEnergyCaptureDate;
    }

    public void setLastGpsCaptureDate(Date lastGpsCaptureDate) {
        this.lastGpsCaptureDate = lastGpsCaptureDate;
    }

    public void setLastMileageCaptureDate(Date lastMileageCaptureDate) {
        this.lastMileageCaptureDate = lastMileageCaptureDate;
    }

    public void setMalfunctionIndicatorLamp(boolean malfunctionIndicatorLamp) {
        this.malfunctionIndicatorLamp = malfunctionIndicatorLamp;
    }

    public void setMileage(Float mileage) {
        this.mileage = mileage;
    }

    public void setOdometerUnit(OdometerUnit odometerUnit) {
        this.odometerUnit = odometerUnit;
    }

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
}
