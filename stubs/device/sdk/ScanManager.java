/*
 * Holds the decoder settings only in static fields, with no scanner behind them; custom-intent
 * settings are copied field by field into and out of one stored object, so the caller never holds
 * a reference to it and later edits to the caller's object change nothing stored.
 */
package device.sdk;

import device.common.CustomIntentConfig;

/**
 * Stand-in for the scanner platform's ScanManager, which only the device provides. Like the one
 * scanner of a device, it keeps a single set of settings for the whole process, shared by every
 * instance: what a setter stores, the matching getter returns.
 */
public class ScanManager {
    private static int resultType = 0;
    private static int terminator = 0;
    private static int resultSymIdEnable = 0;
    private static int groupSeparator = 29;
    private static String prefix = "";
    private static int prefixEnable = 0;
    private static String postfix = "";
    private static int postfixEnable = 0;
    private static String charset = "UTF-8";
    private static final CustomIntentConfig customIntent = new CustomIntentConfig();

    public ScanManager() {
    }

    public int aDecodeGetResultType() {
        return resultType;
    }

    public void aDecodeSetResultType(int value) {
        resultType = value;
    }

    public int aDecodeGetTerminator() {
        return terminator;
    }

    public void aDecodeSetTerminator(int value) {
        terminator = value;
    }

    public int aDecodeGetResultSymIdEnable() {
        return resultSymIdEnable;
    }

    public void aDecodeSetResultSymIdEnable(int value) {
        resultSymIdEnable = value;
    }

    public int aDecodeGetGroupSeparator() {
        return groupSeparator;
    }

    public void aDecodeSetGroupSeparator(int value) {
        groupSeparator = value;
    }

    public String aDecodeGetPrefix() {
        return prefix;
    }

    public void aDecodeSetPrefix(String value) {
        prefix = value;
    }

    public void aDecodeSetPrefixEnable(int value) {
        prefixEnable = value;
    }

    public String aDecodeGetPostfix() {
        return postfix;
    }

    public void aDecodeSetPostfix(String value) {
        postfix = value;
    }

    public void aDecodeSetPostfixEnable(int value) {
        postfixEnable = value;
    }

    public String aDecodeGetCharset() {
        return charset;
    }

    public void aDecodeSetCharset(String value) {
        charset = value;
    }

    /** Copies the stored custom-intent settings into config. */
    public void aDecodeGetCustomIntentConfig(CustomIntentConfig config) {
        copy(customIntent, config);
    }

    public void aDecodeSetCustomIntentConfig(CustomIntentConfig config) {
        copy(config, customIntent);
    }

    private static void copy(CustomIntentConfig from, CustomIntentConfig to) {
        to.action = from.action;
        to.category = from.category;
        to.extraDecodeResult = from.extraDecodeResult;
        to.extraDecodeBytesValue = from.extraDecodeBytesValue;
        to.extraDecodeStringValue = from.extraDecodeStringValue;
        to.extraDecodeLength = from.extraDecodeLength;
        to.extraDecodeLetter = from.extraDecodeLetter;
        to.extraDecodeModifier = from.extraDecodeModifier;
        to.extraDecodeTime = from.extraDecodeTime;
        to.extraSymbolName = from.extraSymbolName;
        to.extraSymbolId = from.extraSymbolId;
        to.extraSymbolType = from.extraSymbolType;
        to.extraSource = from.extraSource;
    }
}
