// Stand-in for the app's game server (not the real server): the friends part of the State
// (seed.json "friends").
package net.torbevan.stub;

public final class Friends {
}
