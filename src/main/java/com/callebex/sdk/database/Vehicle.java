/*
 * Maps one row of the Vehicles table through ActiveAndroid: identification strings, an enabled
 * flag, the OtaId and OtaExtId values, and a link to one LastVehicleSynthesis row. Its syntheses
 * are not a field: getSyntheses queries the Syntheses table for rows whose Vehicle column points
 * back at this vehicle.
 */
package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.List;

@Table(id="_id", name="Vehicles")

public class Vehicle extends Model {

    @Column(name="Brand")
    private String brand;

    /**
     * Initialised to true, so a newly built vehicle is enabled; a row loaded from the table takes
     * the stored column value instead.
     */
    @Column(name="IsEnabled")
    private boolean isEnabled=true;

    /**
     * Stored as the id of the referenced LastSynthesis row; under CASCADE, deleting that
     * LastSynthesis row deletes this vehicle row as well.
     */
    @Column(name="LastVehicleSynthesis", onDelete = Column.ForeignKeyAction.CASCADE)
    private LastVehicleSynthesis lastVehicleSynthesis;

    @Column(name="Model")
    private String model;

    @Column(name="Name")
    private String name;

    @Column(name="OtaExtId")
    private String otaExtId;

    @Column(name="OtaId")
    private Long otaId;

    @Column(name="Plate")
    private String plate;

    @Column(name="Vin")
    private String vin;

    public String getBrand() {
        return brand;
    }

    public LastVehicleSynthesis getLastVehicleSynthesis() {
        return lastVehicleSynthesis;
    }

    public String getModel() {
        return model;
    }

    public String getOtaExtId() {
        return otaExtId;
    }

    public Long getOtaId() {
        return otaId;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Runs a query on each call, matching the Syntheses Vehicle column against this vehicle's id,
     * so it finds rows only once both sides have been saved; the raw List holds VehicleSynthesis
     * objects.
     */
    public List getSyntheses() {
        return getMany(VehicleSynthesis.class, "Vehicle");
    }

    public String getVin() {
        return vin;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setLastVehicleSynthesis(LastVehicleSynthesis lastVehicleSynthesis) {
        this.lastVehicleSynthesis = lastVehicleSynthesis;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOtaExtId(String otaExtId) {
        this.otaExtId = otaExtId;
    }

    public void setOtaId(Long otaId) {
        this.otaId = otaId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
