// Stand-in for the diagnostic dongle's firmware (the device behind the BLE link), for host runs and
// tests. Pure Java: it reads the request bytes the app writes and computes each reply from its state
// (ref/ble.md section 2). Dongle.java connects it to Robolectric's Bluetooth shadows.
package host.dongle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dongle and the bike behind it. {@link #onWrite(byte[])} answers one written frame, {@link #onTick(long)}
 * yields the samples of a running stream. Each returned String is one message: a bare token (EXIT, SUCCESS,
 * EERR01...) or one or more bracketed frames "[,f1,...,]". Messages the device sends on its own go through the
 * {@link Link} set by the installer ({@link #push(String)}, {@link #disconnect()}).
 */
public class DongleModel {

    /** Where the model's unsolicited output goes (the BLE side). */
    public interface Link {
        void send(String message);

        void drop();
    }

    /** Type byte of the makes whose replies differ (GUESS from the app's fault tables: 2 HONDA, 3 YAMAHA). */
    public static final int HONDA = 2;
    public static final int YAMAHA = 3;
    /** SYM's type byte (the server's vehicle list, catalog.json). */
    public static final int SYM = 6;

    /** Stream period of live data, AF, voltage and other streaming functions. */
    public static final long STREAM_MS = 500;
    /** Stream period of the bench sensor tests: the ECT test judges its 310th sample within its 2-minute timer. */
    public static final long SENSOR_MS = 200;

    enum Mode {
        IDLE, SESSION, LIVE, AF_WAIT, AF, ADJUST_AF, ACTUATOR, ODO, TPS, CDNC_REQ, CDNC,
        BATTERY_CAPACITY, BATTERY_LIFE, BATTERY_CHARGING, VOLTAGE_WAIT, VOLTAGE, EMULATE,
        TEST_ECU, TEST_IACV, TEST_HALL, TEST_SENSOR_REQ, TEST_SENSOR, TEST_SENSOR_STREAM, TEST_SCU,
        SMK, SMK_KEYS, SMK_FILE
    }

    // ---- identity of the dongle
    private String hardwareName = "MTB08";
    private String firmwareDate = "15-03-2024";
    private String serial = "SN000127";

    // ---- the bike (ECM)
    private final Map<Integer, String> ecmIds = new HashMap<>();
    private final Map<Integer, List<String>> liveChannels = new HashMap<>();
    private final List<String> currentFaults = new ArrayList<>();
    private final List<String> historyFaults = new ArrayList<>();
    private final List<String> absFaults = new ArrayList<>();
    private final List<String> scuErrors = new ArrayList<>();
    private int odometerKm = 12345;
    private int ecmSavedOdometerKm = 12345;
    private boolean odometerWritable = true;
    private int afTrim = 0;
    private int throttlePercent = 0;
    private double batteryVolts = 12.7;
    private double chargingVolts = 14.2;
    private boolean engineRunning = true;
    private double ectAtRest = 25;
    private String ignitionPrompt = null;
    private boolean powered = true;

    // ---- smart key / immobilizer / SCU and the ECM data behind them (command 0B)
    private final List<String> keyIds = new ArrayList<>(Arrays.asList("A1B2C3D4", "A1B2C3D5"));
    private String newKeyId = "A1B2C3E0";
    private int maxKeys = 4;
    private String scuEcmId = "0100FA1001";
    private String smkEcm = "T";
    private List<String> scuBackup;
    private String ecmFile = "";
    private int smkOp;

    // ---- session state
    private Mode mode = Mode.IDLE;
    private int type, state, idCar;
    private int ecuCmd;
    private int step;
    /** The advanced diagnosis procedure the app opened (07 p). */
    private int cdncProc;
    private int livePage = 0;
    private int sensor;
    private byte[] pendingOdo;
    private byte[] heldRequest;
    private int emulateSignal;
    /** The vehicle's ECM id was asked for (5B 01 02|04 t 5D): a following AA asks again (second protocol). */
    private boolean idAsked;
    /** HONDA live data goes out as raw hex after a "NEW" frame; the app converts each field. */
    private boolean hexLive;
    private int emulateLevel;
    private long engineMs = 0;
    private long streamDueMs = 0;
    private final List<String> delayed = new ArrayList<>();
    private long delayedDueMs = -1;

    private Link link;

    public DongleModel() {
        ecmIds.put(HONDA, "38770K44V01");
        ecmIds.put(YAMAHA, "B65-8591A-00");
        currentFaults.addAll(Arrays.asList("P0106", "P0335"));
        historyFaults.add("P0122");
        absFaults.add("C1101");
    }

    // =============================================================== configuration (tests, start)

    public void setLink(Link link) {
        this.link = link;
    }

    public DongleModel setHardware(String name, String firmwareDate, String serial) {
        this.hardwareName = name;
        this.firmwareDate = firmwareDate;
        this.serial = serial;
        return this;
    }

    public DongleModel setEcmId(int type, String ecmId) {
        ecmIds.put(type, ecmId);
        return this;
    }

    /** Names of the live-data channels of a make, in the order of the server's item list. */
    public DongleModel setLiveDataChannels(int type, String... channels) {
        liveChannels.put(type, Arrays.asList(channels));
        return this;
    }

    public DongleModel setFaults(List<String> current, List<String> history) {
        currentFaults.clear();
        currentFaults.addAll(current);
        historyFaults.clear();
        historyFaults.addAll(history);
        return this;
    }

    public List<String> getCurrentFaults() {
        return new ArrayList<>(currentFaults);
    }

    public List<String> getHistoryFaults() {
        return new ArrayList<>(historyFaults);
    }

    public DongleModel setOdometerKm(int km) {
        odometerKm = km;
        return this;
    }

    public int getOdometerKm() {
        return odometerKm;
    }

    public DongleModel setOdometerWritable(boolean writable) {
        odometerWritable = writable;
        return this;
    }

    public int getAfTrim() {
        return afTrim;
    }

    public DongleModel setThrottlePercent(int percent) {
        throttlePercent = Math.max(0, Math.min(100, percent));
        return this;
    }

    public DongleModel setBatteryVolts(double rest, double charging) {
        batteryVolts = rest;
        chargingVolts = charging;
        return this;
    }

    /** Coolant temperature of the stopped engine; a running engine warms from it towards 90 degC. */
    public DongleModel setEctAtRest(double degC) {
        ectAtRest = degC;
        return this;
    }

    public DongleModel setEngineRunning(boolean running) {
        engineRunning = running;
        return this;
    }

    /** Key ids registered in the immobilizer / SCU. */
    public DongleModel setKeyIds(String... ids) {
        keyIds.clear();
        keyIds.addAll(Arrays.asList(ids));
        return this;
    }

    public List<String> getKeyIds() {
        return new ArrayList<>(keyIds);
    }

    /** The id the ECM reports to the ECM data options (the SMKFileECM hex id, code letter or name). */
    public DongleModel setSmkEcm(String id) {
        smkEcm = id;
        return this;
    }

    public String getScuEcmId() {
        return scuEcmId;
    }

    /** The last data file written to the ECM ("" = none). */
    public String getEcmFile() {
        return ecmFile;
    }

    public DongleModel setScuErrors(String... errors) {
        scuErrors.clear();
        scuErrors.addAll(Arrays.asList(errors));
        return this;
    }

    /**
     * Ignition off: the next ECU request is answered with "[,token,]" (token "ONOFF" or "ONOFF1") and held;
     * the app's 0xAA (user switched the ignition on) clears the prompt and the held request is answered.
     * null = ignition on.
     */
    public DongleModel setIgnitionPrompt(String token) {
        ignitionPrompt = token;
        return this;
    }

    /** Sends a message on the device's own initiative (ONOFF frames, EERR01..04, ERRSPI, UPDATE, U...). */
    public void push(String message) {
        if (link != null) link.send(message);
    }

    /** Drops the BLE link (lost connection); the dongle keeps advertising and accepts a new connection. */
    public void disconnect() {
        if (link != null) link.drop();
    }

    /** Power off: the link drops, the dongle stops advertising and refuses connections until powered again. */
    public void setPowered(boolean on) {
        powered = on;
        if (!on) disconnect();
    }

    public boolean isPowered() {
        return powered;
    }

    /** Called by the installer when the link is down: a running function ends. */
    public synchronized void linkLost() {
        stopFunction();
    }

    public String getMode() {
        return mode.name();
    }

    // =============================================================== requests

    public synchronized List<String> onWrite(byte[] b) {
        List<String> out = new ArrayList<>();
        if (b == null || b.length == 0) return out;
        int b0 = b[0] & 0xFF;
        if (b0 == 0xFF) {
            // The exit probe overwrites only byte 0 of the characteristic: the tail is left over.
            stopFunction();
            out.add("EXIT");
            return out;
        }
        if (b0 == 0x5B && b.length >= 3 && (b[b.length - 1] & 0xFF) == 0x5D) {
            idAsked = false;
            frame(b, out);
        } else if (b.length == 1) {
            single(b0, out);
        } else {
            out.add("EERR01");
        }
        return out;
    }

    private void stopFunction() {
        mode = Mode.IDLE;
        step = 0;
        heldRequest = null;
        pendingOdo = null;
        idAsked = false;
        delayed.clear();
        delayedDueMs = -1;
    }

    private int u(byte[] b, int i) {
        return i < b.length ? b[i] & 0xFF : -1;
    }

    private void frame(byte[] b, List<String> out) {
        if (mode == Mode.SMK_KEYS && b.length == 3) {
            deleteKey(u(b, 1), out);
            return;
        }
        if (mode == Mode.SMK_FILE && b.length > 3) {
            writeEcmFile(new String(b, 2, b.length - 3, java.nio.charset.StandardCharsets.US_ASCII), out);
            return;
        }
        if (b.length == 3) {
            selectVehicle(u(b, 1), out);
            return;
        }
        int m = u(b, 1);
        switch (m) {
            case 0x01:
                if (u(b, 2) == 0x01 && b.length == 4) {
                    out.add(versionFrame());
                } else if ((u(b, 2) == 0x02 || u(b, 2) == 0x04) && b.length == 5) {
                    type = u(b, 3);
                    idAsked = true;
                    out.add(f(ecmId(type)));
                } else {
                    out.add("EERR01");
                }
                return;
            case 0x02:
                if (b.length < 6) {
                    out.add("EERR01");
                    return;
                }
                if (ignitionOff(b, out)) return;
                type = u(b, 2);
                state = u(b, 3);
                idCar = u(b, 4);
                if (b.length == 6) {
                    mode = Mode.SESSION;
                    out.add("SUCCESS");
                    return;
                }
                ecu(u(b, 5), Arrays.copyOfRange(b, 6, b.length - 1), out);
                return;
            case 0x03:
                meter(u(b, 2), u(b, 3), u(b, 4), out);
                return;
            case 0x04:
                if (b.length < 7) {
                    out.add("EERR01");
                    return;
                }
                if (ignitionOff(b, out)) return;
                tester(u(b, 2), u(b, 3), u(b, 4), u(b, 5), u(b, 6), out);
                return;
            case 0x05:
                if (ignitionOff(b, out)) return;
                type = u(b, 2);
                mode = Mode.CDNC_REQ;
                out.add(f("REQ", ecmId(type)));
                return;
            default:
                out.add("EERR01");
        }
    }

    private boolean ignitionOff(byte[] b, List<String> out) {
        if (ignitionPrompt == null) return false;
        heldRequest = b.clone();
        out.add(f(ignitionPrompt));
        return true;
    }

    private String versionFrame() {
        return f(hardwareName, firmwareDate, serial);
    }

    private String ecmId(int t) {
        String id = ecmIds.get(t);
        return id == null ? "UNKNOWN" : id;
    }

    /** "5B id 5D" after a REQ reply: the app names the vehicle it matched. */
    private void selectVehicle(int id, List<String> out) {
        if (mode == Mode.CDNC_REQ) {
            idCar = id;
            mode = Mode.CDNC;
            out.add(f(ecmIds.containsKey(type) ? "TH2" : "TH1"));
        } else if (mode == Mode.TEST_SENSOR_REQ) {
            idCar = id;
            mode = Mode.TEST_SENSOR;
            out.add(sensorFirst());
        } else {
            out.add("EERR01");
        }
    }

    // --------------------------------------------------------------- mode 02: ECU functions

    private void ecu(int cmd, byte[] args, List<String> out) {
        ecuCmd = cmd;
        int a0 = args.length > 0 ? args[0] & 0xFF : -1;
        switch (cmd) {
            case 0x01: // live data (YAMAHA 01 01 full / 01 02 six fixed items)
                startLive(a0 == 0x02 ? 6 : 0);
                hexLive = type == HONDA && !liveChannels.containsKey(type);
                if (hexLive) out.add(f("NEW"));
                break;
            case 0x02: // read faults; a listed code's own advanced diagnosis (its byte, then checks) may follow
                out.add(faultFrames(currentFaults, historyFaults));
                if (mode != Mode.SESSION) {
                    mode = Mode.CDNC;
                    cdncProc = 0;
                }
                break;
            case 0x03: // AF check
                mode = Mode.AF_WAIT;
                out.add(f("OK"));
                break;
            case 0x04: // delete faults
                currentFaults.clear();
                historyFaults.clear();
                out.add(f("DONE"));
                break;
            case 0x05: // restore ECM: learnt values and faults back to factory
                currentFaults.clear();
                historyFaults.clear();
                afTrim = 0;
                out.add(f("DONE"));
                break;
            case 0x06: // ECM info
                info(out);
                break;
            case 0x07: // advanced diagnosis: procedure a0 opens (1 with its fault check), its checks follow as single bytes
                mode = Mode.CDNC;
                cdncProc = a0;
                out.add(a0 == 1 ? cdncStep(0x02) : f("OK"));
                break;
            case 0x08: // actuators; SYM's list opens with a bare 05 that the app sends without waiting for a reply
                mode = Mode.ACTUATOR;
                step = 0;
                if (a0 < 0 && type == YAMAHA) out.add(f("REQ"));
                else if (a0 >= 0 || type != SYM) out.add(f("OK"));
                break;
            case 0x09: // adjust AF
                mode = Mode.ADJUST_AF;
                out.add(f("OK"));
                break;
            case 0x0A: // TPS zero / TP range
                mode = Mode.TPS;
                out.add(tpsCheck());
                break;
            case 0x0C: // ABS unit
                abs(a0, args, out);
                break;
            case 0x0B: // smart key / immobilizer / SCU / ECM data, op byte follows
                smk(a0, out);
                break;
            case 0x0F: // odometer
                mode = Mode.ODO;
                pendingOdo = args;
                out.add(f("OK"));
                break;
            case 0x13: // BMU
                bmu(a0, out);
                break;
            default:
                out.add("EERR01");
        }
    }

    private void abs(int sub, byte[] args, List<String> out) {
        switch (sub) {
            case 0x01:
                out.add(absFaults.isEmpty() ? "[,]" : f(absFaults.toArray(new String[0])));
                break;
            case 0x02:
                absFaults.clear();
                out.add(f("DONE"));
                break;
            case 0x03:
                out.add(f("ABS-" + ecmId(type), "V1.2", serial));
                break;
            case 0x04:
                mode = Mode.LIVE;
                liveChannels.putIfAbsent(-0x0C, Arrays.asList("WSF", "WSR"));
                livePage = -0x0C;
                streamDueMs = engineMs;
                break;
            case 0x05:
                mode = Mode.ACTUATOR;
                step = 0;
                out.add(f("OK"));
                break;
            default:
                out.add("EERR01");
        }
    }

    private void bmu(int sub, List<String> out) {
        switch (sub) {
            case 0x01:
                out.add("[,]");
                break;
            case 0x02:
                out.add(f("DONE"));
                break;
            case 0x03:
                out.add(f(fmt1(batteryVolts)));
                break;
            case 0x04:
                mode = Mode.LIVE;
                liveChannels.putIfAbsent(-0x13, Arrays.asList("VB", "SOC"));
                livePage = -0x13;
                streamDueMs = engineMs;
                break;
            default:
                out.add("EERR01");
        }
    }

    private void info(List<String> out) {
        String id = ecmId(type);
        if (type == HONDA) {
            out.add(f(id));
        } else if (type == YAMAHA) {
            out.add(f(id));
            out.add(f("V" + (10 + state)));
            out.add(f(serial));
            out.add(f(String.valueOf(odometerKm)));
        } else if (type == SYM) {
            // OBDInfo reads SYM replies of six, four or seven fields: this ECM gives six (four values)
            out.add(f(id, "V" + (10 + state), serial, String.valueOf(odometerKm)));
        } else {
            // SUZUKI, PIAGGIO/VESPA: OBDInfo shows a reply of exactly four fields (two values)
            out.add(f(id, "V" + (10 + state)));
        }
    }

    private static String faultFrames(List<String> current, List<String> history) {
        return f(current.toArray(new String[0])) + f(history.toArray(new String[0]));
    }

    /**
     * Check b of the open procedure: it passes (TH1) without a current fault and finds one (TH2) with them, in the
     * forms the procedure's screen reads there: procedures 1 and 11 list the codes at check 02, procedure 4 reports
     * a failed check as ERROR, and procedure 10's first check asks again on TH1, so it passes with TH2, fails with TH3.
     */
    private String cdncStep(int b) {
        boolean fault = !currentFaults.isEmpty();
        if (fault && b == 0x02 && (cdncProc == 1 || cdncProc == 11)) return f(currentFaults.toArray(new String[0]));
        if (cdncProc == 4) return f(fault ? "ERROR" : "TH1");
        if (cdncProc == 10 && b == 0x01) return f(fault ? "TH3" : "TH2");
        return f(fault ? "TH2" : "TH1");
    }

    private String tpsCheck() {
        // The ECM learns the zero only with the throttle closed, the range end only with it fully open.
        return throttlePercent <= 2 || throttlePercent >= 98 ? f("OK") : f("TH0");
    }

    private void startLive(int fixedItems) {
        mode = Mode.LIVE;
        livePage = fixedItems > 0 ? -fixedItems - 1000 : 0;
        streamDueMs = engineMs;
    }

    // --------------------------------------------------------------- mode 03: battery, voltmeter, emulator

    private void meter(int group, int sub, int arg, List<String> out) {
        if (group == 0x01) {
            switch (sub) {
                case 0x01:
                    mode = Mode.BATTERY_CAPACITY;
                    out.add(f("OK"));
                    return;
                case 0x02:
                    mode = Mode.BATTERY_LIFE;
                    step = 0;
                    out.add(f("OK"));
                    return;
                case 0x03:
                    mode = Mode.BATTERY_CHARGING;
                    step = 0;
                    out.add(f("OK"));
                    return;
                case 0x04:
                    mode = Mode.VOLTAGE_WAIT;
                    out.add(f("OK"));
                    return;
                default:
                    break;
            }
        } else if (group == 0x02 && sub >= 0) {
            mode = Mode.EMULATE;
            emulateSignal = sub;
            emulateLevel = sub == 0x0A ? Math.max(0, arg) : sub == 0x05 ? 128 : 10; // TPS / O2 start mid-range, as the app's 2.5 V
            out.add(emulateFrame());
            return;
        }
        out.add("EERR01");
    }

    private String emulateFrame() {
        switch (emulateSignal) {
            case 0x0A: // speed emulation: step, the app shows step*12 km/h
                return f(String.valueOf(emulateLevel));
            case 0x01: // VSS, Hz (the app adds "~ " and " Hz")
                return f(String.valueOf(emulateLevel * 10));
            case 0x05: // TPS / O2 volts from the raw byte (128 = 2.5 V); the app sends 5 for both
                return f(fmt2(emulateLevel * 5.0 / 255.0));
            case 0x06: // injector: rpm, pulse ms
                return f(String.valueOf(emulateLevel * 100), fmt1(2.0 + emulateLevel / 20.0));
            default: // CKP / IGP and other rotation signals: rpm (the app adds the unit)
                return f(String.valueOf(emulateLevel * 100));
        }
    }

    // --------------------------------------------------------------- mode 04: bench testers

    private void tester(int t, int s, int i, int cmd, int arg, List<String> out) {
        if (t == 0 && s == 0 && i == 0 && cmd == 0x04) {
            mode = Mode.TEST_SCU;
            step = 1;
            out.add(f("TH1"));
            return;
        }
        type = t;
        state = s;
        idCar = i;
        switch (cmd) {
            case 0x01:
                mode = Mode.TEST_ECU;
                step = 0;
                out.add(f("THTPS0"));
                later(1500, f("continue"));
                later(3000, currentFaults.isEmpty() ? "[,]" : f(currentFaults.toArray(new String[0])));
                return;
            case 0x02:
                mode = Mode.TEST_IACV;
                out.add(f("TH3", "TH3"));
                return;
            case 0x03:
                mode = Mode.TEST_HALL;
                String st = engineRunning ? "TH6" : "TH5";
                out.add(f(st, st, st, st));
                later(1000, f(st, st, st, st));
                return;
            case 0x05:
                sensor = arg;
                if (!ecmIds.containsKey(type)) {
                    mode = Mode.TEST_SENSOR_REQ;
                    out.add(f("REQ", ecmId(type)));
                } else {
                    mode = Mode.TEST_SENSOR;
                    out.add(sensorFirst());
                }
                return;
            default:
                out.add("EERR01");
        }
    }

    private String sensorFirst() {
        switch (sensor) {
            case 2: // MAP: idle manifold sensor output, mV
                return f("TH1", String.valueOf(2700 + (int) (ecmMapKpa() * 3) % 300));
            case 4: // ECT: degC, rpm
                return f("TH1", String.valueOf((int) ect()), String.valueOf(rpm()));
            default:
                return f("TH1", String.valueOf(tpMv()));
        }
    }

    private String sensorSample() {
        switch (sensor) {
            case 1: // TP: f2 mV
                return f(String.valueOf(throttlePercent), String.valueOf(tpMv()), String.valueOf(rpm()), "0");
            case 2: // MAP
                return f(String.valueOf((int) ecmMapKpa()), String.valueOf(2700 + (int) (ecmMapKpa() * 3) % 300), String.valueOf(rpm()), "0");
            case 3: // IAT: f1 degC, f5
                return f(String.valueOf((int) iat()), "0", "0", "0", String.valueOf(rpm()));
            case 4: // ECT: f1 degC, f3 rpm
                return f(String.valueOf((int) ect()), "0", String.valueOf(rpm()), "0");
            default: // O2S: f1 mV, f2 ECT, f3 rpm
                return f(String.valueOf(o2Mv()), String.valueOf((int) ect()), String.valueOf(rpm()), "0");
        }
    }

    // --------------------------------------------------------------- single bytes

    private void single(int v, List<String> out) {
        if (v == 0xAA && heldRequest != null) {
            // The user switched the ignition on.
            ignitionPrompt = null;
            byte[] held = heldRequest;
            heldRequest = null;
            frame(held, out);
            return;
        }
        if (v == 0xAA && idAsked && mode == Mode.IDLE) {
            out.add(f(ecmId(type))); // asked again over the other ECM protocol: same bike, same id
            return;
        }
        switch (mode) {
            case IDLE:
                if (v == 0x01) {
                    out.add(versionFrame()); // info screen "check update"
                } else {
                    out.add("EERR01");
                }
                return;
            case SESSION: // SUZUKI / SYM: bare ECU command after SUCCESS
                ecu(v == 0x05 ? 0x08 : v, new byte[0], out);
                return;
            case LIVE:
                if (v == 0x63 || (v >= 1 && v < 0x63)) {
                    livePage = v == 0x63 ? 99 : v;
                    streamDueMs = engineMs;
                } else {
                    out.add("EERR01");
                }
                return;
            case AF_WAIT:
                if (v == 0xAA) {
                    mode = Mode.AF;
                    streamDueMs = engineMs;
                }
                return;
            case ADJUST_AF:
                if (v == '+' || v == '-') {
                    afTrim = Math.max(-50, Math.min(50, afTrim + (v == '+' ? 1 : -1)));
                    out.add(f(String.valueOf(afTrim)));
                }
                return;
            case ACTUATOR:
                actuator(v, out);
                return;
            case ODO:
                if (v == 0xAA && pendingOdo != null) {
                    out.add(odo(pendingOdo));
                    pendingOdo = null;
                }
                return;
            case TPS:
                if (v == 0xAA) out.add(tpsCheck());
                return;
            case CDNC:
                out.add(cdncStep(v));
                return;
            case BATTERY_CAPACITY:
                if (v == 0xAA) out.add(f(batteryVolts >= 12.6 ? "TOT" : batteryVolts >= 12.2 ? "BT" : "KEM"));
                return;
            case BATTERY_LIFE:
                if (v == 0xAA) {
                    step = 1;
                    streamDueMs = engineMs;
                }
                return;
            case BATTERY_CHARGING:
                if (v == 0xAA) {
                    step++;
                    out.add(step < 2 ? f("OK") : f(chargingClass()));
                }
                return;
            case VOLTAGE_WAIT:
                if (v == 0xAA) {
                    mode = Mode.VOLTAGE;
                    streamDueMs = engineMs;
                }
                return;
            case EMULATE:
                if (v == '+' || v == '>') emulateLevel = Math.min(255, emulateLevel + 1);
                else if (v == '-' || v == '<') emulateLevel = Math.max(0, emulateLevel - 1);
                else if (v != 0xAA) emulateLevel = v; // raw value (TPS/O2 level, speed step)
                out.add(emulateFrame());
                return;
            case TEST_IACV:
                if (v == 0xBB) out.add("[,]");
                return;
            case TEST_SENSOR:
                if (v == 0xAA) {
                    mode = Mode.TEST_SENSOR_STREAM;
                    streamDueMs = engineMs;
                }
                return;
            case SMK:
                if (v == 0xAA) {
                    step++;
                    out.add(smkStep());
                }
                return;
            case TEST_SCU:
                if (v == 0xAA) {
                    step++;
                    if (step <= 4) out.add(f("TH" + step));
                    else out.add(scuErrors.isEmpty() ? "[,]" : f(scuErrors.toArray(new String[0])));
                }
                return;
            default:
                out.add("EERR01");
        }
    }

    private void actuator(int v, List<String> out) {
        if (v == 0xAA) {
            step++;
            if (step == 1) {
                out.add(f("TH2"));
                later(2000, f("TH1"));
            } else {
                out.add(f("TH4"));
                mode = Mode.IDLE;
            }
        } else if (v == 0xCC) {
            step = 0;
            out.add(f("TH4"));
        } else if (v >= 1 && v <= 0x20 || (v >= 0xE1 && v <= 0xE4)) {
            // YAMAHA type 2 / SYM: the actuator number follows the handshake
            step = 0;
            out.add(f(type == SYM ? "OK" : "READY"));
        } else {
            out.add("EERR01");
        }
    }

    /** Applies an odometer operation: FF reload, FE read, FD set 6 digits, 0..109 = km/500; PIAGGIO adds an id byte. */
    private String odo(byte[] a) {
        if (a.length == 0) return f("TH0");
        int op = a[0] & 0xFF;
        if (op == 0xFE) return f("TH1", String.valueOf(odometerKm));
        if (!odometerWritable) return f("TH0");
        if (op == 0xFF) {
            odometerKm = ecmSavedOdometerKm;
            return f("TH1");
        }
        if (op == 0xFD) {
            int from = a.length >= 8 ? 2 : 1; // with the PIAGGIO id byte there are 7 bytes after FD
            if (a.length < from + 6) return f("TH0");
            int km = 0;
            for (int k = 0; k < 6; k++) {
                int d = a[from + k] & 0xFF;
                if (d > 9) return f("TH0");
                km = km * 10 + d;
            }
            odometerKm = km;
            return f("TH1");
        }
        if (op <= 109) {
            odometerKm = op * 500;
            return f("TH1");
        }
        return f("TH0");
    }

    // --------------------------------------------------------------- command 0B: smart key / immobilizer / SCU

    private void smk(int op, List<String> out) {
        smkOp = op;
        step = 0;
        if (op == 0x0E) { // delete a key id: the SCU lists what it holds
            mode = Mode.SMK_KEYS;
            List<String> v = new ArrayList<>();
            v.add("REQ");
            v.addAll(keyIds);
            out.add(f(v.toArray(new String[0])));
        } else if ((op >= 0x11 && op <= 0x15) || op == 0x17 || op == 0x18) { // ECM data: the ECM's id first
            mode = Mode.SMK_FILE;
            out.add(f("REQ", smkEcm));
        } else if (op >= 0x01 && op <= 0x16) {
            mode = Mode.SMK;
            out.add(f("OK"));
        } else {
            out.add(f("TH3"));
        }
    }

    /** Each 0xAA after the OK: registration asks the user for the key (TH2) first, then the result. */
    private String smkStep() {
        boolean asksKey = smkOp == 0x01 || smkOp == 0x02 || smkOp == 0x03 || smkOp == 0x0B || smkOp == 0x0D;
        if (asksKey && step == 1) return f("TH2");
        mode = Mode.IDLE;
        switch (smkOp) {
            case 0x01: // register one more key
                if (keyIds.size() >= maxKeys || keyIds.contains(newKeyId)) return f("TH0");
                keyIds.add(newKeyId);
                return f("TH1");
            case 0x02: // all keys lost: only the new key stays
            case 0x0D:
                keyIds.clear();
                keyIds.add(newKeyId);
                return f("TH1");
            case 0x03: // new SCU: the new key and this ECM
                keyIds.clear();
                keyIds.add(newKeyId);
                scuEcmId = smkEcm;
                return f("TH1");
            case 0x04: // reset the immobilizer
            case 0x10:
                keyIds.clear();
                return f("TH1");
            case 0x05: // copy the SCU into the device
                scuBackup = new ArrayList<>(keyIds);
                scuBackup.add(scuEcmId);
                return f("TH1");
            case 0x06: // load the copy into the SCU
                if (scuBackup == null) return f("TH0");
                keyIds.clear();
                keyIds.addAll(scuBackup.subList(0, scuBackup.size() - 1));
                scuEcmId = scuBackup.get(scuBackup.size() - 1);
                return f("TH1");
            case 0x07: // read the key ids of the IC
            case 0x08:
            case 0x09:
            case 0x0A: {
                List<String> v = new ArrayList<>();
                v.add("TH1");
                v.addAll(keyIds);
                return f(v.toArray(new String[0]));
            }
            case 0x0B: // new IC / ECM paired with the keys
            case 0x0F: // the SCU takes this ECM's id
                scuEcmId = smkEcm;
                return f("TH1");
            case 0x0C:
                return f("TH1", scuEcmId);
            case 0x16: // height setting
                return f("TH1");
            default:
                return f("TH3");
        }
    }

    /** "5B n 5D": delete the n-th key id the SCU listed. */
    private void deleteKey(int n, List<String> out) {
        mode = Mode.IDLE;
        if (n < 1 || n > keyIds.size()) {
            out.add(f("TH0"));
            return;
        }
        keyIds.remove(n - 1);
        out.add(f("TH1"));
    }

    /** "5B c name 5D": the ECM takes the named data file; a U per block written, then TH1. */
    private void writeEcmFile(String name, List<String> out) {
        mode = Mode.IDLE;
        if (name.isEmpty()) {
            out.add(f("TH0"));
            return;
        }
        for (int k = 0; k < name.length() / 4; k++) out.add("U");
        ecmFile = name;
        out.add(f("TH1"));
    }

    private String chargingClass() {
        double v = chargingVolts;
        if (v < 13.0) return "TH1";
        if (v < 13.8) return "TH2";
        if (v <= 14.8) return "TH3";
        return "TH4";
    }

    // =============================================================== time

    /** Advances the bike's clock; returns what the device sends in that time (stream samples, delayed steps). */
    public synchronized List<String> onTick(long ms) {
        List<String> out = new ArrayList<>();
        engineMs += ms;
        if (delayedDueMs >= 0 && engineMs >= delayedDueMs) {
            // delayed entries are "dueMs|message", sent in the order they were scheduled
            List<String> keep = new ArrayList<>();
            delayedDueMs = -1;
            for (String d : delayed) {
                int bar = d.indexOf('|');
                long due = Long.parseLong(d.substring(0, bar));
                if (due <= engineMs) {
                    out.add(d.substring(bar + 1));
                } else {
                    keep.add(d);
                    if (delayedDueMs < 0 || due < delayedDueMs) delayedDueMs = due;
                }
            }
            delayed.clear();
            delayed.addAll(keep);
        }
        boolean streaming = mode == Mode.LIVE || mode == Mode.AF || mode == Mode.ADJUST_AF || mode == Mode.VOLTAGE
                || (mode == Mode.BATTERY_LIFE && step == 1) || mode == Mode.TEST_SENSOR_STREAM;
        if (streaming && engineMs >= streamDueMs) {
            streamDueMs = engineMs + (mode == Mode.TEST_SENSOR_STREAM ? SENSOR_MS : STREAM_MS);
            String s = sample();
            if (s != null) out.add(s);
        }
        return out;
    }

    private void later(long afterMs, String message) {
        long due = engineMs + afterMs;
        delayed.add(due + "|" + message);
        if (delayedDueMs < 0 || due < delayedDueMs) delayedDueMs = due;
    }

    private String sample() {
        switch (mode) {
            case LIVE:
                return liveFrame();
            case AF: // af 10 = 14.7:1; ecm raw centred on 128
                return f(String.valueOf(afIndex()), String.valueOf(128 + afTrim * 2));
            case ADJUST_AF:
                if (type == YAMAHA) return null;
                if (type == SYM) return f(String.valueOf(afTrim), String.valueOf(afIndex()), String.valueOf(128 + afTrim * 2));
                return f(String.valueOf(afIndex()), String.valueOf(128 + afTrim * 2), String.valueOf(afTrim));
            case VOLTAGE:
                return f(fmt1(engineRunning ? chargingVolts : batteryVolts));
            case BATTERY_LIFE:
                return f(String.valueOf(soc()));
            case TEST_SENSOR_STREAM:
                return sensorSample();
            default:
                return null;
        }
    }

    private String liveFrame() {
        if (livePage == -0x0C || livePage == -0x13) {
            List<String> ch = liveChannels.get(livePage);
            return f(values(ch));
        }
        List<String> ch = liveChannels.get(type);
        if (ch == null) ch = defaultChannels(type);
        if (hexLive && livePage == 0) return f(hexValues(ch));
        if (livePage < -1000) ch = ch.subList(0, Math.min(ch.size(), -livePage - 1000));
        if (livePage > 0 && livePage != 99) {
            int from = (livePage - 1) * 4;
            List<String> page = from < ch.size() ? ch.subList(from, Math.min(ch.size(), from + 4)) : new ArrayList<>();
            List<String> v = new ArrayList<>();
            v.add(String.valueOf(livePage));
            v.addAll(Arrays.asList(values(page)));
            return f(v.toArray(new String[0]));
        }
        if (livePage == 99) {
            List<String> v = new ArrayList<>();
            v.add("99");
            v.addAll(Arrays.asList(values(ch)));
            return f(v.toArray(new String[0]));
        }
        return f(values(ch));
    }

    private String[] values(List<String> channels) {
        String[] v = new String[channels.size()];
        for (int k = 0; k < v.length; k++) v[k] = channel(channels.get(k));
        return v;
    }

    /** Default channel order per make (GUESS; the server's item list decides, see setLiveDataChannels). */
    private static List<String> defaultChannels(int type) {
        if (type == YAMAHA) {
            return Arrays.asList("ECT", "IAT", "MAP", "TP", "TP_MV", "RPM", "SPEED", "VB", "O2_MV", "IGT", "INJ", "IACV");
        }
        List<String> all = Arrays.asList("ECT", "ECT_MV", "IAT", "IAT_MV", "MAP", "MAP_MV", "TP", "TP_MV", "RPM", "IGT",
                "INJ", "VB", "O2_MV", "AF", "ECM", "SPEED");
        return type == HONDA ? all.subList(0, 15) : all; // the server's lists: HONDA has no vehicle speed
    }

    /** HONDA raw fields as the app converts them (OBDLiveData.receiverData): hex bytes, RPM/INJ/VB as text. */
    private String[] hexValues(List<String> channels) {
        String[] v = new String[channels.size()];
        for (int k = 0; k < v.length; k++) {
            String name = channels.get(k);
            switch (name) {
                case "ECT": v[k] = hex2((int) Math.round(ect()) + 40); break;
                case "IAT": v[k] = hex2((int) Math.round(iat()) + 40); break;
                case "MAP": v[k] = hex2((int) Math.round(ecmMapKpa())); break;
                case "TP": v[k] = hex2(throttlePercent * 80 / 100 * 2); break;
                case "IGT": v[k] = hex2(128 + (int) Math.round((engineRunning ? 10 + throttlePercent * 0.2 : 0) * 2)); break;
                case "AF":
                case "ECM": v[k] = String.format("%04X", (128 + afTrim * 2) * 5000 / 39); break;
                case "ECT_MV":
                case "IAT_MV":
                case "MAP_MV":
                case "TP_MV":
                case "O2_MV": v[k] = hex2((int) Math.round(Integer.parseInt(channel(name)) / 19.5)); break;
                default: v[k] = channel(name);
            }
        }
        return v;
    }

    private static String hex2(int v) {
        return String.format("%02X", Math.max(0, Math.min(255, v)));
    }

    /** One display value computed from the engine state. */
    private String channel(String name) {
        switch (name) {
            case "ECT": return String.valueOf((int) ect());
            case "ECT_MV": return String.valueOf((int) (3500 - ect() * 25));
            case "IAT": return String.valueOf((int) iat());
            case "IAT_MV": return String.valueOf((int) (3000 - iat() * 20));
            case "MAP": return String.valueOf((int) ecmMapKpa());
            case "MAP_MV": return String.valueOf((int) (ecmMapKpa() * 29));
            case "TP": return String.valueOf(throttlePercent * 80 / 100);
            case "TP_MV": return String.valueOf(tpMv());
            case "RPM": return String.valueOf(rpm());
            case "IGT": return fmt1(engineRunning ? 10 + throttlePercent * 0.2 : 0);
            case "INJ": return fmt2(engineRunning ? 2.2 + throttlePercent * 0.05 + afTrim * 0.01 : 0);
            case "VB": return fmt1(engineRunning ? chargingVolts : batteryVolts);
            case "O2_MV": return String.valueOf(o2Mv());
            case "SPEED": return "0";
            case "IACV": return String.valueOf(engineRunning ? 40 : 0);
            case "FUEL": return engineRunning ? "ON" : "OFF";
            case "AF":
            case "ECM": return String.format(java.util.Locale.US, "%.3f", (128 + afTrim * 2) * 39 / 5000.0);
            case "WSF":
            case "WSR": return "0";
            case "SOC": return String.valueOf(soc());
            default: return "0";
        }
    }

    // ---- engine model: warms up from its resting temperature (25 degC) towards 90, idles at 1400 +/- 50 rpm
    private double ect() {
        if (!engineRunning) return ectAtRest;
        return 90 - (90 - ectAtRest) * Math.exp(-engineMs / 600000.0);
    }

    private double iat() {
        return 30 + Math.min(10, engineMs / 120000.0);
    }

    private int rpm() {
        if (!engineRunning) return 0;
        return 1400 + throttlePercent * 80 + (int) Math.round(50 * Math.sin(engineMs / 700.0));
    }

    private double ecmMapKpa() {
        return engineRunning ? 35 + throttlePercent * 0.6 : 101;
    }

    private int tpMv() {
        return 500 + throttlePercent * 40;
    }

    private int o2Mv() {
        if (!engineRunning) return 0;
        return (int) (450 + 350 * Math.sin(engineMs / 900.0) - afTrim * 4);
    }

    /** AF gauge index: 10 = 14.7:1, trim richens (lower) or leans (higher). */
    private int afIndex() {
        return Math.max(0, Math.min(20, 10 + afTrim / 5));
    }

    private int soc() {
        return (int) Math.max(0, Math.min(100, Math.round((batteryVolts - 11.8) / (12.7 - 11.8) * 100)));
    }

    // =============================================================== frame text

    /** "[,a,b,...,]"; no fields gives "[,]". */
    static String f(String... fields) {
        StringBuilder sb = new StringBuilder("[,");
        for (String s : fields) sb.append(s).append(',');
        return sb.append(']').toString();
    }

    private static String fmt1(double v) {
        return String.format(java.util.Locale.US, "%.1f", v);
    }

    private static String fmt2(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}
