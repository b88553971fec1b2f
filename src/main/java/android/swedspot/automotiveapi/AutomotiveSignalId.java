package android.swedspot.automotiveapi;

/**
 * These constants are used to identify which signal it is that has
 * been received by the AutomotiveListener.
 *
 */
public final class AutomotiveSignalId {

    /**
     * Only holds int constants, so instantiation is blocked. The final class and private
     * constructor allow no instances or subclasses.
     */
    private AutomotiveSignalId() {
    }

    /**
     * Requested or commanded retarder torque by machine system, not from engine.
     */
    public static final int FMS_RETARDER_SELECTION_NON_ENGINE = 257;

    /**
     * Actual retarder torque in percent of reference (e.g. 300Nm). (E.g. Voith, Intarder)
     */
    public static final int FMS_ACTUAL_RETARDER_PERCENT_TORQUE = 258;

    /**
     * Additional reflection on the currently selected retarder or brake system.
     */
    public static final int FMS_RETARDER_TORQUE_MODE = 259;

    /**
     * Relative position of accelerator pedal in percent of full pedal travel.
     */
    public static final int FMS_ACCELERATOR_PEDAL_POSITION_1 = 260;

    /**
     * Actual engine torque in percent of idle engine friction torque plus reference torque.
     */
    public static final int FMS_ENGINE_PERCENT_LOAD_AT_CURRENT_SPEED = 261;

    /**
     * Engine speed in rpm.
     */
    public static final int FMS_ENGINE_SPEED = 262;

    /**
     * Actual engine torque in percent of reference torque(e.g. 500Nm) whereas friction torque is internally compensated.
     */
    public static final int FMS_ACTUAL_ENGINE_PERCENT_TORQUE = 263;

    /**
     * Actual position of the current gear in the shift lever. Range: -125 to +125 (negative: a higher PDU gear index corresponds to a lower gear in the gear shift).
     */
    public static final int FMS_CURRENT_GEAR = 264;

    /**
     * Actual position of the selected gear in the shift lever. Range: -125 to +125 (negative: a higher PDU gear index corresponds to a lower gear in the gear shift).
     */
    public static final int FMS_SELECTED_GEAR = 265;

    /**
     * Total engine accumulated fuel consumption calculated from the injector opening times of all cylinders.
     */
    public static final int FMS_HIGH_RESOLUTION_ENGINE_TOTAL_FUEL_USED = 266;

    /**
     * Listeners match AutomotiveSignal.getSignalId against these values, so every constant here
     * must keep a distinct number.
     */
    public static final int FMS_FMS_TELL_TALE_STATUS = 267;

    /**
     * These ids are plain ints, not an enum, so nothing stops a caller from passing a number that
     * has no constant here.
     */
    public static final int FMS_AT_LEAST_ONE_PTO_ENGAGED = 268;

    /**
     * This door id and FMS_POSITION_OF_DOORS and FMS_STATUS_2_OF_DOORS are separate signals, so a
     * listener must handle each id on its own.
     */
    public static final int FMS_STATUS_OF_DOORS_1_10 = 269;

    /**
     * This message defines the diagnostics that is supported by the transmitting device.
     */
    public static final int FMS_DIAGNOSTICS_SUPPORTED = 270;

    /**
     * This message defines the type of request that is supported by the transmitting device.
     */
    public static final int FMS_REQUESTS_SUPPORTED = 271;

    /**
     * This message contains a user selectable string that identifies the version of the information in the transmitter that this is a request for.
     */
    public static final int FMS_SW_VERSION_SUPPORTED = 272;

    /**
     * This PGN communicates parameters associated with the installation of a ramp and/or wheel chairlift equipped door. Individual doors are identified by Subaddress.
     */
    public static final int FMS_RAMP_WHEEL_CHAIRLIFT_STATUS = 273;

    /**
     * This message is to be used when the PDU has successfully detected the corresponding standard PDU inputs of doors number 1 to 16 and reports their status.
     */
    public static final int FMS_POSITION_OF_DOORS = 274;

    /**
     * This message is to be used when the PDU has successfully detected the corresponding standard PDU inputs of doors number 17 to 32 and reports their status.
     */
    public static final int FMS_STATUS_2_OF_DOORS = 275;

    /**
     * Available system aftertreatment device tank level as a percent of total tank volume. (SCR)
     */
    public static final int FMS_AFTERTREATMENT_1_DIESEL_EXHAUST_FLUID_TANK_1_LEVEL = 276;

    /**
     * Pressure of bellow at front axle left.
     */
    public static final int FMS_BELLOW_PRESSURE_FRONT_AXLE_LEFT = 277;

    /**
     * Pressure of bellow at front axle right.
     */
    public static final int FMS_BELLOW_PRESSURE_FRONT_AXLE_RIGHT = 278;

    /**
     * Pressure of bellow at rear axle left.
     */
    public static final int FMS_BELLOW_PRESSURE_REAR_AXLE_LEFT = 279;

    /**
     * Pressure of bellow at rear axle right.
     */
    public static final int FMS_BELLOW_PRESSURE_REAR_AXLE_RIGHT = 280;

    /**
     * Driver IDs of driver 1 and driver 2.
     */
    public static final int FMS_DRIVER_1_DRIVER_2_IDENTIFICATION = 281;

    /**
     * Received from external PDU / updated internally.
     */
    public static final int FMS_VEHICLE_MOTION = 282;

    /**
     * Each driver 2 id in this table is its driver 1 id plus one (283/284, 286/287, 288/289).
     * Nothing enforces that pairing.
     */
    public static final int FMS_DRIVER_1_WORKING_STATE = 283;

    public static final int FMS_DRIVER_2_WORKING_STATE = 284;

    /**
     * The constants run one per number from 257 up to 305.
     */
    public static final int FMS_VEHICLE_OVERSPEED = 285;

    /**
     * Card state for driver 1; the driver 2 card follows as its own id.
     */
    public static final int FMS_DRIVER_1_CARD = 286;

    /**
     * Added ids must not reuse a number already taken in this class.
     */
    public static final int FMS_DRIVER_2_CARD = 287;

    /**
     * Bytes 1 to 4 represent the relative time in hours for the Driver 1 state /times.
     */
    public static final int FMS_DRIVER_1_TIME_REL_STATES = 288;

    /**
     * Bytes 1 to 4 represent the relative time in hours for the Driver 2 state /times.
     */
    public static final int FMS_DRIVER_2_TIME_REL_STATES = 289;

    /**
     * States of all turn signals on the vehicle not taking environmental noise into account.
     */
    public static final int FMS_DIRECTION_INDICATOR = 290;

    /**
     * Performance in the usage of the Digital tachograph - available from Digital Tachograph.
     */
    public static final int FMS_TACHOGRAPH_PERFORMANCE = 291;

    /**
     * Handling information from the tachograph.
     */
    public static final int FMS_HANDLING_INFORMATION = 292;

    /**
     * Sits between the tachograph ids 291 to 294 and shares their numbering run.
     */
    public static final int FMS_SYSTEM_EVENT = 293;

    /**
     * Tachograph vehicle speed.
     */
    public static final int FMS_TACHOGRAPH_VEHICLE_SPEED = 294;

    /**
     * Actual combined weight of the prime mover, trailer and trailered goods
     */
    public static final int FMS_GROSS_COMBINATION_VEHICLE_WEIGHT = 295;

    /**
     * Actual air pressure in the brake system of the motor vehicle. Intended for service tool to check correct functionality.
     */
    public static final int FMS_SERVICE_BRAKE_AIR_PRESSURE_CIRCUIT_1 = 296;

    /**
     * Actual air pressure in the brake system of the trailer. Intended for service tool to check correct functionality.
     */
    public static final int FMS_SERVICE_BRAKE_AIR_PRESSURE_CIRCUIT_2 = 297;

    /**
     * Distance until the next service.
     */
    public static final int FMS_SERVICE_DISTANCE = 298;

    /**
     * Total distance driven by the vehicle, in high resolution.
     */
    public static final int FMS_HIGH_RESOLUTION_TOTAL_VEHICLE_DISTANCE = 299;

    /**
     * Contains the status of the electrical supply system. RPM Coded Voltage.
     */
    public static final int FMS_ALTERNATOR_STATUS_1 = 300;

    /**
     * Reserved for additional alternators.
     */
    public static final int FMS_ALTERNATOR_STATUS_2 = 301;

    /**
     * Reserved for additional alternators.
     */
    public static final int FMS_ALTERNATOR_STATUS_3 = 302;

    /**
     * Reserved for additional alternators.
     */
    public static final int FMS_ALTERNATOR_STATUS_4 = 303;

    /**
     * Total hours of operation of the engine. The resolution is 0.05 h per byte.
     */
    public static final int FMS_ENGINE_TOTAL_HOURS_OF_OPERATION = 304;

    /**
     * Numbering is not contiguous after this id: 306 to 310 and 313 have no constant. Code looping
     * over a numeric range must not assume every value exists.
     */
    public static final int FMS_DATE_AND_TIME = 305;

    /**
     * Amount of fuel used since engine operation.
     */
    public static final int FMS_ENGINE_TOTAL_FUEL_USED = 311;

    /**
     * Weight by axles as reported to the instrument cluster. The content is a sequence
     * of axle numbers and the corresponding weight, which must be interpreted together.
     * There are a maximum of 13 axles on the vehicle (12 axles for classes 4-9 plus there
     * is an axle allocated for the total weight of all axles).
     */
    public static final int FMS_AXLE_WEIGHT_AND_AXLE_LOCATION = 312;

    /**
     * Reply of Vehicle Identification Number.
     */
    public static final int FMS_VEHICLE_IDENTIFICATION_NUMBER = 314;

    /**
     * Current temperature of liquid found in engine cooling system.
     */
    public static final int FMS_ENGINE_COOLANT_TEMPERATURE = 315;

    /**
     * Information on whether cruise control is active. Initially updated by external PDU
     * and updated internally afterwards.
     */
    public static final int FMS_CRUISE_CONTROL_ACTIVE = 316;

    /**
     * Received from external PDU
     */
    public static final int FMS_BRAKE_SWITCH = 317;

    /**
     * Received from external PDU
     */
    public static final int FMS_CLUTCH_SWITCH = 318;

    /**
     * Received from external PDU
     */
    public static final int FMS_PARKING_BRAKE = 319;

    /**
     * Corresponds to vehicle speed from VMU (Engine and Transmission Module). Initially
     * updated by external PDU and updated internally afterwards.
     */
    public static final int FMS_WHEEL_BASED_SPEED = 320;

    /**
     * Indication of whether a Power Take Off (PTO) is engaged or not
     */
    public static final int FMS_PTO_STATE = 321;

    /**
     * The fuel rate indicates the amount of fuel consumed per period, as computed by the
     * engine control module.
     */
    public static final int FMS_FUEL_RATE = 322;

    /**
     * Instantaneous fuel consumption based on the current fuel rate and vehicle speed.
     */
    public static final int FMS_INSTANTANEOUS_FUEL_ECONOMY = 323;

    /**
     * Ambient Air Temperature
     */
    public static final int FMS_AMBIENT_AIR_TEMPERATURE = 324;

    /**
     * The fuel level 1 indicates the level of fuel mass in a fuel tank or tanks as a percentage
     * of the full capacity for those tanks.
     */
    public static final int FMS_FUEL_LEVEL_1 = 325;
}
