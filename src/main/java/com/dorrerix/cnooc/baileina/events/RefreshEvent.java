/*
 * Event object carrying a Boolean refresh flag, which may be null, read through getRefrah and
 * changeable after creation.
 */
package com.dorrerix.cnooc.baileina.events;

public class RefreshEvent {
    Boolean refrah;

    public RefreshEvent(Boolean refrah) {
        this.refrah = refrah;
    }

    public Boolean getRefrah() {
        return refrah;
    }

    public void setRefrah(Boolean refrah) {
        this.refrah = refrah;
    }
}
