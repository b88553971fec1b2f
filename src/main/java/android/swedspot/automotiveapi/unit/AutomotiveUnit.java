package android.swedspot.automotiveapi.unit;

import android.swedspot.scs.data.Unit;

import com.zalnera.automotiveapi.exception.UnitConversionException;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A collection of different units and methods for converting between
 * them.
 *
 */
public enum AutomotiveUnit {
    /**
     * Dimensionless unit
     */
    UNITLESS(""),

    /**
     * Truth value
     */
    BOOLEAN("boolean"),

    /**
     * Value corresponding to an enumeration
     */
    ENUMERATION(""),

    /**
     * kilometer per hour
     */
    KILOMETERS_PER_HOUR("km/h"),

    /**
     * Miles per hour
     */
    MILES_PER_HOUR("mph"),

    /**
     * Meters per Second
     */
    METERS_PER_SECOND("m/s"),

    /**
     * Revolutions per minute
     */
    REVOLUTIONS_PER_MINUTE("rpm"),

    /**
     * Kilometers
     */
    KILOMETERS("km"),

    /**
     * Imperial Miles
     */
    MILES("mi"),

    /**
     * Meters
     */
    METERS("m"),

    /**
     * Liters per 100 kilometers driven, e.g. fuel consumption.
     */
    LITERS_PER_100_KILOMETERS("l/100 km"),

    /**
     * Kilometers that can be driven by a car with 1 liter of fuel
     */
    KILOMETERS_PER_LITER("km/l"),

    /**
     * Imperial Miles that can be driven by a car with 1 US gallon of fuel
     */
    MILES_PER_US_GALLON("us mpg"),

    /**
     * Imperial Miles that can be driven by a car with 1 UK gallon of fuel
     */
    MILES_PER_IMPERIAL_GALLON("mpg"),

    /**
     * US Gallons per mile, e.g. fuel consumption.
     */
    US_GALLONS_PER_MILE("us gpm"),

    /**
     * UK Gallons per mile, e.g. fuel consumption.
     */
    IMPERIAL_GALLONS_PER_MILE("gpm"),

    /**
     * Liters
     */
    LITER("l"),

    /**
     * milliliter
     */
    MILLILITER("ml"),

    /**
     * US Gallon
     */
    US_GALLON("us gal."),

    /**
     * Imperial gallon, as used in Great Britain
     */
    IMPERIAL_GALLON("gal."),

    /**
     * Electrical potential difference
     */
    VOLT("V"),

    /**
     * The SI unit of electric current
     */
    AMPERE("A"),

    /**
     * Degrees Celsius
     */
    CELSIUS("C"),

    /**
     * Degrees Fahrenheit
     */
    FAHRENHEIT("F"),

    /**
     * Percent
     */
    PERCENT("%"),

    /**
     * Degrees
     */
    DEGREES("degrees"),

    /**
     * Degrees per second
     */
    DEGREES_PER_SECOND("degrees/s"),

    /**
     * Newton meter
     */
    NEWTONMETER("newtonmeter"),

    /**
     * Watt
     */
    WATT("W"),

    /**
     * Kilowatt
     */
    KILOWATT("kW"),

    /**
     * Accelleration, change in velocity over time
     */
    METERS_PER_SECOND_SQUARED("m/s2"),

    /**
     * Mass flow, i.e. how much of mass is passing a fixed point per second. Inclusive fuel rate
     */
    GRAMS_PER_SECOND("g/s"),

    /**
     * Pressure, SI unit
     */
    KILOPASCAL("kpa"),

    /**
     * Gauge pressure, i.e. pressure relative to the ambient pressure.
     */
    KILOPASCAL_GAUGE("kpa gauge"),

    /**
     * Liters per hour
     */
    LITERS_PER_HOUR("l/h"),

    /**
     * Percent per second
     */
    PERCENT_PER_SECOND("%/s"),

    /**
     * Year in 4 digit format
     */
    YEAR("yyyy"),

    /**
     * Month in 2 digit format
     */
    MONTH("mm"),

    /**
     * Day in 2 digit format
     */
    DAY("dd"),

    /**
     * HOURS through KILOGRAMS have no entry in CONVERSION_MAP, so each converts only to itself.
     */
    HOURS("h"),

    MINUTES("min"),

    SECONDS("sec"),

    /**
     * Shares the short name "mm" with MONTH, so toString cannot tell the two apart.
     */
    MILLIMETERS("mm"),

    KILOGRAMS("kg");

    /**
     * The units that it is possible to convert the key unit to.
     */
    private static final Map<AutomotiveUnit, EnumSet<AutomotiveUnit>> CONVERSION_MAP =
            new EnumMap<AutomotiveUnit, EnumSet<AutomotiveUnit>>(AutomotiveUnit.class);

    static {
        // Each group lists every other member of the same group, so conversion is symmetric within
        // a group and never crosses groups. Every pair added here needs a matching case in
        // convert.
        CONVERSION_MAP.put(KILOMETERS_PER_HOUR, EnumSet.of(MILES_PER_HOUR, METERS_PER_SECOND));
        CONVERSION_MAP.put(MILES_PER_HOUR, EnumSet.of(KILOMETERS_PER_HOUR, METERS_PER_SECOND));
        CONVERSION_MAP.put(METERS_PER_SECOND, EnumSet.of(KILOMETERS_PER_HOUR, MILES_PER_HOUR));

        CONVERSION_MAP.put(KILOMETERS, EnumSet.of(METERS, MILES));
        CONVERSION_MAP.put(METERS, EnumSet.of(KILOMETERS, MILES));
        CONVERSION_MAP.put(MILES, EnumSet.of(KILOMETERS, METERS));

        // This group mixes distance-per-volume and volume-per-distance units. Conversions between
        // the two kinds are reciprocals, not factors.
        CONVERSION_MAP.put(LITERS_PER_100_KILOMETERS, EnumSet.of(KILOMETERS_PER_LITER,
                MILES_PER_US_GALLON, MILES_PER_IMPERIAL_GALLON, IMPERIAL_GALLONS_PER_MILE, US_GALLONS_PER_MILE));
        CONVERSION_MAP.put(KILOMETERS_PER_LITER, EnumSet.of(LITERS_PER_100_KILOMETERS,
                MILES_PER_US_GALLON, MILES_PER_IMPERIAL_GALLON, IMPERIAL_GALLONS_PER_MILE, US_GALLONS_PER_MILE));
        CONVERSION_MAP.put(MILES_PER_US_GALLON, EnumSet.of(LITERS_PER_100_KILOMETERS,
                KILOMETERS_PER_LITER, MILES_PER_IMPERIAL_GALLON, IMPERIAL_GALLONS_PER_MILE, US_GALLONS_PER_MILE));
        CONVERSION_MAP.put(MILES_PER_IMPERIAL_GALLON, EnumSet.of(LITERS_PER_100_KILOMETERS,
                KILOMETERS_PER_LITER, MILES_PER_US_GALLON, IMPERIAL_GALLONS_PER_MILE, US_GALLONS_PER_MILE));
        CONVERSION_MAP.put(IMPERIAL_GALLONS_PER_MILE, EnumSet.of(LITERS_PER_100_KILOMETERS,
                KILOMETERS_PER_LITER, MILES_PER_US_GALLON, MILES_PER_IMPERIAL_GALLON, US_GALLONS_PER_MILE));
        CONVERSION_MAP.put(US_GALLONS_PER_MILE, EnumSet.of(LITERS_PER_100_KILOMETERS,
                KILOMETERS_PER_LITER, MILES_PER_US_GALLON, MILES_PER_IMPERIAL_GALLON, IMPERIAL_GALLONS_PER_MILE));

        CONVERSION_MAP.put(LITER, EnumSet.of(MILLILITER, US_GALLON, IMPERIAL_GALLON));
        CONVERSION_MAP.put(MILLILITER, EnumSet.of(LITER, US_GALLON, IMPERIAL_GALLON));
        CONVERSION_MAP.put(US_GALLON, EnumSet.of(LITER, MILLILITER, IMPERIAL_GALLON));
        CONVERSION_MAP.put(IMPERIAL_GALLON, EnumSet.of(LITER, MILLILITER, US_GALLON));

        // Temperature converts only between these two; there is no Kelvin member.
        CONVERSION_MAP.put(CELSIUS, EnumSet.of(FAHRENHEIT));
        CONVERSION_MAP.put(FAHRENHEIT, EnumSet.of(CELSIUS));
    }


    /**
     * Returned by toString. Not unique across constants and not the enum name.
     */
    private final String shortName;

    /**
     * Returns if the current unit can be converted
     * to the provided {@code to} unit.
     *
     * @param to The unit that this wants to convert to.
     * @return True if and only if it is possible to convert this unit
     *          to the provided {@code to} unit.
     */
    public boolean canBeConvertedTo(AutomotiveUnit to) {
        // Null is rejected outright. Otherwise the later checks would quietly return false.
        if (to == null) {
            throw new IllegalArgumentException();
        }

        // True for every unit, including ones with no map entry such as BOOLEAN.
        if (this.equals(to)) {
            return true;
        }

        // The containsKey guard is needed because get returns null for units without an entry.
        return CONVERSION_MAP.containsKey(this) && CONVERSION_MAP.get(this).contains(to);
    }

    /**
     * Returns the short name of the unit.
     *
     * @return The unit name.
     */
    @Override
    public String toString() {
        // Returns the short name, so Enum.valueOf(unit.toString()) does not return the same
        // constant.
        return shortName;
    }

    /**
     * Enum constructors run before the static blocks, so CONVERSION_MAP and SHORT_NAMES are not
     * usable here.
     */
    private AutomotiveUnit(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Converts the provided {@code value}, in the provided {@code from},
     * to the {@code to} unit.
     *
     * @param value The value to convert.
     * @param from The unit to conver from.
     * @param to The unit to convert to.
     * @return {@code value} in the unit of {@code to}.
     * @throws UnitConversionException If {@code from} cannot be converted to {@code to}.
     */
    public static double convert(double value, AutomotiveUnit from, AutomotiveUnit to) throws UnitConversionException {
        // A null unit on either side goes to the IllegalArgumentException at the end.
        if (from != null && to != null) {
            // The same unit returns the value unchanged, even for units outside CONVERSION_MAP.
            if (from.equals(to)) {
                return value;
            } else if (from.canBeConvertedTo(to)) {
                // Inner switches have no break. A target missing from an inner switch would run on
                // into the next outer case. canBeConvertedTo keeps every reachable target listed.
                switch (from) {
                    case MILLILITER: {
                        switch(to) {
                            // 500 ml gives 0.5 l.
                            case LITER:  {return value * 0.001d;}
                            case US_GALLON: {return value * 0.000264172052d;}
                            case IMPERIAL_GALLON: {return value * 0.000219969157d;}
                        }
                    }
                    case LITER: {
                        switch(to) {
                            case MILLILITER:  {return value * 1000d;}
                            case US_GALLON: {return value * 0.264172052d;}
                            case IMPERIAL_GALLON: {return value * 0.219969157d;}
                        }
                    }
                    case US_GALLON: {
                        switch(to) {
                            case LITER:  {return value * 3.785411784d;}
                            case MILLILITER: {return value * 3785.411784d;}
                            case IMPERIAL_GALLON: {return value * 0.83267384d;}
                        }
                    }
                    case IMPERIAL_GALLON: {
                        switch(to) {
                            case US_GALLON: {return value * 1.20095042d;}
                            case LITER:  {return value * 4.54609188d;}
                            case MILLILITER: {return value *  4546.09188d;}
                        }
                    }
                    case METERS_PER_SECOND: {
                        switch (to) {
                            case MILES_PER_HOUR: {return value * 2.23693629d;}
                            // 10 m/s gives 36 km/h.
                            case KILOMETERS_PER_HOUR: {return value * 3.6d;}
                        }
                    }
                    case MILES_PER_HOUR: {
                        switch (to) {
                            case METERS_PER_SECOND: {return value * 0.44704d;}
                            case KILOMETERS_PER_HOUR: {return value * 1.609344d;}
                        }
                    }
                    case KILOMETERS_PER_HOUR: {
                        switch (to) {
                            // 36 km/h gives 10.00000008 m/s, so round trips through km/h are not
                            // exact.
                            case METERS_PER_SECOND: {return value * 0.27777778d;}
                            case MILES_PER_HOUR: {return value * 0.621371192d;}
                        }
                    }
                    case METERS: {
                        switch (to) {
                            case MILES: {return value * 0.000621371192d;}
                            case KILOMETERS: {return value * 0.001d;}
                        }
                    }
                    case MILES: {
                        switch (to) {
                            case METERS: {return value * 1609.344d;}
                            case KILOMETERS: {return value * 1.609344d;}
                        }
                    }
                    case KILOMETERS: {
                        switch (to) {
                            case METERS: {return value * 1000d;}
                            case MILES: {return value * 0.621371192d;}
                        }
                    }
                    case LITERS_PER_100_KILOMETERS: {
                        switch (to) {
                            // Reciprocal: 5 l/100 km gives 20 km/l. A zero value yields Infinity
                            // in double arithmetic, not an exception.
                            case KILOMETERS_PER_LITER: {return 100d / value;}
                            // 235.214583 / 5 gives about 47.04 US mpg.
                            case MILES_PER_US_GALLON: {return 235.214583d / value;}
                            case MILES_PER_IMPERIAL_GALLON: {return 282.481053d / value;}
                            case US_GALLONS_PER_MILE: {return value * 0.00425143707d;}
                            case IMPERIAL_GALLONS_PER_MILE: {return value * 0.00354006044d;}
                        }
                    }
                    case KILOMETERS_PER_LITER: {
                        switch (to) {
                            case LITERS_PER_100_KILOMETERS: {return 100d / value;}
                            case MILES_PER_US_GALLON: {return value * 2.35214583d;}
                            case MILES_PER_IMPERIAL_GALLON: {return value * 2.82480936332d;}
                            case US_GALLONS_PER_MILE: {return 0.425143707d / value;}
                            case IMPERIAL_GALLONS_PER_MILE: {return 0.354006044d / value;}
                        }
                    }
                    case MILES_PER_US_GALLON: {
                        switch (to) {
                            // This constant differs slightly from the one used for the reverse
                            // direction, so converting there and back does not return exactly the
                            // start value.
                            case LITERS_PER_100_KILOMETERS: {return 235.214451976d / value;}
                            case KILOMETERS_PER_LITER: {return value * 0.425143707d;}
                            case MILES_PER_IMPERIAL_GALLON: {return value * 1.200950422d;}
                            case US_GALLONS_PER_MILE: {return 1d / value;}
                            case IMPERIAL_GALLONS_PER_MILE: {return 0.832673839d / value;}
                        }
                    }
                    case MILES_PER_IMPERIAL_GALLON: {
                        switch (to) {
                            case LITERS_PER_100_KILOMETERS: {return 282.480936332d / value;}
                            case KILOMETERS_PER_LITER: {return value * 0.354006044d;}
                            case MILES_PER_US_GALLON: {return value * 0.832673839d;}
                            case US_GALLONS_PER_MILE: {return 1.200950422d / value;}
                            case IMPERIAL_GALLONS_PER_MILE: {return 1d / value;}
                        }
                    }
                    case US_GALLONS_PER_MILE: {
                        switch (to) {
                            case LITERS_PER_100_KILOMETERS: {return value * 235.214583333d;}
                            case KILOMETERS_PER_LITER: {return 0.425143707d / value;}
                            case MILES_PER_US_GALLON: {return 1d / value;}
                            case MILES_PER_IMPERIAL_GALLON: {return 1.200950422d / value;}
                            case IMPERIAL_GALLONS_PER_MILE: {return value * 0.832673839d;}
                        }
                    }
                    case IMPERIAL_GALLONS_PER_MILE: {
                        switch (to) {
                            case LITERS_PER_100_KILOMETERS: {return value * 282.48105315d;}
                            case KILOMETERS_PER_LITER: {return 0.354006044d / value;}
                            case MILES_PER_US_GALLON: {return 0.832673839d / value;}
                            case MILES_PER_IMPERIAL_GALLON: {return 1d / value;}
                            case US_GALLONS_PER_MILE: {return value * 1.200950422d;}
                        }
                    }
                    case CELSIUS: {
                        switch (to) {
                            // 100 C gives 212 F; -40 C gives -40 F.
                            case FAHRENHEIT: {return 32d + (9d * value / 5d);}
                        }
                    }
                    case FAHRENHEIT: {
                        switch (to) {
                            // The 32-degree offset is removed before scaling; 212 F gives 100 C.
                            case CELSIUS: {return (5d * (value - 32d) / 9d);}
                        }
                    }
                    // Reached only for a pair listed in CONVERSION_MAP that has no case here.
                    default: {
                        throw new UnsupportedOperationException("Conversion from " + from + " to " + to +
                                " not yet implemented");
                    }
                }
            } else {
                // For pairs absent from CONVERSION_MAP, e.g. CELSIUS to LITER.
                throw new UnitConversionException("Cannot convert " + from + " to " + to);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Built in the static block below, after all constants exist.
     */
    private static final Map<String, AutomotiveUnit> SHORT_NAMES;

    static {
        final Map<String, AutomotiveUnit> nameMap = new HashMap<String, AutomotiveUnit>();
        // EnumSet.allOf iterates in declaration order, and HashMap.put overwrites. For a shared
        // short name the later constant wins, so "mm" maps to MILLIMETERS, not MONTH.
        for (AutomotiveUnit unit : EnumSet.allOf(AutomotiveUnit.class)) {
            nameMap.put(unit.shortName, unit);
        }

        SHORT_NAMES = nameMap;
    }

    /**
     * Returns the unit with the short name of the provided configured {@code unit}.
     *
     * @param unit The configured unit.
     * @return The unit, or null for a null or unknown unit.
     */
    public static AutomotiveUnit valueOf(Unit unit) {
        return unit == null ? null : SHORT_NAMES.get(unit.getShortName());
    }
}
