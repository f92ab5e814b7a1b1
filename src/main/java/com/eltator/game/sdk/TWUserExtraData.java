/*
 * Plain holder for the role a game submits; TWSDK.submitExtendData passes it on to every reporter,
 * and the base reporter only reads its dataType.
 */
package com.eltator.game.sdk;

/** Role data from the game; dataType 3 is entering the game and 5 is exiting it. */
public class TWUserExtraData {
    /**
     * Stays 0 when never set, and setDataType accepts any int, not only 3 or 5.
     */
    private int dataType;
    private String roleID;
    private String roleName;
    private String serverID;
    private String serverName;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
