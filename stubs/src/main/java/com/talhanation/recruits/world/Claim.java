// Stand-in for Recruits' claim: named chunks owned by a faction.
package com.talhanation.recruits.world;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.level.ChunkPos;

/**
 * Records a claim's fields; the getters return them unchanged.
 */
public record Claim(UUID uuid, String name, List<ChunkPos> claimedChunks, Faction ownerFaction) {
    public UUID getUUID() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public List<ChunkPos> getClaimedChunks() {
        return claimedChunks;
    }

    public Faction getOwnerFaction() {
        return ownerFaction;
    }
}
