/*
 * A non-section list entry holding a title, with an optional zone that the one-argument
 * constructor leaves null.
 */
package com.tallelix.smartheat.utils;

import com.tallelix.smartheat.utils.dbentities.Zone;

public class EntryItem implements Item{

    public final String title;
    public Zone zone;

    public EntryItem(String title) {
        this.title = title;
    }

    public EntryItem(String title, Zone aZone) {
        this.title = title;
        this.zone = aZone;
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
