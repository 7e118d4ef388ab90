/*
 * Holds one snapshot of vehicle readings as typed wrappers around a generic Measurement, which
 * carries a value, a Joda timestamp, a unit and an integer error code. Each named wrapper is built
 * from a raw Measurement by copying its time, unit and error. It then either casts the source
 * value to the expected type or replaces it with a fixed-size list of placeholders that callers
 * fill slot by slot through numbered setters. The top-level object keeps one field per reading
 * plus a list for readings without a dedicated field, and its toString nests each measurement's
 * own multi-line form.
 */
package app.status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Every reading field starts as null and stays so until a caller assigns it; toString then prints
 * null for that field.
 */
public class VehicleDataResponse {

    public TirePressure tirePressure;
    public Odometer odometer;
    public FuelLevel fuelLevel;
    public GasLevel gasLevel;
    public StateOfCharge stateOfCharge;
    public BatteryVoltage batteryVoltage;
    public BatteryCapacity batteryCapacity;
    public RemainingEngineOilLife remainingEngineOilLife;
    public GpsLocation gpsLocation;
    public VehicleSpeed vehicleSpeed;
    public EngineSpeed engineSpeed;
    public CoolantTemperature coolantTemperature;
    public TransmissionPosition transmissionPosition;
    public IgnitionStatus ignitionStatus;
    public DoorsCloseStatus doorsCloseStatus;
    public DoorsLockStatus doorsLockStatus;
    public WindowsCloseStatus windowsCloseStatus;
    /**
     * Starts as an empty mutable list, so callers can add readings without a null check; toString
     * prints [] when nothing was added.
     */
    public List<Measurement> generic = new ArrayList<>();

    @Override
    public String toString() {
        // Joins the fields in declaration order, one per single-tab line; each measurement adds
        // its own braces and double-tab lines, so the output comes out nested.
        return "VehicleDataResponse{" +
                "\n\ttirePressure=" + tirePressure +
                "\n\todometer=" + odometer +
                "\n\tfuelLevel=" + fuelLevel +
                "\n\tgasLevel=" + gasLevel +
                "\n\tstateOfCharge=" + stateOfCharge +
                "\n\tbatteryVoltage=" + batteryVoltage +
                "\n\tbatteryCapacity=" + batteryCapacity +
                "\n\tremainingEngineOilLife=" + remainingEngineOilLife +
                "\n\tgpsLocation=" + gpsLocation +
                "\n\tvehicleSpeed=" + vehicleSpeed +
                "\n\tengineSpeed=" + engineSpeed +
                "\n\tcoolantTemperature=" + coolantTemperature +
                "\n\ttransmissionPosition=" + transmissionPosition +
                "\n\tignitionStatus=" + ignitionStatus +
                "\n\tdoorsCloseStatus=" + doorsCloseStatus +
                "\n\tdoorsLockStatus=" + doorsLockStatus +
                "\n\twindowsCloseStatus=" + windowsCloseStatus +
                "\n\tgeneric=" + generic +
                "\n" + '}';
    }

    /**
     * Drops the source measurement's value and starts from four -1f slots meaning no reading yet,
     * keeping only time, unit and error. Arrays.asList gives a fixed-size list, so set works but
     * add or remove would throw UnsupportedOperationException.
     */
    public static class TirePressure extends ListMeasurement {
        public TirePressure(Measurement measurement) {
            super(Arrays.asList(-1f, -1f, -1f, -1f), measurement.time, measurement.unit, measurement.error);
        }

        /**
         * Writes slot 0; setTire2 to setTire4 write slots 1 to 3. Example: after only
         * setTire3(2.4f) the value is [-1.0, -1.0, 2.4, -1.0]. The list is changed in place, so
         * the final value field keeps pointing at the same list.
         */
        public void setTire1(Float tire) {
            ((List<Float>) value).set(0, tire);
        }

        public void setTire2(Float tire) {
            ((List<Float>) value).set(1, tire);
        }

        public void setTire3(Float tire) {
            ((List<Float>) value).set(2, tire);
        }

        public void setTire4(Float tire) {
            ((List<Float>) value).set(3, tire);
        }
    }

    /**
     * Unlike TirePressure, reuses the source value after a cast, so this object and the source
     * measurement share the same list object; a non-list value throws ClassCastException here.
     */
    public static class GpsLocation extends ListMeasurement {
        public GpsLocation(Measurement measurement) {
            super((List<?>) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    /**
     * Like the other Float wrappers in this class, throws ClassCastException if the source value
     * is not a Float, for example an Integer 5 or a Double 5.0; a null value passes the cast and
     * is stored as null.
     */
    public static class StateOfCharge extends FloatMeasurement {
        public StateOfCharge(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class GasLevel extends FloatMeasurement {
        public GasLevel(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class FuelLevel extends FloatMeasurement {
        public FuelLevel(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class BatteryCapacity extends FloatMeasurement {
        public BatteryCapacity(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class BatteryVoltage extends FloatMeasurement {
        public BatteryVoltage(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class RemainingEngineOilLife extends FloatMeasurement {
        public RemainingEngineOilLife(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    /**
     * Expects an Integer value, not a Float, so a source holding 2.0f throws ClassCastException;
     * IgnitionStatus follows the same rule.
     */
    public static class TransmissionPosition extends IntegerMeasurement {
        public TransmissionPosition(Measurement measurement) {
            super((Integer) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class CoolantTemperature extends FloatMeasurement {
        public CoolantTemperature(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class IgnitionStatus extends IntegerMeasurement {
        public IgnitionStatus(Measurement measurement) {
            super((Integer) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class EngineSpeed extends FloatMeasurement {
        public EngineSpeed(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class VehicleSpeed extends FloatMeasurement {
        public VehicleSpeed(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    public static class Odometer extends FloatMeasurement {
        public Odometer(Measurement measurement) {
            super((Float) measurement.value, measurement.time, measurement.unit, measurement.error);
        }
    }

    /**
     * Takes the error as a primitive int, unlike the Integer error parameter of its siblings, and
     * does not narrow getValue, which still returns Object.
     */
    public static class BooleanMeasurement extends Measurement {
        public BooleanMeasurement(Boolean value, DateTime time, MeasurementUnit unit, int error) {
            super(value, time, unit, error);
        }
    }

    /**
     * The constructor accepts only an Integer and value is final, so the cast in getValue cannot
     * fail. The Integer error is unboxed to int when passed to super, so a null error throws
     * NullPointerException; the Float, Long and String wrappers behave the same way.
     */
    public static class IntegerMeasurement extends Measurement {
        public IntegerMeasurement(Integer value, DateTime time, MeasurementUnit unit, Integer error) {
            super(value, time, unit, error);
        }

        @Override
        public Integer getValue() {
            return (Integer) super.getValue();
        }
    }

    public static class FloatMeasurement extends Measurement {
        public FloatMeasurement(Float value, DateTime time, MeasurementUnit unit, Integer error) {
            super(value, time, unit, error);
        }

        @Override
        public Float getValue() {
            return (Float) super.getValue();
        }
    }

    public static class LongMeasurement extends Measurement {
        public LongMeasurement(Long value, DateTime time, MeasurementUnit unit, Integer error) {
            super(value, time, unit, error);
        }

        @Override
        public Long getValue() {
            return (Long) super.getValue();
        }
    }

    /**
     * Has no getValue override, so callers get Object and must cast to String themselves.
     */
    public static class StringMeasurement extends Measurement {
        public StringMeasurement(String value, DateTime time, MeasurementUnit unit, Integer error) {
            super(value, time, unit, error);
        }
    }

    /**
     * Base for every wrapper. Its fields are final and package-private, so the nested wrapper
     * constructors read them straight from the source measurement. The value reference never
     * changes after construction, though the contents of a list value may.
     */
    public static class Measurement {
        final Object value;
        final DateTime time;
        final MeasurementUnit unit;
        /**
         * Primitive, so it can never be null, unlike the Integer error parameters several
         * subclasses accept.
         */
        final int error;

        public Measurement(Object myValue, DateTime time, MeasurementUnit unit, int error) {
            this.value = myValue;
            this.error = error;
            this.time = time;
            this.unit = unit;
        }

        public int getError() {
            return error;
        }

        public DateTime getTime() {
            return time;
        }

        public MeasurementUnit getUnit() {
            return unit;
        }

        public Object getValue() {
            return value;
        }

        /**
         * Puts fields on double-tab lines so the output nests under VehicleDataResponse's
         * single-tab lines; a null value, time or unit prints as null.
         */
        @Override
        public String toString() {
            return "{" +
                    "\n\t\tvalue=" + value +
                    ",\n\t\ttime=" + time +
                    ",\n\t\tunit=" + unit +
                    ",\n\t\terror=" + error +
                    ",\n}";
        }

    }

    /**
     * Each window slot holds one of these; NOT_AVAILABLE is the starting value of every slot in
     * WindowsCloseStatus.
     */
    public enum WindowState {CLOSED, OPEN, NOT_AVAILABLE}
    /**
     * Abstract, so it is only built through a concrete subclass; the List<WindowState> parameter
     * keeps other element types out at compile time, though the stored value is typed Object.
     */
    public abstract static class WindowStatusMeasurement extends Measurement {
        public WindowStatusMeasurement(List<WindowState> list, DateTime time, MeasurementUnit unit, int error) {
            super(list, time, unit, error);
        }
    }

    public enum LockState {LOCKED, UNLOCKED, NOT_AVAILABLE}
    /**
     * Same pattern as WindowStatusMeasurement, with the list limited to LockState values at
     * compile time.
     */
    public abstract static class DoorLockStatusMeasurement extends Measurement {
        public DoorLockStatusMeasurement(List<LockState> list, DateTime time, MeasurementUnit unit, int error) {
            super(list, time, unit, error);
        }
    }

    public enum DoorState {CLOSED, OPEN, NOT_AVAILABLE}
    /**
     * Same pattern again, with the list limited to DoorState values.
     */
    public abstract static class DoorStatusMeasurement extends Measurement {
        public DoorStatusMeasurement(List<DoorState> list, DateTime time, MeasurementUnit unit, int error) {
            super(list, time, unit, error);
        }
    }

    /**
     * Accepts any element type; TirePressure and GpsLocation build on it.
     */
    public static class ListMeasurement extends Measurement {
        public ListMeasurement(List<?> list, DateTime time, MeasurementUnit unit, int error) {
            super(list, time, unit, error);
        }
    }

    /**
     * Six window slots, all NOT_AVAILABLE at start; the source value is dropped and only time,
     * unit and error are kept.
     */
    public static class WindowsCloseStatus extends WindowStatusMeasurement {
        public WindowsCloseStatus(Measurement measurement) {
            super(Arrays.asList(
                    WindowState.NOT_AVAILABLE,
                    WindowState.NOT_AVAILABLE,
                    WindowState.NOT_AVAILABLE,
                    WindowState.NOT_AVAILABLE,
                    WindowState.NOT_AVAILABLE,
                    WindowState.NOT_AVAILABLE
            ), measurement.time, measurement.unit, measurement.error);
        }

        /**
         * Writes index 0; setWindow2 to setWindow6 write indexes 1 to 5. Example: setWindow2(OPEN)
         * on a fresh object gives [NOT_AVAILABLE, OPEN, NOT_AVAILABLE, NOT_AVAILABLE,
         * NOT_AVAILABLE, NOT_AVAILABLE].
         */
        public void setWindow1(WindowState window) {
            ((List<WindowState>) value).set(0, window);
        }

        public void setWindow2(WindowState window) {
            ((List<WindowState>) value).set(1, window);
        }

        public void setWindow3(WindowState window) {
            ((List<WindowState>) value).set(2, window);
        }

        public void setWindow4(WindowState window) {
            ((List<WindowState>) value).set(3, window);
        }

        public void setWindow5(WindowState window) {
            ((List<WindowState>) value).set(4, window);
        }

        public void setWindow6(WindowState window) {
            ((List<WindowState>) value).set(5, window);
        }
    }

    /**
     * Seven lock slots, one more than the window list; setDoorLock1 to setDoorLock7 map to indexes
     * 0 to 6, and the size stays fixed at seven.
     */
    public static class DoorsLockStatus extends DoorLockStatusMeasurement {
        public DoorsLockStatus(Measurement measurement) {
            super(Arrays.asList(
                    LockState.NOT_AVAILABLE,
                    LockState.NOT_AVAILABLE,
                    LockState.NOT_AVAILABLE,
                    LockState.NOT_AVAILABLE,
                    LockState.NOT_AVAILABLE,
                    LockState.NOT_AVAILABLE,
                    LockState.NOT_AVAILABLE
            ), measurement.time, measurement.unit, measurement.error);
        }

        public void setDoorLock1(LockState lock) {
            ((List<LockState>) value).set(0, lock);
        }

        public void setDoorLock2(LockState lock) {
            ((List<LockState>) value).set(1, lock);
        }

        public void setDoorLock3(LockState lock) {
            ((List<LockState>) value).set(2, lock);
        }

        public void setDoorLock4(LockState lock) {
            ((List<LockState>) value).set(3, lock);
        }

        public void setDoorLock5(LockState lock) {
            ((List<LockState>) value).set(4, lock);
        }

        public void setDoorLock6(LockState lock) {
            ((List<LockState>) value).set(5, lock);
        }

        public void setDoorLock7(LockState lock) {
            ((List<LockState>) value).set(6, lock);
        }
    }

    /**
     * Mirrors DoorsLockStatus with seven DoorState slots starting at NOT_AVAILABLE; setDoorStatusN
     * writes index N minus 1.
     */
    public static class DoorsCloseStatus extends DoorStatusMeasurement {
        public DoorsCloseStatus(Measurement measurement) {
            super(Arrays.asList(
                    DoorState.NOT_AVAILABLE,
                    DoorState.NOT_AVAILABLE,
                    DoorState.NOT_AVAILABLE,
                    DoorState.NOT_AVAILABLE,
                    DoorState.NOT_AVAILABLE,
                    DoorState.NOT_AVAILABLE,
                    DoorState.NOT_AVAILABLE
            ), measurement.time, measurement.unit, measurement.error);
        }

        public void setDoorStatus1(DoorState doorState) {
            ((List<DoorState>) value).set(0, doorState);
        }

        public void setDoorStatus2(DoorState doorState) {
            ((List<DoorState>) value).set(1, doorState);
        }

        public void setDoorStatus3(DoorState doorState) {
            ((List<DoorState>) value).set(2, doorState);
        }

        public void setDoorStatus4(DoorState doorState) {
            ((List<DoorState>) value).set(3, doorState);
        }

        public void setDoorStatus5(DoorState doorState) {
            ((List<DoorState>) value).set(4, doorState);
        }

        public void setDoorStatus6(DoorState doorState) {
            ((List<DoorState>) value).set(5, doorState);
        }

        /**
         * Index 6 is the last slot, since the list was built with seven entries.
         */
        public void setDoorStatus7(DoorState doorState) {
            ((List<DoorState>) value).set(6, doorState);
        }
    }

}
