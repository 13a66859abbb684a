// Stand-in for the app's game server (not the real server): the V-coin purchase part of the State
// (seed.json "recharge").
package net.torbevan.stub;

public final class Recharge {
}
