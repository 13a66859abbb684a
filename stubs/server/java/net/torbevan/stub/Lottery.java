// Stand-in for the app's game server (not the real server): the prizes (gifts) by category and status, lottery levels and draws part of the State
// (seed.json "lottery").
package net.torbevan.stub;

public final class Lottery {
}
