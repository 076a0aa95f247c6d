/*
 * Lets callers tell section entries in a list from ordinary ones.
 */
package com.tallelix.smartheat.utils;

public interface Item {
    boolean isSection();
}
