package com.tallelix.smartheat.utils.dbentities;

/**
 * A heating zone; its code is carried in every frame sent to the zone's modules.
 */
public class Zone {

    private int mCode;

    public Zone(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
