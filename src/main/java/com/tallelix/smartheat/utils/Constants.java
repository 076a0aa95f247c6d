package com.tallelix.smartheat.utils;

public class Constants {

    public enum MessageType {
        QUERY, ORDER
    }

    /**
     * How a module's reply is classified by DirectMessage.getRespCode.
     */
    public enum ServerRespCode {
        OK, OK_PARAM, OPOK, ER, OPER
    }
}
