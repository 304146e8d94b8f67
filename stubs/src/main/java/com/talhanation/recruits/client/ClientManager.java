// Stand-in for Recruits' ClientManager: the claims that the client last received from the server.
package com.talhanation.recruits.client;

import java.util.ArrayList;
import java.util.List;

import com.talhanation.recruits.world.Claim;

public class ClientManager {
    public static List<Claim> claims = new ArrayList<>();
}
