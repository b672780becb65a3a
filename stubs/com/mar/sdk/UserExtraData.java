package com.mar.sdk;

/**
 * Stand-in for the MAR SDK's role data: plain data.
 */
public class UserExtraData {
    private int dataType;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    @Override
    public String toString() {
        return "dataType=" + dataType;
    }
}
