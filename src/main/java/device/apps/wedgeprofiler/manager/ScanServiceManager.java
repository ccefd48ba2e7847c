/*
 * Wraps one ScanManager, held in a field, to read and change how decoded barcode output is
 * formatted: result type, terminator, custom intent config, symbology id flag, group separator,
 * prefix, suffix and charset. Getters return the ScanManager value directly. Setters log the
 * request and check it, returning silently on values they reject. The prefix and suffix setters
 * also set each enable flag from whether the stored string, read back after the write, is
 * non-empty.
 */
package device.apps.wedgeprofiler.manager;

import device.apps.wedgeprofiler.util.DLog;
import device.common.CustomIntentConfig;
import device.sdk.ScanManager;

public class ScanServiceManager {

    public ScanServiceManager() {}

    public int getResultType() {
        return mScanManager.aDecodeGetResultType();
    }

    public void setResultType(int resultType) {
        DLog.logd("setResultType : " + resultType);
        // Only 0 through 5 inclusive are passed on; for example, 6 or -1 is logged as an error and
        // dropped.
        if (resultType < 0 || resultType > 5) {
            DLog.loge("This resultType is " + resultType + " not supported.");
            return;
        }
        mScanManager.aDecodeSetResultType(resultType);
    }

    public int getTerminator() {
        return mScanManager.aDecodeGetTerminator();
    }

    public void setTerminator(int terminator) {
        DLog.logd("setTerminator : " + terminator);
        // A negative value is dropped without an error log. 1 and 4 are rejected with an error
        // log. Every other value, including those above 4, is passed through.
        if (terminator < 0) return;

        if (terminator == 1 || terminator == 4) {
            DLog.loge("This terminator is " + terminator + " deprecated.");
            return;
        }
        mScanManager.aDecodeSetTerminator(terminator);
    }

    public CustomIntentConfig getCustomIntent() {
        // ScanManager fills the new object as an out-parameter, so each call returns a fresh
        // config.
        CustomIntentConfig customIntentConfig = new CustomIntentConfig();
        mScanManager.aDecodeGetCustomIntentConfig(customIntentConfig);
        return customIntentConfig;
    }

    public void setCustomIntent(CustomIntentConfig customIntentConfig) {
        // customIntentConfig must not be null, because its fields are read for logging before the
        // set call.
        DLog.logd("setCustomIntent action : " + customIntentConfig.action);
        DLog.logd("setCustomIntent category : " + customIntentConfig.category);
        DLog.logd("setCustomIntent extraDecodeResult : " + customIntentConfig.extraDecodeResult);
        DLog.logd("setCustomIntent extraDecodeBytesValue : " + customIntentConfig.extraDecodeBytesValue);
        DLog.logd("setCustomIntent extraDecodeStringValue : " + customIntentConfig.extraDecodeStringValue);
        DLog.logd("setCustomIntent extraDecodeLength : " + customIntentConfig.extraDecodeLength);
        DLog.logd("setCustomIntent extraDecodeLetter : " + customIntentConfig.extraDecodeLetter);
        DLog.logd("setCustomIntent extraDecodeModifier : " + customIntentConfig.extraDecodeModifier);
        DLog.logd("setCustomIntent extraDecodeTime : " + customIntentConfig.extraDecodeTime);
        DLog.logd("setCustomIntent extraSymbolName : " + customIntentConfig.extraSymbolName);
        DLog.logd("setCustomIntent extraSymbolId : " + customIntentConfig.extraSymbolId);
        DLog.logd("setCustomIntent extraSymbolType : " + customIntentConfig.extraSymbolType);
        DLog.logd("setCustomIntent extraSource : " + customIntentConfig.extraSource);
        mScanManager.aDecodeSetCustomIntentConfig(customIntentConfig);
    }

    public boolean getTransmitBarcodeId() {
        // Any stored value other than 1 reads as false.
        return mScanManager.aDecodeGetResultSymIdEnable() == 1;
    }

    public void setTransmitBarcodeId(boolean enable) {
        DLog.logd("setTransmitBarcodeId : " + enable);
        mScanManager.aDecodeSetResultSymIdEnable((enable) ? 1 : 0);
    }

    public int getGroupSeparator() {
        return mScanManager.aDecodeGetGroupSeparator();
    }

    public void setGroupSeparator(int separator) {
        DLog.logd("setGroupSeparator : " + separator);

        // Accepts 0 through 127 inclusive, the range of a 7-bit value; 128 or -1 is logged and
        // dropped.
        if (separator < 0 || separator > 127) {
            DLog.loge("GroupSeparator range is between 0 and 127. Not supported value.");
            return;
        }
        mScanManager.aDecodeSetGroupSeparator(separator);
    }

    public String getPrefix() {
        // aDecodeGetPrefix is called twice, once for the log and once for the result.
        DLog.logd("getPrefix : " + mScanManager.aDecodeGetPrefix());
        return mScanManager.aDecodeGetPrefix();
    }

    public void setPrefix(String prefix) {
        if (prefix == null) {
            DLog.loge("prefix is null");
            return;
        }
        DLog.logd("setPrefix : " + prefix + ", isEmpty ? " + prefix.isEmpty());
        // The enable flag is forced to 1 before the write and then reset from the prefix read
        // back. setPrefix("") ends with the flag at 0. setPrefix("AB") ends with it at 1, provided
        // the read-back returns "AB".
        mScanManager.aDecodeSetPrefixEnable(1);
        mScanManager.aDecodeSetPrefix(prefix);
        String currentPrefix = getPrefix();
        mScanManager.aDecodeSetPrefixEnable(getEnabledInteger(currentPrefix));
    }

    public String getSuffix() {
        DLog.logd("getSuffix : " + mScanManager.aDecodeGetPostfix());
        return mScanManager.aDecodeGetPostfix();
    }

    public void setSuffix(String suffix) {
        if (suffix == null) {
            DLog.loge("suffix is null");
            return;
        }
        DLog.logd("setSuffix : " + suffix + ", isEmpty ? " + suffix.isEmpty());
        // Same sequence as setPrefix, using the postfix calls: enable, write, read back, then set
        // the flag from the stored value.
        mScanManager.aDecodeSetPostfixEnable(1);
        mScanManager.aDecodeSetPostfix(suffix);
        String currentSuffix = getSuffix();
        mScanManager.aDecodeSetPostfixEnable(getEnabledInteger(currentSuffix));
    }

    public String getCharset() {
        return mScanManager.aDecodeGetCharset();
    }

    public void setCharset(String charset) {
        DLog.logd("setCharset : " + charset);
        // The null check comes after the log, so a null request still logs "null" before the
        // error.
        if (charset == null) {
            DLog.loge("charset is null");
            return;
        }
        mScanManager.aDecodeSetCharset(charset);
    }

    /**
     * Created by the field initializer, so each ScanServiceManager owns its own ScanManager before
     * the constructor body runs.
     */
    private ScanManager mScanManager = new ScanManager();

    /**
     * Null and empty both count as disabled.
     */
    private boolean getEnabledBoolean(String value) {
        return value != null && !value.isEmpty();
    }

    private int getEnabledInteger(String value) {
        return getEnabledBoolean(value) ? 1 : 0;
    }

    private int getEnabledInteger(boolean value) {
        return value ? 1 : 0;
    }
}
