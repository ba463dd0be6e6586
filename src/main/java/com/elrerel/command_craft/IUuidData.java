/*
 * Carries raw uuid option text from the selector reader to the built selector.
 */
package com.elrerel.command_craft;

public interface IUuidData {
    String getUuidData();
    void setUuidData(String uuidData);
}
