package com.elrador.com.common.util;

/**
 * A field label with the value shown beside it, e.g. "Unit #" and "1234".
 */
public class LabelValue {
    /**
     * Both values are fixed at construction and may be null; nothing here checks them.
     */
    private final String label;
    private final String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
