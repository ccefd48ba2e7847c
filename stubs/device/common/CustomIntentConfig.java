package device.common;

/**
 * Stand-in for the scanner platform's CustomIntentConfig, which only the device provides: the
 * custom-intent action, category and extra names that ScanManager sends decode results with.
 */
public class CustomIntentConfig {
    public String action;
    public String category;
    public String extraDecodeResult;
    public String extraDecodeBytesValue;
    public String extraDecodeStringValue;
    public String extraDecodeLength;
    public String extraDecodeLetter;
    public String extraDecodeModifier;
    public String extraDecodeTime;
    public String extraSymbolName;
    public String extraSymbolId;
    public String extraSymbolType;
    public String extraSource;

    public CustomIntentConfig() {
    }
}
