/*
 * Builds and interprets the text messages exchanged for a zone's modules. A query or order string
 * is assembled from the module type, zone code and module count, plus a command for orders. Static
 * helpers turn reply codes and reply strings back into display text and response categories. The
 * query and order constructors build the string at once, while the general one stores a given
 * string; after changing fields with the setters, a create method must run before getMessageString
 * reflects the change. Only module types 199 to 202 produce a string, and percentages for types
 * 201 and 202 travel as codes via percentageToCode and codeToPercentage.
 */
package com.tallelix.smartheat.utils;

import android.content.Context;

import com.tallelix.smartheat.R;
import com.tallelix.smartheat.utils.dbentities.Zone;

@SuppressWarnings("WeakerAccess")
public class DirectMessage {

    private static final String LOG_TAG = DirectMessage.class.getSimpleName();
    /**
     * Its getCode value goes into every built string, so it must be non-null before building for
     * any of the four known module types.
     */
    private Zone mZone;

    /**
     * Null when the module type is outside 199 to 202; otherwise it holds the last built or
     * supplied string.
     */
    private String mMessageString;
    /**
     * mCommand is sent as is for module types 199 and 200, but is read as a percentage for 201 and
     * 202 and converted with percentageToCode before sending.
     */
    private int mModuleType, mModuleCount, mCommand;
    /**
     * Set by every constructor; the create methods leave it unchanged.
     */
    private Constants.MessageType mMessageType;

    /**
     * Constructor for Query Messages
     *
     */

    public DirectMessage(int moduleCount, Zone zone, int moduleType) {

        mZone = zone;
        mModuleCount = moduleCount;
        mModuleType = moduleType;
        setMessageType(Constants.MessageType.QUERY);

        // Example: zone code 5, count 3 and type 200 build "R#200#5#3#0#0*?N/"; type 199 leaves
        // the type out and asks with "*?T/" instead.
        switch (mModuleType) {
            case 199:
                mMessageString = "R#" + mZone.getCode() + "#" + mModuleCount + "#0#0" + "*?T/";
                break;
            case 200:
                mMessageString = "R#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0" + "*?N/";
                break;
            case 201:
                mMessageString = "R#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0" + "*?N/";
                break;
            case 202:
                mMessageString = "R#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0" + "*?N/";
                break;
            default:
                // Unknown module types yield no string, so callers must check getMessageString for
                // null.
                mMessageString = null;
                break;
        }
    }

    /**
     * Constructor for Order Messages
     *
     */

    public DirectMessage(int moduleCount, Zone aZone, int moduleType, int commandCode) {
        mModuleCount = moduleCount;
        mZone = aZone;
        mCommand = commandCode;
        mModuleType = moduleType;
        setMessageType(Constants.MessageType.ORDER);

        switch (mModuleType) {
            case 199:
                // Type 199 appends the raw command right after T with no separator, e.g. command
                // 22 with zone 5 and count 3 gives "D#5#3#0#0*T22/".
                mMessageString = "D#" + mZone.getCode() + "#" + mModuleCount + "#0#0*T" + mCommand + "/";
                break;
            case 200:
                mMessageString = "D#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0*Q#" + mCommand + "/";
                break;
            case 201:
                // The percentage is mapped to a code first, so 50 becomes 10 and gives
                // "D#201#5#3#0#0*L#10/"; a percentage that is not a multiple of 10 from 0 to 100
                // is sent as -1.
                mMessageString = "D#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0*L#" + percentageToCode(mCommand) + "/";
                break;
            case 202:
                mMessageString = "D#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0*M#" + percentageToCode(mCommand) + "/";
                break;
            default:
                mMessageString = null;
                break;
        }
    }

    /**
     * General Constructor
     */

    public DirectMessage(int moduleCount, Zone aZone, int moduleType, int code, String messageString, Constants.MessageType messageType) {

        // Stores the string and type exactly as given without building anything, so the string may
        // disagree with the other fields until a create method is called.
        mZone = aZone;
        mModuleCount = moduleCount;
        mModuleType = moduleType;
        mCommand = code;
        mMessageString = messageString;

        setMessageType(messageType);
    }

    /**
     * Methods
     */

    public String createQueryMessage() {

        // Rebuilds the query string from the current fields with the same formats as the query
        // constructor and returns it; the message type is not touched, so an object built as an
        // order still reports ORDER.
        switch (mModuleType) {
            case 199:
                mMessageString = "R#" + mZone.getCode() + "#" + mModuleCount + "#0#0" + "*?T/";
                break;
            case 200:
                mMessageString = "R#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0" + "*?N/";
                break;
            case 201:
                mMessageString = "R#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0" + "*?N/";
                break;
            case 202:
                mMessageString = "R#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0" + "*?N/";
                break;
            default:
                mMessageString = null;
                break;
        }
        return mMessageString;
    }

    /**
     * Rebuilds the order string from the current fields with the order constructor's formats; it
     * returns nothing, so the result is read through getMessageString.
     */
    public void createOrderMessage () {
        switch (mModuleType) {
            case 199:
                mMessageString = "D#" + mZone.getCode() + "#" + mModuleCount + "#0#0*T" + mCommand + "/";
                break;
            case 200:
                mMessageString = "D#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0*Q#" + mCommand + "/";
                break;
            case 201:
                mMessageString = "D#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0*L#" + percentageToCode(mCommand) + "/";
                break;
            case 202:
                mMessageString = "D#" + mModuleType + "#" + mZone.getCode() + "#" + mModuleCount + "#0#0*M#" + percentageToCode(mCommand) + "/";
                break;
            default:
                mMessageString = null;
                break;
        }
    }

    /**
     * Getters and setters
     */

    public int getModuleType() {
        return mModuleType;
    }

    public void setModuleType(int mModuleType) {
        this.mModuleType = mModuleType;
    }

    public Zone getZone() {
        return mZone;
    }

    public void setZone(Zone mZone) {
        this.mZone = mZone;
    }

    public int getModuleCount() {
        return mModuleCount;
    }

    public void setModuleCount(int mModuleCount) {
        this.mModuleCount = mModuleCount;
    }

    public int getCommand() {
        return mCommand;
    }

    public void setCommand(int mCommand) {
        this.mCommand = mCommand;
    }

    public String getMessageString() {
        return mMessageString;
    }

    /**
     * Turns a reply value into display text; the rules depend on the module type and, for type
     * 199, also on the zone code.
     */
    public static String getValueToDisplayFromResp(Context context, int code, int moduleType, int zoneCode) {


        if (moduleType == 199) {
            // Zone codes 36 and 136 show the value as whole degrees Fahrenheit, with 32 or below
            // shown as off.
            if (zoneCode == 36 || zoneCode == 136) {
                if (code <=32)
                    return context.getString(R.string.off);
                else
                    return String.valueOf(code) + " \u00baF";
            } else {
                double temperature = code;
                // Since the code is an int, this treats zero and negative values as off.
                if (temperature <= 0.5) return context.getString(R.string.off);
                // Values of 128 and above carry an offset of 127.5, so 150 shows as 22.5 °C and
                // 128 as 0.5 °C; values from 1 to 127 are shown unchanged with one decimal, e.g.
                // 21 as 21.0 °C.
                if (code >= 128) {
                    temperature = temperature - 127.5;
                }
                return String.valueOf(temperature) + " \u00baC";
            }
        } else if (moduleType == 200) {
            // Only 1 counts as on; every other value, including 0, shows the off text.
            if (code == 1) return "ON";
            else return context.getString(R.string.off);
        } else {
            // Every other module type, not only 201 and 202, reads the code as a percentage or
            // state.
            switch (code) {
                case 0:
                case 2:
                case 4:
                    // Codes 0, 2 and 4 mean zero: type 201 shows the off text and other types show
                    // 0 %.
                    if (moduleType == 201) return context.getString(R.string.off);
                    else return "0 %";
                case 1:
                case 3:
                    return "100 %";
                case 10:
                    return "10 %";
                case 20:
                    return "20 %";
                case 30:
                    return "30 %";
                case 40:
                    return "40 %";
                case 50:
                    return "50 %";
                case 60:
                    return "60 %";
                case 70:
                    return "70 %";
                case 80:
                    return "80 %";
                case 90:
                    return "90 %";
                case 100:
                    return "100 %";
                // Any unlisted code is shown as a percentage as it stands, e.g. 15 becomes "15 %"
                // rather than passing through codeToPercentage.
                default:
                    return code + " %";
            }
        }
    }

    /**
     * Classifies a reply by its prefix; the comma forms are tested first because "OK" would also
     * match "OK,". Both "OK," and "OPOK," map to OK_PARAM, and anything unmatched, including an
     * empty string, maps to OPER.
     */
    public static Constants.ServerRespCode getRespCode(String respString) {
        if (respString.startsWith("OK,")) return Constants.ServerRespCode.OK_PARAM;
        else if (respString.startsWith("OPOK,")) return Constants.ServerRespCode.OK_PARAM;
        else if (respString.startsWith("OK")) return Constants.ServerRespCode.OK;
        else if (respString.startsWith("OPOK")) return Constants.ServerRespCode.OPOK;
        else if (respString.startsWith("ER")) return Constants.ServerRespCode.ER;
        else return Constants.ServerRespCode.OPER;
    }

    /**
     * Maps a multiple of 10 from 0 to 100 to a code, using this message's module type to pick the
     * end codes: type 201 uses 1 for 100 and 2 for 0, other types use 15 and 5. In between, 10 to
     * 90 map to percentage / 10 + 5, so 70 gives 12.
     */
    public int percentageToCode(int percentage) {
        switch (percentage) {
            case 100:
                if (mModuleType == 201) return 1;
                else return 15;
            case 90:
                return 14;
            case 80:
                return 13;
            case 70:
                return 12;
            case 60:
                return 11;
            case 50:
                return 10;
            case 40:
                return 9;
            case 30:
                return 8;
            case 20:
                return 7;
            case 10:
                return 6;
            case 0:
                if (mModuleType == 201) return 2;
                else return 5;
        }
        // Any other percentage, such as 55 or 110, gives -1.
        return -1;
    }

    public void setMessageType(Constants.MessageType messageType) {
        mMessageType = messageType;
    }

    public Constants.MessageType getMessageType() {
        return mMessageType;
    }

    /**
     * Reverses percentageToCode for both code sets: 6 to 15 give (code - 5) * 10, so 12 gives 70,
     * and 1 gives 100.
     */
    public static int codeToPercentage(int number) {
        switch (number) {
            case 15:
                return 100;
            case 14:
                return 90;
            case 13:
                return 80;
            case 12:
                return 70;
            case 11:
                return 60;
            case 10:
                return 50;
            case 9:
                return 40;
            case 8:
                return 30;
            case 7:
                return 20;
            case 6:
                return 10;
            case 1:
                return 100;
            // Codes 2 and 5, the zero codes of both sets, return 0, as does every unlisted value.
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                return 0;
        }
    }

    /**
     * Same mapping as the instance method, with the module type passed in so no message object is
     * needed; e.g. (100, 201) gives 1 and (100, 202) gives 15.
     */
    public static int percentageToCode(int percentage, int moduleType) {
        switch (percentage) {
            case 100:
                if (moduleType == 201) return 1;
                else return 15;
            case 90:
                return 14;
            case 80:
                return 13;
            case 70:
                return 12;
            case 60:
                return 11;
            case 50:
                return 10;
            case 40:
                return 9;
            case 30:
                return 8;
            case 20:
                return 7;
            case 10:
                return 6;
            case 0:
                if (moduleType == 201) return 2;
                else return 5;
        }
        return -1;
    }
}
