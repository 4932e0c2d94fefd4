/*
 * Read-only record of one draw as seven String fields; with no setters or constructor arguments,
 * values can only arrive through deserialization or reflection, and the records adapter reads them
 * for display.
 */
package com.galvevia.module.manager.unitary;

import java.io.Serializable;

/**
 * A one-yuan draw the user joined or won.
 */
public class UnitaryLoveAndWinningBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String period;
    private String joinNum;
    private String myNum;
    /**
     * The records adapter treats "1" as drawn and anything else as still running.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPeriod() {
        return period;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getMyNum() {
        return myNum;
    }

    public String getStatus() {
        return status;
    }
}
