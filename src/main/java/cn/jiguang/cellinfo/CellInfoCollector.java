/*
 * Gathers the device's serving and neighbouring cells into a JSON array of per-cell records and
 * tells a callback when a result is ready. collectCells is the entry point: it resets and fills
 * the operator fields (mcc, mnc, radio label, network type name, operator name), which
 * buildCellJson stamps onto every record, then reads getAllCellInfo. If that API is not used or
 * returns nothing, it registers a CellSignalListener instead, whose signal update runs
 * collectFromCellLocation and then unregisters. Both paths end in removeDuplicates, which
 * publishes into cellInfoArray for getCellInfoArray before notifyCallback fires.
 */
package cn.jiguang.cellinfo;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.jiguang.base.info.SystemInfo;
import cn.jiguang.log.Logger;
import cn.jiguang.util.NetworkUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CellInfoCollector {
    /**
     * Texts used as log tags, log messages, JSON keys and the system service name, filled once by
     * the static block before any instance exists.
     */
    private static final String[] STRINGS;
    /**
     * Package-private so CellSignalListener and the static collectFromCellLocation can reach it;
     * stays null if the constructor's service lookup throws.
     */
    TelephonyManager telephonyManager;
    /**
     * Last value stored by CellSignalListener from getGsmSignalStrength; collectFromCellLocation
     * uses it unconverted as the serving-cell signal.
     */
    int signalStrength;
    /**
     * Stays null when the constructor failed to get the telephony service, so collectCells then
     * only logs and notifyCallback only warns.
     */
    private CellInfoCallback callback;
    /**
     * -1 means not parsed; reset at the start of each collectCells run and copied into every
     * record built afterwards.
     */
    private int mcc;
    private int mnc;
    private String radioType;
    private String networkTypeName;
    private String operatorName;
    /**
     * Set only by registerSignalListener; unregisterListener needs it to stop updates.
     */
    private CellSignalListener signalListener;
    private Context context;
    /**
     * Null until removeDuplicates completes once; each later successful pass replaces it.
     */
    private JSONArray cellInfoArray;

    static {
        // The texts are kept XOR-encoded and decoded once when the class loads.
        String[] encoded = new String[]{
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        STRINGS = decoded;
    }

    /**
     * Each char is XORed with a key picked by index % 5, so the key repeats every five chars;
     * interning lets equal texts share one instance.
     */
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int position = index % 5;
            chars[index] = (char) (chars[index] ^ (position != 0 ? position != 1 ? position != 2 ? position != 3 ? 10 : 45 : 56 : 80 : 51));
        }
        return new String(chars).intern();
    }

    /**
     * Fields are reset before context is assigned; if getSystemService throws, the constructor
     * returns before storing the callback, leaving the object able only to log.
     */
    public CellInfoCollector(Context context, CellInfoCallback callback) {
        this.mcc = -1;
        this.mnc = -1;
        this.radioType = "";
        this.networkTypeName = "";
        this.operatorName = "";
        this.telephonyManager = null;
        this.context = null;
        this.signalStrength = 0;
        this.cellInfoArray = null;
        this.context = context;

        try {
            this.telephonyManager = (TelephonyManager)context.getSystemService(STRINGS[3]);
        } catch (Exception e) {
            Logger.debug(STRINGS[1], STRINGS[4], e);
            return;
        }

        this.callback = callback;
    }

    // The MNC is whatever follows the three MCC digits of the operator code.
    private static int parseMnc(String operator) {
        // -1 comes back for operator codes longer than six characters or with a non-numeric tail.
        // Example: "46001" gives substring "01" and mnc 1.
        int mnc = -1;

        try {
            // The caller checks length > 3 first, so the substring from index 3 is never empty
            // here.
            if (operator.length() <= 6) {
                mnc = Integer.parseInt(operator.substring(3, operator.length()));
            }
        } catch (Exception e) {
            Logger.error(STRINGS[1], STRINGS[32], e);
        }

        return mnc;
    }

    // Cell types 0 (LTE) and 3 (WCDMA) allow 28-bit ids, types 1 (GSM) and 2 (CDMA) 16-bit ids.
    private JSONObject buildCellJsonIfValid(int signal, int cellId, int areaCode, int cellType) {
        if (cellId < 268435455 && (cellType == 0 || cellType == 3)) {
            return buildCellJson(signal, cellId, areaCode);
        } else {
            return cellId < '\uffff' && (cellType == 1 || cellType == 2) ? buildCellJson(signal, cellId, areaCode) : null;
        }
    }

    /**
     * Copies the collector's current operator fields into each record, so collectCells must fill
     * them before building; the timestamp is taken per record. If a put throws, the partly filled
     * object is still returned.
     */
    final JSONObject buildCellJson(int signal, int cellId, int areaCode) {
        JSONObject cellJson = new JSONObject();

        try {
            cellJson.put(STRINGS[6], this.mnc);
            cellJson.put(STRINGS[9], cellId);
            cellJson.put(STRINGS[7], this.radioType);
            cellJson.put(STRINGS[8], signal);
            cellJson.put(STRINGS[10], this.mcc);
            cellJson.put(STRINGS[11], this.operatorName);
            cellJson.put(STRINGS[12], areaCode);
            cellJson.put(STRINGS[5], this.networkTypeName);
            String key = STRINGS[13];
            long timestamp = SystemInfo.getTimestamp();
            Logger.debug(STRINGS[1], STRINGS[14] + timestamp);
            cellJson.put(key, timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cellJson;
    }

    // Reads the serving cell and its neighbours through the legacy cell location API.
    static void collectFromCellLocation(CellInfoCollector collector, JSONArray cells) {
        CellLocation cellLocation;
        try {
            cellLocation = collector.telephonyManager.getCellLocation();
        } catch (Exception e) {
            e.printStackTrace();
            cellLocation = null;
        }

        // With no cell location nothing is added, cellInfoArray keeps its previous value and this
        // path does not notify the callback.
        if (cellLocation != null) {
            try {
                JSONObject cellJson;
                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmLocation = (GsmCellLocation)cellLocation;
                    int cid = gsmLocation.getCid();
                    int lac = gsmLocation.getLac();
                    // The serving GSM cell takes collector.signalStrength as stored, without the
                    // dBm conversion neighbours get and without an id-range check.
                    cellJson = collector.buildCellJson(collector.signalStrength, cid, lac);
                    cells.put(cellJson);
                } else if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaLocation = (CdmaCellLocation)cellLocation;
                    int baseStationId = cdmaLocation.getBaseStationId();
                    int networkId = cdmaLocation.getNetworkId();
                    // For CDMA the base station id fills the cell id slot and the network id the
                    // area code slot.
                    cellJson = collector.buildCellJson(collector.signalStrength, baseStationId, networkId);
                    cells.put(cellJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This call sits outside the try above, so an exception here reaches the caller.
            List<NeighboringCellInfo> neighbors = collector.telephonyManager.getNeighboringCellInfo();
            if (neighbors != null) {
                for (NeighboringCellInfo neighbor : neighbors) {
                    // ASU to dBm
                    int signal = neighbor.getRssi() * 2 - 113;
                    // Example of the conversion: an rssi of 20 becomes 20 * 2 − 113 = −73.
                    int cid = neighbor.getCid();
                    int lac = neighbor.getLac();
                    // Neighbours get only the 16-bit limit whatever their radio type, so ids of
                    // 65535 and above are dropped.
                    if (cid < 65535) {
                        cells.put(collector.buildCellJson(signal, cid, lac));
                    }
                }
            }

            // Publishing into cellInfoArray before notifying lets the callback read the result
            // through getCellInfoArray.
            collector.removeDuplicates(cells);
            collector.notifyCallback();
        }
    }

    /**
     * Keeps the first of each identical record by searching the serialized kept array for the
     * record's serialized text. Since every record carries a timestamp, entries only collapse when
     * that value matches as well.
     */
    private void removeDuplicates(JSONArray cells) {
        // A null input leaves cellInfoArray untouched.
        if (cells == null) {
            return;
        }
        JSONArray unique = new JSONArray();

        try {
            for (int index = 0; index < cells.length(); ++index) {
                JSONObject cellJson = cells.getJSONObject(index);
                if (!unique.toString().contains(cellJson.toString())) {
                    unique.put(cellJson);
                }
            }

            // Assigned only after the loop finishes, so a JSONException leaves the previous array
            // in place.
            this.cellInfoArray = unique;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result arrives through the callback, either before this method returns or later from
     * CellSignalListener.
     */
    public final void collectCells() {
        // Without a callback it only warns, then still falls through to notifyCallback at the end,
        // which warns again.
        if (this.callback == null) {
            Logger.warn(STRINGS[1], STRINGS[21]);
        } else {
            CellLocation cellLocation = null;

            try {
                cellLocation = this.telephonyManager.getCellLocation();
            } catch (Exception e) {
                Logger.error(STRINGS[1], STRINGS[27], e);
            }

            // Without a cell location no fields are reset and the callback is notified with
            // whatever cellInfoArray already held.
            if (cellLocation != null) {
                String radio = STRINGS[29];
                // Resetting first means a failed parse below leaves -1 or empty values rather than
                // those of an earlier run.
                this.mcc = -1;
                this.mnc = -1;
                this.radioType = "";
                this.networkTypeName = "";
                this.operatorName = "";
                this.operatorName = this.telephonyManager.getNetworkOperatorName();
                int networkType = this.telephonyManager.getNetworkType();
                Logger.verbose(STRINGS[24], STRINGS[31] + networkType);
                // These are TelephonyManager network type constants: 4 CDMA, 5 EVDO_0, 6 EVDO_A, 7
                // 1xRTT, 12 EVDO_B and 14 EHRPD select one label, 13 (LTE) another, and any other
                // type keeps the default held in radio.
                if (networkType != 4 && networkType != 7 && networkType != 5 && networkType != 6 && networkType != 12 && networkType != 14) {
                    if (networkType == 13) {
                        radio = STRINGS[25];
                    }
                } else {
                    radio = STRINGS[28];
                }

                Logger.verbose(STRINGS[24], STRINGS[17] + radio);
                this.radioType = radio;
                this.networkTypeName = NetworkUtils.getNetworkTypeName(this.context, this.telephonyManager.getNetworkType());
                Logger.verbose(STRINGS[1], STRINGS[26] + this.radioType + STRINGS[20] + this.operatorName + STRINGS[18] + this.networkTypeName);

                try {
                    String operator = this.telephonyManager.getNetworkOperator();
                    // Example: "46001" gives mcc 460 and, through parseMnc, mnc 1; codes of three
                    // characters or fewer leave both at -1.
                    if (operator.length() > 3) {
                        this.mcc = Integer.parseInt(operator.substring(0, 3));
                        this.mnc = parseMnc(operator);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JSONArray cells = new JSONArray();
                List<CellInfo> cellInfos = null;
                // On API 17 and below the listener path is used; returning here skips
                // notifyCallback, which collectFromCellLocation calls once the listener fires.
                if (Build.VERSION.SDK_INT <= 17) {
                    this.registerSignalListener();
                    return;
                } else {
                    try {
                        cellInfos = this.telephonyManager.getAllCellInfo();
                    } catch (Exception e) {
                        Logger.info(STRINGS[1], STRINGS[22] + e);
                    }

                    Logger.verbose(STRINGS[1], STRINGS[19] + (cellInfos != null?cellInfos.size():0));
                    // A null or empty list also falls back to the listener, again returning
                    // without notifying here.
                    if (cellInfos == null || cellInfos.size() == 0) {
                        this.registerSignalListener();
                        return;
                    }

                    Iterator<CellInfo> iterator = cellInfos.iterator();

                    while(iterator.hasNext()) {
                        CellInfo cellInfo = (CellInfo)iterator.next();
                        // A null entry is only logged; it matches none of the instanceof checks
                        // below and is skipped by the final continue.
                        if (cellInfo == null) {
                            Logger.warn(STRINGS[1], STRINGS[30]);
                        }

                        JSONObject cellJson;
                        // Each branch passes its type code to buildCellJsonIfValid; an
                        // out-of-range id gives null and that cell is skipped.
                        if (cellInfo instanceof CellInfoLte) {
                            CellInfoLte lteInfo = (CellInfoLte)cellInfo;
                            if (Build.VERSION.SDK_INT <= 17) {
                                continue;
                            }

                            CellSignalStrengthLte lteSignal = lteInfo.getCellSignalStrength();
                            CellIdentityLte lteIdentity = lteInfo.getCellIdentity();
                            cellJson = this.buildCellJsonIfValid(lteSignal.getDbm(), lteIdentity.getCi(), lteIdentity.getTac(), 0);
                            if (cellJson == null) {
                                continue;
                            }
                        } else if (cellInfo instanceof CellInfoGsm) {
                            CellInfoGsm gsmInfo = (CellInfoGsm)cellInfo;
                            if (Build.VERSION.SDK_INT <= 17) {
                                continue;
                            }

                            CellSignalStrengthGsm gsmSignal = gsmInfo.getCellSignalStrength();
                            CellIdentityGsm gsmIdentity = gsmInfo.getCellIdentity();
                            cellJson = this.buildCellJsonIfValid(gsmSignal.getDbm(), gsmIdentity.getCid(), gsmIdentity.getLac(), 1);
                            if (cellJson == null) {
                                continue;
                            }
                        } else if (cellInfo instanceof CellInfoCdma) {
                            CellInfoCdma cdmaInfo = (CellInfoCdma)cellInfo;
                            if (Build.VERSION.SDK_INT <= 17) {
                                continue;
                            }

                            CellSignalStrengthCdma cdmaSignal = cdmaInfo.getCellSignalStrength();
                            CellIdentityCdma cdmaIdentity = cdmaInfo.getCellIdentity();
                            // As in the legacy path, CDMA supplies the base station id as cell id
                            // and the network id as area code.
                            cellJson = this.buildCellJsonIfValid(cdmaSignal.getDbm(), cdmaIdentity.getBasestationId(), cdmaIdentity.getNetworkId(), 2);
                            if (cellJson == null) {
                                continue;
                            }
                        } else {
                            if (!(cellInfo instanceof CellInfoWcdma)) {
                                continue;
                            }

                            CellInfoWcdma wcdmaInfo = (CellInfoWcdma)cellInfo;
                            if (Build.VERSION.SDK_INT <= 17) {
                                continue;
                            }

                            CellSignalStrengthWcdma wcdmaSignal = wcdmaInfo.getCellSignalStrength();
                            CellIdentityWcdma wcdmaIdentity = wcdmaInfo.getCellIdentity();
                            cellJson = this.buildCellJsonIfValid(wcdmaSignal.getDbm(), wcdmaIdentity.getCid(), wcdmaIdentity.getLac(), 3);
                            if (cellJson == null) {
                                continue;
                            }
                        }

                        cells.put(cellJson);
                    }

                    // Even when every cell was skipped, an empty array replaces cellInfoArray.
                    this.removeDuplicates(cells);
                }
            } else {
                Logger.warn(STRINGS[1], STRINGS[23]);
            }
        }

        // Reached after the getAllCellInfo path, the missing-location path and the
        // missing-callback path, but not after the early returns to the listener.
        this.notifyCallback();
    }

    /**
     * Called from collectCells, from collectFromCellLocation and when listener registration fails.
     */
    final void notifyCallback() {
        Logger.debug(STRINGS[1], STRINGS[16]);
        if (this.callback != null) {
            this.callback.onCellInfoCollected();
        } else {
            Logger.warn(STRINGS[1], STRINGS[15]);
        }

    }

    // Falls back to waiting for a signal strength update before reading the cells.
    private void registerSignalListener() {
        try {
            this.signalListener = new CellSignalListener(this);
            // 256 is PhoneStateListener.LISTEN_SIGNAL_STRENGTHS, so onSignalStrengthsChanged on
            // the listener drives the collection.
            this.telephonyManager.listen(this.signalListener, 256);
        } catch (Exception e) {
            // No listener will fire after a failed registration, so the callback is notified at
            // once with cellInfoArray unchanged.
            Logger.warn(STRINGS[1], STRINGS[2] + e.getMessage());
            this.notifyCallback();
        }
    }

    /**
     * Returns null until a removeDuplicates pass has completed.
     */
    public final JSONArray getCellInfoArray() {
        return this.cellInfoArray;
    }

    public final void unregisterListener() {
        Logger.debug(STRINGS[1], STRINGS[0]);

        try {
            if (this.telephonyManager != null && this.signalListener != null) {
                // 0 is PhoneStateListener.LISTEN_NONE, which stops all updates for this listener.
                this.telephonyManager.listen(this.signalListener, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
