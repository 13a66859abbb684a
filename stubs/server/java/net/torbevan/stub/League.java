// Stand-in for the app's game server (not the real server): the V-Crown tournaments part of the State
// (seed.json "league").
package net.torbevan.stub;

public final class League {
}
