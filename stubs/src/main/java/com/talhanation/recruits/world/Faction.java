// Stand-in for Recruits' faction: its id, display name and colour (an index into Recruits' palette).
package com.talhanation.recruits.world;

public record Faction(String stringID, String teamDisplayName, byte unitColor) {
    public String getStringID() {
        return stringID;
    }

    public String getTeamDisplayName() {
        return teamDisplayName;
    }

    public byte getUnitColor() {
        return unitColor;
    }
}
