// Stand-in for the countdown ad SDK's ad entity (com.funshion.video.entity.FSADAdEntity, not
// served here); only its nested AD type is named by the app.
package com.funshion.video.entity;

public class FSADAdEntity {

    /** One ad of a loaded list. */
    public static class AD {
    }
}
